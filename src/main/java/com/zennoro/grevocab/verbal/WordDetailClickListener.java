/*
 * Opens DetailActivity with the clicked row's word id under "K_WORD_ID". The word is looked up
 * from the view's list position at click time, so a recycled row opens the word it now shows.
 */
package com.zennoro.grevocab.verbal;

import android.content.Intent;
import android.view.View;

import com.zennoro.grevocab.db.Word;

class WordDetailClickListener implements View.OnClickListener {
	final WordListAdapter adapter;

	WordDetailClickListener(WordListAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		int position = adapter.activity.wordList.getPositionForView(v);
		Word word = (Word)adapter.items.get(position);
		Intent intent = new Intent(adapter.activity, DetailActivity.class);
		intent.putExtra("K_WORD_ID", word.id);
		adapter.activity.startActivity(intent);
	}
}
