/*
 * Grades a submitted test from saved option selections and then shows feedback. For each question
 * it reads the answer string and looks up, through dbHelper, the stored flags of its two correct
 * options and of all six options. It adds one to score when both correct flags are 1 and the six
 * flags sum to 2. currentIndex doubles as the loop counter and is reset to 0 afterwards, so
 * showAnswerFeedback starts from the first question.
 */
package com.zennoro.grevocab.modeltests;

import android.content.DialogInterface;

import com.zennoro.grevocab.R;

class SubmitTestListener implements DialogInterface.OnClickListener {
	SeSubmitPromptListener listener;

	SubmitTestListener(SeSubmitPromptListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		// Stores 1 under mt_sub before any grading happens.
		listener.test.dbHelper.savePage("mt_sub", 1);
		listener.test.currentIndex = 0;
		for (; listener.test.currentIndex < listener.test.questions.size(); ++listener.test.currentIndex) {
			String[] correctAnswerIndex = ((ModelTestItem) listener.test.questions
					.get(listener.test.currentIndex)).answer.split(",");
			// answer holds two 1-based option numbers separated by a comma; e.g. "2,4" gives
			// offsets 1 and 3. A non-numeric part makes parseInt throw, and a string without a
			// comma fails on the second index.
			int firstAnswerIndex = Integer.parseInt(correctAnswerIndex[0]) - 1;
			int secondAnswerIndex = Integer.parseInt(correctAnswerIndex[1]) - 1;

			// Selection keys are mt_ plus the question index, an underscore and an option id,
			// where option ids are taken as R.id.option1 plus an offset 0..5.
			int correct1 = listener.test.dbHelper.getPage("mt_"
					+ listener.test.currentIndex + "_" + (R.id.option1 + firstAnswerIndex));
			int correct2 = listener.test.dbHelper.getPage("mt_"
					+ listener.test.currentIndex + "_" + (R.id.option1 + secondAnswerIndex));
			// Summing all six flags lets the check reject answers with extra options selected;
			// e.g. both correct options plus one more sum to 3 and score nothing.
			int totalSelected = listener.test.dbHelper.getPage("mt_"
					+ listener.test.currentIndex + "_" + R.id.option1)
					+ listener.test.dbHelper.getPage("mt_"
							+ listener.test.currentIndex + "_" + (R.id.option1 + 1))
					+ listener.test.dbHelper.getPage("mt_"
							+ listener.test.currentIndex + "_" + (R.id.option1 + 2))
					+ listener.test.dbHelper.getPage("mt_"
							+ listener.test.currentIndex + "_" + (R.id.option1 + 3))
					+ listener.test.dbHelper.getPage("mt_"
							+ listener.test.currentIndex + "_" + (R.id.option1 + 4))
					+ listener.test.dbHelper.getPage("mt_"
							+ listener.test.currentIndex + "_" + (R.id.option1 + 5));
			// an answer counts only when exactly the two correct options are selected
			if ((correct1 == 1) && (correct2 == 1) && (totalSelected == 2)) {
				// score is only added to here, never reset, so it builds on whatever value it
				// already held.
				listener.test.score += 1;

			}
		}
		listener.test.currentIndex = 0;
		listener.test.showAnswerFeedback();
	}

}
