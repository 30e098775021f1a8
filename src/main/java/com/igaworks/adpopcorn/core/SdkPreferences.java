/*
 * Singleton over SharedPreferences that keeps per-campaign boolean flags in the files
 * "participateFlag" and "completeFlag", keyed by campaign key, and campaign strings in
 * "adpopcorn_parameter". The mark methods go through setFlag, and getFlag reads any boolean of any
 * file. Every write ends in commit(), which blocks until the value is written.
 */
package com.igaworks.adpopcorn.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The offerwall's stored flags: participated and completed campaigns, campaign auth and the extra
 * campaign list parameters.
 */
public class SdkPreferences {
    private static SdkPreferences instance;

    /**
     * The object holds no fields, so any instance behaves the same; laziness only delays its
     * creation.
     */
    public static SdkPreferences getInstance() {
        if (instance == null)
            instance = new SdkPreferences();
        return instance;
    }

    public void markParticipated(Context context, String campaignKey) {
        setFlag(context, "participateFlag", campaignKey, true);
    }

    public void markCompleted(Context context, String campaignKey) {
        setFlag(context, "completeFlag", campaignKey, true);
    }

    /**
     * Removing the key, rather than writing false, makes a later getFlag return the caller's
     * default.
     */
    public void clearCompleteFlag(Context context, String campaignKey) {
        context.getSharedPreferences("completeFlag", 0).edit().remove(campaignKey).commit();
    }

    /**
     * The four values overwrite those of the previous campaign in one commit, so only the last
     * campaign's auth stays stored.
     */
    public void saveCampaignAuth(Context context, String checkUrl, String authKey, String campaignKey, String campaignType) {
        context.getSharedPreferences("adpopcorn_parameter", 0).edit().putString("checkUrl", checkUrl)
                .putString("authKey", authKey).putString("campaignKey", campaignKey).putString("campaignType", campaignType).commit();
    }

    /**
     * Returns "" when no campaign_params value has been stored.
     */
    public String getCampaignParams(Context context) {
        return context.getSharedPreferences("adpopcorn_parameter", 0).getString("campaign_params", "");
    }

    /** Whether this user has signed up for PlusLock (flag "pluslock_registered" of "adpopcorn_sdk_flag"). */
    public boolean isPlusLockRegistered(Context context) {
        return getFlag(context, "adpopcorn_sdk_flag", "pluslock_registered", false);
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE; a missing key gives defaultValue.
     */
    public boolean getFlag(Context context, String file, String key, boolean defaultValue) {
        return context.getSharedPreferences(file, 0).getBoolean(key, defaultValue);
    }

    public void setFlag(Context context, String file, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, 0).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
}
