/*
 * Posted by MessageDialog after the body text is placed. Once laid out, if the text is at least
 * 320 scaled units tall, the ScrollView is fixed at that height so the body scrolls; otherwise the
 * ScrollView keeps wrapping its content.
 */
package com.igaworks.adpopcorn.pluslock.csdialog;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

class ScrollResizer implements Runnable {
    private final TextView textView;
    private final ScrollView scrollView;
    final MessageDialog dialog;


    ScrollResizer(MessageDialog dialog, TextView textView, ScrollView scrollView) {
        this.dialog = dialog;
        this.textView = textView;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {

        // Example: heightScale 1.5 gives a 480 px cap, so a 600 px body makes the ScrollView 480
        // px tall.
        if(textView != null && textView.getHeight() >= (int)(dialog.heightScale * 320))
        {
            scrollView.setLayoutParams(new LinearLayout.LayoutParams((int) (640 * dialog.widthScale), (int) (dialog.heightScale * 320)));
        }
    }
}
