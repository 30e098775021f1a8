/*
 * Drives the story forward: each message runs showNextStory, but only while the page's
 * storyRunning flag is true.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class StoryLoopHandler extends Handler
{
    final StoryPage page;
    StoryLoopHandler(StoryPage storyPage) {page = storyPage;}

    public void handleMessage(Message msg)
    {
        if (page.storyRunning) page.showNextStory();
    }
}
