package com.zennoro.grevocab.verbal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
		int[] buttons = { R.id.ibUpdates, R.id.ibFacebook, R.id.ibArticles, R.id.ibDeveloper };
		String[] pages = { "updates.php", "facebookgroup.php", "articles.php", "developer.php" };
		for (int i = 0; i < buttons.length; i++) {
			MoreActivity more = (MoreActivity) App.click(menu, buttons[i]);
			assertEquals(SITE + pages[i], shadowOf(more.webView).getLastLoadedUrl());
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
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", SITE + "articles.php");
		assertTrue(shadowOf(web).getLastLoadData().data.contains("This webpage is not available"));
		assertEquals("text/html", shadowOf(web).getLastLoadData().mimeType);
	}
}
