package com.igaworks.adpopcorn.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs AdPopcornManager's work on the main thread: message 25 carries the reward server's reply.
 */
class MainThreadHandler extends Handler {
    final AdPopcornManager owner;

    MainThreadHandler(AdPopcornManager owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 25 && msg.obj != null)
            owner.dispatchRewardItems((String) msg.obj, owner.appContext);
    }
}
