/*
 * Runs BaseActivity.playSound off the main thread. Results reach the UI only through the
 * activity's handler.
 */
package com.zennoro.grevocab.verbal;

import android.os.AsyncTask;

public class SoundPlayTask extends AsyncTask {
	final BaseActivity activity;

	protected SoundPlayTask(BaseActivity activity) {
		this.activity = activity;
	}

	protected String playInBackground(String... urls) {
		activity.playSound(activity.handler, urls);
		return null;
	}

	@Override
	protected Object doInBackground(Object[] urls) {
		// The cast holds because callers pass a String[] to execute.
		return playInBackground((String[])urls);
	}
}
