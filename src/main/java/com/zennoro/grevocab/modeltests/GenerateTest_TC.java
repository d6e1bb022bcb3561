/*
 * Presents a 30-question test in which each question has two independent blanks, each answered by
 * one of up to five radio buttons in its own RadioGroup. The chosen button ids are kept in the
 * WordRepository key-value store. onCreate loads the rows for the table named in the intent
 * extras, sets both stored choices of every question to -1 and mt_sub to 0, then draws question 0
 * with showQuestion. showQuestion restores the stored choices for currentIndex into the two
 * groups, while showAnswerFeedback checks and colours the correct and wrong choices and locks the
 * buttons. The group, navigation and submit listeners are all built with this activity and share
 * its fields.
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

public class GenerateTest_TC extends BaseActivity {
	WordRepository dbHelper;
	/**
	 * Raw list of DetailedWordItem rows loaded in onCreate; every access casts the element, so
	 * another element type throws ClassCastException.
	 */
	List questions;
	int currentIndex = 0;
	int questionIndex = 0;
	/**
	 * Fixed at 30 in onCreate and independent of questions.size(); it sets the [n/30] title and
	 * hides Next at index 29.
	 */
	int questionCount = 0;
	int pageSize = 0;
	/**
	 * Only showAnswerFeedback reads it in this class, and onCreate sets it to 0.
	 */
	int score = 0;
	String title;
	String tableName;
	int fontSize = 0;

	TextView titleView, questionView, explanationView;
	Button nextButton, previousButton, submitButton;
	/**
	 * Each group holds one blank's five buttons, so checking one button unchecks the rest of that
	 * group and each blank keeps at most one choice.
	 */
	RadioGroup radioGroup1, radioGroup2;
	RadioButton group1Option1, group1Option2, group1Option3, group1Option4,
			group1Option5, group2Option1, group2Option2, group2Option3,
			group2Option4, group2Option5;

	/**
	 * Shows the current question in review form, one group at a time. The correct button is
	 * checked and painted green; then, if the stored choice differs, the stored button is checked
	 * and painted red, which unchecks the green one because both sit in one RadioGroup. Example:
	 * answer "3,1" gives ca1 = 2 and ca2 = 0; a stored first choice of option12 leaves option13
	 * green and unchecked, and option12 checked and red.
	 */
	protected void showAnswerFeedback() {

		int correctColor = Color.parseColor("#A6E37B");
		int wrongColor = Color.parseColor("#E3877B");

		// The stored values are RadioButton view ids, or -1 when the blank was never answered.
		int selected1 = dbHelper.getPage("mt_rg1" + currentIndex);
		int selected2 = dbHelper.getPage("mt_rg2" + currentIndex);

		// The answer field needs at least two comma-separated 1-based numbers, the first for group
		// 1 and the second for group 2; fewer parts or non-numeric text throw.
		String answers[] = ((DetailedWordItem)questions.get(currentIndex)).answer.split(",");
		int ca1 = Integer.parseInt(answers[0]) - 1;
		int ca2 = Integer.parseInt(answers[1]) - 1;

		titleView.setText(title + " [" + (currentIndex + 1) + "/" + questionCount + "]"+ "\n*** YOUR SCORE = " + score + " ***");
		submitButton.setVisibility(View.GONE);

		// reset all colors
		group1Option1.setBackgroundColor(Color.WHITE);
		group1Option2.setBackgroundColor(Color.WHITE);
		group1Option3.setBackgroundColor(Color.WHITE);
		group1Option4.setBackgroundColor(Color.WHITE);
		group1Option5.setBackgroundColor(Color.WHITE);
		group2Option1.setBackgroundColor(Color.WHITE);
		group2Option2.setBackgroundColor(Color.WHITE);
		group2Option3.setBackgroundColor(Color.WHITE);
		group2Option4.setBackgroundColor(Color.WHITE);
		group2Option5.setBackgroundColor(Color.WHITE);
		
		// The explanation is shown only in review; an empty string falls back to a fixed message.
		explanationView.setVisibility(View.VISIBLE);
		if(!((DetailedWordItem)questions.get(currentIndex)).explanation.isEmpty())
			explanationView.setText("Explanation:\n" + ((DetailedWordItem)questions.get(currentIndex)).explanation);
		else
			explanationView.setText("No Explanation Found!");

		// INVISIBLE keeps the hidden button's space; index 0 hides Previous and index
		// questionCount - 1 hides Next.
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

		questionView.setText((currentIndex + 1) + ". " + ((DetailedWordItem)questions.get(currentIndex)).question);
		// Empty choice text hides that button with GONE, so blanks with fewer than five choices
		// collapse the unused rows.
		if (!((DetailedWordItem)questions.get(currentIndex)).choice11.isEmpty()) {
			group1Option1.setVisibility(View.VISIBLE);
			group1Option1.setText(((DetailedWordItem)questions.get(currentIndex)).choice11);
		} else
			group1Option1.setVisibility(View.GONE);
		if (!((DetailedWordItem)questions.get(currentIndex)).choice12.isEmpty()) {
			group1Option2.setVisibility(View.VISIBLE);
			group1Option2.setText(((DetailedWordItem)questions.get(currentIndex)).choice12);
		} else
			group1Option2.setVisibility(View.GONE);
		if (!((DetailedWordItem)questions.get(currentIndex)).choice13.isEmpty()) {
			group1Option3.setVisibility(View.VISIBLE);
			group1Option3.setText(((DetailedWordItem)questions.get(currentIndex)).choice13);
		} else
			group1Option3.setVisibility(View.GONE);
		if (!((DetailedWordItem)questions.get(currentIndex)).choice14.isEmpty()) {
			group1Option4.setVisibility(View.VISIBLE);
			group1Option4.setText(((DetailedWordItem)questions.get(currentIndex)).choice14);
		} else
			group1Option4.setVisibility(View.GONE);
		if (!((DetailedWordItem)questions.get(currentIndex)).choice15.isEmpty()) {
			group1Option5.setVisibility(View.VISIBLE);
			group1Option5.setText(((DetailedWordItem)questions.get(currentIndex)).choice15);
		} else
			group1Option5.setVisibility(View.GONE);

		// mark the correct choice green, then a different saved choice red
		int correctId1 = ca1 + R.id.option11;
		// Adding the zero-based index to R.id.option11 relies on option11 to option15 having
		// consecutive ids; an index outside 0..4 matches none and clears the group with check(-1).
		// setChecked here also fires the group's checked-change listener set in onCreate.
		if (correctId1 == R.id.option11) {
			group1Option1.setChecked(true);
			group1Option1.setBackgroundColor(correctColor);
		} else if (correctId1 == R.id.option12) {
			group1Option2.setChecked(true);
			group1Option2.setBackgroundColor(correctColor);
		} else if (correctId1 == R.id.option13) {
			group1Option3.setChecked(true);
			group1Option3.setBackgroundColor(correctColor);
		} else if (correctId1 == R.id.option14) {
			group1Option4.setChecked(true);
			group1Option4.setBackgroundColor(correctColor);
		} else if (correctId1 == R.id.option15) {
			group1Option5.setChecked(true);
			group1Option5.setBackgroundColor(correctColor);
		} else
			radioGroup1.check(-1);

		// An unanswered blank stores -1, which never equals a view id, so it reaches the final
		// else, and check(-1) unchecks the correct button while its green background stays.
		// Example: ca1 = 2 with stored -1 leaves option13 green but unchecked.
		if (ca1 + R.id.option11 != selected1) {
			if (selected1 == R.id.option11) {
				group1Option1.setChecked(true);
				group1Option1.setBackgroundColor(wrongColor);
			} else if (selected1 == R.id.option12) {
				group1Option2.setChecked(true);
				group1Option2.setBackgroundColor(wrongColor);
			} else if (selected1 == R.id.option13) {
				group1Option3.setChecked(true);
				group1Option3.setBackgroundColor(wrongColor);
			} else if (selected1 == R.id.option14) {
				group1Option4.setChecked(true);
				group1Option4.setBackgroundColor(wrongColor);
			} else if (selected1 == R.id.option15) {
				group1Option5.setChecked(true);
				group1Option5.setBackgroundColor(wrongColor);
			} else
				radioGroup1.check(-1);
		}
		// Locks group 1 so its review state cannot be changed by tapping.
		group1Option1.setClickable(false);
		group1Option2.setClickable(false);
		group1Option3.setClickable(false);
		group1Option4.setClickable(false);
		group1Option5.setClickable(false);

		// Group 2 repeats the same steps with the second answer number and the option21 to
		// option25 ids.
		if (!((DetailedWordItem)questions.get(currentIndex)).choice21.isEmpty()) {
			group2Option1.setVisibility(View.VISIBLE);
			group2Option1.setText(((DetailedWordItem)questions.get(currentIndex)).choice21);
		} else
			group2Option1.setVisibility(View.GONE);
		if (!((DetailedWordItem)questions.get(currentIndex)).choice22.isEmpty()) {
			group2Option2.setVisibility(View.VISIBLE);
			group2Option2.setText(((DetailedWordItem)questions.get(currentIndex)).choice22);
		} else
			group2Option2.setVisibility(View.GONE);
		if (!((DetailedWordItem)questions.get(currentIndex)).choice23.isEmpty()) {
			group2Option3.setVisibility(View.VISIBLE);
			group2Option3.setText(((DetailedWordItem)questions.get(currentIndex)).choice23);
		} else
			group2Option3.setVisibility(View.GONE);
		if (!((DetailedWordItem)questions.get(currentIndex)).choice24.isEmpty()) {
			group2Option4.setVisibility(View.VISIBLE);
			group2Option4.setText(((DetailedWordItem)questions.get(currentIndex)).choice24);
		} else
			group2Option4.setVisibility(View.GONE);
		if (!((DetailedWordItem)questions.get(currentIndex)).choice25.isEmpty()) {
			group2Option5.setVisibility(View.VISIBLE);
			group2Option5.setText(((DetailedWordItem)questions.get(currentIndex)).choice25);
		} else
			group2Option5.setVisibility(View.GONE);

		// Relies on the same consecutive-id layout as group 1, starting at option21.
		int correctId2 = R.id.option21 + ca2;
		if (correctId2 == R.id.option21) {
			group2Option1.setChecked(true);
			group2Option1.setBackgroundColor(correctColor);
		} else if (correctId2 == R.id.option22) {
			group2Option2.setChecked(true);
			group2Option2.setBackgroundColor(correctColor);
		} else if (correctId2 == R.id.option23) {
			group2Option3.setChecked(true);
			group2Option3.setBackgroundColor(correctColor);
		} else if (correctId2 == R.id.option24) {
			group2Option4.setChecked(true);
			group2Option4.setBackgroundColor(correctColor);
		} else if (correctId2 == R.id.option25) {
			group2Option5.setChecked(true);
			group2Option5.setBackgroundColor(correctColor);
		} else
			radioGroup2.check(-1);

		// Follows the same rule as group 1: a stored -1 clears the group, and any other differing
		// stored id is checked and painted red.
		if (R.id.option21 + ca2 != selected2) {
			if (selected2 == R.id.option21) {
				group2Option1.setChecked(true);
				group2Option1.setBackgroundColor(wrongColor);
			} else if (selected2 == R.id.option22) {
				group2Option2.setChecked(true);
				group2Option2.setBackgroundColor(wrongColor);
			} else if (selected2 == R.id.option23) {
				group2Option3.setChecked(true);
				group2Option3.setBackgroundColor(wrongColor);
			} else if (selected2 == R.id.option24) {
				group2Option4.setChecked(true);
				group2Option4.setBackgroundColor(wrongColor);
			} else if (selected2 == R.id.option25) {
				group2Option5.setChecked(true);
				group2Option5.setBackgroundColor(wrongColor);
			} else
				radioGroup2.check(-1);
		}
		group2Option1.setClickable(false);
		group2Option2.setClickable(false);
		group2Option3.setClickable(false);
		group2Option4.setClickable(false);
		group2Option5.setClickable(false);
	}

	/**
	 * Draws the current question for answering and restores each group's stored button id; an id
	 * matching no button, such as the initial -1, clears that group. Background colours and
	 * clickability are left as they were.
	 */
	protected void showQuestion() {

		titleView.setText(title + " [" + (currentIndex + 1) + "/" + questionCount	+ "]");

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

		questionView.setText((currentIndex + 1) + ". " + ((DetailedWordItem)questions.get(currentIndex)).question);
		if (!((DetailedWordItem)questions.get(currentIndex)).choice11.isEmpty()) {
			group1Option1.setVisibility(View.VISIBLE);
			group1Option1.setText(((DetailedWordItem)questions.get(currentIndex)).choice11);
		} else
			group1Option1.setVisibility(View.GONE);
		if (!((DetailedWordItem)questions.get(currentIndex)).choice12.isEmpty()) {
			group1Option2.setVisibility(View.VISIBLE);
			group1Option2.setText(((DetailedWordItem)questions.get(currentIndex)).choice12);
		} else
			group1Option2.setVisibility(View.GONE);
		if (!((DetailedWordItem)questions.get(currentIndex)).choice13.isEmpty()) {
			group1Option3.setVisibility(View.VISIBLE);
			group1Option3.setText(((DetailedWordItem)questions.get(currentIndex)).choice13);
		} else
			group1Option3.setVisibility(View.GONE);
		if (!((DetailedWordItem)questions.get(currentIndex)).choice14.isEmpty()) {
			group1Option4.setVisibility(View.VISIBLE);
			group1Option4.setText(((DetailedWordItem)questions.get(currentIndex)).choice14);
		} else
			group1Option4.setVisibility(View.GONE);
		if (!((DetailedWordItem)questions.get(currentIndex)).choice15.isEmpty()) {
			group1Option5.setVisibility(View.VISIBLE);
			group1Option5.setText(((DetailedWordItem)questions.get(currentIndex)).choice15);
		} else
			group1Option5.setVisibility(View.GONE);

		// The key is mt_rg1 followed directly by the index, so question 12 uses mt_rg112; the
		// fixed prefix keeps the keys of different questions distinct.
		int option1Value = dbHelper.getPage("mt_rg1" + currentIndex);
		if (option1Value == R.id.option11)
			group1Option1.setChecked(true);
		else if (option1Value == R.id.option12)
			group1Option2.setChecked(true);
		else if (option1Value == R.id.option13)
			group1Option3.setChecked(true);
		else if (option1Value == R.id.option14)
			group1Option4.setChecked(true);
		else if (option1Value == R.id.option15)
			group1Option5.setChecked(true);
		else
			radioGroup1.check(-1);

		if (!((DetailedWordItem)questions.get(currentIndex)).choice21.isEmpty()) {
			group2Option1.setVisibility(View.VISIBLE);
			group2Option1.setText(((DetailedWordItem)questions.get(currentIndex)).choice21);
		} else
			group2Option1.setVisibility(View.GONE);
		if (!((DetailedWordItem)questions.get(currentIndex)).choice22.isEmpty()) {
			group2Option2.setVisibility(View.VISIBLE);
			group2Option2.setText(((DetailedWordItem)questions.get(currentIndex)).choice22);
		} else
			group2Option2.setVisibility(View.GONE);
		if (!((DetailedWordItem)questions.get(currentIndex)).choice23.isEmpty()) {
			group2Option3.setVisibility(View.VISIBLE);
			group2Option3.setText(((DetailedWordItem)questions.get(currentIndex)).choice23);
		} else
			group2Option3.setVisibility(View.GONE);
		if (!((DetailedWordItem)questions.get(currentIndex)).choice24.isEmpty()) {
			group2Option4.setVisibility(View.VISIBLE);
			group2Option4.setText(((DetailedWordItem)questions.get(currentIndex)).choice24);
		} else
			group2Option4.setVisibility(View.GONE);
		if (!((DetailedWordItem)questions.get(currentIndex)).choice25.isEmpty()) {
			group2Option5.setVisibility(View.VISIBLE);
			group2Option5.setText(((DetailedWordItem)questions.get(currentIndex)).choice25);
		} else
			group2Option5.setVisibility(View.GONE);

		// Group 2 reads the mt_rg2 key; a value that is not one of option21 to option25 matches
		// nothing here and clears the group.
		int option2Value = dbHelper.getPage("mt_rg2" + currentIndex);
		if (option2Value == R.id.option21)
			group2Option1.setChecked(true);
		else if (option2Value == R.id.option22)
			group2Option2.setChecked(true);
		else if (option2Value == R.id.option23)
			group2Option3.setChecked(true);
		else if (option2Value == R.id.option24)
			group2Option4.setChecked(true);
		else if (option2Value == R.id.option25)
			group2Option5.setChecked(true);
		else
			radioGroup2.check(-1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before the findViewById calls below, or they return null.
		setContentView(R.layout.modeltest_tc);
		loadAd();

		score = 0;
		// The launching intent must carry extras that supply both title and tableName.
		Bundle extras = getIntent().getExtras();
		title = extras.getString("title");
		tableName = extras.getString("tableName");
		questionCount = 30;
		pageSize = 5;

		titleView = (TextView) findViewById(R.id.tvTitle);
		explanationView = (TextView)findViewById(R.id.tvExplanation);
		nextButton = (Button) findViewById(R.id.btnNext);
		previousButton = (Button) findViewById(R.id.btnPrevious);
		submitButton = (Button) findViewById(R.id.btnSubmit);

		radioGroup1 = (RadioGroup) findViewById(R.id.rgOptions1);
		radioGroup2 = (RadioGroup) findViewById(R.id.rgOptions2);

		questionView = (TextView) findViewById(R.id.tvQuestion);

		group1Option1 = (RadioButton) findViewById(R.id.option11);
		group1Option2 = (RadioButton) findViewById(R.id.option12);
		group1Option3 = (RadioButton) findViewById(R.id.option13);
		group1Option4 = (RadioButton) findViewById(R.id.option14);
		group1Option5 = (RadioButton) findViewById(R.id.option15);

		group2Option1 = (RadioButton) findViewById(R.id.option21);
		group2Option2 = (RadioButton) findViewById(R.id.option22);
		group2Option3 = (RadioButton) findViewById(R.id.option23);
		group2Option4 = (RadioButton) findViewById(R.id.option24);
		group2Option5 = (RadioButton) findViewById(R.id.option25);

		titleView.setText(title);

		// Choices are reported through each group's checked-change listener rather than per-button
		// click listeners; every listener is built with this activity.
		radioGroup1.setOnCheckedChangeListener(new TcRadioGroupOneListener(this));
		radioGroup2.setOnCheckedChangeListener(new TcRadioGroupTwoListener(this));
		nextButton.setOnClickListener(new TcNextListener(this));
		previousButton.setOnClickListener(new TcPreviousListener(this));
		submitButton.setOnClickListener(new TcSubmitPromptListener(this));

		dbHelper = new WordRepository(this);
		// The rows must be loaded before the reset loop and showQuestion, which both read the
		// list.
		questions = dbHelper.loadDetailedItems(tableName);

		// Sets both blanks of every loaded question to -1, the unanswered value, before
		// showQuestion reads them, so each launch starts with empty answers.
		for (questionIndex = 0; questionIndex < questions.size(); questionIndex++) {
			dbHelper.savePage("mt_rg1" + questionIndex, -1);
			dbHelper.savePage("mt_rg2" + questionIndex, -1);
		}
		dbHelper.savePage("mt_sub", 0);
		showQuestion();
		// Example: font 20 gives 15 for the radio buttons and explanation, 25 for the title,
		// navigation and submit buttons, and 20 for the question.
		fontSize = dbHelper.getPage("font");
		if(fontSize!=0)
		{
			group1Option1.setTextSize(fontSize-5);
			group1Option2.setTextSize(fontSize-5);
			group1Option3.setTextSize(fontSize-5);
			group1Option4.setTextSize(fontSize-5);
			group1Option5.setTextSize(fontSize-5);
			group2Option1.setTextSize(fontSize-5);
			group2Option2.setTextSize(fontSize-5);
			group2Option3.setTextSize(fontSize-5);
			group2Option4.setTextSize(fontSize-5);
			group2Option5.setTextSize(fontSize-5);
			titleView.setTextSize(fontSize+5);
			previousButton.setTextSize(fontSize+5);
			nextButton.setTextSize(fontSize+5);
			questionView.setTextSize(fontSize);
			submitButton.setTextSize(fontSize+5);
			explanationView.setTextSize(fontSize-5);
		}
	}
}
