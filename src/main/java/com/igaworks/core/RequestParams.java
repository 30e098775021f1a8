/*
 * An immutable pair that DeeplinkHelper builds from the system settings and DeeplinkCallback
 * reads.
 */
package com.igaworks.core;

/**
 * The device's advertising id and whether the user limited ad tracking.
 */
public class RequestParams {

    private final String adId;
    private final boolean limitAdTracking;

    public RequestParams(String adId, boolean limitAdTracking) {
        this.adId = adId;
        this.limitAdTracking = limitAdTracking;
    }

    public String getAdId() {
        return adId;
    }

    /**
     * Returns the same value as getAdId, as getValue does.
     */
    public String getId() {
        return adId;
    }

    public String getValue() {
        return adId;
    }

    /**
     * True when limit_ad_tracking is set to anything but 0.
     */
    public boolean isLimitAdTracking() {
        return limitAdTracking;
    }
}
