/*
 * A background thread fetches one app's icon by package name and passes it to the main thread for
 * display in a target ImageView. Bitmaps are shared between threads through owner.iconCache. That
 * WeakHashMap is created lazily and read or written only while holding the owner's monitor. The
 * result is handed to IconUpdateRunnable, which reads the icon and target fields of this thread
 * object.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.igaworks.adpopcorn.pluslock.common.BitmapUtils;

import java.util.WeakHashMap;

public class IconLoaderThread extends Thread {
   Bitmap icon;

   private String packageName;

   ImageView target;

   final AppListScreen owner;

   public IconLoaderThread(AppListScreen owner, String packageName, ImageView target) {
      this.owner = owner;
      this.packageName = packageName;
      this.target = target;
   }

   public void run() {
      super.run();
      synchronized(this.owner) {
         // Creation is synchronized so that two loaders starting together cannot each install a
         // separate map.
         if(this.owner.iconCache == null) {
            this.owner.iconCache = new WeakHashMap();
         }
      }

      try {
         Bitmap cached;
         synchronized(this.owner) {
            cached = (Bitmap)this.owner.iconCache.get(this.packageName);
         }
         // A cache hit skips the PackageManager lookup. Because the map holds its keys weakly, an
         // entry can disappear once its package-name string is no longer referenced elsewhere.
         if(cached != null) {
            this.icon = cached;
         } else {
            Drawable appIcon = this.owner.context.getPackageManager().getApplicationIcon(this.packageName);
            this.icon = BitmapUtils.drawableToBitmap(appIcon);
            // Only non-null bitmaps are cached, so a failed conversion is tried again on the next
            // load.
            if(this.icon != null) {
               synchronized(this.owner) {
                  this.owner.iconCache.put(this.packageName, this.icon);
               }
            }
         }

         // Views may only be changed on the main thread, so delivery is posted to the main looper.
         Handler handler = new Handler(Looper.getMainLooper());
         handler.post(new IconUpdateRunnable(this));
      } catch (PackageManager.NameNotFoundException e) {
         e.printStackTrace();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
