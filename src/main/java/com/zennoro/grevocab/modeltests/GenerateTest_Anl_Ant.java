/*
 * Runs a multiple-choice test screen. onCreate loads the question rows from the repository table
 * named by the launching intent, clears the stored answers and draws the first question. Stored
 * answers live in the repository under the keys "mt0", "mt1" and so on, each holding the chosen
 * option's view id or -1, and "mt_sub" is set to 0. showQuestion reads these keys back to restore
 * a selection. showResult compares them with each row's answer to colour the options. Both methods
 * render the row at currentIndex, so the caller must move that cursor before calling either.
 */
package com.zennoro.grevocab.modeltests;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zennoro.grevocab.R;
import com.zennoro.grevocab.db.WordRepository;
import com.zennoro.grevocab.verbal.BaseActivity;

import java.util.List;

public class GenerateTest_Anl_Ant extends BaseActivity
{
	TextView titleView, questionView, explanationView;
	RadioGroup optionGroup;
	RadioButton option1, option2, option3, option4, option5;
	Button nextButton, previousButton, submitButton;
	String title, tableName;
	/**
	 * currentIndex is the zero-based position in questions that both render methods read;
	 * loopIndex is only the counter of the reset loop in onCreate.
	 */
	int currentIndex = 0, loopIndex = 0;
	WordRepository db;
	List<ModelTestItem> questions;
	/**
	 * totalQuestions feeds the [n/total] counter and the last-question check, and here it stays 30
	 * whatever questions.size() is; score is reset in onCreate and printed by showResult.
	 */
	int totalQuestions = 0, pageSize = 0, score = 0, fontSize = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modeltest_anl_ant);
		
		loadAd();

		score = 0;
		// getExtras() must be non-null and carry "title" and "tableName", and tableName must be
		// non-null for the contains check below.
		title = this.getIntent().getExtras().getString("title");
		tableName = this.getIntent().getExtras().getString("tableName");
		totalQuestions = 30;
		pageSize = 5;
		
		titleView = (TextView) findViewById(R.id.tvTitle);
		explanationView = (TextView) findViewById(R.id.tvExplanation);
		nextButton = (Button) findViewById(R.id.btnNext);
		previousButton = (Button) findViewById(R.id.btnPrevious);
		submitButton = (Button) findViewById(R.id.btnSubmit);
		optionGroup = (RadioGroup) findViewById(R.id.rgOptions);
		questionView = (TextView) findViewById(R.id.tvQuestion);
		option1 = (RadioButton) findViewById(R.id.option1);
		option2 = (RadioButton) findViewById(R.id.option2);
		option3 = (RadioButton) findViewById(R.id.option3);
		option4 = (RadioButton) findViewById(R.id.option4);
		option5 = (RadioButton) findViewById(R.id.option5);
		
		titleView.setText(title);
		
		// Each listener is handed this activity, giving it access to the fields and render methods
		// here.
		optionGroup.setOnCheckedChangeListener(new AnlAntRadioListener(this));
		nextButton.setOnClickListener(new AnlAntNextListener(this));
		previousButton.setOnClickListener(new AnlAntPreviousListener(this));
		submitButton.setOnClickListener(new AnlAntSubmitPromptListener(this));

		db = new WordRepository(this);
		
		// Table names containing "tc_single" are read with loadSplitItems and all others with
		// loadWordItems; both return ModelTestItem rows.
		if (tableName.contains("tc_single"))
			questions = db.loadSplitItems(tableName);
		else
			questions = db.loadWordItems(tableName);
		
		// reset test history (-1: question not answered)
		for (loopIndex = 0; loopIndex < questions.size(); loopIndex++) {
			// Keys run from "mt0" to "mt" + (size - 1); -1 equals no option id, so each question
			// first renders with nothing checked.
			db.savePage("mt" + loopIndex, -1);
		}
		
		// 0: answers not submitted
		db.savePage("mt_sub", 0);
		
		showQuestion();

		// A stored font of 0 keeps the layout sizes; otherwise sizes are offsets from it, e.g.
		// font 18 gives title 21, next 23, question 18 and options 15.
		fontSize = db.getPage("font");
		if (fontSize != 0)
		{
			titleView.setTextSize(fontSize + 3);
			previousButton.setTextSize(fontSize + 3);
			nextButton.setTextSize(fontSize + 5);
			questionView.setTextSize(fontSize);
			option1.setTextSize(fontSize - 3);
			option2.setTextSize(fontSize - 3);
			option3.setTextSize(fontSize - 3);
			option4.setTextSize(fontSize - 3);
			option5.setTextSize(fontSize - 3);
			submitButton.setTextSize(fontSize + 3);
			explanationView.setTextSize(fontSize - 3);
		}
	}

	protected void showResult()
	{
		// The title gains the score, submit is hidden, and every option background is reset to
		// white so highlights from the previously shown question don't carry over.
		titleView.setText(title + " [" + (currentIndex + 1) + "/" + totalQuestions + "]\n*** YOUR SCORE = " + score + " ***");
		submitButton.setVisibility(View.GONE);
		option1.setBackgroundColor(Color.WHITE);
		option2.setBackgroundColor(Color.WHITE);
		option3.setBackgroundColor(Color.WHITE);
		option4.setBackgroundColor(Color.WHITE);
		option5.setBackgroundColor(Color.WHITE);
		explanationView.setVisibility(View.VISIBLE);
		
		if(!questions.get(currentIndex).explanation.isEmpty())			
			explanationView.setText("Explanation:\n" + questions.get(currentIndex).explanation);
		else
			explanationView.setText("No Explanation Found!");
		
		// Index 0 hides previous and index totalQuestions - 1 hides next; INVISIBLE keeps the
		// button's space, so the row doesn't shift.
		if (currentIndex == 0) 
		{
			previousButton.setVisibility(View.INVISIBLE);
			nextButton.setVisibility(View.VISIBLE);
		}
		else if (currentIndex == totalQuestions - 1) 
		{
			nextButton.setVisibility(View.INVISIBLE);
			previousButton.setVisibility(View.VISIBLE);
		}
		else 
		{
			previousButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
		}

		questionView.setText((currentIndex + 1) + ". " + questions.get(currentIndex).question);

		// An empty option text hides that button with GONE, so a question with fewer than five
		// choices collapses the unused rows.
		if(!questions.get(currentIndex).option1.isEmpty())
		{
			option1.setVisibility(View.VISIBLE);
			option1.setText(questions.get(currentIndex).option1);
		}
		else
			option1.setVisibility(View.GONE);

		if(!questions.get(currentIndex).option2.isEmpty())
		{
			option2.setVisibility(View.VISIBLE);
			option2.setText(questions.get(currentIndex).option2);
		}
		else
			option2.setVisibility(View.GONE);

		if(!questions.get(currentIndex).option3.isEmpty())
		{
			option3.setVisibility(View.VISIBLE);
			option3.setText(questions.get(currentIndex).option3);
		}
		else
			option3.setVisibility(View.GONE);

		if(!questions.get(currentIndex).option4.isEmpty())
		{
			option4.setVisibility(View.VISIBLE);
			option4.setText(questions.get(currentIndex).option4);
		}
		else
			option4.setVisibility(View.GONE);

		if(!questions.get(currentIndex).option5.isEmpty())
		{
			option5.setVisibility(View.VISIBLE);
			option5.setText(questions.get(currentIndex).option5);
		}
		else
			option5.setVisibility(View.GONE);

		int savedCheckedId = db.getPage("mt" + currentIndex);
		// answer is a 1-based option number stored as text; parseInt throws NumberFormatException
		// if it isn't numeric.
		int correctAnswer = Integer.parseInt(questions.get(currentIndex).answer);
		// Maps the number to a view id by offset from option1, which only reaches option2..option5
		// when their generated ids follow option1's consecutively; e.g. "3" gives option1's id +
		// 2. A number matching no option clears the group.
		int correctAnswerId = correctAnswer + R.id.option1 - 1;
		
		if (correctAnswerId == R.id.option1)
		{
			option1.setChecked(true);
			option1.setBackgroundColor(Color.parseColor("#A6E37B"));
		}
		else if (correctAnswerId == R.id.option2)
		{
			option2.setChecked(true);
			option2.setBackgroundColor(Color.parseColor("#A6E37B"));
		}
		else if (correctAnswerId == R.id.option3)
		{
			option3.setChecked(true);
			option3.setBackgroundColor(Color.parseColor("#A6E37B"));
		}
		else if (correctAnswerId == R.id.option4)
		{
			option4.setChecked(true);
			option4.setBackgroundColor(Color.parseColor("#A6E37B"));
		}
		else if (correctAnswerId == R.id.option5)
		{
			option5.setChecked(true);
			option5.setBackgroundColor(Color.parseColor("#A6E37B"));
		}
		else
			optionGroup.check(-1);
		
		// A differing saved pick is checked inside the RadioGroup, which unchecks the correct
		// option but leaves its background; an unanswered question (-1) clears the selection,
		// leaving only the correct option highlighted.
		if (correctAnswerId != savedCheckedId)
		{
			if (savedCheckedId == R.id.option1)
			{
				option1.setChecked(true);
				option1.setBackgroundColor(Color.parseColor("#E3877B"));
			}
			else if (savedCheckedId == R.id.option2)
			{
				option2.setChecked(true);
				option2.setBackgroundColor(Color.parseColor("#E3877B"));
			}
			else if (savedCheckedId == R.id.option3)
			{
				option3.setChecked(true);
				option3.setBackgroundColor(Color.parseColor("#E3877B"));
			}
			else if (savedCheckedId == R.id.option4)
			{
				option4.setChecked(true);
				option4.setBackgroundColor(Color.parseColor("#E3877B"));
			}
			else if (savedCheckedId == R.id.option5)
			{
				option5.setChecked(true);
				option5.setBackgroundColor(Color.parseColor("#E3877B"));
			}
			else
				optionGroup.check(-1);
		}
		
		// Locks all five options so taps can't change the marked result.
		option1.setClickable(false);
		option2.setClickable(false);
		option3.setClickable(false);
		option4.setClickable(false);
		option5.setClickable(false);
	}

	protected void showQuestion()
	{
		titleView.setText(title + " [" + (currentIndex + 1) + "/" + totalQuestions + "]");

		if (currentIndex == 0) 
		{
			previousButton.setVisibility(View.INVISIBLE);
			nextButton.setVisibility(View.VISIBLE);
		}
		else if (currentIndex == totalQuestions - 1) 
		{
			nextButton.setVisibility(View.INVISIBLE);
			previousButton.setVisibility(View.VISIBLE);
		}
		else 
		{
			previousButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
		}

		questionView.setText((currentIndex + 1) + ". " + questions.get(currentIndex).question);

		if(!questions.get(currentIndex).option1.isEmpty())
		{
			option1.setVisibility(View.VISIBLE);
			option1.setText(questions.get(currentIndex).option1);
		}
		else
			option1.setVisibility(View.GONE);

		if(!questions.get(currentIndex).option2.isEmpty())
		{
			option2.setVisibility(View.VISIBLE);
			option2.setText(questions.get(currentIndex).option2);
		}
		else
			option2.setVisibility(View.GONE);

		if(!questions.get(currentIndex).option3.isEmpty())
		{
			option3.setVisibility(View.VISIBLE);
			option3.setText(questions.get(currentIndex).option3);
		}
		else
			option3.setVisibility(View.GONE);

		if(!questions.get(currentIndex).option4.isEmpty())
		{
			option4.setVisibility(View.VISIBLE);
			option4.setText(questions.get(currentIndex).option4);
		}
		else
			option4.setVisibility(View.GONE);

		if(!questions.get(currentIndex).option5.isEmpty())
		{
			option5.setVisibility(View.VISIBLE);
			option5.setText(questions.get(currentIndex).option5);
		}
		else
			option5.setVisibility(View.GONE);

		// The stored value is compared with the option view ids; anything else, including the -1
		// reset, clears the group.
		int checkedId = db.getPage("mt" + currentIndex);
		
		// if user has already checked the answer
		if (checkedId == R.id.option1)
			option1.setChecked(true);
		else if (checkedId == R.id.option2)
			option2.setChecked(true);
		else if (checkedId == R.id.option3)
			option3.setChecked(true);
		else if (checkedId == R.id.option4)
			option4.setChecked(true);
		else if (checkedId == R.id.option5)
			option5.setChecked(true);
		else
			optionGroup.check(-1);
	}
}
