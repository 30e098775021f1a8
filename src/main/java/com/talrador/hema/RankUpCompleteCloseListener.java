/*
 * Close button for RankUpCompletePage: it finishes the page, then queues one message so
 * RankUpCompleteCloseHandler plays the button sound after the click returns.
 */
package com.talrador.hema;

import android.os.Handler;
import android.view.View;

class RankUpCompleteCloseListener implements View.OnClickListener {
    final RankUpCompletePage page;

    RankUpCompleteCloseListener(RankUpCompletePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {

        page.finish();

        Handler mHandler = new RankUpCompleteCloseHandler(
                this);
        mHandler.sendMessage(mHandler.obtainMessage());
    }
}
