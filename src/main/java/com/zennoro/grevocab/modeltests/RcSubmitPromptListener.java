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
class RcSubmitPromptListener implements View.OnClickListener {
	GenerateTest_RC test;

	RcSubmitPromptListener(GenerateTest_RC testArg) {
		test = testArg;
	}

	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(test);
		builder.setTitle("Do you want to Submit the \"TEST\"?").setCancelable(
				false).setPositiveButton("Yes", new RcSubmitConfirmListener(
				this)).setNegativeButton("No", new RcSubmitCancelListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}
}
