/*
 * Confirm button for RankUpConfirmPage: it calls submitRankUp, then finishes the page, and queues
 * no sound.
 */
package com.talrador.hema;

import android.view.View;

class RankUpConfirmButtonListener implements View.OnClickListener {
    final RankUpConfirmPage page;

    RankUpConfirmButtonListener(RankUpConfirmPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View arg1) {
        page.submitRankUp();
        page.finish();
    }
}
