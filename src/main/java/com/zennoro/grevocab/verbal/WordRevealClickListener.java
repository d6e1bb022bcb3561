/*
 * Reveals one hidden meaning. When all meanings are shown, it only shows a hint toast; otherwise
 * it marks the clicked row's word as shown and rebinds the list.
 */
package com.zennoro.grevocab.verbal;

import android.view.View;
import android.widget.Toast;

import com.zennoro.grevocab.db.Word;

class WordRevealClickListener implements View.OnClickListener {
	final WordListAdapter adapter;
	
	WordRevealClickListener(WordListAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		if (adapter.meaningsShown) {
			Toast.makeText(adapter.context, "This helps when you hide all " +
					"the meanings and recall one by one",Toast.LENGTH_SHORT).show();
		} else {
			int position = adapter.activity.wordList.getPositionForView(v);
			Word revealedWord = (Word)adapter.items.get(position);
			revealedWord.shown = true;
			// Cleared so that getView does not reset the shown flag just set.
			adapter.activity.hideMeaning = false;
			adapter.activity.wordAdapter.notifyDataSetInvalidated();
		}
	}
}
