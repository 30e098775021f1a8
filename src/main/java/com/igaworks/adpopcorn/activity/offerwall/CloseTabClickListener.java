/*
 * Requests premium offers and then dismisses the loading dialog. Unlike TabOneClickListener, it
 * does not skip the request when offers are loading or already loaded.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

// fields: activity

class CloseTabClickListener implements View.OnClickListener {

        final OfferWallLayout activity;
        
        CloseTabClickListener(OfferWallLayout activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.requestPremiumOffers();
            activity.dismissLoadingDialog();
        }
}
