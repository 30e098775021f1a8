/*
 * Handler holding a RankUpConfirmPage: any message it receives plays GamePage's cancel sound.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class RankUpConfirmHandler extends Handler {
    final RankUpConfirmPage page;

    RankUpConfirmHandler(RankUpConfirmPage page) {
        this.page = page;
    }

    @Override
    public void handleMessage(Message msg) {
        GamePage.playCancelSound();
    }
}
