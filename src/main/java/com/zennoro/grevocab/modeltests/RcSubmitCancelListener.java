package com.zennoro.grevocab.modeltests;

import android.content.DialogInterface;

/**
 * 
 * Listener class for the dialog box prompted from the Submit button. It is
 * assigned to the "NO" button of the dialog box. It dismisses the dialog box.
 * 
 * 
 */
class RcSubmitCancelListener implements DialogInterface.OnClickListener {
	RcSubmitPromptListener owner;

	RcSubmitCancelListener(RcSubmitPromptListener ownerArg) {
		owner = ownerArg;
	}

	public void onClick(DialogInterface dialog, int id) {
		// Only dismisses the dialog. The test stays unsubmitted and the saved answers are not
		// touched.
		dialog.cancel();
	}

}
