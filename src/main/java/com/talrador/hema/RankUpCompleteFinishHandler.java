/*
 * Handler holding a RankUpCompletePage: every message plays GamePage's cancel sound, and neither
 * the message contents nor the page is read.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class RankUpCompleteFinishHandler extends Handler {
    final RankUpCompletePage page;

    RankUpCompleteFinishHandler(RankUpCompletePage page) {
        this.page = page;
    }

    @Override
    public void handleMessage(Message msg) {
        GamePage.playCancelSound();
    }
}
