/*
 * Return handler that only dismisses the offer wall's loading dialog; it does not finish the offer
 * wall or reload offers.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

// fields: activity
class ReturnClickListener implements View.OnClickListener {

        final OfferWallLayout activity;
        
        ReturnClickListener(OfferWallLayout activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.dismissLoadingDialog();
        }
    }
