/*
 * Handler that answers every message by playing the story page's die-text sound.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class StoryAdvanceHandler extends Handler {
    final StoryPage page;
    StoryAdvanceHandler(StoryPage storyPage) {
        page = storyPage;
    }

    public void handleMessage(Message msg) {
        StoryPage.playDieTextSound();
    }
}
