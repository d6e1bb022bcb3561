package com.zennoro.grevocab.modeltests;

import android.widget.ExpandableListView;

/**
 * 
 * Listener class for the onGroupExpand() event to the ExpandableListView in the
 * Menu window. It does not currently push any actions to the content view.
 * 
 * 
 */
class MenuGroupExpandListener implements ExpandableListView.OnGroupExpandListener {

	Menu_PracticeTests menu;

	MenuGroupExpandListener(Menu_PracticeTests menuArg) {
		menu = menuArg;
	}

	/**
	 * Empty body: an expand triggers nothing beyond the list's own behavior.
	 */
	public void onGroupExpand(int groupPosition) {

	}

}
