/*
 * Handles the sound task's messages on the looper of the thread that created this handler. Both
 * completion and error hide the progress bar, and an error also shows a toast. Messages are
 * matched by their string object, so obj must not be null; other messages are ignored.
 */
package com.zennoro.grevocab.verbal;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.zennoro.grevocab.R;

class SoundMessageHandler extends Handler {
	final BaseActivity activity;
	final Context context;
	
	SoundMessageHandler(BaseActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.obj.equals(BaseActivity.MSG_SOUND_DOWNLOAD_COMPLETE)) {
			activity.progressBar.setVisibility(View.GONE);
		}
		if (msg.obj.equals(BaseActivity.MSG_SOUND_DOWNLOAD_ERROR)) {
			Toast.makeText(context, activity.getString(R.string.sound_play_err), Toast.LENGTH_SHORT).show();
			activity.progressBar.setVisibility(View.GONE);
		}
	}
}
