/*
 * Applies the font size and saves it as the seek bar moves. It stores the size through savePage
 * under the key "font", where WordActivity reads it back.
 */
package com.zennoro.grevocab.verbal;

import android.widget.SeekBar;

class FontSizeListener implements SeekBar.OnSeekBarChangeListener {
	int progress = 0;
	final Menu_MainActivity activity;

	FontSizeListener(Menu_MainActivity activity) {
		this.activity = activity;
	}

	public void onProgressChanged(SeekBar seekBar, int progresValue,
			boolean fromUser) {
		progress = progresValue;
		activity.database.savePage("font", progress);
		activity.applyFontSize(progress);
	}

	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	public void onStopTrackingTouch(SeekBar seekBar) {

	}

}
