/*
 * Keeps one lazily created instance that reads and writes boolean settings in the private "config"
 * SharedPreferences file, reopened from the given Context on every call.
 */
package com.zennoro.grevocab.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore
{
	private static PreferenceStore instance;
	private SharedPreferences preferences;
	
	public static PreferenceStore getInstance(){
		if(instance == null){
			instance = new PreferenceStore();
		}
		
		return instance;
	}
	
	public boolean readBoolean(Context context, String key, Boolean defaultValue){
		preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		return preferences.getBoolean(key, defaultValue);
	}
	
	public void writeBoolean(Context context, String key, Boolean value){
		preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		// commit() writes synchronously, and its success result is ignored.
		preferences.edit().putBoolean(key, value).commit();
	}
}
