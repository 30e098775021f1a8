package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;
/**
 * Posted on the main thread with the campaign list thread's result: 0 is a loaded list, any other
 * value a failed load. The offer list is refreshed from the stored campaigns either way, and the
 * tabs, hidden until then, show once a list has loaded.
 */
class ProgressRunnable implements Runnable {
    final OfferWallLayout activity;
    private final int result;

    ProgressRunnable(OfferWallLayout activity, int result, int resultCode) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        this.activity.applyOfferList(this.result != 0);
        if (this.result == 0) {
            this.activity.tabBar.setVisibility(View.VISIBLE);
        }
    }
}
