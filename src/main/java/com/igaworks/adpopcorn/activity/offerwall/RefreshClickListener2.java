/*
 * On click, runs the offer wall's lock permission check and nothing else; the clicked view is
 * ignored.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

class RefreshClickListener2 implements View.OnClickListener {

   final OfferWallLayout activity;

   RefreshClickListener2(OfferWallLayout activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.checkPlusLockPermissions();
   }
}
