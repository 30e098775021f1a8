package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

/**
 * Confirm button of the notice that PlusLock is on: closes the notice and switches PlusLock off.
 */
class PlusLockConfirmListener implements View.OnClickListener {
    final OfferWallLayout activity;

    PlusLockConfirmListener(OfferWallLayout activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dismissLoadingDialog();
        this.activity.joinPlusLock(false);
    }
}
