package com.igaworks.adpopcorn.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the offerwall's stored settings.
 */
public class SettingsManager {
	private static SettingsManager instance;

	public static SettingsManager getInstance() {
		if (instance == null)
			instance = new SettingsManager();
		return instance;
	}

	public SharedPreferences getSettings(Context context) {
		return context.getSharedPreferences("adpopcorn_sdk_flag", 0);
	}

	public String getString(Context context, String file, String key, String defaultValue) {
		return context.getSharedPreferences(file, 0).getString(key, defaultValue);
	}
}
