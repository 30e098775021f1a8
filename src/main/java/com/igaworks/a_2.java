package com.igaworks;

import android.app.Activity;

import com.igaworks.interfaces.UsnListener;

/**
 * Static calls the game makes to the SDK: b(Activity) when the main screen starts, a(String)
 * with the user's device id, a(Activity) on resume (session start) and b() on pause (session end).
 */
public class a_2 {
    static Activity activity;
    static String userId;
    static boolean inSession;

    public static void b(Activity act) {
        activity = act;
    }

    static UsnListener usnListener;

    public static void a(String id) {
        userId = id;
        if (usnListener != null)
            usnListener.OnCommonSetUsn(id);
    }

    /** Registers the listener that is handed the user id, at once if it is already set. */
    public static void setUsnListener(UsnListener listener) {
        usnListener = listener;
        if (userId != null)
            listener.OnCommonSetUsn(userId);
    }

    public static void a(Activity act) {
        activity = act;
        inSession = true;
    }

    public static void b() {
        inSession = false;
    }
}
