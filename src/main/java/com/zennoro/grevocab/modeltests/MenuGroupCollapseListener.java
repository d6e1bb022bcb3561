package com.zennoro.grevocab.modeltests;

import android.widget.ExpandableListView;

/**
 * 
 * Listener class for the onGroupCollapse() event to the ExpandableListView in
 * the Menu window. It does not currently push any actions to the content view.
 * 
 * 
 */
class MenuGroupCollapseListener implements
		ExpandableListView.OnGroupCollapseListener {

	Menu_PracticeTests menu;

	MenuGroupCollapseListener(Menu_PracticeTests menuArg) {
		menu = menuArg;
	}

	/**
	 * Empty body: a collapse triggers nothing beyond the list's own behavior.
	 */
	public void onGroupCollapse(int groupPosition) {
	}

}
