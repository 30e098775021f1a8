/*
 * Dismisses the offer wall's loading dialog and then finishes the offer wall, behaving the same as
 * ActionFinishClickListener.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

class CloseAndFinishClickListener implements View.OnClickListener {
    final OfferWallLayout activity;

    CloseAndFinishClickListener(OfferWallLayout activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dismissLoadingDialog();
        activity.finishActivity();
    }
}
