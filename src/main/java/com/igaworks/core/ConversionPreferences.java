/*
 * One shared instance, created from the application context on first use, reads the two manifest
 * keys once and then serves reads and writes of a private preferences file. Each setter commits at
 * once, so the value is written before the call returns. The string-set entries (done, counted and
 * disabled PAS keys) are read, copied, changed and written back whole. buildRequestParams combines
 * the stored user id and user number with device data and the caller's advertising id into the
 * JSON that DeeplinkCallback encrypts.
 */
package com.igaworks.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * What the analytics SDK keeps between runs (preferences "igaworks_conversion"), with the app
 * key and hash key read from the manifest meta-data igaworks_app_key and igaworks_hash_key.
 */
public class ConversionPreferences {

    private static ConversionPreferences instance;

    private final SharedPreferences prefs;
    private final Context context;
    /**
     * Both stay empty when the app has no meta-data or its package cannot be found.
     */
    private String appKey = "";
    private String hashKey = "";

    private ConversionPreferences(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("igaworks_conversion", Context.MODE_PRIVATE);
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai.metaData != null) {
                // String concatenation turns a missing entry into the text "null" and a number
                // into its decimal digits, so a key given as an integer is still read.
                appKey = "" + ai.metaData.get("igaworks_app_key");
                hashKey = "" + ai.metaData.get("igaworks_hash_key");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static synchronized ConversionPreferences getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context, not the caller's, lets the instance outlive the
            // activity that asked first; later calls ignore their context.
            instance = new ConversionPreferences(context.getApplicationContext());
        }
        return instance;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * The key the conversion parameters are encrypted with: the hash key.
     */
    public String getEncryptKey() {
        return hashKey;
    }

    /**
     * Sent with each conversion request as k, so the server knows the app and its key.
     */
    public String getRequestId() {
        return appKey;
    }

    /**
     * The conversion's JSON with the app, device, user and advertising id around it.
     */
    public JSONObject buildRequestParams(Context context, JSONObject conversion, String adId, boolean limitAdTracking) throws Exception {
        JSONObject params = new JSONObject();
        params.put("appkey", appKey);
        params.put("package_name", context.getPackageName());
        // adId may be empty, which is what DeeplinkCallback passes when the device has none.
        params.put("adid", adId);
        params.put("ad_tracking_limited", limitAdTracking);
        params.put("model", Build.MODEL);
        params.put("os", "android " + Build.VERSION.RELEASE);
        params.put("user_id", getUserId());
        // This is -1 until setAdbrixUserNo has stored a number.
        params.put("adbrix_user_no", prefs.getLong("adbrix_user_no", -1L));
        // The caller's JSON is nested under conversion and is not merged into the top level.
        params.put("conversion", conversion);
        return params;
    }

    public String getUserId() {
        return prefs.getString("userId", "");
    }

    public void saveProperty(String key, String value) {
        // commit writes synchronously and reports success, which this setter and the others
        // ignore.
        prefs.edit().putString(key, value).commit();
    }

    public long getSessionTime() {
        return prefs.getLong("session_time", -1L);
    }

    public void setSessionTime(long time) {
        prefs.edit().putLong("session_time", time).commit();
    }

    public boolean isInstallConversionSent() {
        return prefs.getBoolean("install_conversion_sent", false);
    }

    public void setInstallConversionSent() {
        prefs.edit().putBoolean("install_conversion_sent", true).commit();
    }

    public void setReferralKey(long referralKey) {
        prefs.edit().putLong("referral_key", referralKey).commit();
    }

    public void setSubReferralKey(String subReferralKey) {
        prefs.edit().putString("sub_referral_key", subReferralKey).commit();
    }

    /**
     * The user number the server gave, and when it arrived.
     */
    public void setAdbrixUserNo(long userNo, long receivedAt) {
        prefs.edit().putLong("adbrix_user_no", userNo).putLong("adbrix_user_no_time", receivedAt).commit();
    }

