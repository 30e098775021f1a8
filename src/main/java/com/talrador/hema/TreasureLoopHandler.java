/*
 * Each message runs one buy.run step, but only while buy.active is true.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class TreasureLoopHandler extends Handler
{
    final TreasureBuy buy;
    TreasureLoopHandler(TreasureBuy treasureBuy) {buy = treasureBuy;}

    public void handleMessage(Message msg)
    {
        if (buy.active) buy.run();
    }
}
