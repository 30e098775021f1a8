/*
 * Handler that answers every message by playing the cancel sound for the review page.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class ReviewHandler extends Handler {
    final ReviewPage page;
    ReviewHandler(ReviewPage reviewPage) {
        page = reviewPage;
    }

    public void handleMessage(Message msg) {
        GamePage.playCancelSound();
    }
}
