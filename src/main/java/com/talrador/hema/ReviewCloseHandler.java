/*
 * Handler that answers every message by playing the cancel sound; it belongs to a review close
 * listener.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class ReviewCloseHandler extends Handler {
    final ReviewCloseListener listener;
    ReviewCloseHandler(ReviewCloseListener closeListener) {
        listener = closeListener;
    }

    public void handleMessage(Message msg) {
        GamePage.playCancelSound();
    }
}
