/*
 * Reveals one row's meaning when its show button is tapped, or shows a hint toast when meanings
 * are already shown for all rows.
 */
package com.zennoro.grevocab.verbal;

import android.view.View;
import android.widget.Toast;

import com.zennoro.grevocab.db.Word;

class FavRevealClickListener implements View.OnClickListener {
	final FavWordAdapter adapter;

	FavRevealClickListener(FavWordAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		if (adapter.meaningsShown) {
			Toast.makeText(
					adapter.context,
					"This helps when you hide all the meanings and recall one by one",
					Toast.LENGTH_SHORT).show();
		} else {
			int position = adapter.activity.wordList.getPositionForView(v);
			Word targetWord = (Word) adapter.words.get(position);
			targetWord.shown = true;
			// Clearing meaningOff stops getView from resetting shown, so the revealed meaning
			// stays visible after the redraw.
			adapter.activity.meaningOff = false;
			adapter.activity.adapter.notifyDataSetInvalidated();
		}
	}
}
