/*
 * Handler holding a NotEnoughGold screen: every message it receives plays GamePage's cancel sound.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class NotEnoughGoldHandler extends Handler {
    final NotEnoughGold screen;

    NotEnoughGoldHandler(NotEnoughGold screen) {
        this.screen = screen;
    }

    @Override
    public void handleMessage(Message msg) {
        GamePage.playCancelSound();
    }
}
