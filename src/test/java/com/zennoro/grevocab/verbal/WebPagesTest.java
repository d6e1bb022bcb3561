/*
 * Checks the menu buttons that open web pages in MoreActivity, the rate button that opens the
 * store listing, and how the page screen handles a load error and the back key. WebView behaviour
 * is read through Robolectric shadows: the last loaded URL or data, the pushed history and the
 * count of goBack calls.
 */
package com.zennoro.grevocab.verbal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.zennoro.grevocab.App;
import com.zennoro.grevocab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

	private static final String SITE = "http://vocabsite.example/grevocab/";

	@Test
	public void menuButtonsOpenTheirPagesAndTheStore() throws Exception {
		Activity menu = App.start();
		// buttons and pages are parallel arrays, and entry i of one goes with entry i of the
		// other.
		int[] buttons = { R.id.ibUpdates, R.id.ibFacebook, R.id.ibArticles, R.id.ibDeveloper };
		String[] pages = { "updates.php", "facebookgroup.php", "articles.php", "developer.php" };
		for (int i = 0; i < buttons.length; i++) {
			MoreActivity more = (MoreActivity) App.click(menu, buttons[i]);
			assertEquals(SITE + pages[i], shadowOf(more.webView).getLastLoadedUrl());
			// Back to menu must finish the page screen, so each pass of the loop starts again from
			// the same menu.
			more.findViewById(R.id.btnBackToMenu).performClick();
			assertTrue(more.isFinishing());
		}

		menu.findViewById(R.id.ibRateMe).performClick();
		Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.zennoro.grevocab&hl=en", store.getDataString());
	}

	@Test
	public void loadErrorShowsNotAvailablePage() throws Exception {
		MoreActivity more = (MoreActivity) App.click(App.start(), R.id.ibArticles);
		WebView web = more.webView;
		// Calls the screen's own WebViewClient directly with an error, as the WebView does on a
		// failed load.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", SITE + "articles.php");
		// The error page is loaded as HTML data in place of the failed URL.
		assertTrue(shadowOf(web).getLastLoadData().data.contains("This webpage is not available"));
		assertEquals("text/html", shadowOf(web).getLastLoadData().mimeType);
	}

	private static void press(MoreActivity more, int keyCode) {
		// Sends both the down and the up event, as a real key press does, then lets any work they
		// started finish.
		more.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		more.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		App.idle();
	}

	@Test
	public void backStepsBackInThePageBeforeClosingIt() throws Exception {
		MoreActivity more = (MoreActivity) App.click(App.start(), R.id.ibArticles);
		shadowOf(more.webView).pushEntryToHistory(SITE + "articles.php");
		shadowOf(more.webView).pushEntryToHistory(SITE + "developer.php");
		// A key other than back must leave the page history alone.
		press(more, KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(0, shadowOf(more.webView).getGoBackInvocations());
		// With two history entries, the first back steps back one page and keeps the screen open;
		// the second back closes it.
		press(more, KeyEvent.KEYCODE_BACK);
		assertEquals(1, shadowOf(more.webView).getGoBackInvocations());
		assertFalse(more.isFinishing());
		press(more, KeyEvent.KEYCODE_BACK);
		assertTrue(more.isFinishing());
	}
}
