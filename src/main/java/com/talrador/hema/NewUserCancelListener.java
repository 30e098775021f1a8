/*
 * Cancel button on NewUserPage: it finishes the page first, then queues one message so
 * NewUserCancelHandler plays the cancel sound afterwards.
 */
package com.talrador.hema;

import android.os.Handler;
import android.view.View;

class NewUserCancelListener implements View.OnClickListener {
    final NewUserPage page;

    NewUserCancelListener(NewUserPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.finish();

        Handler mHandler = new NewUserCancelHandler(this);
        mHandler.sendMessage(mHandler.obtainMessage());
    }
}
