package com.zennoro.grevocab.modeltests;

import android.app.AlertDialog;
import android.view.View;

/**
 * 
 * This is the listener class for the Submit button. It prompts the user if he
 * wants to submit the test.
 * 
 * 
 */
class AnlAntSubmitPromptListener implements View.OnClickListener {
	GenerateTest_Anl_Ant test;

	AnlAntSubmitPromptListener(GenerateTest_Anl_Ant testArg) {
		test = testArg;
	}

	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(test);
		builder.setTitle("Do you want to Submit the \"TEST\"?").setCancelable(
				false).setPositiveButton("Yes", new AnlAntSubmitConfirmListener(
				this)).setNegativeButton("No", new AnlAntSubmitCancelListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}
}
