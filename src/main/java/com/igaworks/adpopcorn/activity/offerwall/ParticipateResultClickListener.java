/*
 * Handles the button shown after a participation result. With request code 1004, it clears the
 * stored participate flag and reloads the campaign list.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.igaworks.adpopcorn.core.SettingsManager;
import com.igaworks.adpopcorn.network.request.CampaignListThread;
import com.igaworks.adpopcorn.core.util.NetworkUtil;

class ParticipateResultClickListener implements View.OnClickListener {
    private final int requestCode;
    final OfferWallLayout activity;

    ParticipateResultClickListener(OfferWallLayout activity, int requestCode) {
        super();
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(View view) {
		try {
			if (requestCode == 1004) {
				SharedPreferences params = activity.context.getSharedPreferences("participateFlag", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = params.edit();
				editor.remove(activity.campaignKey);
				editor.commit();

				// When online, a wait dialog is shown while a CampaignListThread refetches
				// loadPage. When offline, the network error message is shown instead.
				if (NetworkUtil.isConnected(activity.context)) {
					activity.showWaitDialog(activity.adConfig.participateMessage, false);
					new CampaignListThread(true, activity.context, activity.loadPage, SettingsManager.getInstance().getSettings(activity.context), activity).start();
				}else {
					activity.showErrorMessage(activity.adConfig.networkErrorTitle, activity.adConfig.networkErrorMessage, false);
				}	
			}
			
			// Other request codes only refresh the adapter and dismiss the loading dialog. An
			// exception anywhere is swallowed, and the steps after it are skipped.
			if (activity.offerAdapter != null) {
				activity.offerAdapter.notifyDataSetChanged();	
			}
			
			activity.dismissLoadingDialog();
		}catch(Exception e) {
		}
    }
}
