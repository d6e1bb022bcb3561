/*
 * Saves a checkbox's state under Q plus its label, 1 when checked and 0 when not; e.g. ticking B
 * stores 1 under QB, which Quiz reads to pick words.
 */
package com.zennoro.grevocab.quiz;

import android.widget.CompoundButton;

 class MenuCheckListener implements CompoundButton.OnCheckedChangeListener {
	 final MenuAdapter adapter;

	MenuCheckListener(MenuAdapter menuAdapter) {
		adapter=menuAdapter;
	}

	@Override
	 public void onCheckedChanged(CompoundButton buttonView,
	   boolean isChecked) {
	  if (isChecked) {
	   adapter.activity.db.savePage("Q"+buttonView.getText().toString(), 1);
	  } else {
	   adapter.activity.db.savePage("Q"+buttonView.getText().toString(), 0);
	  }
 }
}
