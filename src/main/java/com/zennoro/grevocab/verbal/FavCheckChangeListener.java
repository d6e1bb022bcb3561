/*
 * Saves the favorites screen's show-meanings switch to preferences, updates the activity's flags
 * to match, and asks the list adapter to redraw.
 */
package com.zennoro.grevocab.verbal;

import android.widget.CompoundButton;

class FavCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	final FavActivity activity;

	FavCheckChangeListener(FavActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.prefs.writeBoolean(activity, FavActivity.meaningKey, true);
			// meaningOff set to true makes getView clear each word's shown flag, so a meaning
			// revealed one row at a time is hidden again.
			activity.meaningOff = false;
		} else {
			activity.prefs.writeBoolean(activity, FavActivity.meaningKey, false);
			activity.meaningOff = true;
		}
		activity.adapter.notifyDataSetChanged();
		activity.meaningChecked = isChecked;
	}
}
