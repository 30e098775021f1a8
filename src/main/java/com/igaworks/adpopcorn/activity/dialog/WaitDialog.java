/*
 * A wait spinner dialog styled by LoadingDialogStyle for the given context.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.content.Context;

/**
 * The offerwall's wait spinner.
 */
public class WaitDialog extends LoadingDialog {
    public WaitDialog(Context context, int theme) {
        super(context, LoadingDialogStyle.get(context));
    }
}
