/*
 * Plays a high-frequency row's word aloud: shows the progress bar, builds a text-to-speech URL for
 * the word, and hands that URL to a SoundPlayTask.
 */
package com.zennoro.grevocab.verbal;

import android.text.TextUtils;
import android.view.View;

import com.zennoro.grevocab.db.Word;

import java.io.UnsupportedEncodingException;

class HighFreqSoundClickListener implements View.OnClickListener {
	final HighFreqWordAdapter adapter;

	HighFreqSoundClickListener(HighFreqWordAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		int position = adapter.activity.wordList.getPositionForView(v);
		Word targetWord = (Word) adapter.words.get(position);
		// The progress bar appears only for a non-empty word, but the task is started either way.
		if (!TextUtils.isEmpty(targetWord.word)) {
			adapter.activity.progressBar.setVisibility(View.VISIBLE);
		}
		String ttsUrl = "";
		try {
			ttsUrl = adapter.activity.buildTtsUrl(targetWord.word);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		new SoundPlayTask(adapter.activity).execute(new String[]{ttsUrl});
	}
}
