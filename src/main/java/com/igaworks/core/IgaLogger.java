package com.igaworks.core;

import android.content.Context;
import android.util.Log;

/**
 * Log of the analytics SDK. type: 0 error, 1 warn, 2 info, 3 debug. Errors are always written;
 * other types when forced or when the tag is loggable at DEBUG (setprop log.tag.IGAW_QA DEBUG).
 */
public class IgaLogger {

    public static void log(Context context, String tag, String message, int type) {
        log(context, tag, message, type, false);
    }

    public static void log(Context context, String tag, String message, int type, boolean force) {
        if (type > 0 && !force && !Log.isLoggable(tag, Log.DEBUG)) {
            return;
        }
        switch (type) {
            case 0:
                Log.e(tag, message);
                break;
            case 1:
                Log.w(tag, message);
                break;
            case 2:
                Log.i(tag, message);
                break;
            default:
                Log.d(tag, message);
                break;
        }
    }

    public static void logWithFlag(Context context, String tag, String message, int type, boolean force) {
        log(context, tag, message, type, force);
    }
}
