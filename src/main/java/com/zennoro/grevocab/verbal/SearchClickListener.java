/*
 * Hides the keyboard and runs a search on the typed text, or shows a toast when the field is
 * empty.
 */
package com.zennoro.grevocab.verbal;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zennoro.grevocab.R;

class SearchClickListener implements View.OnClickListener {
	final SearchActivity activity;

	SearchClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.hideKeyboard();
		String text = activity.searchInput.getText().toString();
		// Only null or zero-length text is rejected; text made only of spaces still runs a search.
		if (!TextUtils.isEmpty(text)) {
			activity.search(text);
		} else {
			Toast.makeText(activity.context,
					activity.getString(R.string.search_text_empty),
					Toast.LENGTH_SHORT).show();
		}
	}
}
