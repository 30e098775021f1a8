/*
 * Asks the offer wall to request promoting offers and then dismisses its loading dialog, so the
 * request starts before the dialog closes.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

class CloseRefreshClickListener implements View.OnClickListener {
    final OfferWallLayout activity;

    CloseRefreshClickListener(OfferWallLayout activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestPromotingOffers();
        activity.dismissLoadingDialog();
    }
}
