package com.igaworks;

import android.app.Activity;

import com.igaworks.conversion2.ConversionFactory;
import com.igaworks.interfaces.UsnListener;

/**
 * Static calls the game makes to the SDK: b(Activity) when the main screen starts, a(String)
 * with the user's device id, a(Activity) on resume (session start) and b() on pause (session end).
 */
public class a_2 {

    public static void b(Activity act) {
        ConversionFactory.getInstance().startApplication(act);
    }

    public static void a(String id) {
        ConversionFactory.getInstance().setUserId(id);
    }

    /** Registers the listener that is handed the user id, at once if it is already set. */
    public static void setUsnListener(UsnListener listener) {
        ConversionFactory.getInstance().registerListener(listener);
    }

    public static void a(Activity act) {
        ConversionFactory.getInstance().startSession(act);
    }

    public static void b() {
        ConversionFactory.getInstance().endSession();
    }
}
