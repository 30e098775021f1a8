/*
 * Selects tab 3 and, unless a load is running, loads history: through the PlusLock SDK when it is
 * integrated, otherwise by requesting the offer history directly.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

class TabThreeClickListener implements View.OnClickListener {
    final OfferWallLayout activity;
    TabThreeClickListener(OfferWallLayout activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectTab(3);
        if (activity.loadingMore) {
            return;
        }
        if (activity.plusLockIntegrated) {
        	activity.loadPlusLockSdk();
        }else {
        	activity.requestOffersHistory();
        }
    }
}
