/*
 * Handler that answers every message by playing the game's die-text sound effect.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class TreasureUpdateHandler extends Handler
{
    final TreasureBuy buy;
    TreasureUpdateHandler(TreasureBuy treasureBuy) {buy = treasureBuy;}

    public void handleMessage(Message msg)
    {
        GamePage.playDieTextSound();
    }
}
