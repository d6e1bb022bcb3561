/*
 * Runs the app start once and prints the launcher activity's class name, the size of the copied
 * database and a depth-first text dump of the visible views under the content root.
 */
package com.zennoro.grevocab;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zennoro.grevocab.verbal.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/* The start: opens the launcher activity in Robolectric and prints what the main menu shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		Activity menu = App.start();
		File db = new File(AppConstants.SD_DIR + "gre.db");
		System.out.println("Started " + menu.getComponentName().getClassName());
		System.out.println("Database copied to " + db + " (" + db.length() + " bytes)");
		print(menu.getWindow().getDecorView().findViewById(android.R.id.content));
	}

	/**
	 * An invisible or gone view is skipped along with all its children. A text view prints its
	 * text, a seek bar its progress, and any other view its content description if set; groups
	 * then recurse into their children in order.
	 */
	private void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view instanceof SeekBar) {
			System.out.println("  [font size slider: " + ((SeekBar) view).getProgress() + "]");
		} else if (view.getContentDescription() != null) {
			System.out.println("  [" + view.getContentDescription() + "]");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
