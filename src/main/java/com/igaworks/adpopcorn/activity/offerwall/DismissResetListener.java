/*
 * Dismiss callback that clears the offer wall's offerDialog field, so later null checks on that
 * field see no open offer dialog.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.content.DialogInterface;

class DismissResetListener implements DialogInterface.OnDismissListener {
    final OfferWallLayout activity;

    DismissResetListener(OfferWallLayout activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.offerDialog != null) {
            activity.offerDialog = null;
        }
    }
}
