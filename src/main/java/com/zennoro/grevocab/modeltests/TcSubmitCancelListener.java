package com.zennoro.grevocab.modeltests;

import android.content.DialogInterface;

/**
 * 
 * Listener class for the dialog box prompted from the Submit button. It is
 * assigned to the "NO" button of the dialog box. It dismisses the dialog box.
 * 
 * 
 */
class TcSubmitCancelListener implements DialogInterface.OnClickListener {
	TcSubmitPromptListener prompt;

	TcSubmitCancelListener(TcSubmitPromptListener promptArg) {
		prompt = promptArg;
	}

	public void onClick(DialogInterface dialog, int id) {
		// Only dismisses the dialog. The test stays unsubmitted and the saved selections are kept.
		dialog.cancel();
	}

}
