/*
 * Handler holding a NeedLevelUp page: every message, whatever its contents, plays GamePage's
 * cancel sound.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class NeedLevelUpResultHandler extends Handler {
    final NeedLevelUp page;

    NeedLevelUpResultHandler(NeedLevelUp page) {
        this.page = page;
    }

    @Override
    public void handleMessage(Message msg) {
        GamePage.playCancelSound();
    }

}
