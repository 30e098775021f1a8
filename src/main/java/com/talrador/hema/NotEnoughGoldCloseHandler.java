/*
 * Handler for NotEnoughGoldCloseListener's queued message: each message plays GamePage's cancel
 * sound and does nothing else.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class NotEnoughGoldCloseHandler extends Handler {
    final NotEnoughGoldCloseListener listener;

    NotEnoughGoldCloseHandler(NotEnoughGoldCloseListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        GamePage.playCancelSound();
    }
}
