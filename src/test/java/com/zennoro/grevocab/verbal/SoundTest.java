/*
 * Checks that the sound button plays the spoken word on each screen that lists words. setUp makes
 * async tasks run inline and records every media player as it is created. This lets plays take the
 * newest player, check that it loaded the URL the activity builds for the word and was started,
 * and see that the progress bar is hidden again.
 */
package com.zennoro.grevocab.verbal;

import static com.zennoro.grevocab.verbal.WordListTest.letter;
import static com.zennoro.grevocab.verbal.WordListTest.letters;
import static com.zennoro.grevocab.verbal.WordListTest.row;
import static com.zennoro.grevocab.verbal.WordListTest.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.zennoro.grevocab.App;
import com.zennoro.grevocab.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {

	/**
	 * Filled by the create listener in creation order, so the last entry belongs to the latest
	 * tap.
	 */
	private final List<ShadowMediaPlayer> players = new ArrayList<>();

	@Before
	public void setUp() {
		// Running tasks on the calling thread lets a tap finish preparing and starting the player
		// before the assertions run.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	private void plays(BaseActivity a, View v, String word) throws Exception {
		DataSource url = DataSource.toDataSource(a.buildTtsUrl(word));
		// Registers a 1000 ms clip with no preparation delay for that URL, so the player can
		// prepare and start at once.
		ShadowMediaPlayer.addMediaInfo(url, new ShadowMediaPlayer.MediaInfo(1000, 0));
		tap(v, R.id.btnSound);
		ShadowMediaPlayer player = players.get(players.size() - 1);
		assertEquals(url, player.getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
		assertEquals(View.GONE, a.progressBar.getVisibility());
	}

	@Test
	public void soundButtonsPlayTheSpokenWordOnEveryScreen() throws Exception {
		Activity menu = App.start();
		WordActivity words = letter((MainActivity) App.click(menu, R.id.ibMenuItem1), 'A');
		plays(words, row(words, 1), "aberrant");
		// Pins abate and aberrant, so the pinned screen later has two rows with aberrant in row 1.
		tap(row(words, 0), R.id.btnFav);
		tap(row(words, 1), R.id.btnFav);
		tap(row(words, 0), R.id.btnTrans);
		DetailActivity detail = (DetailActivity) App.next(words);
		plays(detail, detail.findViewById(R.id.layoutAll), "abate");

		HighFreqActivity frequent = (HighFreqActivity) App.click(menu, R.id.ibMenuItem2);
		plays(frequent, row(frequent, 1), "alacrity");
		FavActivity pinned = (FavActivity) App.click(menu, R.id.ibMenuItem3);
		plays(pinned, row(pinned, 1), "aberrant");
		SearchActivity search = (SearchActivity) App.click(menu, R.id.ibMenuItem5);
		((EditText) search.findViewById(R.id.edtSearch)).setText("zeph");
		// The search for "zeph" must put zephyr in row 0.
		search.findViewById(R.id.btnSearch).performClick();
		plays(search, row(search, 0), "zephyr");
	}

	@Test
	public void soundThatCannotPlayShowsTheError() throws Exception {
		// No media info is added for the word's URL here, so the player cannot play it; the
		// activity must toast its error and still hide the progress bar.
		WordActivity words = letter(letters(), 'A');
		tap(row(words, 0), R.id.btnSound);
		assertEquals(words.getString(R.string.sound_play_err), ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, words.progressBar.getVisibility());
	}
}
