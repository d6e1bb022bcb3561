package com.zennoro.grevocab.modeltests;

import android.content.DialogInterface;

import com.zennoro.grevocab.R;

/**
 * 
 * Listener class for the dialog box prompted from the Submit button. It is
 * assigned to the "YES" button of the dialog box. It records the
 * intention of the user to submit the test. It claculates the score and updates
 * the total score as a member of GenerateTest_TC
 * This particular is Text Completion Test.
 * 
 * 
 */
class TcSubmitConfirmListener implements DialogInterface.OnClickListener {
	TcSubmitPromptListener prompt;

	TcSubmitConfirmListener(TcSubmitPromptListener promptArg) {
		prompt = promptArg;
	}

	public void onClick(DialogInterface dialog, int id) {
		// The submitted flag is written before scoring, so Next and Previous switch to answer
		// feedback.
		prompt.test.dbHelper.savePage("mt_sub", 1);
		for (prompt.test.questionIndex = 0; prompt.test.questionIndex < prompt.test.questions
				.size(); prompt.test.questionIndex++) {
			int resp1 = prompt.test.dbHelper.getPage("mt_rg1"
					+ prompt.test.questionIndex);
			int resp2 = prompt.test.dbHelper.getPage("mt_rg2"
					+ prompt.test.questionIndex);
			// answer holds two comma-separated 1-based numbers, one per blank. For example, "2,3"
			// expects R.id.option11 + 1 and R.id.option21 + 2.
			String correctOption[] = ((DetailedWordItem) prompt.test.questions
					.get(prompt.test.questionIndex)).answer.split(",");
			int rg1, rg2;
			rg1 = Integer.parseInt(correctOption[0]) - 1;
			rg2 = Integer.parseInt(correctOption[1]) - 1;
			// Both blanks must match to earn the point. One correct blank scores nothing.
			if (((rg1 + R.id.option11) == resp1) && (((rg2 + R.id.option21) == resp2)))
				prompt.test.score++;
		}
		// Feedback starts from the first question.
		prompt.test.currentIndex = 0;
		prompt.test.showAnswerFeedback();

	}
}
