/*
 * Marks one search result as a favorite: saves it in the database, sets the in-memory word's
 * isFavor to 1, recolors the row and shows a toast.
 */
package com.zennoro.grevocab.verbal;

import android.view.View;
import android.widget.Toast;

import com.zennoro.grevocab.R;
import com.zennoro.grevocab.db.Word;

class SearchAddFavoriteListener implements View.OnClickListener {
	final SearchResultAdapter adapter;
	final Word word;
	final ResultViewHolder holder;

	SearchAddFavoriteListener(SearchResultAdapter adapter, Word word,
			ResultViewHolder holder) {
		this.adapter = adapter;
		this.word = word;
		this.holder = holder;
	}

	public void onClick(View v) {
		adapter.activity.database.markFavorite(word.id);
		// Keeps the list in step with the database, so on the next rebind getView paints this word
		// red.
		word.isFavor = 1;
		holder.wordView.setTextColor(adapter.activity.getResources().getColor(
				R.color.color_green));
		Toast.makeText(adapter.context,
				adapter.activity.getString(R.string.succ_add),
				Toast.LENGTH_SHORT).show();

	}
}
