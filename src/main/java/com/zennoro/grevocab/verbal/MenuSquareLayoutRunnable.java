package com.zennoro.grevocab.verbal;

import android.widget.LinearLayout;

// Makes the layout square by setting its height to its measured width.
class MenuSquareLayoutRunnable implements Runnable {
	final Menu_MainActivity activity;
	final LinearLayout layout;

	MenuSquareLayoutRunnable(Menu_MainActivity activity, LinearLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}

	/**
	 * getWidth returns 0 until the layout has been laid out, so this must run after layout to get
	 * a real width.
	 */
	public void run() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layout.getLayoutParams();
		lp.height = layout.getWidth();
		layout.setLayoutParams(lp);
		layout.postInvalidate();
	}
}
