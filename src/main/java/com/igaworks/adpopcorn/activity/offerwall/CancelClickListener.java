/*
 * Dismisses the offer wall's loading dialog on click and does nothing else, leaving the offer wall
 * and its loaded data as they are.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

// fields: activity
class CancelClickListener implements View.OnClickListener {

        final OfferWallLayout activity;
        
        CancelClickListener(OfferWallLayout activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.dismissLoadingDialog();
        }
}
