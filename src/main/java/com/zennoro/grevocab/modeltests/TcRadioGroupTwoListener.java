package com.zennoro.grevocab.modeltests;

import android.widget.RadioGroup;

/**
 * 
 * This is the listener class for the second RadioGroup (RG2). It is attached to
 * all radio buttons inside RG2. It saves the radio button clicked by the user
 * to the preference table.
 * 
 * 
 */
class TcRadioGroupTwoListener implements RadioGroup.OnCheckedChangeListener {
	GenerateTest_TC test;

	TcRadioGroupTwoListener(GenerateTest_TC testArg) {
		test = testArg;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Key is "mt_rg2" joined directly to the index, such as "mt_rg20" for index 0. Scoring
		// reads the same key.
		test.dbHelper.savePage("mt_rg2" + test.currentIndex, checkedId);
	}
}
