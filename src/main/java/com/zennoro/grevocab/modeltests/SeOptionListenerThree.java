/*
 * Saves the checked state of one answer checkbox for the current question.
 */
package com.zennoro.grevocab.modeltests;

import android.view.View;
import android.widget.CheckBox;

class SeOptionListenerThree implements View.OnClickListener {
	GenerateTest_SE test;

	SeOptionListenerThree(GenerateTest_SE testArg) {
		test = testArg;
	}

	/**
	 * Key example: question 2 gives mt_2_ plus the view id; value 1 when checked, 0 when not.
	 */
	public void onClick(View v) {
		if (((CheckBox) v).isChecked())
			test.dbHelper.savePage("mt_" + test.currentIndex + "_" + v.getId(),
					1);
		else
			test.dbHelper.savePage("mt_" + test.currentIndex + "_" + v.getId(),
					0);
	}
}
