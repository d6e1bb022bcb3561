/*
 * Checks the high-frequency word list, its paging, pinning and hidden meanings, and the
 * pinned-words list, against direct reads of the copied database. query runs SQL on a read-only
 * connection and returns the first column of each row as text; listed reads words from the list
 * adapter, and row finds a view inside one visible row.
 */
package com.zennoro.grevocab.verbal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.zennoro.grevocab.App;
import com.zennoro.grevocab.R;
import com.zennoro.grevocab.db.Word;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HighFreqFavTest {

	static List<String> query(String sql) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(AppConstants.SD_DIR + "gre.db", null, SQLiteDatabase.OPEN_READONLY);
		Cursor cursor = db.rawQuery(sql, null);
		List<String> rows = new ArrayList<String>();
		while (cursor.moveToNext()) {
			rows.add(cursor.getString(0));
		}
		db.close();
		return rows;
	}

	static List<String> listed(Activity activity) {
		ListView list = (ListView) activity.findViewById(R.id.lvWord);
		List<String> words = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			words.add(((Word) list.getAdapter().getItem(i)).word);
		}
		return words;
	}

	/**
	 * Idles first so the list has laid out its rows; i counts visible rows, not adapter positions.
	 */
	private static View row(Activity activity, int i, int id) {
		App.idle();
		return ((ListView) activity.findViewById(R.id.lvWord)).getChildAt(i).findViewById(id);
	}

	private static String page(Activity activity) {
		return ((TextView) activity.findViewById(R.id.pageNo)).getText().toString();
	}

	@Test
	public void highFrequentWordsArePagedAndPinnedOnesReachPinnedWords() throws Exception {
		Activity menu = App.start();
		HighFreqActivity words = (HighFreqActivity) App.click(menu, R.id.ibMenuItem2);
		List<String> all = query("SELECT word FROM words_new WHERE highfrequent=1 ORDER BY word");
		// Ten words per page, rounded up: 23 words give (23 + 9) / 10 = 3 pages.
		int pages = (all.size() + 9) / 10;
		assertEquals("1 of " + pages, page(words));
		assertEquals(all.subList(0, 10), listed(words));
		words.findViewById(R.id.btnNext).performClick();
		assertEquals("2 of " + pages, page(words));
		assertEquals(all.subList(10, 20), listed(words));
		List<String> a = new ArrayList<String>();
		for (Object o : words.database.getHighFrequentWords("a")) {
			a.add(((Word) o).word);
		}
		assertEquals(query("SELECT word FROM words_new WHERE highfrequent=1 AND word LIKE 'a%' ORDER BY word"), a);

		// Row 1 of page 2 is the word at index 11 of the sorted list.
		String pinned = all.get(11);
		row(words, 1, R.id.btnFav).performClick();
		assertEquals("Word pinned", ShadowToast.getTextOfLatestToast());
		assertEquals(Color.RED, ((TextView) row(words, 1, R.id.tvWord)).getCurrentTextColor());
		assertEquals(Arrays.asList("1"), query("SELECT isfavor FROM words_new WHERE word='" + pinned + "'"));

		row(words, 1, R.id.btnTrans).performClick();
		assertEquals(pinned, ((DetailActivity) App.next(words)).wordView.getText().toString());

		// From page 2 these are one press more than needed, so Next must stop at the last page,
		// which holds the remainder.
		for (int i = 0; i < pages; i++) {
			words.findViewById(R.id.btnNext).performClick();
		}
		assertEquals(pages + " of " + pages, page(words));
		assertEquals(all.subList((pages - 1) * 10, all.size()), listed(words));

		// On a fresh database the pinned-words screen lists only this one word.
		assertEquals(Arrays.asList(pinned), listed(App.click(menu, R.id.ibMenuItem3)));
	}

	@Test
	public void hiddenMeaningsRevealOneAtATimeAndStayHidden() throws Exception {
		Activity menu = App.start();
		Activity words = App.click(menu, R.id.ibMenuItem2);
		// With meanings shown, the reveal button only gives a hint toast.
		row(words, 0, R.id.btnShow).performClick();
		assertEquals("This helps when you hide all the meanings and recall one by one", ShadowToast.getTextOfLatestToast());

		words.findViewById(R.id.cbMeaning).performClick();
		assertEquals(View.INVISIBLE, row(words, 0, R.id.tvDefinition).getVisibility());
		assertEquals(View.INVISIBLE, row(words, 1, R.id.tvDefinition).getVisibility());
		row(words, 1, R.id.btnShow).performClick();
		assertEquals(View.VISIBLE, row(words, 1, R.id.tvDefinition).getVisibility());
		assertEquals(View.INVISIBLE, row(words, 0, R.id.tvDefinition).getVisibility());

		// A fresh screen starts with the checkbox cleared, yet row 1's meaning stays hidden.
		Activity again = App.click(menu, R.id.ibMenuItem2);
		assertFalse(((CheckBox) again.findViewById(R.id.cbMeaning)).isChecked());
		assertEquals(View.INVISIBLE, row(again, 1, R.id.tvDefinition).getVisibility());
	}

	@Test
	public void unpinningDropsTheWordFromPinnedWords() throws Exception {
		Activity menu = App.start();
		Activity words = App.click(menu, R.id.ibMenuItem2);
		// Pinning the first two rows makes them exactly the words flagged 1, in order.
		row(words, 0, R.id.btnFav).performClick();
		row(words, 1, R.id.btnFav).performClick();
		List<String> pinned = query("SELECT word FROM words_new WHERE isfavor=1 ORDER BY word");
		assertEquals(listed(words).subList(0, 2), pinned);

		Activity fav = App.click(menu, R.id.ibMenuItem3);
		assertEquals("1 of 1", page(fav));
		assertEquals(pinned, listed(fav));
		row(fav, 0, R.id.btnFav).performClick();
		assertEquals("Word unpinned", ShadowToast.getTextOfLatestToast());
		// Unpinning stores 2 in isfavor; the word leaves the open list at once and stays off it on
		// reopening.
		assertEquals(Arrays.asList("2"), query("SELECT isfavor FROM words_new WHERE word='" + pinned.get(0) + "'"));
		assertEquals(pinned.subList(1, 2), listed(fav));
		assertEquals(pinned.subList(1, 2), listed(App.click(menu, R.id.ibMenuItem3)));
	}
}
