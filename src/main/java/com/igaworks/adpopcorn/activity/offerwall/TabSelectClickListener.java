/*
 * On click, selects tab 0 on the owning offer wall, whichever view was clicked.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

class TabSelectClickListener implements View.OnClickListener {

   final OfferWallLayout activity;

   TabSelectClickListener(OfferWallLayout activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.selectTab(0);
   }
}
