/*
 * Forwards a click on any view it is attached to into the owning offer wall's customer service
 * action.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {

   final OfferWallLayout activity;

   ButtonClickListener(OfferWallLayout activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.openCustomerService();
   }
}
