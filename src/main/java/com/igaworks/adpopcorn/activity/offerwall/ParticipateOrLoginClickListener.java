/*
 * When promotingDetailShown is set, shows the promoting detail dialog. Otherwise it joins the
 * current campaign: it may store a participate flag, tracks the click, sends join request 1,
 * closes the offer dialog and may show the reward toast.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

// fields: activity
class ParticipateOrLoginClickListener implements View.OnClickListener {

        final OfferWallLayout activity;
        
        ParticipateOrLoginClickListener(OfferWallLayout activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            if (activity.promotingDetailShown) {
                activity.showPromotingDetailDialog();
            } else {
            	// For types 7, 9, 3, 4 and 23, the flag is committed and the adapter is notified
            	// so its rows redraw.
            	if (activity.campaignType == 7 || activity.campaignType == 9 || activity.campaignType == 3 || activity.campaignType == 4 || activity.campaignType == 23) {
                    SharedPreferences preference = activity.context.getSharedPreferences("participateFlag", Context.MODE_PRIVATE);
                    android.content.SharedPreferences.Editor editor = preference.edit();
                    editor.putBoolean(activity.campaignKey, true);
                    editor.commit();
                    
                    if (activity.offerAdapter != null) {
                    	activity.offerAdapter.notifyDataSetChanged();
                    }
                } 
                activity.sdkManager.trackEvent("click_participate_campaign", activity.campaignKey);
                activity.requestManager.request(1, activity.joinUrl, activity.authKey, activity);
                // The dialog is dismissed and its field is cleared here, the same reset its
                // dismiss listener makes.
                if (activity.offerDialog != null) {
                    activity.offerDialog.dismiss();
                    activity.offerDialog = null;
                }
                // Type 16 joins without showing the reward toast.
                if (activity.campaignType != 16) {
                    activity.showRewardToast();
                }
            }
        }
}
