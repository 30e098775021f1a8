/*
 * Close button for the review page. It finishes the activity, then posts an empty message so its
 * handler plays the cancel sound.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ReviewCloseListener implements View.OnClickListener {
    final ReviewPage page;
    ReviewCloseListener(ReviewPage reviewPage) {
        page = reviewPage;
    }

    public void onClick(View v) {
        page.finish();
        Handler handler1 = new ReviewCloseHandler(this);
        Message msg1 = handler1.obtainMessage();
        handler1.sendMessage(msg1);
    }
}
