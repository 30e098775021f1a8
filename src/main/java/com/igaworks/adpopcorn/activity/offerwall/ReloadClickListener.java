/*
 * On click, calls finishActivity on the owning offer wall and does nothing else.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

   final OfferWallLayout activity;

   ReloadClickListener(OfferWallLayout activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.finishActivity();
   }
}
