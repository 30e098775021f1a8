/*
 * Handler holding a NewUserPage: every message plays LoginPage's cancel sound regardless of its
 * contents.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class NewUserMessageHandler extends Handler {
    final NewUserPage page;

    NewUserMessageHandler(NewUserPage page) {
        this.page = page;
    }

    @Override
    public void handleMessage(Message msg) {
        LoginPage.playCancelSound();
    }
}
