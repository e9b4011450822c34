package com.dalvebex.utils;

import android.util.Log;

/**
 * Debug log used across the app.
 */
public final class Logger {

	public static void log(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}
}
