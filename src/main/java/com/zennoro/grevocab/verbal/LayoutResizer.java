package com.zennoro.grevocab.verbal;

import android.widget.LinearLayout;

class LayoutResizer implements Runnable {
	final LinearLayout layout;
	final Menu_MainActivity activity;

	LayoutResizer(Menu_MainActivity activity, LinearLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}

	public void run() {

		LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) layout
				.getLayoutParams();
		params2.height = layout.getWidth() + (layout.getWidth() / 2);
		layout.setLayoutParams(params2);
		layout.postInvalidate();
	}
}
