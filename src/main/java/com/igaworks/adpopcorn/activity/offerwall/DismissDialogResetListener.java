/*
 * When its dialog is dismissed, clears the offer wall's offerDialog reference, so a null field
 * means that no offer dialog is open.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.content.DialogInterface;

// fields: activity
class DismissDialogResetListener implements DialogInterface.OnDismissListener {
    final OfferWallLayout activity;

    DismissDialogResetListener(OfferWallLayout offerwalllayout) {
        super();
        activity = offerwalllayout;
    }

    @Override
    public void onDismiss(DialogInterface dialoginterface) {
        if (activity.offerDialog != null) {
            activity.offerDialog = null;
        }
    }
}
