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
class TcPreviousListener implements View.OnClickListener {
	GenerateTest_TC test;

	TcPreviousListener(GenerateTest_TC testArg) {
		test = testArg;
	}

	public void onClick(View v) {
		// Steps back first. After submit, a non-zero "mt_sub" shows answer feedback rather than
		// the question.
		test.currentIndex--;
		if (test.dbHelper.getPage("mt_sub") == 0)
			test.showQuestion();
		else
			test.showAnswerFeedback();
	}
}
