/*
 * Handler that answers every message by playing the story page's keyboard typing sound.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class StoryRedrawHandler extends Handler {
    final StoryPage page;
    StoryRedrawHandler(StoryPage storyPage) {
        page = storyPage;
    }

    public void handleMessage(Message msg) {
        StoryPage.playKeyboardSound();
    }
}
