package com.zennoro.grevocab.modeltests;

import android.view.View;

/**
 * 
 * This is the listener class for the Next button. Depending on whether the
 * user has submitted the test, it shows the next question or the next
 * corresponding result. In case of RC, the next calls the
 * {@link GenerateTest_RC#showQuestion()} and
 * {@link GenerateTest_RC#showResult()}.
 * 
 * 
 */
class RcNextListener implements View.OnClickListener {

	GenerateTest_RC test;

	RcNextListener(GenerateTest_RC testArg) {
		test = testArg;
	}

	public void onClick(View v) {
		// The index advances first so the chosen view reads the new position. A non-zero "mt_sub"
		// switches from questions to results.
		test.currentIndex++;
		if (test.db.getPage("mt_sub") == 0)
			test.showQuestion();
		else
			test.showResult();
	}
}
