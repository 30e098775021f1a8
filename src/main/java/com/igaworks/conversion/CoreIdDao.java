package com.igaworks.conversion;

import android.content.Context;

/**
 * The advertising id as last read, kept in memory and in the preferences "igaworks_core_id".
 */
class CoreIdDao {

    /**
     * True while a CoreIdInitTask waits for the id.
     */
    static boolean initializing;

    private String advertisingId;

    void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    void saveAdvertisingId(Context context, String advertisingId) {
        context.getSharedPreferences("igaworks_core_id", Context.MODE_PRIVATE).edit().putString("advertising_id", advertisingId).commit();
    }
}
