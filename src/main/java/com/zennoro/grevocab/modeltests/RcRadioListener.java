package com.zennoro.grevocab.modeltests;

import android.widget.RadioGroup;

/**
 * 
 * This is the listener class for the RadioGroup. It registers the radio button
 * chosen by the user to the database. This is conventional RC scheme, with
 * only one passage and multiple questions relating to it.
 * 
 * 
 */
class RcRadioListener implements RadioGroup.OnCheckedChangeListener {

	GenerateTest_RC test;

	RcRadioListener(GenerateTest_RC testArg) {
		test = testArg;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Saves the raw checked view id under "mt" plus the question index.
		// RcSubmitConfirmListener compares it with R.id.option1 offsets.
		test.db.savePage("mt" + test.currentIndex, checkedId);
	}
}
