package com.igaworks.adpopcorn.activity.dialog;

import android.content.Context;

/**
 * The theme of the offerwall's dialogs.
 */
public class DialogThemes {
    public static int getTheme(Context context) {
        return android.R.style.Theme_Holo_Light_Dialog;
    }
}
