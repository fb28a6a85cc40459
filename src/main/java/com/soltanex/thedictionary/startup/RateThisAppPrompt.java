/*
 * Decides when to ask the user to rate the app, keeping an install date, a launch count and an
 * opt-out flag in the RateThisApp shared preferences. init updates the stored values on each
 * launch and caches them in static fields. shouldPrompt reads only those caches, so init must run
 * before maybePrompt. The dialog's listeners write back to preferences, and their changes take
 * effect at the next init.
 */
package com.soltanex.thedictionary.startup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.soltanex.games.dictionary.english.french.R;

import java.util.Date;

public class RateThisAppPrompt {
	private static final String TAG = RateThisAppPrompt.class.getSimpleName();
	private static Date installDate = new Date();
	private static int launchTimes = 0;
	private static boolean optedOut = false;

	/**
	 * Initial
	 * 
	 * @param context
	 */
	public static void init(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		long install_date = prefs.getLong("rta_install_date", 0);
		// Zero means no date is stored yet, either on first launch or after resetCounters removed
		// it. The launch count likewise restarts from 0 and becomes 1 here.
		if (install_date == 0) {
			Date now = new Date();
			editor.putLong("rta_install_date", now.getTime());
			log("First install: " + now.toString());
		}

		int launch_times = prefs.getInt("rta_launch_times", 0);
		launch_times++;
		editor.putInt("rta_launch_times", launch_times);
		log("Launch times; " + launch_times);

		editor.commit();

		// commit writes synchronously, so these reads see the values just stored.
		installDate = new Date(prefs.getLong("rta_install_date", 0));
		launchTimes = prefs.getInt("rta_launch_times", 0);
		optedOut = prefs.getBoolean("rta_opt_out", false);

		logStatus(context);
	}

	private static void log(String message) {
		// Logging is disabled.
	}

	private static boolean shouldPrompt() {

		boolean isPrompt = false;
		if (optedOut) {
			isPrompt = false;
		} else if (launchTimes >= 5) {
			isPrompt = true;
		} else {
			long threshold = 3 * 24 * 60 * 60 * 1000L;
			if (new Date().getTime() - installDate.getTime() >= threshold) {
				isPrompt = true;
			} else {
				isPrompt = false;
			}
		}

		return isPrompt;
	}

	public static void maybePrompt(Context context) {
		if (shouldPrompt()) {
			showDialog(context);
		}
	}

	static void setOptOut(Context context, boolean optOut) {
		SharedPreferences prefs = context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		editor.putBoolean("rta_opt_out", optOut);
		editor.commit();
	}

	public static void showDialog(final Context context) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.rta_dialog_title);
		builder.setMessage(R.string.rta_dialog_message);

		builder.setPositiveButton(R.string.rta_dialog_ok, new RateNowListener(context));
		builder.setNeutralButton(R.string.rta_dialog_cancel, new RemindLaterListener(context));
		// Neutral resets the counters and negative stores opt-out. Cancelling also resets the
		// counters, so the prompt waits for a new run of launches or days.
		builder.setNegativeButton(R.string.rta_dialog_no, new OptOutListener(context));

		builder.setOnCancelListener(new DismissListener(context));

		builder.create().show();
	}

	static void resetCounters(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		editor.remove("rta_install_date");
		editor.remove("rta_launch_times");

		editor.commit();
	}

	private static void logStatus(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE);

		log("*** RateThisApp Status ***");
		log("Install Date: " + new Date(prefs.getLong("rta_install_date", 0)));
		log("Launch Times: " + prefs.getInt("rta_launch_times", 0));
		log("Opt out: " + prefs.getBoolean("rta_opt_out", false));
	}
}
