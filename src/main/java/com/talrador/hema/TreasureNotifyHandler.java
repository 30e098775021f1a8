/*
 * Handler that answers every message by playing the purchase-success sound.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class TreasureNotifyHandler extends Handler
{
    final TreasureBuy buy;
    TreasureNotifyHandler(TreasureBuy treasureBuy) {buy = treasureBuy;}

    public void handleMessage(Message msg) {
        GamePage.playBuyOkSound();
    }
}
