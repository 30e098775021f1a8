/*
 * Loads the next page of offers once ListScrollListener sees the end of the list.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import com.igaworks.adpopcorn.core.SettingsManager;
import com.igaworks.adpopcorn.network.request.CampaignListThread;
import com.igaworks.adpopcorn.core.util.NetworkUtil;

class LoadMoreRunnable implements Runnable {
    final ListScrollListener listener;

    LoadMoreRunnable(ListScrollListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.reloadOffers(false);
        // When online, the loaded and loading flags are cleared, an event is tracked, and a
        // CampaignListThread fetches loadPage with the offer wall as its callback.
        if (NetworkUtil.isConnected(listener.activity.context)) {
            listener.activity.offerLoaded = false;
            listener.activity.loadingMore = false;
            listener.activity.sdkManager.trackEvent("load_mediation_campaign", listener.activity.campaignKey);
            new CampaignListThread(true, listener.activity.context, listener.activity.loadPage,
                    SettingsManager.getInstance().getSettings(listener.activity.context), listener.activity).start();
            return;
        }
        // When offline, the list is marked as on its last page so scrolling stops requesting more,
        // and the list is reloaded with true.
        listener.activity.lastPageLoaded = true;
        listener.activity.reloadOffers(true);
    }
}
