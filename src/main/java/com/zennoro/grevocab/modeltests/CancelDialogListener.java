/*
 * Closes the dialog it belongs to by cancelling it when its button is clicked, and does nothing
 * else.
 */
package com.zennoro.grevocab.modeltests;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	SeSubmitPromptListener listener;

	CancelDialogListener(SeSubmitPromptListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();

	}
}
