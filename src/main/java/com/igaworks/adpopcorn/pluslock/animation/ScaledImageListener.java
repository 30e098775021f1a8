/*
 * Lays out an ad's main image once it loads, choosing a layout from the AdSettings image type and
 * the bitmap's size. Types 1 and 2, and images of exactly 660x950 or 330x475, go into
 * contentImageView. They sit over a blurred copy in backgroundView with a darkened top overlay.
 * Any other image fills backgroundView directly, with the default gradient at the bottom. Each
 * loaded image then repositions the content container from its scaled height, and a null bitmap
 * shows only the fallback background.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.igaworks.adpopcorn.pluslock.common.BitmapBlur;
import com.igaworks.adpopcorn.pluslock.image.ImageLoadCallback;
import com.igaworks.adpopcorn.pluslock.model.AdSettings;
import com.igaworks.adpopcorn.pluslock.util.BitmapLoader;
import com.igaworks.adpopcorn.pluslock.util.ResourcePaths;

import android.widget.LinearLayout;
import android.view.Gravity;
class ScaledImageListener implements ImageLoadCallback {
   final AdManager owner;
   private final AdSettings data;

   ScaledImageListener(AdManager owner, AdSettings data) {
      this.owner = owner;
      this.data = data;
   }

   public void onImageLoaded(Bitmap bitmap, String url, boolean cached) {
      if(bitmap != null) {
         // Types 1 and 2 take identical steps. They differ from the size-matched branch only in
         // adjusting view bounds instead of stretching with FIT_XY.
         if(this.data.getImageType() == 1) {
            this.owner.contentImageView.setAdjustViewBounds(true);
            this.owner.contentImageView.setImageBitmap(bitmap);
            this.owner.backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The bitmap is blurred at radius 20 using the owner's blurCache, screen width,
            // density, url and cached flag. A null result falls back to the bg360x640Image
            // resource.
            Bitmap blurred = BitmapBlur.blur(this.owner.context, bitmap, this.owner.blurCache, 20.0F, 20, this.owner.screenWidth, this.owner.density, url, cached);
            if(blurred != null) {
               this.owner.backgroundView.setImageBitmap(blurred);
            } else {
               Bitmap fallback = BitmapLoader.loadBitmap(this.owner.context, ResourcePaths.bg360x640Image, 0, 0, false);
               this.owner.backgroundView.setImageBitmap(fallback);
            }

            // #66000000 is black at alpha 0x66, which darkens the top over the blurred backdrop,
            // while the bottom overlay becomes fully transparent.
            this.owner.overlayTop.setBackgroundColor(Color.parseColor("#66000000"));
            this.owner.overlayBottom.setBackgroundColor(0);
         } else if(this.data.getImageType() == 2) {
            this.owner.contentImageView.setAdjustViewBounds(true);
            this.owner.contentImageView.setImageBitmap(bitmap);
            this.owner.backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Bitmap blurred = BitmapBlur.blur(this.owner.context, bitmap, this.owner.blurCache, 20.0F, 20, this.owner.screenWidth, this.owner.density, url, cached);
            if(blurred != null) {
               this.owner.backgroundView.setImageBitmap(blurred);
            } else {
               Bitmap fallback = BitmapLoader.loadBitmap(this.owner.context, ResourcePaths.bg360x640Image, 0, 0, false);
               this.owner.backgroundView.setImageBitmap(fallback);
            }

            this.owner.overlayTop.setBackgroundColor(Color.parseColor("#66000000"));
            this.owner.overlayBottom.setBackgroundColor(0);
         } else if(bitmap.getWidth() == 660 && bitmap.getHeight() == 950 || bitmap.getWidth() == 330 && bitmap.getHeight() == 475) {
            this.owner.contentImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            this.owner.contentImageView.setImageBitmap(bitmap);
            this.owner.backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Bitmap blurred = BitmapBlur.blur(this.owner.context, bitmap, this.owner.blurCache, 20.0F, 20, this.owner.screenWidth, this.owner.density, url, cached);
            if(blurred != null) {
               this.owner.backgroundView.setImageBitmap(blurred);
            } else {
               Bitmap fallback = BitmapLoader.loadBitmap(this.owner.context, ResourcePaths.bg360x640Image, 0, 0, false);
               this.owner.backgroundView.setImageBitmap(fallback);
            }

            this.owner.overlayTop.setBackgroundColor(Color.parseColor("#66000000"));
            this.owner.overlayBottom.setBackgroundColor(0);
         } else {
            // Other images are stretched over the whole background. The top overlay is cleared and
            // the bottom gets the owner's defaultGradient instead.
            this.owner.backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
            this.owner.backgroundView.setImageBitmap(bitmap);
            this.owner.overlayTop.setBackgroundColor(0);
            this.owner.overlayBottom.setBackgroundDrawable(this.owner.defaultGradient);
         }

         // Place the content container just below the vertical middle of the scaled image
         double ratio = (double)this.owner.contentWidth / (double)bitmap.getWidth();
         // The container is always contentWidth wide and 105 density units tall, whatever the
         // image.
         FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.owner.contentWidth, (int)(105.0D * this.owner.density));
         this.owner.contentContainer.setOrientation(LinearLayout.HORIZONTAL);
         params.gravity = Gravity.CENTER;
         // For example, contentWidth 600 and a 660x950 bitmap give a ratio of about 0.909 and a
         // scaled height of 863, halved by integer division to 431. At density 2 the margin is 40
         // + 431 = 471 pixels.
         params.topMargin = (int)(20.0D * this.owner.density) + (int)(ratio * (double)bitmap.getHeight()) / 2;
         this.owner.contentContainer.setLayoutParams(params);
      } else {
         // A null bitmap skips every layout step above, including the container placement.
         Bitmap fallback = BitmapLoader.loadBitmap(this.owner.context, ResourcePaths.bg360x640Image, 0, 0, false);
         this.owner.backgroundView.setImageBitmap(fallback);
      }

   }
}
