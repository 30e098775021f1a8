/*
 * Dismisses the offer wall's loading dialog when clicked; no other offer wall state changes.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final OfferWallLayout activity;

    CloseClickListener(OfferWallLayout activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dismissLoadingDialog();
    }
}
