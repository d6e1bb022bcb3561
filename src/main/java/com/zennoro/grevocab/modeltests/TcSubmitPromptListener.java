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
class TcSubmitPromptListener implements View.OnClickListener {
	GenerateTest_TC test;

	TcSubmitPromptListener(GenerateTest_TC testArg) {
		test = testArg;
	}

	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(test);
		// The dialog cannot be cancelled by the back key, so only Yes or No closes it.
		builder.setTitle("Do you want to Submit the \"TEST\"?").setCancelable(
				false).setPositiveButton("Yes", new TcSubmitConfirmListener(
				this)).setNegativeButton("No", new TcSubmitCancelListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}
}
