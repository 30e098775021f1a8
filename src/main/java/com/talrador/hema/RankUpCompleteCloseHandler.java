/*
 * Handler for RankUpCompleteCloseListener's queued message: it plays GamePage's button sound,
 * while the other close handlers here play the cancel sound.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class RankUpCompleteCloseHandler extends Handler {
    final RankUpCompleteCloseListener listener;

    RankUpCompleteCloseHandler(RankUpCompleteCloseListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        GamePage.playButtonSound();
    }
}
