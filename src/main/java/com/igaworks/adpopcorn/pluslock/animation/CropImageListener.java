/*
 * Puts a loaded image into the AdManager's background view, cropping 720-pixel-wide images first
 * and ignoring null bitmaps.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.graphics.Bitmap;

import com.igaworks.adpopcorn.pluslock.image.ImageLoadCallback;

class CropImageListener implements ImageLoadCallback {
   final AdManager owner;

   CropImageListener(AdManager owner) {
      this.owner = owner;
   }

   public void onImageLoaded(Bitmap bitmap, String url, boolean cached) {
      if(bitmap != null) {
         Bitmap image;
         // 720px wide images are cropped to their content area
         if(bitmap.getWidth() == 720) {
            // Keeps rows 97 through 1132, a 720x1036 region, so the source must be at least 97 +
            // 1036 = 1133 pixels tall.
            image = Bitmap.createBitmap(bitmap, 0, 97, 720, 1036);
         } else {
            image = bitmap;
         }

         this.owner.backgroundView.setImageBitmap(image);
      }

   }
}
