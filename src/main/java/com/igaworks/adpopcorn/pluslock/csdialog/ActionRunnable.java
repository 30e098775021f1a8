/*
 * Runnable that, when run, calls showLoading and then playVideo on the VideoCampaignDialog it was
 * given.
 */
package com.igaworks.adpopcorn.pluslock.csdialog;

class ActionRunnable implements Runnable {

    final VideoCampaignDialog owner;

    ActionRunnable(VideoCampaignDialog owner) {

        this.owner = owner;
    }

    @Override
    public void run() {

        this.owner.showLoading();

        this.owner.playVideo();
    }


}
