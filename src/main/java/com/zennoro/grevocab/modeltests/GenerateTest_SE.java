/*
 * Presents a 30-question multiple-choice test in which each question offers up to six check-box
 * options and two of them are correct. Ticks are kept in the WordRepository key-value store rather
 * than in the views. onCreate loads the question rows for the table named in the intent extras,
 * sets every stored tick and mt_sub to 0, then calls showQuestion for index 0. showQuestion
 * redraws the question at currentIndex and restores its stored ticks, while showAnswerFeedback
 * redraws it in review form, colouring right and wrong options and locking the boxes. The option,
 * navigation and submit listeners are all built with this activity, so they share currentIndex,
 * score and the views.
 */
package com.zennoro.grevocab.modeltests;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zennoro.grevocab.R;
import com.zennoro.grevocab.db.WordRepository;
import com.zennoro.grevocab.verbal.BaseActivity;

import java.util.List;

public class GenerateTest_SE extends BaseActivity {
	WordRepository dbHelper;
	/**
	 * Raw list of ModelTestItem rows loaded in onCreate; every read casts the element, so any
	 * other element type throws ClassCastException.
	 */
	List questions;
	/**
	 * Zero-based position of the question on screen; both show methods use it for the title
	 * number, the store keys and which navigation buttons appear.
	 */
	int currentIndex = 0;
	int questionIndex = 0;
	/**
	 * Fixed at 30 in onCreate instead of taken from questions.size(); it drives the [n/30] title
	 * and hides Next at index 29.
	 */
	int questionCount = 0;
	int pageSize = 0;
	/**
	 * Only showAnswerFeedback reads it in this class, and onCreate sets it to 0.
	 */
	int score = 0;
	String title;
	String tableName;
	/**
	 * Base text size read from the store key font; 0 means the layout's own sizes are kept.
	 */
	int fontSize = 0;

	TextView titleView, questionView, explanationView;
	Button nextButton, previousButton, submitButton;
	CheckBox option1CheckBox, option2CheckBox, option3CheckBox,
			option4CheckBox, option5CheckBox, option6CheckBox;

