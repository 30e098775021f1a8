/*
 * Close button for the NotEnoughGold screen: it finishes the screen, then sends a message so
 * NotEnoughGoldCloseHandler plays the cancel sound on a later turn of the current thread's message
 * loop.
 */
package com.talrador.hema;

import android.os.Handler;
import android.view.View;

class NotEnoughGoldCloseListener implements View.OnClickListener {
    final NotEnoughGold screen;

    NotEnoughGoldCloseListener(NotEnoughGold screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {

        screen.finish();

        Handler mHandler = new NotEnoughGoldCloseHandler(this);
        mHandler.sendMessage(mHandler.obtainMessage());
    }
}
