/*
 * Submit button on NewUserPage: it runs validateAndSubmit synchronously, then queues a message so
 * the button sound plays after the click handling returns.
 */
package com.talrador.hema;

import android.os.Handler;
import android.view.View;

class NewUserSubmitListener implements View.OnClickListener {
    final NewUserPage page;

    NewUserSubmitListener(NewUserPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.validateAndSubmit();

        Handler mHandler = new NewUserSubmitHandler(this);
        mHandler.sendMessage(mHandler.obtainMessage());
    }


}
