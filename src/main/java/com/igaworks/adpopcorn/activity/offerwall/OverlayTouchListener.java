/*
 * Touch handler for the overlay that animates the menu out when menuOpened is set and always
 * returns true, so every touch is consumed whether or not the menu was open.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.MotionEvent;
import android.view.View;

class OverlayTouchListener implements View.OnTouchListener {

   final OfferWallLayout activity;

   OverlayTouchListener(OfferWallLayout activity) {
      this.activity = activity;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      if(this.activity.menuOpened) {
         this.activity.animateMenuOut();
      }

      return true;
   }
}
