/*
 * Pronounces the detail screen's word: shows the progress bar, builds the speech URL and hands it
 * to SoundPlayTask, whose handler message later hides the bar.
 */
package com.zennoro.grevocab.verbal;

import android.view.View;

import java.io.UnsupportedEncodingException;

class DetailSoundClickListener implements View.OnClickListener {
	final DetailActivity activity;

	DetailSoundClickListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			activity.progressBar.setVisibility(View.VISIBLE);
			String translatedUrl = activity
					.buildTtsUrl(activity.currentWord.word);
			new SoundPlayTask(activity).execute(new String[]{translatedUrl});
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			// No task was started here, so nothing else would hide the bar.
			activity.progressBar.setVisibility(View.GONE);
		}
	}
}
