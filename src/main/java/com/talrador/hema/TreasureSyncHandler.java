/*
 * Handler that answers every message by playing the game's die-text sound.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class TreasureSyncHandler extends Handler
{
    final TreasureBuy buy;
    TreasureSyncHandler(TreasureBuy treasureBuy) {buy = treasureBuy;}

    public void handleMessage(Message msg)
    {
        GamePage.playDieTextSound();
    }
}