	/**
	 * Redraws the current question in review form: stored ticks are re-checked, both correct
	 * options turn green, any ticked option that is not correct turns red, and every box is made
	 * unclickable. Example: answer "2,5" gives ca1 = 1 and ca2 = 4; with stored ticks on options 2
	 * and 3, option 2 is ticked and green, option 5 is green but unticked, and option 3 is ticked
	 * and red.
	 */
	protected void showAnswerFeedback() {

		int correctColor = Color.parseColor("#A6E37B");
		int wrongColor = Color.parseColor("#E3877B");
		// The answer field must hold at least two comma-separated 1-based option numbers; fewer
		// parts throw ArrayIndexOutOfBoundsException, non-numeric parts throw
		// NumberFormatException, and parts after the second are ignored.
		String answers[] = ((ModelTestItem)questions.get(currentIndex)).answer.split(",");
		int ca1 = Integer.parseInt(answers[0]) - 1;
		int ca2 = Integer.parseInt(answers[1]) - 1;
		Integer correctAnswers[] = { ca1, ca2 };

		// Each value is the stored flag for one option under the key mt_<question index>_<option
		// view id>; the loops below treat only 1 as ticked.
		Integer savedValues[] = new Integer[6];
		savedValues[0] = dbHelper.getPage("mt_" + currentIndex + "_" + R.id.option1);
		savedValues[1] = dbHelper.getPage("mt_" + currentIndex + "_" + R.id.option2);
		savedValues[2] = dbHelper.getPage("mt_" + currentIndex + "_" + R.id.option3);
		savedValues[3] = dbHelper.getPage("mt_" + currentIndex + "_" + R.id.option4);
		savedValues[4] = dbHelper.getPage("mt_" + currentIndex + "_" + R.id.option5);
		savedValues[5] = dbHelper.getPage("mt_" + currentIndex + "_" + R.id.option6);

		// The title gains a second line with the score, which sets review mode apart from
		// showQuestion's plain title.
		titleView.setText(title + " [" + (currentIndex + 1) + "/" + questionCount + "]" + "\n*** YOUR SCORE = " + score + " ***");
		submitButton.setVisibility(View.GONE);

		// reset all colors
		option1CheckBox.setBackgroundColor(Color.WHITE);
		option2CheckBox.setBackgroundColor(Color.WHITE);
		option3CheckBox.setBackgroundColor(Color.WHITE);
		option4CheckBox.setBackgroundColor(Color.WHITE);
		option5CheckBox.setBackgroundColor(Color.WHITE);
		option6CheckBox.setBackgroundColor(Color.WHITE);
		// The same six boxes are reused for every question, so they are unticked before the stored
		// ticks are reapplied; otherwise ticks from the previous question would linger wherever
		// the store holds no 1.
		option1CheckBox.setChecked(false);
		option2CheckBox.setChecked(false);
		option3CheckBox.setChecked(false);
		option4CheckBox.setChecked(false);
		option5CheckBox.setChecked(false);
		option6CheckBox.setChecked(false);
		
		// The explanation appears only in review mode; an empty explanation string shows a fixed
		// placeholder instead.
		explanationView.setVisibility(View.VISIBLE);
		if(!((ModelTestItem)questions.get(currentIndex)).explanation.isEmpty())
			explanationView.setText("Explanation:\n" + ((ModelTestItem)questions.get(currentIndex)).explanation);
		else
			explanationView.setText("No Explanation Found!");

		// INVISIBLE rather than GONE keeps the hidden button's space, so the other button does not
		// shift; with questionCount 30, index 0 hides Previous and index 29 hides Next.
		if (currentIndex == 0) {
			previousButton.setVisibility(View.INVISIBLE);
			nextButton.setVisibility(View.VISIBLE);
		} else if (currentIndex == questionCount - 1) {
			nextButton.setVisibility(View.INVISIBLE);
			previousButton.setVisibility(View.VISIBLE);
		} else {
			previousButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
		}

		questionView.setText((currentIndex + 1) + ". " + ((ModelTestItem)questions.get(currentIndex)).question);
		// An empty option string hides its box with GONE, so a question with fewer than six
		// options collapses the unused rows.
		if (!((ModelTestItem)questions.get(currentIndex)).option1.isEmpty()){
			option1CheckBox.setVisibility(View.VISIBLE);
			option1CheckBox.setText(((ModelTestItem)questions.get(currentIndex)).option1);
		}
		else
			option1CheckBox.setVisibility(View.GONE);

		if (!((ModelTestItem)questions.get(currentIndex)).option2.isEmpty()){
			option2CheckBox.setVisibility(View.VISIBLE);
			option2CheckBox.setText(((ModelTestItem)questions.get(currentIndex)).option2);
		}
		else
			option2CheckBox.setVisibility(View.GONE);

		if (!((ModelTestItem)questions.get(currentIndex)).option3.isEmpty()){
			option3CheckBox.setVisibility(View.VISIBLE);
			option3CheckBox.setText(((ModelTestItem)questions.get(currentIndex)).option3);
		}
		else
			option3CheckBox.setVisibility(View.GONE);

		if (!((ModelTestItem)questions.get(currentIndex)).option4.isEmpty()){
			option4CheckBox.setVisibility(View.VISIBLE);
			option4CheckBox.setText(((ModelTestItem)questions.get(currentIndex)).option4);
		}
		else
			option4CheckBox.setVisibility(View.GONE);

		if (!((ModelTestItem)questions.get(currentIndex)).option5.isEmpty()){
			option5CheckBox.setVisibility(View.VISIBLE);
			option5CheckBox.setText(((ModelTestItem)questions.get(currentIndex)).option5);
		}
		else
			option5CheckBox.setVisibility(View.GONE);

		if (!((ModelTestItem)questions.get(currentIndex)).option6.isEmpty()){
			option6CheckBox.setVisibility(View.VISIBLE);
			option6CheckBox.setText(((ModelTestItem)questions.get(currentIndex)).option6);
		}
		else
			option6CheckBox.setVisibility(View.GONE);

		// Display previously selected option
		for(int ii=0;ii<6;ii++)
		{
			// ii + R.id.option1 reaches option2 to option6 only because those ids are consecutive
			// integers after option1, and every index-to-box mapping in this class relies on that.
			if(savedValues[ii] == 1)
			{
				int optionValue = ii + R.id.option1;
				if (optionValue == R.id.option1)
					option1CheckBox.setChecked(true);
				else if (optionValue == R.id.option2)
					option2CheckBox.setChecked(true);
				else if (optionValue == R.id.option3)
					option3CheckBox.setChecked(true);
				else if (optionValue == R.id.option4)
					option4CheckBox.setChecked(true);
				else if (optionValue == R.id.option5)
					option5CheckBox.setChecked(true);
				else if (optionValue == R.id.option6)
					option6CheckBox.setChecked(true);
			}
		}
		// Paints both correct options green; a zero-based index outside 0..5 matches no box and
		// paints nothing.
		for(int ii=0;ii<2;ii++)
		{
			int cs = correctAnswers[ii] + R.id.option1;
			if (cs == R.id.option1)
				option1CheckBox.setBackgroundColor(correctColor);
			else if (cs == R.id.option2)
				option2CheckBox.setBackgroundColor(correctColor);
			else if (cs == R.id.option3)
				option3CheckBox.setBackgroundColor(correctColor);
			else if (cs == R.id.option4)
				option4CheckBox.setBackgroundColor(correctColor);
			else if (cs == R.id.option5)
				option5CheckBox.setBackgroundColor(correctColor);
			else if (cs == R.id.option6)
				option6CheckBox.setBackgroundColor(correctColor);
		}

		// Runs after the green pass and skips ca1 and ca2, so a correct tick stays green and only
		// wrong ticks turn red.
		for(int ii=0;ii<6;ii++)
		{
			if(savedValues[ii] == 1 && ii != ca1 && ii != ca2)
			{
				int optionValue = ii + R.id.option1;
				if (optionValue == R.id.option1)
					option1CheckBox.setBackgroundColor(wrongColor);
				else if (optionValue == R.id.option2)
					option2CheckBox.setBackgroundColor(wrongColor);
				else if (optionValue == R.id.option3)
					option3CheckBox.setBackgroundColor(wrongColor);
				else if (optionValue == R.id.option4)
					option4CheckBox.setBackgroundColor(wrongColor);
				else if (optionValue == R.id.option5)
					option5CheckBox.setBackgroundColor(wrongColor);
				else if (optionValue == R.id.option6)
					option6CheckBox.setBackgroundColor(wrongColor);
			}
		}
		// Locks all six boxes so the review ticks cannot be changed by tapping.
		option1CheckBox.setClickable(false);
		option2CheckBox.setClickable(false);
		option3CheckBox.setClickable(false);
		option4CheckBox.setClickable(false);
		option5CheckBox.setClickable(false);
		option6CheckBox.setClickable(false);
	}

