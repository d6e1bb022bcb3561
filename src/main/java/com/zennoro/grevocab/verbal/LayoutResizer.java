/*
 * Sets a layout's height to one and a half times its current width; for example, a width of 400
 * gives 600. It must run after layout, since the width is 0 before then.
 */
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

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout
				.getLayoutParams();
		params.height = layout.getWidth() + (layout.getWidth() / 2);
		layout.setLayoutParams(params);
		layout.postInvalidate();
	}
}
