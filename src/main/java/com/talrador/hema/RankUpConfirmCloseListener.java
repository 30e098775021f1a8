/*
 * Close button for RankUpConfirmPage: it finishes the page without submitting, then queues a
 * message so RankUpConfirmCloseHandler plays the cancel sound afterwards.
 */
package com.talrador.hema;

import android.os.Handler;
import android.view.View;

class RankUpConfirmCloseListener implements View.OnClickListener {
    final RankUpConfirmPage page;

    RankUpConfirmCloseListener(RankUpConfirmPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View arg1) {
        page.finish();

        Handler mHandler = new RankUpConfirmCloseHandler(this);
        mHandler.sendMessage(mHandler.obtainMessage());

    }
}
