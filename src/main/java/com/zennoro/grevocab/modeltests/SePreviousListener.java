package com.zennoro.grevocab.modeltests;

import android.view.View;

/**
 * 
 * This is the listener class for the previous button. Depending on whether
 * the user has submitted the test, it shows the previous question or the
 * previous corresponding answer feedback.
 * 
 * 
 */
class SePreviousListener implements View.OnClickListener {
	GenerateTest_SE test;

	SePreviousListener(GenerateTest_SE testArg) {
		test = testArg;
	}

	public void onClick(View v) {
		// Steps back first. A non-zero "mt_sub", set on submit, shows answer feedback instead of
		// the question.
		test.currentIndex--;
		if (test.dbHelper.getPage("mt_sub") == 0)
			test.showQuestion();
		else
			test.showAnswerFeedback();
	}
}
