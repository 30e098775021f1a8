/*
 * Dismisses the offer wall's loading dialog and then finishes the offer wall, the same as
 * ActionClickListener with its flag set to true.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

// fields: activity
class ActionFinishClickListener implements
        View.OnClickListener {

    final OfferWallLayout activity;

    ActionFinishClickListener(OfferWallLayout activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dismissLoadingDialog();
        activity.finishActivity();
    }
}
