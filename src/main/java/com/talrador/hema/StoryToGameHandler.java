/*
 * Handler that answers every message by playing the story page's button sound for its listener.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class StoryToGameHandler extends Handler {
    final StoryToGameListener listener;
    StoryToGameHandler(StoryToGameListener toGameListener) {
        listener = toGameListener;
    }

    public void handleMessage(Message msg) {
        StoryPage.playButtonSound();
    }
}
