/*
 * Records participation in the current campaign and sends the join request, then shows the reward
 * toast and closes the loading dialog.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

// fields: activity
class ParticipateClickListener implements View.OnClickListener {

        final OfferWallLayout activity;
        
        ParticipateClickListener(OfferWallLayout activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // Only campaign types 7, 9, 3, 4 and 23 store a participateFlag entry, set to true and
            // keyed by campaignKey. commit writes it synchronously before the request is sent.
            if (activity.campaignType == 7 || activity.campaignType == 9 || activity.campaignType == 3 || activity.campaignType == 4 || activity.campaignType == 23) {
                SharedPreferences preference = activity.context.getSharedPreferences("participateFlag", Context.MODE_PRIVATE);
                android.content.SharedPreferences.Editor editor = preference.edit();
                editor.putBoolean(activity.campaignKey, true);
                editor.commit();
            } 
            activity.sdkManager.trackEvent("click_participate_campaign", activity.campaignKey);
            // Request code 1 sends joinUrl with authKey, and the offer wall receives the result.
            activity.requestManager.request(1, activity.joinUrl, activity.authKey, activity);
            activity.showRewardToast();
            activity.dismissLoadingDialog();
        }
}
