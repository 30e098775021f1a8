/*
 * The three public constructors pack their button texts and listeners into arrays built side by
 * side and delegate to one private constructor. That constructor builds a vertical layout of a
 * bold title, the message and a row of equally weighted buttons. Because each pair of arrays is
 * built together, index i of the texts always matches index i of the listeners. The landscape flag
 * is not passed on.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The offerwall's message dialog: a title, a message and one to three buttons (ids 1, 2 and 3 in
 * order), each with its click listener. messageListener, when given, is run by a click on the
 * message. dimAmount dims the screen behind the dialog.
 */
public class MessageDialog extends Dialog {

    public MessageDialog(Context context, int theme, String title, String message, float dimAmount, String firstText, View.OnClickListener firstListener, boolean landscape, View.OnClickListener messageListener) {
        // One button: it gets id 1 and fills the whole row.
        this(context, theme, title, message, dimAmount, new String[] { firstText }, new View.OnClickListener[] { firstListener }, messageListener);
    }

    public MessageDialog(Context context, int theme, String title, String message, float dimAmount, String firstText, View.OnClickListener firstListener, String secondText, View.OnClickListener secondListener, boolean landscape, View.OnClickListener messageListener) {
        this(context, theme, title, message, dimAmount, new String[] { firstText, secondText }, new View.OnClickListener[] { firstListener, secondListener }, messageListener);
    }

    public MessageDialog(Context context, int theme, String title, String message, float dimAmount, String firstText, View.OnClickListener firstListener, String secondText, View.OnClickListener secondListener, String thirdText, View.OnClickListener thirdListener, boolean landscape, View.OnClickListener messageListener) {
        // Three buttons get ids 1, 2 and 3, and each takes a third of the row.
        this(context, theme, title, message, dimAmount, new String[] { firstText, secondText, thirdText }, new View.OnClickListener[] { firstListener, secondListener, thirdListener }, messageListener);
    }

    private MessageDialog(Context context, int theme, String title, String message, float dimAmount, String[] texts, View.OnClickListener[] listeners, View.OnClickListener messageListener) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(24, 24, 24, 24);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        layout.addView(titleView);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setPadding(0, 16, 0, 16);
        // Without a messageListener, a click on the message does nothing.
        if (messageListener != null) {
            messageView.setOnClickListener(messageListener);
        }
        layout.addView(messageView);
        LinearLayout buttons = new LinearLayout(context);
        for (int i = 0; i < texts.length; i++) {
            Button button = new Button(context);
            // Ids start at 1, not 0, so findViewById(2) on the dialog finds the second button.
            button.setId(i + 1);
            button.setText(texts[i]);
            button.setOnClickListener(listeners[i]);
            // A width of 0 with a weight of 1.0 shares the row equally: two buttons get half each.
            buttons.addView(button, new LinearLayout.LayoutParams(0, -2, 1.0F));
        }
        layout.addView(buttons);
        setContentView(layout);
        // The window's dim amount runs from 0, no dimming, to 1, a fully dark background.
        getWindow().setDimAmount(dimAmount);
    }
}
