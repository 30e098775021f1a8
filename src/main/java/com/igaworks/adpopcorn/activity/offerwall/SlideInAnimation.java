/*
 * Animation step that shifts the offer wall's root layout right to open the side menu. It darkens
 * the dim layer in step with the progress and sets new layout params on every frame.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.graphics.Color;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import android.view.Gravity;
class SlideInAnimation extends Animation {

   final OfferWallLayout activity;

   SlideInAnimation(OfferWallLayout activity) {
      this.activity = activity;
   }

   @Override
   protected void applyTransformation(float progress, Transformation transformation) {
      // Height -1 is MATCH_PARENT.
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.activity.screenWidth, -1);
      params.gravity = Gravity.TOP;
      // the offset grows with the progress up to 526 dp
      int offset = (int)(526.0D * this.activity.widthScale * (double)progress);
      // Interpolators can push progress above 1, and the cap keeps the margin at the full width.
      // For example, with widthScale 2.0, progress 0.5 gives 526 against a cap of 1052, while
      // progress 1.1 gives 1157, which is cut to 1052.
      int maxOffset = (int)(this.activity.widthScale * 526.0D);
      if(offset >= maxOffset) {
         offset = maxOffset;
      }

      params.leftMargin = offset;
      this.activity.rootLayout.setLayoutParams(params);
      // The dim colour comes from formatPercentColor with the same progress, so the darkening
      // tracks the slide.
      String color = this.activity.formatPercentColor(progress);
      this.activity.dimLayer.setBackgroundColor(Color.parseColor(color));
   }

   @Override
   public boolean willChangeBounds() {
      // Returns true because each step replaces the root layout's layout params and so moves its
      // bounds.
      return true;
   }
}