	/**
	 * Draws the current question for answering: plain title, navigation buttons, the visible
	 * options with their text, and ticks restored from the store. Background colours and
	 * clickability are left as they were.
	 */
	protected void showQuestion() {

		titleView.setText(title + " [" + (currentIndex + 1) + "/" + questionCount + "]");

		// Clears ticks from whichever question was shown before, because the loop below only
		// re-ticks options stored as 1.
		option1CheckBox.setChecked(false);
		option2CheckBox.setChecked(false);
		option3CheckBox.setChecked(false);
		option4CheckBox.setChecked(false);
		option5CheckBox.setChecked(false);
		option6CheckBox.setChecked(false);

		if (currentIndex == 0) {
			previousButton.setVisibility(View.INVISIBLE);
			nextButton.setVisibility(View.VISIBLE);
		} else if (currentIndex == questionCount - 1) {
			nextButton.setVisibility(View.INVISIBLE);
			previousButton.setVisibility(View.VISIBLE);
		} else {
			previousButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
		}

		questionView.setText((currentIndex + 1) + ". " + ((ModelTestItem)questions.get(currentIndex)).question);
		if (!((ModelTestItem)questions.get(currentIndex)).option1.isEmpty()){
			option1CheckBox.setVisibility(View.VISIBLE);
			option1CheckBox.setText(((ModelTestItem)questions.get(currentIndex)).option1);
		}
		else
			option1CheckBox.setVisibility(View.GONE);

		if (!((ModelTestItem)questions.get(currentIndex)).option2.isEmpty()){
			option2CheckBox.setVisibility(View.VISIBLE);
			option2CheckBox.setText(((ModelTestItem)questions.get(currentIndex)).option2);
		}
		else
			option2CheckBox.setVisibility(View.GONE);

		if (!((ModelTestItem)questions.get(currentIndex)).option3.isEmpty()){
			option3CheckBox.setVisibility(View.VISIBLE);
			option3CheckBox.setText(((ModelTestItem)questions.get(currentIndex)).option3);
		}
		else
			option3CheckBox.setVisibility(View.GONE);

		if (!((ModelTestItem)questions.get(currentIndex)).option4.isEmpty()){
			option4CheckBox.setVisibility(View.VISIBLE);
			option4CheckBox.setText(((ModelTestItem)questions.get(currentIndex)).option4);
		}
		else
			option4CheckBox.setVisibility(View.GONE);

		if (!((ModelTestItem)questions.get(currentIndex)).option5.isEmpty()){
			option5CheckBox.setVisibility(View.VISIBLE);
			option5CheckBox.setText(((ModelTestItem)questions.get(currentIndex)).option5);
		}
		else
			option5CheckBox.setVisibility(View.GONE);

		if (!((ModelTestItem)questions.get(currentIndex)).option6.isEmpty()){
			option6CheckBox.setVisibility(View.VISIBLE);
			option6CheckBox.setText(((ModelTestItem)questions.get(currentIndex)).option6);
		}
		else
			option6CheckBox.setVisibility(View.GONE);

		//check which value was previously selected
		for(int ii=0;ii<6;ii++)
		{
			// Reads the stored flag for option ii; a 1 is turned into that option's view id so the
			// chain below ticks it, while 0 matches no view id and leaves the box unticked.
			int optionValue = dbHelper.getPage("mt_" + currentIndex + "_" + (ii + R.id.option1));
			if(optionValue == 1)
				optionValue = ii + R.id.option1;

			if (optionValue == R.id.option1)
				option1CheckBox.setChecked(true);
			else if (optionValue == R.id.option2)
				option2CheckBox.setChecked(true);
			else if (optionValue == R.id.option3)
				option3CheckBox.setChecked(true);
			else if (optionValue == R.id.option4)
				option4CheckBox.setChecked(true);
			else if (optionValue == R.id.option5)
				option5CheckBox.setChecked(true);
			else if (optionValue == R.id.option6)
				option6CheckBox.setChecked(true);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before the findViewById calls below, or they return null.
		setContentView(R.layout.modeltest_se);
		loadAd();

		score = 0;
		Bundle extras = getIntent().getExtras();
		// The launching intent must carry extras that supply both title and tableName.
		title = extras.getString("title");
		tableName = extras.getString("tableName");
		questionCount = 30;
		pageSize = 5;

		titleView = (TextView) findViewById(R.id.tvTitle);
		explanationView = (TextView)findViewById(R.id.tvExplanation);
		nextButton = (Button) findViewById(R.id.btnNext);
		previousButton = (Button) findViewById(R.id.btnPrevious);
		submitButton = (Button) findViewById(R.id.btnSubmit);
		questionView = (TextView) findViewById(R.id.tvQuestion);

		option1CheckBox = (CheckBox) findViewById(R.id.option1);
		option2CheckBox = (CheckBox) findViewById(R.id.option2);
		option3CheckBox = (CheckBox) findViewById(R.id.option3);
		option4CheckBox = (CheckBox) findViewById(R.id.option4);
		option5CheckBox = (CheckBox) findViewById(R.id.option5);
		option6CheckBox = (CheckBox) findViewById(R.id.option6);

		titleView.setText(title);

		// Each box gets its own listener built with this activity, as do the navigation and submit
		// buttons, so they can read and change the shared fields.
		option1CheckBox.setOnClickListener(new SeOptionListenerOne(this));
		option2CheckBox.setOnClickListener(new SeOptionListenerTwo(this));
		option3CheckBox.setOnClickListener(new SeOptionListenerThree(this));
		option4CheckBox.setOnClickListener(new SeOptionListenerFour(this));
		option5CheckBox.setOnClickListener(new SeOptionListenerFive(this));
		option6CheckBox.setOnClickListener(new SeOptionListenerSix(this));

		nextButton.setOnClickListener(new SeNextListener(this));
		previousButton.setOnClickListener(new SePreviousListener(this));
		submitButton.setOnClickListener(new SeSubmitPromptListener(this));

		dbHelper = new WordRepository(this);
		// The questions must be loaded before the reset loop, which needs the list size, and
		// before showQuestion, which reads the list.
		questions = dbHelper.loadExampleItems(tableName);

		// Sets every stored tick for the loaded questions to 0 before showQuestion reads those
		// keys, so answers from an earlier run never appear; 30 questions means 180 tick keys.
		for (questionIndex = 0; questionIndex < questions.size(); questionIndex++) {
			for (int ii = 0; ii < 6; ii++)
				dbHelper.savePage("mt_" + questionIndex + "_" + (ii + R.id.option1), 0);
		}
		dbHelper.savePage("mt_sub", 0);
		showQuestion();
		// Font sizes are applied after the first question is drawn. Example: font 18 gives 21 for
		// the title, navigation and submit buttons, 18 for the question, and 15 for the options
		// and explanation.
		fontSize = dbHelper.getPage("font");
		if(fontSize!=0)
		{
			titleView.setTextSize(fontSize+3);
			previousButton.setTextSize(fontSize+3);
			nextButton.setTextSize(fontSize+3);
			questionView.setTextSize(fontSize);
			option1CheckBox.setTextSize(fontSize-3);
			option2CheckBox.setTextSize(fontSize-3);
			option3CheckBox.setTextSize(fontSize-3);
			option4CheckBox.setTextSize(fontSize-3);
			option5CheckBox.setTextSize(fontSize-3);
			option6CheckBox.setTextSize(fontSize-3);
			submitButton.setTextSize(fontSize+3);
			explanationView.setTextSize(fontSize-3);
		}
	}
}
