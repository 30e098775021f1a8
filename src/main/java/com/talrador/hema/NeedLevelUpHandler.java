/*
 * Handler tied to a NeedLevelUp page that plays GamePage's need-gold-level sound for every message
 * it receives.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class NeedLevelUpHandler extends Handler {
    final NeedLevelUp page;

    NeedLevelUpHandler(NeedLevelUp page) {
        this.page = page;
    }

    @Override
    public void handleMessage(Message msg) {
        GamePage.playNeedGoldLevelSound();
    }

};
