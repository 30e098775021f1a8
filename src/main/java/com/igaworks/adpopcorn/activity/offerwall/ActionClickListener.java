/*
 * Dismisses the offer wall's loading dialog and, when built with the flag set, also finishes the
 * offer wall, so one class covers both a plain close and a close-and-leave button.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

// fields: activity, finishAfter
class ActionClickListener implements
        View.OnClickListener {

    final OfferWallLayout activity;
    private final boolean finishAfter;

    ActionClickListener(OfferWallLayout activity, boolean flag) {
        super();
        this.activity = activity;
        finishAfter = flag;
    }

    @Override
    public void onClick(View view) {
        activity.dismissLoadingDialog();
        if (finishAfter) {
            activity.finishActivity();
        }
    }
}
