/*
 * Opens the word list for the tapped letter by starting WordActivity with the letter under the
 * K_ALPHA extra.
 */
package com.zennoro.grevocab.verbal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MainItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;

	MainItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(activity, WordActivity.class);
		// The letter is taken from activity.letters at the clicked position, the same list
		// MainAlphaAdapter draws from.
		intent.putExtra("K_ALPHA", ((String) activity.letters.get(position)));
		activity.startActivity(intent);
	}
}
