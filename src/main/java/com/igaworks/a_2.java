package com.igaworks;

import android.app.Activity;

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

    public static void a(String id) {
        userId = id;
    }

    public static void a(Activity act) {
        activity = act;
        inSession = true;
    }

    public static void b() {
        inSession = false;
    }
}
