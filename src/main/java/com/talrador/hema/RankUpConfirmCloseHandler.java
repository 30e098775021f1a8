/*
 * Handler for RankUpConfirmCloseListener's queued message: each message plays GamePage's cancel
 * sound and ignores both the message and the listener.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class RankUpConfirmCloseHandler extends Handler {
    final RankUpConfirmCloseListener listener;

    RankUpConfirmCloseHandler(RankUpConfirmCloseListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        GamePage.playCancelSound();
    }
}
