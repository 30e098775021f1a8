/*
 * Holds the request values that RequestParams declares, with setters for the keys, the user id,
 * the market and the device info, and an initialized flag. Readiness depends on a non-empty usn.
 * Two query forms are produced: a short one of media key and usn, and a full signed one with the
 * device info appended.
 */
package com.igaworks.adpopcorn.core;

import android.content.Context;

/**
 * The manifest keys, user id, market and device info of the offerwall, and the advertising id of
 * the campaign list request.
 */
public class AdPopcornParameter extends RequestParams {
    /**
     * Starts empty. It is appended after the signature in getRequestQuery.
     */
    private String deviceInfo = "";
    private boolean koreanMarketInstalled;
    private boolean initialized;

    public AdPopcornParameter(Context context) {
    }

    public String getAppKey() { return appKey; }
    public String getHashKey() { return hashKey; }
    public void setAppKey(String appKey) { this.appKey = appKey; }
    public void setHashKey(String hashKey) { this.hashKey = hashKey; }
    public void setUsn(String usn) { this.usn = usn; }
    public void setMarket(String market) { this.market = market; }
    public void setDeviceInfo(String deviceInfo) { this.deviceInfo = deviceInfo; }
    public void setKoreanMarketInstalled(boolean installed) { this.koreanMarketInstalled = installed; }
    public void setRequesting(boolean requesting) { this.requesting = requesting; }

    /** Ready once the user id is known. */
    public boolean isParameterReady() { return usn.length() > 0; }
    /**
     * Unlike buildQuery, this carries only the media key and usn, and is unsigned.
     */
    public String getRequestParameter() { return "media_key=" + AssetImageLoader.urlEncode(appKey) + "&usn=" + AssetImageLoader.urlEncode(usn); }

    public boolean isInitialized() { return initialized; }
    public String getAdvertisingId() { return advertisingId; }
    /**
     * A null id is stored as an empty string. initialized becomes true either way, so it marks
     * that the lookup finished, not that an id exists.
     */
    public void setAdvertisingId(Context context, String advertisingId) {
        this.advertisingId = advertisingId == null ? "" : advertisingId;
        initialized = true;
    }
    /**
     * The device info is added after buildQuery has signed, so it is not covered by the signature.
     * The whole string is then encoded once more as one value, which turns each & into %26 and
     * each = into %3D.
     */
    public String getRequestQuery(Context context, int page, String parameters) {
        return AssetImageLoader.urlEncode(buildQuery(context, page, parameters) + "&device=" + deviceInfo);
    }
}
