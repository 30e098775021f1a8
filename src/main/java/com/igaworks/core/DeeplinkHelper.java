package com.igaworks.core;

import android.content.Context;
import android.provider.Settings;

/**
 * Reads the advertising id on a thread of its own and hands it to a ConversionRequest. The id and
 * the limit-ad-tracking flag come from the system settings (advertising_id, limit_ad_tracking);
 * a device without them gets null.
 */
public class DeeplinkHelper {

    private static DeeplinkHelper instance;

    private DeeplinkHelper() {
    }

    public static synchronized DeeplinkHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DeeplinkHelper();
        }
        return instance;
    }

    public void requestAdvertisingId(Context context, ConversionRequest request) {
        handle(context, request);
    }

    /** The answer always comes later, through the request, so nothing is returned at once. */
    public RequestParams requestAdInfo(Context context, ConversionRequest request) {
        handle(context, request);
        return null;
    }

    public void handle(final Context context, final ConversionRequest request) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                String adId = Settings.Secure.getString(context.getContentResolver(), "advertising_id");
                boolean limited = Settings.Secure.getInt(context.getContentResolver(), "limit_ad_tracking", 0) != 0;
                request.onResult(adId == null ? null : new RequestParams(adId, limited));
            }
        }, "Sdk.DeeplinkHelper");
        thread.setDaemon(true);
        thread.start();
    }
}
