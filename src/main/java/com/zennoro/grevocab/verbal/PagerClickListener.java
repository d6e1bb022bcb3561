/*
 * Moves WordActivity one page forward or back and redraws it, keeping pageIndex between 0 and
 * pageCount - 1.
 */
package com.zennoro.grevocab.verbal;

import android.view.View;

import com.zennoro.grevocab.R;

class  PagerClickListener implements View.OnClickListener {
	final WordActivity activity;
	PagerClickListener(WordActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btnNext) {
			// For example, with pageCount 3 and pageIndex 2, a next click does nothing.
			if (activity.pageIndex < activity.pageCount - 1) {
				activity.pageIndex++;
				
				activity.showPage();
			}
		} else 	if (id == R.id.btnPrev) {
			if (activity.pageIndex >= 1) {
				activity.pageIndex--;
				activity.showPage();
			}
		} 
	}
}
