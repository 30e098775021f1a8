/*
 * Confirm handler that only dismisses the offer wall's loading dialog and leaves every other field
 * untouched.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final OfferWallLayout activity;

    ConfirmClickListener(OfferWallLayout activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dismissLoadingDialog();
    }
}
