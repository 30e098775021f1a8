package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

/**
 * Retry button of the video error dialog: closes it and asks for the video campaign's info again.
 */
class VideoRetryListener implements View.OnClickListener {
    final OfferWallLayout activity;

    VideoRetryListener(OfferWallLayout activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dismissLoadingDialog();
        this.activity.fetchRewardVideoInfo(true);
    }
}
