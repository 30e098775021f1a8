package com.igaworks.adpopcorn.activity.offerwall;

import android.graphics.Color;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import android.view.View;
import android.view.Gravity;
class SlideOutAnimation extends Animation {

   final OfferWallLayout activity;

   SlideOutAnimation(OfferWallLayout activity) {
      this.activity = activity;
   }

   @Override
   protected void applyTransformation(float progress, Transformation transformation) {
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.activity.screenWidth, -1);
      params.gravity = Gravity.TOP;
      // the offset shrinks from 526 dp to zero with the progress
      int remaining = (int)(526.0D * this.activity.widthScale)
         - (int)(526.0D * this.activity.widthScale * (double)progress);
      int offset = 0;
      // Negative values clamp to zero.
      if(remaining > 0) {
         offset = remaining;
      }

      params.leftMargin = offset;
      if(params.leftMargin == 0) {
         // When the margin reaches zero the dim layer is hidden, and its
         // colour is still set afterwards.
         this.activity.dimLayer.setVisibility(View.INVISIBLE);
      }

      this.activity.rootLayout.setLayoutParams(params);
      // The colour progress runs reversed, from 1 to 0, mirroring SlideInAnimation.
      String color = this.activity.formatPercentColor(1.0F - progress);
      this.activity.dimLayer.setBackgroundColor(Color.parseColor(color));
   }

   @Override
   public boolean willChangeBounds() {
      return true;
   }
}
