/*
 * Removes a row's word from favorites: clears the flag in the database, drops the word from the
 * adapter's list, redraws the list and shows a confirmation toast.
 */
package com.zennoro.grevocab.verbal;

import android.view.View;
import android.widget.Toast;

import com.zennoro.grevocab.R;
import com.zennoro.grevocab.db.Word;

class FavRemoveClickListener implements View.OnClickListener {
	final FavWordAdapter adapter;

	FavRemoveClickListener(FavWordAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		int position = adapter.activity.wordList.getPositionForView(v);
		Word targetWord = (Word) adapter.words.get(position);
		adapter.activity.database.markNotFavorite(targetWord.id);
		// The word is read before this removal, because after it the same position points to the
		// next word.
		adapter.words.remove(position);
		adapter.activity.adapter.notifyDataSetChanged();
		adapter.activity.wordListHelper.wordView.setTextColor(adapter.activity.getResources().getColor(
				R.color.color_green));
		Toast.makeText(adapter.context,
				adapter.activity.getString(R.string.succ_remove), Toast.LENGTH_SHORT).show();
	}
}
