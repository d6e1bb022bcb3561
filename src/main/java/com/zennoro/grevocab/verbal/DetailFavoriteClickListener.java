/*
 * Marks the word shown in DetailActivity as a favorite in the database, confirms with a toast, and
 * paints the word red, the color the word lists use for favorites.
 */
package com.zennoro.grevocab.verbal;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.zennoro.grevocab.R;

class DetailFavoriteClickListener implements View.OnClickListener {
	final DetailActivity activity;

	DetailFavoriteClickListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.database.markFavorite(activity.currentWord.id);
		Toast.makeText(activity.context, activity.getString(R.string.succ_add),
				Toast.LENGTH_SHORT).show();
		activity.wordView.setTextColor(Color.RED);
	}
}
