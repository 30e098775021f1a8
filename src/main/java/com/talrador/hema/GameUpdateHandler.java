/*
 * Handler that answers every message by playing the game's button sound, holding the updater that
 * created it.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class GameUpdateHandler extends Handler {
    final GameUpdater owner;
    GameUpdateHandler(GameUpdater updater) {
        owner = updater;
    }

    public void handleMessage(Message msg) {
        GamePage.playButtonSound();
    }
}
