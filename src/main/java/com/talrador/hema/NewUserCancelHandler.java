/*
 * Handler for NewUserCancelListener's queued message: it plays LoginPage's cancel sound, so the
 * sound comes after the page's finish call.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class NewUserCancelHandler extends Handler {
    final NewUserCancelListener listener;

    NewUserCancelHandler(NewUserCancelListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        LoginPage.playCancelSound();
    }

}
