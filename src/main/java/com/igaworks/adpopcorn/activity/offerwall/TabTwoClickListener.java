/*
 * Selects tab 2 and requests promoting offers only when no load is running and promotions have not
 * yet been loaded, so revisiting the tab reuses them.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

class TabTwoClickListener implements View.OnClickListener {
    final OfferWallLayout activity;
    TabTwoClickListener(OfferWallLayout activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectTab(2);
        if ((activity.loadingMore) || (activity.promotionLoaded)) {
            return;
        }
        activity.requestPromotingOffers();
    }
}
