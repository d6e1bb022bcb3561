package com.zennoro.grevocab.modeltests;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zennoro.grevocab.R;
import com.zennoro.grevocab.db.WordRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * This class represents the Menu window which lists all the various tests
 * provided in the app.
 * 
 * 
 */
public class Menu_PracticeTests extends Activity {
	/**
	 * Group labels in display order. MenuChildClickListener switches on this index, so the order
	 * must stay fixed.
	 */
	List groups;

	/**
	 * Keyed by the group label string; each value is that group's list of child labels.
	 */
	HashMap childMap;

	ExpandableListView listView;

	TestListAdapter adapter;

	int fontSize = 0; // font size

	WordRepository prefs; // preference table

	/**
	 * Assigns the corresponding group and child arrays
	 * 
	 * The group array corresponds to the list of different categories of tests
	 * The child arrays correspond to the individual variants of each test
	 * 
	 */
	private void populateData() {
		groups = new ArrayList();
		childMap = new HashMap();

		groups.add("Analogies");
		groups.add("Antonyms");
		groups.add("Text Completion - Single Blank");
		groups.add("Text Completion - Multiple Blank");
		groups.add("Sentence Equivalence");
		groups.add("Reading Comprehension");
		groups.add("Issue Writing");
		groups.add("Argument Writing");

		// childs
		List child = new ArrayList();
		child.add("Model Test 1");
		child.add("Model Test 2");
		child.add("Model Test 3");

		// All eight groups share one list instance, so each offers the same three model tests.
		// Editing the list changes every group.
		childMap.put(groups.get(0), child);
		childMap.put(groups.get(1), child);
		childMap.put(groups.get(2), child);
		childMap.put(groups.get(3), child);
		childMap.put(groups.get(4), child);
		childMap.put(groups.get(5), child);
		childMap.put(groups.get(6), child);
		childMap.put(groups.get(7), child);
	}

	/**
	 * 
	 * Handles the initialization of the menu window. - Sets the content view.
	 * - Populates data using the populateData() method. - Assigns an adapter to
	 * the ExpandableListView. - Assigns the onGroupClick(), onGroupExpand(),
	 * onGroupCollapse() and onChildClick() listeners to the
	 * ExpandableListView.
	 * 
	 * This also retrieves "font size" by accessing the database, and sets
	 * the font size of the activity accordingly
	 * 
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_modeltests);

		// Font Size Hack
		prefs = new WordRepository(this);
		// A stored value of 0 is treated as unset, and the title keeps its layout size.
		fontSize = prefs.getPage("font");

		TextView title = (TextView) findViewById(R.id.tvTitle);
		listView = (ExpandableListView) findViewById(R.id.lvExp);

		// Must run before the adapter is built, since TestListAdapter keeps these same list and
		// map references.
		populateData();

		adapter = new TestListAdapter(Menu_PracticeTests.this, groups, childMap);

		listView.setAdapter(adapter);

		listView.setOnGroupClickListener(new MenuGroupClickListener(this));

		listView.setOnGroupExpandListener(new MenuGroupExpandListener(this));

		listView.setOnGroupCollapseListener(new MenuGroupCollapseListener(this));

		listView.setOnChildClickListener(new MenuChildClickListener(this));

		if (fontSize != 0)
			title.setTextSize(fontSize);
	}
}
