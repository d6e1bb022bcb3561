package com.zennoro.grevocab.modeltests;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	SeSubmitPromptListener listener;

	CancelDialogListener(SeSubmitPromptListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		arg0.cancel();

	}
}
