/*
 * Drives the app's screens under Robolectric for the tests. start clears a scratch directory,
 * points the database location at it, opens the launcher activity and waits for its loading dialog
 * to close. open builds and sets up whatever activity an intent names, and next and click chain
 * from one screen to the one it started.
 */
package com.zennoro.grevocab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.zennoro.grevocab.verbal.AppConstants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/* Starts the app as the launcher does, with AppConstants.SD_DIR under target/, and follows its intents. */
public class App {

	public static Activity start() throws Exception {
		// Only the top-level files are removed, so each run finds no database and copies it again.
		File dir = new File("target/sdcard");
		File[] files = dir.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			files[i].delete();
		}
		AppConstants.SD_DIR = dir.getAbsolutePath() + "/";
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
		intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		Activity menu = open(intent);
		Dialog loading = ShadowDialog.getLatestDialog();
		// Up to 500 rounds of a 10 ms sleep, about 5 seconds; the sleep lets background work
		// advance and idle delivers what it posts to the main looper. If the dialog is still up,
		// start returns anyway.
		for (int i = 0; loading.isShowing() && i < 500; i++) {
			Thread.sleep(10);
			idle();
		}
		return menu;
	}

	public static Activity open(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/* Opens the screen that the activity started last. */
	public static Activity next(Activity from) throws Exception {
		return open(shadowOf(from).getNextStartedActivity());
	}

	/**
	 * The idle call lets the click record its started intent; if nothing was started, next hands
	 * null to open, which then throws a NullPointerException.
	 */
	public static Activity click(Activity from, int id) throws Exception {
		from.findViewById(id).performClick();
		idle();
		return next(from);
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
