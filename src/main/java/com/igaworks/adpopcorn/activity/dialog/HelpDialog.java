package com.igaworks.adpopcorn.activity.dialog;

import android.content.Context;
import android.view.View;

/**
 * The offerwall's help dialog: a message dialog with two buttons whose message, when clicked, runs
 * messageListener.
 */
public class HelpDialog extends MessageDialog {

    public HelpDialog(Context context, int theme, String title, String message, float dimAmount, String firstText, View.OnClickListener firstListener, String secondText, View.OnClickListener secondListener, boolean landscape, View.OnClickListener messageListener) {
        super(context, theme, title, message, dimAmount, firstText, firstListener, secondText, secondListener, landscape, messageListener);
    }
}
