/*
 * Single instance, created on first use, that reads booleans from a named private
 * SharedPreferences file.
 */
package com.igaworks.adpopcorn.core;

import android.content.Context;

/**
 * Reads boolean flags from a preferences file.
 */
public class PreferenceHelper {
    private static PreferenceHelper instance;

    public static PreferenceHelper getInstance() {
        if (instance == null)
            instance = new PreferenceHelper();
        return instance;
    }

    public boolean getBoolean(Context context, String file, String key, boolean defaultValue) {
        // Mode 0 is MODE_PRIVATE. A key that is absent returns defaultValue.
        return context.getSharedPreferences(file, 0).getBoolean(key, defaultValue);
    }
}
