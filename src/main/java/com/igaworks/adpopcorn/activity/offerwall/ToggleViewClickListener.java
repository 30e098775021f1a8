/*
 * Loads history the way tab 3 does, through the PlusLock SDK or a direct request, but without the
 * loadingMore check, and then dismisses the loading dialog.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

class ToggleViewClickListener implements View.OnClickListener {
    final OfferWallLayout activity;
    ToggleViewClickListener(OfferWallLayout activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.plusLockIntegrated) {
        	activity.loadPlusLockSdk();
        }else {
        	activity.requestOffersHistory();
        }
        activity.dismissLoadingDialog();
    }
}
