/*
 * Plays one search result's word through SoundPlayTask, using the word's speech URL.
 */
package com.zennoro.grevocab.verbal;

import android.text.TextUtils;
import android.view.View;

import com.zennoro.grevocab.db.Word;

import java.io.UnsupportedEncodingException;

class SearchSoundClickListener implements View.OnClickListener {
	final SearchResultAdapter adapter;
	final Word word;

	SearchSoundClickListener(SearchResultAdapter adapter, Word word) {
		this.adapter = adapter;
		this.word = word;
	}

	@Override
	public void onClick(View v) {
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
