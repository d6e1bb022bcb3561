package com.zennoro.grevocab.verbal;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RateListener implements DialogInterface.OnClickListener {
	final Menu_MainActivity activity;

	RateListener(Menu_MainActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int id) {
		activity.startActivity(new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("market://details?id=com.zennoro.grevocab&hl=en")));
		activity.database.savePage("userGaveHisReview", 1);
	}
}
