package com.igaworks.conversion;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences "igaworks_server": what the server told of itself, such as its clock offset.
 */
public class ServerPrefsProvider {

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("igaworks_server", Context.MODE_PRIVATE);
    }

    /**
     * Stores server time minus local time, in ms, as ServerBaseTimeOffset.
     */
    public static void saveTimeOffset(Context context, long offset) {
        new ServerTimeOffsetSaver(context, offset).run();
    }
}
