/*
 * Typed static get and put helpers that reopen the same preference file on every call and keep no
 * instance or cache of their own.
 */
package com.igaworks.adpopcorn.pluslock.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * PlusLock's settings and state ("pluslock_store" preferences, re-read across processes so the
 * lock screen service sees what the app saved).
 */
public class PreferenceStore {

	private static SharedPreferences prefs(Context context) {
		// MODE_MULTI_PROCESS makes the platform reload the file when another process has written
		// to it.
		return context.getSharedPreferences("pluslock_store", Context.MODE_MULTI_PROCESS);
	}

	public static String get(Context context, String key, String defaultValue) {
		return prefs(context).getString(key, defaultValue);
	}

	public static boolean get(Context context, String key, boolean defaultValue) {
		return prefs(context).getBoolean(key, defaultValue);
	}

	public static long get(Context context, String key, long defaultValue) {
		return prefs(context).getLong(key, defaultValue);
	}

	public static void put(Context context, String key, String value) {
		// commit writes synchronously, so the value is on disk before this returns.
		prefs(context).edit().putString(key, value).commit();
	}

	public static void put(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	public static void put(Context context, String key, long value) {
		prefs(context).edit().putLong(key, value).commit();
	}
}
