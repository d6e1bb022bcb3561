/*
 * Handles a dialog button by cancelling the dialog, which also runs any cancel listener set on it.
 */
package com.zennoro.grevocab.verbal;

import android.content.DialogInterface;

class MenuCancelClickListener implements DialogInterface.OnClickListener {
	final Menu_MainActivity activity;

	MenuCancelClickListener(Menu_MainActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
