package cn.eltetia.lib.logger;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class Logger {
	private static final String TAG = "eltetia";

	public static void i(String message) {
		Log.i(TAG, String.valueOf(message));
	}
}
