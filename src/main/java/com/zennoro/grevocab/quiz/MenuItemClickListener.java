/*
 * Handles a grid item click by writing the clicked view's checked state under Q plus the item at
 * that position, the same keys MenuCheckListener uses; the view must be a CompoundButton or the
 * cast fails.
 */
package com.zennoro.grevocab.quiz;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
	final QuizMainActivity activity;

	MenuItemClickListener(QuizMainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		if (((CompoundButton) view).isChecked()) {
			activity.db.savePage("Q"+ activity.menuItems.get(position), 1);
		} else {
			activity.db.savePage("Q" + activity.menuItems.get(position), 0);
		}
	}

}
