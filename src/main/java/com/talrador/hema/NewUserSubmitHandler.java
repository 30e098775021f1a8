/*
 * Handler for NewUserSubmitListener's queued message: each message plays LoginPage's button sound
 * without reading the message or the listener.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class NewUserSubmitHandler extends Handler {
    final NewUserSubmitListener listener;

    NewUserSubmitHandler(NewUserSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        LoginPage.playButtonSound();
    }
}
