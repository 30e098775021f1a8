/*
 * Posted task that advances the offer wall to its next banner each time it runs.
 */
package com.igaworks.adpopcorn.activity.offerwall;

class ReloadRunnable implements Runnable {
    final OfferWallLayout activity;

    ReloadRunnable(OfferWallLayout activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showNextBanner();
    }
}
