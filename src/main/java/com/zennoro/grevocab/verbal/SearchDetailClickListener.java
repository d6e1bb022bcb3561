/*
 * Opens DetailActivity for one search result, passing its word id under the extra "K_WORD_ID". The
 * word is fixed when the listener is built during row binding.
 */
package com.zennoro.grevocab.verbal;

import android.content.Intent;
import android.view.View;

import com.zennoro.grevocab.db.Word;

class SearchDetailClickListener implements View.OnClickListener {
	final SearchResultAdapter adapter;
	final Word word;

	SearchDetailClickListener(SearchResultAdapter adapter, Word word) {
		this.adapter = adapter;
		this.word = word;
	}

	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, DetailActivity.class);
		intent.putExtra("K_WORD_ID", word.id);
		adapter.activity.startActivity(intent);
	}
}
