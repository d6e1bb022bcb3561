/*
 * Marks a row's word as a favorite in the database, sets the same flag on the in-memory Word, and
 * shows a confirmation toast.
 */
package com.zennoro.grevocab.verbal;

import android.view.View;
import android.widget.Toast;

import com.zennoro.grevocab.R;
import com.zennoro.grevocab.db.Word;

class HighFreqAddClickListener implements View.OnClickListener {
	final HighFreqWordAdapter adapter;

	HighFreqAddClickListener(HighFreqWordAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		int position = adapter.activity.wordList.getPositionForView(v);
		Word targetWord = (Word) adapter.words.get(position);
		adapter.activity.database.markFavorite(targetWord.id);
		// Setting isFavor here means the redraw paints the word red without reloading from the
		// database.
		targetWord.isFavor = 1;
		adapter.activity.adapter.notifyDataSetInvalidated();
		Toast.makeText(adapter.context,
				adapter.activity.getString(R.string.succ_add), Toast.LENGTH_SHORT).show();
	}
}
