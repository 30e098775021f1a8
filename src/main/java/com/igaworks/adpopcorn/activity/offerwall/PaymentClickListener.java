/*
 * Click handler that starts the menu-in animation on the owning offer wall without checking any
 * menu state first.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

class PaymentClickListener implements View.OnClickListener {

   final OfferWallLayout activity;

   PaymentClickListener(OfferWallLayout activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.animateMenuIn();
   }
}
