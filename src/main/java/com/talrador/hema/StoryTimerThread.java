/*
 * Ticker thread that sends an empty message to the given handler about every 1200 ms while the
 * page's storyRunning flag stays true.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class StoryTimerThread extends Thread
{
    private final Handler handler;
    final StoryPage page;

    StoryTimerThread(StoryPage storyPage, Handler handler1)
    {
        page = storyPage;
        handler = handler1;
    }

    public void run()
    {
        // The flag is checked only between sleeps, so clearing it ends the loop after at most one
        // more wait; an interrupt is printed and the loop goes on.
        while(page.storyRunning)
        {
            Message message = handler.obtainMessage();
            handler.sendMessage(message);
            try
            {
                sleep(1200);
            }
            catch(InterruptedException e) {e.printStackTrace();}
        }
    }
}
