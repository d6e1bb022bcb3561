/*
 * Checks the main menu: the first-start database copy, the font size slider and its reach to the
 * next screen, and the error shown when the copy fails.
 */
package com.zennoro.grevocab.verbal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import com.zennoro.grevocab.App;
import com.zennoro.grevocab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void firstStartCopiesDatabaseAndFontSizeReachesNextScreen() throws Exception {
		Menu_MainActivity menu = (Menu_MainActivity) App.start();
		assertFalse(menu.loadingDialog.isShowing());
		assertTrue(new File(AppConstants.SD_DIR + "gre.db").length() > 0);

		// Setting the slider stores the size under font, resizes the title to 22 and updates the
		// label; the letters screen opened next uses the same size.
		menu.fontSeekBar.setProgress(22);
		assertEquals(22, menu.database.getPage("font"));
		assertEquals(22f, menu.titleView.getTextSize(), 0.01f);
		assertEquals("Current Font Size : 22", menu.fontLabel.getText().toString());

		MainActivity letters = (MainActivity) App.click(menu, R.id.ibMenuItem1);
		assertEquals(22f, ((TextView) letters.findViewById(R.id.textView1)).getTextSize(), 0.01f);

		menu.fontHelpLabel.performClick();
		assertEquals("Usage Tip!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void failedDatabaseCopyShowsTheError() throws Exception {
		App.start();
		// The first start sets the directory; appending a path that does not exist makes the
		// second menu's copy fail. App.start resets the directory for later tests.
		AppConstants.SD_DIR += "missing/dir/";
		Menu_MainActivity menu = Robolectric.buildActivity(Menu_MainActivity.class).setup().get();
		// Waits up to 200 rounds of 10 ms for the loading dialog to close.
		for (int i = 0; menu.loadingDialog.isShowing() && i < 200; i++) {
			Thread.sleep(10);
			App.idle();
		}
		assertFalse(menu.loadingDialog.isShowing());
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(error.isShowing());
		assertEquals(menu.getString(R.string.db_init_error), shadowOf(error).getMessage().toString());
	}
}
