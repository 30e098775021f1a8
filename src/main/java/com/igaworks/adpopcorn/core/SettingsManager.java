package com.igaworks.adpopcorn.core;

import android.content.Context;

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

    /** The stored campaign list parameters, as SdkPreferences.getCampaignParams gives them. */
    public String getSettings(Context context) {
        return SdkPreferences.getInstance().getCampaignParams(context);
    }

    public String getString(Context context, String file, String key, String defaultValue) {
        return context.getSharedPreferences(file, 0).getString(key, defaultValue);
    }
}
