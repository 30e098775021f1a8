/*
 * Shows the offer wall's participate dialog first and then dismisses the loading dialog, so the
 * new dialog opens before the old one closes.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

// fields: activity
class RefreshClickListener implements View.OnClickListener {

        final OfferWallLayout activity;
        
        RefreshClickListener(OfferWallLayout activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.showParticipateDialog();
            activity.dismissLoadingDialog();
        }
}
