package com.igaworks.adpopcorn;

import android.app.Activity;
import android.content.Intent;

import com.igaworks.adpopcorn.activity.ApOfferWallActivity_NT;
import com.igaworks.adpopcorn.core.AdPopcornManager;
import com.igaworks.adpopcorn.listener.DismissListener;
import com.igaworks.adpopcorn.listener.c;

/**
 * Offerwall calls of the game: a(Activity, c) registers the callback run when the offerwall
 * closes, a(Activity) opens the offerwall.
 */
public class a_2 {
    static Activity activity;
    static c closeListener;

    public static void a(Activity act, c listener) {
        activity = act;
        closeListener = listener;
        AdPopcornManager.getInstance(act).setOfferWallCloseListener(new DismissListener() {
            public void onDismiss() {
                closeListener.a();
            }
        });
    }

    public static void a(Activity act) {
        activity = act;
        AdPopcornManager.getInstance(act);
        act.startActivity(new Intent(act, ApOfferWallActivity_NT.class));
    }
}
