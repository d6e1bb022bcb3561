/*
 * Handles messages from database setup: a message whose text equals MSG_DB_INSTALL_COMPLETE is
 * ignored, and any other message shows an error dialog.
 */
package com.zennoro.grevocab.verbal;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.zennoro.grevocab.R;

class MenuHandler extends Handler {
	final Menu_MainActivity activity;

	MenuHandler(Menu_MainActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message m) {
		// m.obj must not be null, because toString is called on it.
		if (m.obj.toString().equals(MainActivity.MSG_DB_INSTALL_COMPLETE)) {

		} else {
			new AlertDialog.Builder(activity)
					.setTitle("")
					.setMessage(
							R.string.db_init_error)
					.show();
		}
	}
}
