/*
 * Same behaviour as DetailClickListener: each click calls openCustomerService on the offer wall
 * and leaves any open dialog as it is.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

// fields: activity
class DetailViewClickListener implements View.OnClickListener {

        final OfferWallLayout activity;
        
        DetailViewClickListener(OfferWallLayout activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.openCustomerService();
        }
    }
