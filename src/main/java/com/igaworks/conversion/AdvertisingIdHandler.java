package com.igaworks.conversion;

import android.content.Context;

import com.igaworks.core.ConversionPreferences;

class AdvertisingIdHandler {

    /**
     * Keeps the advertising id in the SDK's preferences.
     */
    static void handle(Context context, String advertisingId) {
        ConversionPreferences.getInstance(context).saveProperty("advertising_id", advertisingId);
    }
}