    public void setShardNo(int shardNo) {
        prefs.edit().putInt("shard_no", shardNo).commit();
    }

    public void setChannelType(int channelType) {
        prefs.edit().putInt("channel_type", channelType).commit();
    }

    public void setInstallDateMatched(boolean matched) {
        prefs.edit().putBoolean("install_date_matched", matched).commit();
    }

    public void setInstallDatetime(String installDatetime) {
        prefs.edit().putString("install_datetime", installDatetime).commit();
    }

    public void setConversionKey(long conversionKey) {
        prefs.edit().putLong("conversion_key", conversionKey).commit();
    }

    public void setReEngagementData(String data) {
        prefs.edit().putString("reengagement_data", data).commit();
    }

    public void setReEngagementDatetime(String datetime) {
        prefs.edit().putString("reengagement_datetime", datetime).commit();
    }

    /**
     * Unlike the two-argument overload, this stores the key itself under
     * reengagement_conversion_key.
     */
    public void setReEngagementState(int conversionKey) {
        prefs.edit().putInt("reengagement_conversion_key", conversionKey).commit();
    }

    /**
     * The server time of the re-engagement of that conversion key (-1 when the answer had none).
     */
    public void setReEngagementState(int conversionKey, long serverTime) {
        // Each key gets its own entry: conversion key 7 is kept as reengagement_time_7.
        prefs.edit().putLong("reengagement_time_" + conversionKey, serverTime).commit();
    }

    public void markConversionDone(int conversionKey) {
        // The set from getStringSet must not be changed in place, so it is copied first; adding a
        // key that is already there leaves the set as it was.
        Set<String> done = new HashSet<String>(prefs.getStringSet("done_conversion_keys", new HashSet<String>()));
        done.add(String.valueOf(conversionKey));
        prefs.edit().putStringSet("done_conversion_keys", done).commit();
    }

    public List<Integer> getCountedConversionKeys() {
        List<Integer> keys = new ArrayList<Integer>();
        for (String key : prefs.getStringSet("counted_conversion_keys", new HashSet<String>())) {
            // Entries come back in the hash set's order, not the order they were added.
            keys.add(Integer.valueOf(key));
        }
        return keys;
    }

    public void addCountedConversionKey(int conversionKey) {
        Set<String> keys = new HashSet<String>(prefs.getStringSet("counted_conversion_keys", new HashSet<String>()));
        keys.add(String.valueOf(conversionKey));
        prefs.edit().putStringSet("counted_conversion_keys", keys).commit();
    }

    /**
     * Entries "conversionKey;activityNo" of PAS activities turned off.
     */
    public List<String> getDisabledPasConversionKeys() {
        // A copy, so the caller may change the list without touching the stored set.
        return new ArrayList<String>(prefs.getStringSet("disabled_pas_keys", new HashSet<String>()));
    }

    public void clearDisabledPasActivity(int activityNo) {
        Set<String> keys = new HashSet<String>();
        for (String key : getDisabledPasConversionKeys()) {
            // Matches on the suffix: activity 3 drops "12;3" but keeps "12;31" and "12;13".
            if (!key.endsWith(";" + activityNo)) {
                keys.add(key);
            }
        }
        // The whole filtered set replaces the stored one, even when nothing was removed.
        prefs.edit().putStringSet("disabled_pas_keys", keys).commit();
    }

    /**
     * Demographics stored for sending (preferences "demoForTracking"), as name and value pairs.
     */
    public List<Pair<String, String>> getPendingDemographics() {
        List<Pair<String, String>> pending = new ArrayList<Pair<String, String>>();
        // Reads the separate demoForTracking file through the stored application context; values
        // of any type become text, so an int 30 becomes "30".
        for (Map.Entry<String, ?> entry : context.getSharedPreferences("demoForTracking", Context.MODE_PRIVATE).getAll().entrySet()) {
            pending.add(new Pair<String, String>(entry.getKey(), String.valueOf(entry.getValue())));
        }
        return pending;
    }
}
