/*
 * Clears OfferWallLayout's reference to the promotion detail dialog when that dialog is dismissed.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.content.DialogInterface;

/**
 * Clears promotionDetailDialog once the promotion detail dialog is dismissed.
 */
class PromotionDetailDismissListener implements DialogInterface.OnDismissListener {
    final OfferWallLayout activity;

    PromotionDetailDismissListener(OfferWallLayout activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A dismiss listener runs however the dialog closes, so the field becomes null whenever
        // the dialog is gone.
        this.activity.promotionDetailDialog = null;
    }
}
