/*
 * Marks the clicked row's word as a favorite. It finds the word's position from the clicked view,
 * saves the favorite, sets isFavor to 1 in memory and invalidates the current page's adapter, so
 * the row is redrawn red.
 */
package com.zennoro.grevocab.verbal;

import android.view.View;
import android.widget.Toast;

import com.zennoro.grevocab.R;
import com.zennoro.grevocab.db.Word;

class WordAddFavoriteListener implements View.OnClickListener {
	final WordListAdapter adapter;

	WordAddFavoriteListener(WordListAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		int position = adapter.activity.wordList.getPositionForView(v);
		Word currentWord = (Word)adapter.items.get(position);
		
		adapter.activity.db.markFavorite(currentWord.id);
		currentWord.isFavor = 1;
		adapter.activity.wordAdapter.notifyDataSetInvalidated();
		Toast.makeText(adapter.context,
				adapter.activity.getString(R.string.succ_add),
				Toast.LENGTH_SHORT).show();
	}
}
