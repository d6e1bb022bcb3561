package com.zennoro.grevocab.modeltests;

import android.widget.RadioGroup;

/**
 * 
 * This is the listener class for the RadioGroup. It registers the radio button
 * chosen by the user to the database. In case of analogies and antonyms test,
 * the test is exactly similar to that of multiple choice.
 * 
 * 
 */
class AnlAntRadioListener implements RadioGroup.OnCheckedChangeListener {

	GenerateTest_Anl_Ant test;

	AnlAntRadioListener(GenerateTest_Anl_Ant testArg) {
		test = testArg;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Stores the raw checked view id under "mt" plus the question index, such as "mt4".
		// AnlAntSubmitConfirmListener later compares it with R.id.option1 offsets.
		test.db.savePage("mt" + test.currentIndex, checkedId);
	}
}
