package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

/**
 * Start button of the PlusLock help dialog: joins PlusLock.
 */
class PlusLockHelpListener implements View.OnClickListener {
    final OfferWallLayout activity;

    PlusLockHelpListener(OfferWallLayout activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.joinPlusLock(true);
    }
}
