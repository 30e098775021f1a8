/*
 * Click handler whose only effect is to dismiss the offer wall's loading dialog, the same action
 * as the offer wall's close and cancel listeners.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

// fields: activity
class CloseDialogClickListener implements View.OnClickListener {

        final OfferWallLayout activity;
        
        CloseDialogClickListener(OfferWallLayout activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.dismissLoadingDialog();
        }
}
