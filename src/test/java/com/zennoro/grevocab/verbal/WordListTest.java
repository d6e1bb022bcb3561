/*
 * Checks the letter word lists: ten words a page, the page each letter remembers, hiding and
 * showing definitions, and pinning. The static helpers open the letter grid, pick a letter, fetch
 * a list row and tap its buttons, and SoundTest reuses them. db and favor read and change the
 * gre.db file under AppConstants.SD_DIR directly, so tests can set up data or check what the
 * screens stored.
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
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zennoro.grevocab.App;
import com.zennoro.grevocab.R;
import com.zennoro.grevocab.db.Word;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordListTest {

	static MainActivity letters() throws Exception {
		return (MainActivity) App.click(App.start(), R.id.ibMenuItem1);
	}

	static WordActivity letter(MainActivity main, char c) throws Exception {
		GridView grid = main.findViewById(R.id.gvMenu);
		// The grid position is the letter's offset from 'A', so 'A' is 0, 'P' is 15 and 'X' is 23;
		// the same number is passed as both position and id.
		int pos = c - 'A';
		grid.performItemClick(grid.getAdapter().getView(pos, null, grid), pos, pos);
		// Returns the screen that the grid click started.
		return (WordActivity) App.next(main);
	}

	static View row(Activity a, int i) {
		ListView list = a.findViewById(R.id.lvWord);
		// A ListView keeps views only for visible rows, so the row is first scrolled into view.
		// Its child index is the row number minus the first visible position: row 12 with row 10
		// shown first is child 2.
		list.setSelection(i);
		App.idle();
		return list.getChildAt(i - list.getFirstVisiblePosition());
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static void tap(View v, int id) {
		v.findViewById(id).performClick();
		App.idle();
	}

	static SQLiteDatabase db() {
		// Opens a new read-write connection on each call, which the caller must close.
		return SQLiteDatabase.openDatabase(AppConstants.SD_DIR + "gre.db", null, SQLiteDatabase.OPEN_READWRITE);
	}

	static int favor(String word) {
		SQLiteDatabase db = db();
		Cursor c = db.rawQuery("SELECT isfavor FROM words_new WHERE word=?", new String[] {word});
		// The move result is not checked, so the word must exist in words_new.
		c.moveToFirst();
		int f = c.getInt(0);
		c.close();
		db.close();
		return f;
	}

	private static View screen(Activity a) {
		return a.getWindow().getDecorView();
	}

	private static int definition(Activity a, int i) {
		return row(a, i).findViewById(R.id.tvDefinition).getVisibility();
	}

	@Test
	public void lettersOpenTenWordsAPageAndRememberThePage() throws Exception {
		MainActivity main = letters();
		WordActivity words = letter(main, 'A');
		// "A" has 15 words: page 1 holds 10 and page 2 holds the other 5.
		assertEquals("1 of 2", text(screen(words), R.id.pageNo));
		assertEquals(10, words.wordAdapter.getCount());
		assertEquals("abate", text(row(words, 0), R.id.tvWord));

		tap(screen(words), R.id.btnNext);
		assertEquals("2 of 2", text(screen(words), R.id.pageNo));
		assertEquals(5, words.wordAdapter.getCount());
		assertEquals("apathy", text(row(words, 0), R.id.tvWord));

		// Opening B between the two visits shows the page is kept per letter, since A comes back
		// on page 2.
		assertEquals("1 of 1", text(screen(letter(main, 'B')), R.id.pageNo));
		words = letter(main, 'A');
		assertEquals("2 of 2", text(screen(words), R.id.pageNo));
		assertEquals("apathy", text(row(words, 0), R.id.tvWord));
		tap(screen(words), R.id.btnPrev);
		assertEquals("1 of 2", text(screen(words), R.id.pageNo));
		assertEquals("abate", text(row(words, 0), R.id.tvWord));
	}

	@Test
	public void meaningsStayHiddenShowRevealsOneAndPinMarksRed() throws Exception {
		MainActivity main = letters();
		WordActivity words = letter(main, 'A');
		// Definitions start visible, and the meaning checkbox hides them.
		assertEquals(View.VISIBLE, definition(words, 0));
		tap(screen(words), R.id.cbMeaning);
		assertEquals(View.INVISIBLE, definition(words, 0));

		words = letter(main, 'A');
		// The unchecked state survives reopening the letter.
		assertFalse(((CheckBox) words.findViewById(R.id.cbMeaning)).isChecked());
		assertEquals(View.INVISIBLE, definition(words, 0));
		// Show reveals only the tapped row's definition.
		tap(row(words, 1), R.id.btnShow);
		assertEquals(View.INVISIBLE, definition(words, 0));
		assertEquals(View.VISIBLE, definition(words, 1));
		assertEquals("departing from the normal or expected course", text(row(words, 1), R.id.tvDefinition));

		tap(row(words, 1), R.id.btnFav);
		assertEquals(1, favor("aberrant"));
		assertEquals(0, favor("abate"));
		// A pinned word is drawn red, while the others stay dark grey, rgb(16, 16, 16).
		assertEquals(Color.RED, ((TextView) row(words, 1).findViewById(R.id.tvWord)).getCurrentTextColor());
		assertEquals(Color.rgb(16, 16, 16), ((TextView) row(words, 0).findViewById(R.id.tvWord)).getCurrentTextColor());
	}

	@Test
	public void lastPageHoldsTheRestAndNextStopsThere() throws Exception {
		WordActivity words = letter(letters(), 'P');
		// "P" has 13 words, so a second next on the last page must stay on page 2 and show the
		// last 3.
		tap(screen(words), R.id.btnNext);
		tap(screen(words), R.id.btnNext);
		assertEquals("2 of 2", text(screen(words), R.id.pageNo));
		assertEquals(3, words.wordAdapter.getCount());
		assertEquals("prodigal", ((Word) words.wordAdapter.getItem(0)).word);
		assertEquals("proscribe", ((Word) words.wordAdapter.getItem(2)).word);
	}

	@Test
	public void letterWithNoWordsShowsAnEmptyList() throws Exception {
		MainActivity main = letters();
		SQLiteDatabase db = db();
		// Removing every x word before opening X leaves a letter with no words.
		db.execSQL("DELETE FROM words_new WHERE word LIKE 'x%'");
		db.close();
		WordActivity words = letter(main, 'X');
		// Paging and the meaning checkbox must do nothing on an empty list.
		tap(screen(words), R.id.btnNext);
		tap(screen(words), R.id.btnPrev);
		tap(screen(words), R.id.cbMeaning);
		assertEquals(0, words.wordAdapter.getCount());
		assertEquals(0, ((ListView) words.findViewById(R.id.lvWord)).getChildCount());
	}
}
