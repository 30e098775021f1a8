/*
 * Handler that answers every message by playing the cancel sound, keeping a reference to its
 * ranking page.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class RankingHandler extends Handler {
    final Ranking_Page page;
    RankingHandler(Ranking_Page rankingPage) {
        page = rankingPage;
    }

    public void handleMessage(Message msg) {
        GamePage.playCancelSound();
    }
}
