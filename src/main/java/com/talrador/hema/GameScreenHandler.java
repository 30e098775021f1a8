/*
 * Main-thread Handler that plays GamePage's use-item sound for every message it receives and
 * ignores the message contents.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class GameScreenHandler extends Handler {
    final WaterClickListener screen;

    GameScreenHandler(WaterClickListener screen) {
        this.screen = screen;
    }

    @Override
    public void handleMessage(Message msg) {

        GamePage.playUseItemSound();

    }
};
