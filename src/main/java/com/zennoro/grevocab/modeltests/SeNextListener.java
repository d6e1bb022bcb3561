package com.zennoro.grevocab.modeltests;

import android.view.View;

/**
 * 
 * This is the listener class for the Next button. Depending on whether the
 * user has submitted the test, it shows the next question or the next
 * corresponding answer feedback.
 * 
 * 
 */
class SeNextListener implements View.OnClickListener {
	GenerateTest_SE test;

	SeNextListener(GenerateTest_SE testArg) {
		test = testArg;
	}

	public void onClick(View v) {
		// The index advances first. After submit (a non-zero "mt_sub"), answer feedback is shown
		// instead of the question.
		test.currentIndex++;
		if (test.dbHelper.getPage("mt_sub") == 0) {
			test.showQuestion();
		} else {
			test.showAnswerFeedback();
		}
	}
}
