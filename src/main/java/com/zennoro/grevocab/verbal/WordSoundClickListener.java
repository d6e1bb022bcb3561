/*
 * Plays the clicked row's word through SoundPlayTask, finding the word from the view's list
 * position at click time.
 */
package com.zennoro.grevocab.verbal;

import android.text.TextUtils;
import android.view.View;

import com.zennoro.grevocab.db.Word;

import java.io.UnsupportedEncodingException;

class WordSoundClickListener implements View.OnClickListener {
	final WordListAdapter adapter;

	WordSoundClickListener(WordListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		int position = adapter.activity.wordList.getPositionForView(v);
		Word word = (Word) adapter.items.get(position);
		String url = "";
		// The progress bar is shown only for a non-empty word. If encoding fails, the task still
		// runs, with an empty URL.
		if (!TextUtils.isEmpty(word.word)) {
			adapter.activity.progressBar.setVisibility(View.VISIBLE);
		}
		try {
			url = adapter.activity.buildTtsUrl(word.word);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		new SoundPlayTask(adapter.activity).execute(new String[]{url});

	}
}
