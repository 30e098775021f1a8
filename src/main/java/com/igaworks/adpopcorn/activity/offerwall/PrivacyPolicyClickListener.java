/*
 * On click, asks the owning offer wall to open a fixed privacy policy page for end users; the
 * clicked view is ignored.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

class PrivacyPolicyClickListener implements View.OnClickListener {

   final OfferWallLayout activity;

   PrivacyPolicyClickListener(OfferWallLayout activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.openUrl("http://contents.offerwall.example/docs/PrivacyPolicy_EndUsers.html");
   }
}
