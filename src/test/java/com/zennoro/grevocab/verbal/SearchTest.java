/*
 * Checks the word search screen, opened from the fifth main-menu button, under Robolectric. The
 * search helper types text and presses the search button, and each test compares what the screen
 * lists or toasts with rows read straight from the words_new table, so the expected results follow
 * whatever the bundled data holds.
 */
package com.zennoro.grevocab.verbal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zennoro.grevocab.App;
import com.zennoro.grevocab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	private static void search(SearchActivity search, String text) {
		((EditText) search.findViewById(R.id.edtSearch)).setText(text);
		search.findViewById(R.id.btnSearch).performClick();
		// Settles the work the click started, so the caller's assertions see the finished search.
		App.idle();
	}

	@Test
	public void prefixListsItsWordsToPinAndOpen() throws Exception {
		SearchActivity search = (SearchActivity) App.click(App.start(), R.id.ibMenuItem5);
		search(search, "o");
		// The expected list holds every word starting with "o" in alphabetical order, so the
		// screen must show all matches in that order.
		List<String> words = HighFreqFavTest.query("SELECT word FROM words_new WHERE word LIKE 'o%' ORDER BY word");
		assertEquals(words, HighFreqFavTest.listed(search));

		ListView list = (ListView) search.findViewById(R.id.lvWord);
		list.getAdapter().getView(2, null, list).findViewById(R.id.btnFav).performClick();
		assertEquals("Word pinned", ShadowToast.getTextOfLatestToast());
		// Exactly one word in the whole table may be pinned afterwards, so this relies on nothing
		// being pinned at the start.
		assertEquals(Arrays.asList(words.get(2)), HighFreqFavTest.query("SELECT word FROM words_new WHERE isfavor=1"));

		list.getAdapter().getView(3, null, list).findViewById(R.id.btnTrans).performClick();
		// The row's translate button must open a screen that shows that same word.
		assertEquals(words.get(3), ((TextView) App.next(search).findViewById(R.id.tvWord)).getText().toString());
	}

	@Test
	public void emptyUnmatchedAndQuotedTextsGiveToasts() throws Exception {
		SearchActivity search = (SearchActivity) App.click(App.start(), R.id.ibMenuItem5);
		search(search, "");
		assertEquals("Please type a word to search", ShadowToast.getTextOfLatestToast());
		// An empty search leaves the list without any adapter.
		assertNull(((ListView) search.findViewById(R.id.lvWord)).getAdapter());
		search(search, "qx");
		assertEquals("No words found!", ShadowToast.getTextOfLatestToast());
		// Text holding a single quote must end in the no-match toast, like any other unmatched
		// text.
		search(search, "o'");
		assertEquals("No words found!", ShadowToast.getTextOfLatestToast());
		// Three searches give three toasts, so no search shows a second message.
		assertEquals(3, ShadowToast.shownToastCount());
		assertTrue(search.database.searchWordsIfNotEmpty("").isEmpty());
		assertEquals(search.database.searchWords("o").size(), search.database.searchWordsIfNotEmpty("o").size());
	}
}
