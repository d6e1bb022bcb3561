/*
 * Saves the high-frequency screen's show-meanings switch to preferences, updates the activity's
 * flags to match, and asks the list adapter to redraw.
 */
package com.zennoro.grevocab.verbal;

import android.widget.CompoundButton;

class HighFreqCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	final HighFreqActivity activity;

	HighFreqCheckChangeListener(HighFreqActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.prefs.writeBoolean(activity, HighFreqActivity.meaningKey, true);
			// meaningOff set to true makes getView clear each word's shown flag, so meanings
			// revealed one row at a time are hidden again.
			activity.meaningOff = false;
		} else {
			activity.prefs.writeBoolean(activity, HighFreqActivity.meaningKey, false);
			activity.meaningOff = true;
		}
		activity.adapter.notifyDataSetChanged();
		activity.meaningChecked = isChecked;
	}
}
