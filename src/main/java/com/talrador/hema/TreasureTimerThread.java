/*
 * Ticker thread that sends an empty message to the given handler while buy.active is true, pausing
 * buy.delay milliseconds between messages.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class TreasureTimerThread extends Thread
{
    private final Handler handler;
    final TreasureBuy buy;

    TreasureTimerThread(TreasureBuy treasureBuy, Handler handler1)
    {
        buy = treasureBuy;
        handler = handler1;
    }

    public void run()
    {
        while(buy.active)
        {
            Message message = handler.obtainMessage();
            handler.sendMessage(message);
            try
            {
                // delay is read anew on each pass, so changing it alters the next wait; an
                // interrupt is only printed and the loop continues.
                sleep(buy.delay);
            }
            catch(InterruptedException e) {e.printStackTrace();}
        }
    }
}
