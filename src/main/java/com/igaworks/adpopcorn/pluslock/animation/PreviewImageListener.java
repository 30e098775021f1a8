/*
 * Shows a loaded image in the AdManager's preview view, then invalidates the video view, if there
 * is one, so it redraws.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.graphics.Bitmap;

import com.igaworks.adpopcorn.pluslock.image.ImageLoadCallback;

class PreviewImageListener implements ImageLoadCallback {
   final AdManager owner;

   PreviewImageListener(AdManager owner) {
      this.owner = owner;
   }

   public void onImageLoaded(Bitmap bitmap, String url, boolean cached) {
      if(bitmap != null) {
         Bitmap image;
         // 720px wide images at least 1133px tall are cropped to their content area
         if(bitmap.getWidth() == 720 && bitmap.getHeight() >= 1133) {
            // The height check makes sure the 97 + 1036 = 1133 rows this crop reads exist. A
            // 720-wide image shorter than that is shown uncropped.
            image = Bitmap.createBitmap(bitmap, 0, 97, 720, 1036);
         } else {
            image = bitmap;
         }

         this.owner.previewImageView.setImageBitmap(image);
         if(this.owner.videoView != null) {
            this.owner.videoView.invalidate();
         }
      }

   }
}
