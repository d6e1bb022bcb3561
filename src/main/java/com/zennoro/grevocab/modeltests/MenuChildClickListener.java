/*
 * Turns a tap on a test entry in the practice-test menu into an Intent for the matching test
 * activity. The child position picks the test number, and the group position picks the activity
 * class and the table or topic name. The menu's groups list and childMap supply the title.
 */
package com.zennoro.grevocab.modeltests;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.util.List;

/**
 * 
 * Listener class for the onChildClick() event to the ExpandableListView in the
 * Menu window. This class provides the functionality of Menu window and dictate
 * what the window does on any user interactions. On clicking a particular test,
 * the class launches the GenerateTest_* classes, such as,
 * GenerateTest_Anl_Ant, GenerateTest_SE, etc. The "title" of the particular
 * test, along with "tableName" is passed along to the intent.
 * 
 * 
 */
class MenuChildClickListener implements ExpandableListView.OnChildClickListener {

	/**
	 * The owning menu activity. Its groups and childMap are read on each click, and it is the
	 * Context used to build and start each Intent.
	 */
	Menu_PracticeTests menu;

	MenuChildClickListener(Menu_PracticeTests menuArg) {
		menu = menuArg;
	}

	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {

		int testId;

		// Position 3 opens no test and only shows a short toast. The menu fills three variants per
		// group, at positions 0 to 2.
		if (childPosition == 3) {
			Toast.makeText(menu.getApplicationContext(), "buy more tests",
					Toast.LENGTH_SHORT).show();
		} else {
			// Test numbers start at 1: childPosition 0 gives testId 1, so group 0 opens table
			// analogies_1. testId - 1 below maps back to the same child label.
			testId = childPosition + 1;

			// Cases follow the order of groups in Menu_PracticeTests.populateData(). A
			// groupPosition with no case starts nothing.
			switch (groupPosition) {
			case 0:
				String tableName = "analogies_" + testId;
				Intent analogiesIntent = new Intent();
				// Groups 0 to 2 all open GenerateTest_Anl_Ant and differ only in their table name.
				analogiesIntent.setClass(menu, GenerateTest_Anl_Ant.class);
				// The title is the group label, a newline, then the child label, for example
				// Analogies with Model Test 1 on the next line.
				analogiesIntent.putExtra("title", menu.groups
						.get(groupPosition)
						+ "\n"
						+ ((List) menu.childMap.get(menu.groups
								.get(groupPosition))).get(testId - 1));
				analogiesIntent.putExtra("tableName", tableName);
				menu.startActivity(analogiesIntent);
				break;

			case 1:
				// tableName is declared under case 0, but the switch body is one scope, so each
				// later case assigns it again.
				tableName = "antonyms_" + testId;
				Intent antonymsIntent = new Intent();
				antonymsIntent.setClass(menu, GenerateTest_Anl_Ant.class);
				antonymsIntent.putExtra("title", menu.groups
						.get(groupPosition)
						+ "\n"
						+ ((List) menu.childMap.get(menu.groups
								.get(groupPosition))).get(testId - 1));
				antonymsIntent.putExtra("tableName", tableName);
				menu.startActivity(antonymsIntent);
				break;

			case 2:
				tableName = "tc_single_" + testId;
				Intent tcSingleIntent = new Intent();
				tcSingleIntent.setClass(menu, GenerateTest_Anl_Ant.class);
				tcSingleIntent.putExtra("title", menu.groups
						.get(groupPosition)
						+ "\n"
						+ ((List) menu.childMap.get(menu.groups
								.get(groupPosition))).get(testId - 1));
				tcSingleIntent.putExtra("tableName", tableName);
				menu.startActivity(tcSingleIntent);
				break;

			case 3:
				tableName = "tc_multiple_" + testId;
				Intent tcMultipleIntent = new Intent();
				tcMultipleIntent.setClass(menu, GenerateTest_TC.class);
				tcMultipleIntent.putExtra("title", menu.groups
						.get(groupPosition)
						+ "\n"
						+ ((List) menu.childMap.get(menu.groups
								.get(groupPosition))).get(testId - 1));
				tcMultipleIntent.putExtra("tableName", tableName);
				menu.startActivity(tcMultipleIntent);
				break;

			case 4:
				tableName = "sent_equi_" + testId;
				Intent sentEqui = new Intent();
				sentEqui.setClass(menu, GenerateTest_SE.class);
				sentEqui.putExtra("title", menu.groups
						.get(groupPosition)
						+ "\n"
						+ ((List) menu.childMap.get(menu.groups
								.get(groupPosition))).get(testId - 1));
				sentEqui.putExtra("tableName", tableName);
				menu.startActivity(sentEqui);
				break;

			case 5:
				tableName = "RC_" + testId;
				Intent rcIntent = new Intent();
				rcIntent.setClass(menu, GenerateTest_RC.class);
				rcIntent.putExtra("title", menu.groups
						.get(groupPosition)
						+ "\n"
						+ ((List) menu.childMap.get(menu.groups
								.get(groupPosition))).get(testId - 1));
				rcIntent.putExtra("tableName", tableName);
				menu.startActivity(rcIntent);
				break;

			case 6:
				Intent issueIntent = new Intent();
				issueIntent.setClass(menu, GenerateTest_AA.class);
				issueIntent.putExtra("title", menu.groups
						.get(groupPosition)
						+ "\n"
						+ ((List) menu.childMap.get(menu.groups
								.get(groupPosition))).get(testId - 1));
				// Writing tasks pass a topic instead of a tableName. AaEssayToggleListener checks
				// for the issue prefix to choose issue essays over argument essays.
				issueIntent.putExtra("topic", "issue_" + testId);
				menu.startActivity(issueIntent);
				break;

			case 7:
				Intent argumentIntent = new Intent();
				argumentIntent.setClass(menu, GenerateTest_AA.class);
				argumentIntent.putExtra("title", menu.groups
						.get(groupPosition)
						+ "\n"
						+ ((List) menu.childMap.get(menu.groups
								.get(groupPosition))).get(testId - 1));
				argumentIntent.putExtra("topic", "argument_" + testId);
				menu.startActivity(argumentIntent);
				break;
			}
		}
		// Returning false reports the click as not handled to the ExpandableListView.
		return false;
	}

}
