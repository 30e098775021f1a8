/*
 * Close button for NeedLevelUp: it finishes the page, then queues a message whose handler plays
 * the cancel sound after onClick returns.
 */
package com.talrador.hema;

import android.os.Handler;
import android.view.View;

class NeedLevelUpCloseListener implements View.OnClickListener {
    final NeedLevelUp page;

    NeedLevelUpCloseListener(NeedLevelUp page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.finish();

        Handler mHandler = new NeedLevelUpFinishHandler(this);
        mHandler.sendMessage(mHandler.obtainMessage());
    }
}
