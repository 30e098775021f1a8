/*
 * Posted by ListScrollListener while a load is running or past the page limit; it reloads the
 * offer list with true.
 */
package com.igaworks.adpopcorn.activity.offerwall;

class ScrollRefreshRunnable implements Runnable {
    final ListScrollListener listener;

    ScrollRefreshRunnable(ListScrollListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.reloadOffers(true);
    }
}
