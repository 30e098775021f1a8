/*
 * On a click on the overlay, animates the side menu out, but only while menuOpened is set;
 * otherwise the click does nothing.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

class OverlayCloseListener implements View.OnClickListener {

   final OfferWallLayout activity;

   OverlayCloseListener(OfferWallLayout activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      if(this.activity.menuOpened) {
         this.activity.animateMenuOut();
      }

   }
}
