/*
 * Only dismisses the offer wall's loading dialog on click; it neither finishes the offer wall nor
 * reloads anything.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final OfferWallLayout activity;

    BackClickListener(OfferWallLayout activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dismissLoadingDialog();
    }
}
