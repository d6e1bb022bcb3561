/*
 * Supplies the expandable test menu with its rows. Group headers come from a list of category
 * labels, and each group's rows come from the list that childMap holds under that label. Counts,
 * items and views are looked up from these two collections on demand. Both row kinds apply a
 * stored font size that is read once at construction.
 */
package com.zennoro.grevocab.modeltests;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zennoro.grevocab.R;
import com.zennoro.grevocab.db.WordRepository;

import java.util.HashMap;
import java.util.List;

/**
 * 
 * This is the adapter class for the ExpandableListView (the one which lists all
 * tests in the menu window).
 * 
 * 
 */
public class TestListAdapter extends BaseExpandableListAdapter {

	private Context context; // application context

	private List groups; // category of tests

	private HashMap childMap; // individual test variants

	int fontSize = 0; // font size

	WordRepository prefs; // preference table

	/**
	 * 
	 * Constructor for TestListAdapter This also retrieves "font size" by
	 * accessing the database, and assigns it to {@link #fontSize}.
	 * 
	 */
	public TestListAdapter(Context c, List g, HashMap child) {
		context = c;
		groups = g;
		childMap = child;
		prefs = new WordRepository(context);
		// The font size is read only here, so a font change shows only in a newly built adapter. A
		// value of 0 leaves the layout's text size as it is.
		fontSize = prefs.getPage("font");
	}

	public Object getChild(int groupPosition, int childPosition) {
		// The child list is looked up by the group's label, not its index, so groups and childMap
		// must use the same label objects as keys.
		return ((List) childMap.get(groups.get(groupPosition)))
				.get(childPosition);
	}

	/**
	 * These ids are unique only within a group, which fits hasStableIds() returning false.
	 */
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		String childText = (String) getChild(groupPosition, childPosition);

		// convertView is a recycled row when it is not null. A new row is inflated only when there
		// is none to reuse.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.menu_modeltests_list_item,
					null);
		}

		TextView txtListChild = (TextView) convertView
				.findViewById(R.id.lblListItem);

		txtListChild.setText(childText);
		if (fontSize != 0)
			txtListChild.setTextSize(fontSize);
		return convertView;
	}

	public int getChildrenCount(int groupPosition) {
		return ((List) childMap.get(groups.get(groupPosition))).size();
	}

	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	public int getGroupCount() {
		return groups.size();
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		String groupText = (String) getGroup(groupPosition);
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.menu_modeltests_list_group,
					null);
		}
		TextView lblListHeader = (TextView) convertView
				.findViewById(R.id.lblListHeader);
		// The header is set bold on every bind, whether the row is recycled or new.
		lblListHeader.setTypeface(null, Typeface.BOLD);
		lblListHeader.setText(groupText);
		if (fontSize != 0)
			lblListHeader.setTextSize(fontSize);
		return convertView;
	}

	public boolean hasStableIds() {
		return false;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
