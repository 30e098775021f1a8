/*
 * Starts a special campaign when its view is tapped. The view's Integer tag picks the campaign,
 * and the offer wall's current ad, type and keys are set from it. A wait dialog is shown and a
 * request is sent. When offline, an error message is shown and the current ad is left unchanged.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

import com.igaworks.adpopcorn.core.model.AdItem;
import com.igaworks.adpopcorn.core.util.NetworkUtil;

import java.util.ArrayList;

class SpecialCampaignClickListener implements View.OnClickListener {
    final OfferWallLayout activity;

    SpecialCampaignClickListener(OfferWallLayout activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // A tag that is not an Integer, or a tag that points past the end of topCampaigns,
            // throws, and the catch below swallows it silently.
            int i = ((Integer) view.getTag()).intValue();
            if (NetworkUtil.isConnected(activity.context)) {
                activity.pendingClick = false;
                // tag 0 is the main special campaign, higher tags index the list
                if (i == 0) {
                    activity.currentAd = activity.featuredCampaign;
                } else {
                    OfferWallLayout offerwalllayout = activity;
                    ArrayList arraylist = activity.topCampaigns;
                    // For example, tag 3 reads topCampaigns index 2.
                    i--;
                    offerwalllayout.currentAd = (AdItem) arraylist.get(i);
                }
                // checkPermission runs before campaignType is updated and uses the newly selected
                // ad's permission.
                activity.checkPermission(activity.currentAd.getPermission());
                activity.campaignType = activity.currentAd.getType();
                // Type 9 sends request 7 with an empty token. Other types check participation
                // using the campaign's auth key.
                if (activity.campaignType == 9) {
                    activity.showWaitDialog(activity.adConfig.loadingMessage, false);
                    activity.campaignKey = activity.currentAd.getCampaignKey();
                    // In this branch campaignAuthKey is not refreshed, so it keeps the value from
                    // an earlier campaign.
                    activity.requestManager.request(7, "com.skt.skaf.A000Z00040", "", activity);
                } else {
                    activity.campaignAuthKey = activity.currentAd.getAuthKey();
                    activity.campaignKey = activity.currentAd.getCampaignKey();
                    activity.showWaitDialog(activity.adConfig.loadingMessage, false);
                    activity.requestManager.request(0, activity.checkParticipateUrl, activity.campaignAuthKey, activity);
                }
                // Both branches set campaignKey from the new ad before this call, so the event
                // always carries the newly selected campaign's key.
                activity.sdkManager.trackEvent("click_special_campaign", activity.campaignKey);
            } else {
                activity.showErrorMessage(activity.adConfig.networkErrorTitle, activity.adConfig.networkErrorMessage, false);
            }
        } catch (Exception e) {
        }
    }
}
