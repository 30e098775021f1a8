package com.igaworks.adpopcorn.activity.dialog;

import android.content.Context;

/**
 * The theme of the loading dialog: translucent, no title.
 */
public class LoadingDialogStyle {
    public static int get(Context context) {
        return android.R.style.Theme_Translucent_NoTitleBar;
    }
}
