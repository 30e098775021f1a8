/*
 * Handler that answers every message by playing the story page's keyboard sound.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class StoryFrameHandler extends Handler {
    final StoryPage page;
    StoryFrameHandler(StoryPage storyPage) {
        page = storyPage;
    }

    public void handleMessage(Message msg) {
        StoryPage.playKeyboardSound();
    }
}
