/*
 * Opens the detail screen for the word in the tapped row of the high-frequency list, passing its
 * id under the K_WORD_ID extra.
 */
package com.zennoro.grevocab.verbal;

import android.content.Intent;
import android.view.View;

import com.zennoro.grevocab.db.Word;

class HighFreqDetailClickListener implements View.OnClickListener {
	final HighFreqWordAdapter adapter;

	HighFreqDetailClickListener(HighFreqWordAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {

		// getPositionForView maps the tapped button to its row index, which also indexes the
		// adapter's words.
		int position = adapter.activity.wordList.getPositionForView(v);
		Word targetWord = (Word) adapter.words.get(position);
		Intent intent = new Intent(adapter.activity, DetailActivity.class);
		intent.putExtra("K_WORD_ID", targetWord.id);
		adapter.activity.startActivity(intent);
	}
}
