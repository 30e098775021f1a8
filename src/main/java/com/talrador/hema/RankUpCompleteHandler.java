/*
 * Handler holding a RankUpCompletePage that plays GamePage's ranking-ok sound for each message it
 * receives.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class RankUpCompleteHandler extends Handler {
    final RankUpCompletePage page;

    RankUpCompleteHandler(RankUpCompletePage page) {
        this.page = page;
    }

    @Override
    public void handleMessage(Message msg) {
        GamePage.playRankingOkSound();

    }
}
