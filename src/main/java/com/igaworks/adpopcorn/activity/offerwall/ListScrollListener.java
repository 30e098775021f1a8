/*
 * Pages the offer list as it scrolls: while offers are loaded and the last page has not been
 * reached, each scroll event posts either a refresh or a next-page load to the current thread's
 * looper.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.os.Handler;
import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {
    final OfferWallLayout activity;

    ListScrollListener(OfferWallLayout activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if ((activity.offerLoaded) && !activity.lastPageLoaded) {
            // When a load is already running, or loadPage is greater than sdkManager's page type,
            // only a refresh is posted.
            if ((activity.loadingMore) || (activity.loadPage > activity.sdkManager.getPageType())) {
                new Handler().post(new ScrollRefreshRunnable(ListScrollListener.this));
                return;
            }
            // load the next page only once the last item is visible
            if ((totalItemCount < 1) || (firstVisibleItem + visibleItemCount != totalItemCount)) {
                return;
            }
            new Handler().post(new LoadMoreRunnable(ListScrollListener.this));
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
