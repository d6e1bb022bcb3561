/*
 * Checks the word detail screen: opening it from a letter's list, flinging between neighbouring
 * words across the alphabet, and pinning. detail opens the list for a letter, taps the detail
 * button in one row and returns the detail layout; fling sends a horizontal drag along y = 200 and
 * returns the word shown afterwards.
 */
package com.zennoro.grevocab.verbal;

import static com.zennoro.grevocab.verbal.WordListTest.favor;
import static com.zennoro.grevocab.verbal.WordListTest.letter;
import static com.zennoro.grevocab.verbal.WordListTest.letters;
import static com.zennoro.grevocab.verbal.WordListTest.row;
import static com.zennoro.grevocab.verbal.WordListTest.tap;
import static com.zennoro.grevocab.verbal.WordListTest.text;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zennoro.grevocab.App;
import com.zennoro.grevocab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

	private static View detail(MainActivity main, char c, int i) throws Exception {
		WordActivity words = letter(main, c);
		tap(row(words, i), R.id.btnTrans);
		return App.next(words).findViewById(R.id.layoutAll);
	}

	/**
	 * From 250 to 50 is a leftward drag that moves to the next word, from 50 to 250 to the
	 * previous one; the three events span 20 ms with a move halfway between.
	 */
	private static String fling(View v, int from, int to) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 200, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (from + to) / 2, 200, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to, 200, 0));
		App.idle();
		return text(v, R.id.tvWord);
	}

	private static int colour(View v) {
		return ((TextView) v.findViewById(R.id.tvWord)).getCurrentTextColor();
	}

	@Test
	public void detailShowsTheWordFlingsToNeighboursAndPins() throws Exception {
		View v = detail(letters(), 'A', 1);
		assertEquals("aberrant", text(v, R.id.tvWord));
		assertEquals("adj.", text(v, R.id.tvType));
		assertEquals("Synonyms: departing from the normal or expected course", text(v, R.id.tvDefinition));
		assertEquals("Antonyms: normal, typical", text(v, R.id.tvAntonyms));
		assertEquals("The lab flagged the aberrant reading and repeated the measurement twice.", text(v, R.id.tvSentence));

		assertEquals("abstruse", fling(v, 250, 50));
		assertEquals("Synonyms: difficult to understand; obscure", text(v, R.id.tvDefinition));
		assertEquals("aberrant", fling(v, 50, 250));
		assertEquals("abate", fling(v, 50, 250));

		// Pinning abate marks only it and turns the word red; the next word shows in the normal
		// dark grey, and coming back shows red again.
		tap(v, R.id.btnFav);
		assertEquals(1, favor("abate"));
		assertEquals(0, favor("aberrant"));
		assertEquals(Color.RED, colour(v));
		fling(v, 250, 50);
		assertEquals(Color.rgb(16, 16, 16), colour(v));
		fling(v, 50, 250);
		assertEquals(Color.RED, colour(v));
	}

	@Test
	public void flingStopsAtBothEndsOfTheAlphabet() throws Exception {
		// Flinging back from the first word of A still shows abate; from row 3 of Z a left fling
		// shows zephyr and a right fling zenith.
		MainActivity main = letters();
		assertEquals("abate", fling(detail(main, 'A', 0), 50, 250));
		View last = detail(main, 'Z', 3);
		assertEquals("zephyr", fling(last, 250, 50));
		assertEquals("zenith", fling(last, 50, 250));
	}
}
