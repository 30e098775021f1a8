/*
 * Dismisses the loading dialog, then opens a help page whose URL is read from the stored SDK
 * settings.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

import com.igaworks.adpopcorn.core.SettingsManager;

class FaqClickListener implements View.OnClickListener {
    final OfferWallLayout activity;

    FaqClickListener(OfferWallLayout activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dismissLoadingDialog();
        String url = SettingsManager.getInstance().getString(activity.context, "adpopcorn_sdk_flag", "no_ad_landingurl", "http://contents.adsdk.example/help/FAQ.html");
        // A null or empty stored value falls back to the same built-in default page, so openUrl
        // always receives a non-empty URL.
        if ((url == null) || (url.length() == 0)) {
            url = "http://contents.adsdk.example/help/FAQ.html";
        }

        this.activity.openUrl(url);
    }
}
