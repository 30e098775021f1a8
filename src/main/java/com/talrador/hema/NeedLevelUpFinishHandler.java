/*
 * Handler used by NeedLevelUpCloseListener: each message plays GamePage's cancel sound, and
 * neither the message nor the listener field is read.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class NeedLevelUpFinishHandler extends Handler {
    final NeedLevelUpCloseListener listener;

    NeedLevelUpFinishHandler(NeedLevelUpCloseListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        GamePage.playCancelSound();
    }
}
