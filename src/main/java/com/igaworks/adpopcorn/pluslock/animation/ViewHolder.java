/*
 * Caches the three child views of one IconGridAdapter cell, so getView can rebind a recycled cell
 * without looking them up again.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.widget.ImageView;
import android.widget.LinearLayout;

public class ViewHolder {
   ImageView badge;
   ImageView icon;
   LinearLayout layout;
   final IconGridAdapter adapter;

   public ViewHolder(IconGridAdapter adapter) {
      this.adapter = adapter;
   }
}
