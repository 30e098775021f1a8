/*
 * Handler that answers every message by playing the game's treasure sound effect.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class TreasureRewardHandler extends Handler
{
    final TreasureBuy buy;
    TreasureRewardHandler(TreasureBuy treasureBuy) {buy = treasureBuy;}

    public void handleMessage(Message msg)
    {
        GamePage.playTreasureSound();
    }
}
