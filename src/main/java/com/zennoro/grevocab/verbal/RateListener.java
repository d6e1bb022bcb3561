/*
 * Dialog button handler that fires the activity's rate button and records in its database that a
 * review was given.
 */
package com.zennoro.grevocab.verbal;

import android.content.DialogInterface;

class RateListener implements DialogInterface.OnClickListener {
	final Menu_MainActivity activity;

	RateListener(Menu_MainActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int id) {
		// Runs the rate button's own click handler instead of repeating its action here.
		activity.rateButton.performClick();
		activity.database.savePage("userGaveHisReview", 1);
	}
}
