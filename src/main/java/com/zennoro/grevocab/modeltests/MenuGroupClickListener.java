package com.zennoro.grevocab.modeltests;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * 
 * Listener class for the onGroupClick() event to the ExpandableListView in the
 * Menu window. It does not currently push any actions but does expose an
 * empty onGroupClick() event.
 * 
 * 
 */
class MenuGroupClickListener implements ExpandableListView.OnGroupClickListener {
	Menu_PracticeTests menu;

	MenuGroupClickListener(Menu_PracticeTests menuArg) {
		menu = menuArg;
	}

	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// Returning false leaves the click unconsumed, so the list still expands or collapses the
		// group by default.
		return false;
	}
}
