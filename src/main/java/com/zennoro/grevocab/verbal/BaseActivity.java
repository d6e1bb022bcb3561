/*
 * Base activity for screens that speak words and show an ad banner. playSound runs on a worker
 * thread through SoundPlayTask and reports to the handler built by initHandler, which hides
 * progressBar. Subclasses must call initHandler and assign progressBar before any sound is played.
 */
package com.zennoro.grevocab.verbal;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

import com.zennoro.grevocab.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class BaseActivity extends Activity {

	private MediaPlayer mediaPlayer;
	Handler handler;
	ProgressBar progressBar;

	static String MSG_PROGRESS_START = "PROGRESS_START";
	static String MSG_SOUND_DOWNLOAD_COMPLETE = "SOUND_DOWNLOAD_COMPLETE";
	static String MSG_SOUND_DOWNLOAD_ERROR = "SOUND_DOWNLOAD_ERROR";
	static String MSG_PROGRESS_END = "PROGRESS_END";
	static String MSG_UPDATE_UI = "UPDATE_UI";
	static String MSG_SEARCH_COMPLETE = "SEARCH_COMPLETE";
	static String MSG_DB_INSTALL_COMPLETE = "DB_INSTALL_COMPLETE";
	static String MSG_DETAIL_MODEL_ID = "DETAIL_MODEL_ID";

	static String TABLE_WORDS = "words";
	static String TABLE_WORDS2 = "words2";

	/**
	 * Example: "hello world" gives language "en" and query "hello+world", since URLEncoder turns
	 * spaces into plus signs.
	 */
	public String buildTtsUrl(String word) throws UnsupportedEncodingException {
		return String.format(AppConstants.TRANSLATE_TTS_URL,
				AppConstants.DEFAULT_LANG, URLEncoder.encode(word, "UTF-8"));
	}

	public void initHandler(Context context) {
		handler = new SoundMessageHandler(this, context);
	}

	/**
	 * Runs off the main thread and plays only urls[0]. Any failure, such as a bad URL, a network
	 * error or an empty array, is sent as an error message instead of being thrown. prepare()
	 * blocks until the audio is ready.
	 */
	public void playSound(Handler handler, String... urls) {
		try {
			// Frees the player from the previous call before it is replaced.
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(urls[0]);
			mediaPlayer.prepare();
			mediaPlayer.start();
			
			Message message = Message.obtain();
			message.obj = MSG_SOUND_DOWNLOAD_COMPLETE;
			handler.sendMessage(message);
		} catch (Exception e) {
			Message message = Message.obtain();
			message.obj = MSG_SOUND_DOWNLOAD_ERROR;
			handler.sendMessage(message);
		}
	}

	/**
	 * Shared by all subclasses and built once, on the first loadAd call.
	 */
	private static AdRequest adRequest;
	
	protected void loadAd() {
		AdView adView = (AdView)findViewById(R.id.adView);
		if (adRequest == null) {
			adRequest = new AdRequest.Builder().build();
		}
		adView.loadAd(adRequest);
	}
}
