/*
 * Holds app-wide constant values: database file names, preference and extra keys, language type
 * codes and the text-to-speech URL template.
 */
package com.zennoro.grevocab.verbal;

public class AppConstants {
	
	public static final String DB_FILES[] = {
		"gre.db"
	};
	
	public static String MODE_TRANSLATE = "TRANSLATE";
	public static int LANG_TYPE_DEFAULT = 0;
	public static int LANG_TYPE_ALT = 1;

	public static String PREF_FAV_WORDS = "SETTING_FAV_WORDS";
	public static String PREF_FAV_WORDS2 = "SETTING_FAV_WORDS2";
	public static String PREF_LANG_TYPE = "SETTING_LANG_TYPE";
	public static String KEY_LANG_TYPE = "LANG_TYPE";
	public static String KEY_IDS = "IDS";
	
	public static String SD_DIR = "/sdcard/vocabularyf/";
	/**
	 * Two %s slots, filled by BaseActivity.buildTtsUrl with DEFAULT_LANG first and then the
	 * URL-encoded word.
	 */
	public static String TRANSLATE_TTS_URL = "http://translate.google.com/translate_tts?ie=UTF-8&&tl=%s&&q=%s";

	public static String DB_NAME = "gre.db";
	public static String DEFAULT_LANG = "en";
	
}
