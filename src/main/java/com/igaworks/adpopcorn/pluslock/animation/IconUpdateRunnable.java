/*
 * Runs on the main thread to copy a finished IconLoaderThread's bitmap into its target view, doing
 * nothing when no icon was loaded.
 */
package com.igaworks.adpopcorn.pluslock.animation;

class IconUpdateRunnable implements Runnable {
   final IconLoaderThread loader;

   IconUpdateRunnable(IconLoaderThread loader) {
      this.loader = loader;
   }

   public void run() {
      if(this.loader.icon != null) {
         this.loader.target.setImageBitmap(this.loader.icon);
      }

   }
}
