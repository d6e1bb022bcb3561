package com.zennoro.grevocab.verbal;

import android.os.Handler;
import android.os.Message;

class MenuHandler extends Handler {
	final Menu_MainActivity activity;

	MenuHandler(Menu_MainActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message m) {
		if (m.obj.toString().equals(MainActivity.MSG_DB_INSTALL_COMPLETE)) {

		}
	}
}
