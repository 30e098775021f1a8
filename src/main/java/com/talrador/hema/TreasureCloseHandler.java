/*
 * Handler that answers every message by playing the cancel sound, keeping a reference to the
 * treasure close listener.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class TreasureCloseHandler extends Handler {
    final TreasureBuyCloseListener listener;
    TreasureCloseHandler(TreasureBuyCloseListener closeListener) {
        listener = closeListener;
    }

    public void handleMessage(Message msg) {
        GamePage.playCancelSound();
    }
}
