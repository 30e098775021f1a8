/*
 * Launches the installed app of the current ad, then asks the offer wall for a signed auth
 * request.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.content.Intent;
import android.view.View;

// fields: activity
class LaunchAppClickListener implements View.OnClickListener {

        final OfferWallLayout activity;
        
        LaunchAppClickListener(OfferWallLayout activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            try {
            	activity.launchPackageName = activity.currentAd.getPackageName();
                Intent intent = activity.context.getPackageManager()
                        .getLaunchIntentForPackage(activity.launchPackageName);
                // When the package has no launch intent, getLaunchIntentForPackage returns null
                // and this call throws. The exception is only logged, requestSignedAuth is
                // skipped, and the loading dialog still closes.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.context.startActivity(intent);
                activity.requestSignedAuth();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            activity.dismissLoadingDialog();
        }
}
