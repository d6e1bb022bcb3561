/*
 * Prepares the word database on a background thread and reports the result to the activity's
 * menuHandler. Success sends MSG_DB_INSTALL_COMPLETE, and failure sends the exception itself as
 * the message object. In both cases the loading dialog is cancelled.
 */
package com.zennoro.grevocab.verbal;

import android.os.Message;

import com.zennoro.grevocab.data.DatabaseHelper;

@SuppressWarnings("static-access")
class DbInstallThread extends Thread {

	final Menu_MainActivity activity;

	DbInstallThread(Menu_MainActivity activity) {
		this.activity = activity;
	}

	public void run() {
		DatabaseHelper myDbHelper = new DatabaseHelper(activity);
		try {
			myDbHelper.prepareDatabase();
			Message message = Message.obtain();
			message.obj = Menu_MainActivity.MSG_DB_INSTALL_COMPLETE;
			activity.menuHandler.sendMessage(message);
			activity.loadingDialog.cancel();
		} catch (Exception sqle) {
			Message message = Message.obtain();
			message.obj = sqle;
			activity.menuHandler.sendMessage(message);
			activity.loadingDialog.cancel();

			sqle.printStackTrace();
		}
	}
}
