package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;
import android.widget.AdapterView;

import com.igaworks.adpopcorn.core.model.AdItem;

class CampaignItemClickListener implements AdapterView.OnItemClickListener {

   final OfferWallLayout activity;

   CampaignItemClickListener(OfferWallLayout activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      try {
         // pendingClick is cleared at the start of every click, before any lookup that could
         // fail.
         this.activity.pendingClick = false;
         boolean landscape = this.activity.isLandscape(this.activity.context, false);
         int index = position;
         // in portrait the list has an extra leading row
         if(!landscape) {
            // For example, portrait position 3 maps to offerList index 2, while landscape uses the
            // position unchanged.
            index = position - 1;
         }

         this.activity.currentAd = (AdItem)this.activity.offerList.get(index);
         this.activity.checkUrl = this.activity.currentAd.getCheckUrl();
         this.activity.campaignType = this.activity.currentAd.getCampaignType();
         // Type 9 launches with code 7 and empty URL and id, and logs no click. Other types store
         // the auth key and key, log click_campaign and launch with code 0.
         if(this.activity.campaignType == 9) {
            this.activity.showWaitDialog(this.activity.adConfig.waitMessage, false);
            this.activity.requestManager.request(7, "", "", this.activity);
         } else {
            this.activity.campaignAuthKey = ((AdItem)this.activity.offerList.get(index)).getAuthKey();
            this.activity.campaignKey = ((AdItem)this.activity.offerList.get(index)).getCampaignKey();
            this.activity.showWaitDialog(this.activity.adConfig.waitMessage, false);
            this.activity.sdkManager.trackEvent("click_campaign", this.activity.campaignKey);
            this.activity.requestManager.request(0, this.activity.checkParticipateUrl, this.activity.campaignAuthKey, this.activity);
         }
      } catch (Exception e) {
         // Any failure, including a lookup outside the list, is only printed.
         e.printStackTrace();
      }

   }
}
