package com.zennoro.grevocab.modeltests;

import android.app.AlertDialog;
import android.view.View;

/**
 * 
 * This is the listener class for the Submit button. It prompts the user if he
 * wants to submit the test.
 * 
 */
class SeSubmitPromptListener implements View.OnClickListener {
	GenerateTest_SE test;

	SeSubmitPromptListener(GenerateTest_SE testArg) {
		test = testArg;
	}

	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(test);
		// setCancelable(false) stops the back key from dismissing the dialog, so it closes only
		// through Yes or No.
		builder.setTitle("Do you want to Submit the \"TEST\"?").setCancelable(
				false).setPositiveButton("Yes", new SubmitTestListener(this))
				.setNegativeButton("No", new CancelDialogListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}

}
