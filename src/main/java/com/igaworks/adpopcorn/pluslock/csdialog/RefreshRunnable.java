/*
 * Runnable that calls showOfferWall on the MoreMenuDialog it was built with.
 */
package com.igaworks.adpopcorn.pluslock.csdialog;

class RefreshRunnable implements Runnable {
    final MoreMenuDialog dialog;

    RefreshRunnable(MoreMenuDialog dialog) {
        this.dialog = dialog;
    }

    public void run() {
        this.dialog.showOfferWall();
    }
}
