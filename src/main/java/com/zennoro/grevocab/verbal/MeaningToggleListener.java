/*
 * Saves the meaning checkbox state under KEY_MEANING and keeps the activity's showMeaning and
 * hideMeaning flags opposite to each other. It then asks the word list to rebind so each row picks
 * up the new visibility.
 */
package com.zennoro.grevocab.verbal;

import android.widget.CompoundButton;

class MeaningToggleListener implements CompoundButton.OnCheckedChangeListener{
		final WordActivity activity;
		
		MeaningToggleListener(WordActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				activity.prefs.writeBoolean(activity,WordActivity.KEY_MEANING, true);
				activity.hideMeaning = false;
			} else {
				activity.prefs.writeBoolean(activity,WordActivity.KEY_MEANING, false);
				activity.hideMeaning = true;
			}
			activity.wordAdapter.notifyDataSetChanged();
			activity.showMeaning = isChecked;
		}
}
