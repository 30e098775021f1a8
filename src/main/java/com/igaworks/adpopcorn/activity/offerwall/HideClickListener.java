/*
 * Hide handler that dismisses the offer wall's loading dialog and changes no other offer wall
 * state.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

// fields: activity
class HideClickListener implements View.OnClickListener {

        final OfferWallLayout activity;
        
        HideClickListener(OfferWallLayout activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.dismissLoadingDialog();
        }
}
