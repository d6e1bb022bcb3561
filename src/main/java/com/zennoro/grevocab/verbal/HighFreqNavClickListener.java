/*
 * Moves the high-frequency screen one page forward or back, keeping currentPage between 0 and
 * pageCount - 1, and reloads the page.
 */
package com.zennoro.grevocab.verbal;

import android.view.View;

import com.zennoro.grevocab.R;

class HighFreqNavClickListener implements View.OnClickListener {
	final HighFreqActivity activity;

	HighFreqNavClickListener(HighFreqActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.btnNext:
			// With pageCount 3, Next works only from pages 0 and 1; on page 2 the click does
			// nothing.
			if (activity.currentPage < activity.pageCount - 1) {
				++activity.currentPage;
				activity.refreshPage();
			}
			break;
		case R.id.btnPrev:
			if (activity.currentPage >= 1) {
				--activity.currentPage;
				activity.refreshPage();
			}
			break;

		}
	}
}
