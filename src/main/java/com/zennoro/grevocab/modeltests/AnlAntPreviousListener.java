package com.zennoro.grevocab.modeltests;

import android.view.View;

/**
 * 
 * This is the listener class for the previous button. Depending on whether
 * the user has submitted the test, it shows the previous question or the
 * previous corresponding result.
 * 
 * 
 */
class AnlAntPreviousListener implements View.OnClickListener {
	GenerateTest_Anl_Ant test;

	AnlAntPreviousListener(GenerateTest_Anl_Ant testArg) {
		test = testArg;
	}

	public void onClick(View v) {
		// The index moves back before either view is drawn. A non-zero "mt_sub", set on submit,
		// means results are shown instead of questions.
		test.currentIndex--;
		if (test.db.getPage("mt_sub") == 0)
			test.showQuestion();
		else
			test.showResult();
	}
}
