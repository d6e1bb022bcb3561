package com.zennoro.grevocab.modeltests;

import android.widget.RadioGroup;

/**
 * 
 * This is the listener class for the first RadioGroup (RG1). It is attached to
 * all radio buttons inside RG1. It saves the radio button clicked by the user
 * to the preference table.
 * 
 * 
 */
class TcRadioGroupOneListener implements RadioGroup.OnCheckedChangeListener {
	GenerateTest_TC test;

	TcRadioGroupOneListener(GenerateTest_TC testArg) {
		test = testArg;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Key is "mt_rg1" joined directly to the index, such as "mt_rg13" for index 3.
		// TcSubmitConfirmListener reads the same key.
		test.dbHelper.savePage("mt_rg1" + test.currentIndex, checkedId);
	}

}
