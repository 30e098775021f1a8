/*
 * On click, asks the owning offer wall to open a fixed FAQ page address; the clicked view is not
 * examined.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

class FaqClickListener2 implements View.OnClickListener {

   final OfferWallLayout activity;

   FaqClickListener2(OfferWallLayout activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.openUrl("http://contents.offerwall.example/docs/FAQ.html");
   }
}
