/*
 * Closes the given MoreActivity when the view it is attached to is clicked.
 */
package com.zennoro.grevocab.verbal;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final MoreActivity activity;

	CloseClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
