/*
 * Button that leaves the story for the game. It posts a message that plays the button sound,
 * starts GamePage and finishes the story page.
 */
package com.talrador.hema;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class StoryToGameListener implements View.OnClickListener {
    final StoryPage page;
    StoryToGameListener(StoryPage storyPage) {
        page = storyPage;
    }

    public void onClick(View v) {
        Handler sloaderhandler = new StoryToGameHandler(this);
        Message sloadermsg = sloaderhandler.obtainMessage();
        sloaderhandler.sendMessage(sloadermsg);
        Intent goto_game = new Intent(page, GamePage.class);
        page.startActivity(goto_game);
        page.finish();
        // Clearing storyRunning ends the timer thread's loop and makes the loop handler skip any
        // queued showNextStory call.
        page.storyRunning = false;
    }
}
