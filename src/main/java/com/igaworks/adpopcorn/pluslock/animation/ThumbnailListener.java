/*
 * Puts a loaded thumbnail into the AdManager's thumbnail view; a null bitmap leaves the view
 * unchanged.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.graphics.Bitmap;

import com.igaworks.adpopcorn.pluslock.image.ImageLoadCallback;

class ThumbnailListener implements ImageLoadCallback {
   final AdManager owner;

   ThumbnailListener(AdManager owner) {
      this.owner = owner;
   }

   public void onImageLoaded(Bitmap bitmap, String url, boolean cached) {
      if(bitmap != null) {
         this.owner.thumbnailView.setImageBitmap(bitmap);
      }

   }
}
