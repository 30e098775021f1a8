/*
 * Supplies the twelve cells of an AppListScreen shortcut grid, each built in code rather than
 * inflated. Cells 0 to 2 show the call, browser and camera images. The remaining nine show the
 * package names in items, then one add cell, then dot placeholders. App icons are fetched by a new
 * IconLoaderThread on each bind, and each bound view is recorded weakly in owner.itemViews. All
 * sizes derive from owner.scale and owner.verticalScale.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.igaworks.adpopcorn.pluslock.util.BitmapLoader;
import com.igaworks.adpopcorn.pluslock.util.ResourcePaths;

import java.lang.ref.WeakReference;
import java.util.List;

import android.view.Gravity;
public class IconGridAdapter extends ArrayAdapter {
   private Context context;

   private List items;

   private int itemWidth;

   private int itemHeight;

   final AppListScreen owner;

   public IconGridAdapter(AppListScreen owner, Context context, int resource, List items, int itemWidth, int itemHeight) {
      super(context, resource, items);
      this.owner = owner;
      this.items = items;
      this.context = context;
      this.itemWidth = itemWidth;
      this.itemHeight = itemHeight;
   }

   // Builds one grid cell: a centered icon (id 11) inside a layout (id 10) plus a top-right badge (id 12).
   public View createItemView(int position) {
      // The cell size comes from the itemWidth and itemHeight passed to the constructor. Icon and
      // badge sizes scale from bases of 88 and 48.
      FrameLayout itemLayout = new FrameLayout(this.context);
      itemLayout.setLayoutParams(new AbsListView.LayoutParams(this.itemWidth, this.itemHeight));
      LinearLayout iconLayout = new LinearLayout(this.context);
      iconLayout.setLayoutParams(new FrameLayout.LayoutParams(this.itemWidth, this.itemHeight));
      iconLayout.setGravity(Gravity.CENTER);
      // getView uses ids 10, 11 and 12 to find these children inside a freshly built cell, so they
      // only need to be distinct within one cell.
      iconLayout.setId(10);
      iconLayout.setOrientation(LinearLayout.VERTICAL);
      ImageView iconView = new ImageView(this.context);
      LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int)(88.0D * this.owner.scale), (int)(88.0D * this.owner.scale));
      iconParams.gravity = Gravity.CENTER;
      iconView.setId(11);
      iconView.setLayoutParams(iconParams);
      iconLayout.addView(iconView);
      ImageView badgeView = new ImageView(this.context);
      FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams((int)(48.0D * this.owner.scale), (int)(48.0D * this.owner.scale));
      badgeParams.rightMargin = (int)(18.0D * this.owner.scale);
      badgeParams.topMargin = (int)(18.0D * this.owner.verticalScale);
      // The top margin uses verticalScale, while the right margin uses scale.
      badgeParams.gravity = Gravity.TOP | Gravity.RIGHT;
      badgeView.setId(12);
      badgeView.setLayoutParams(badgeParams);
      itemLayout.addView(iconLayout);
      itemLayout.addView(badgeView);
      return itemLayout;
   }

   public int getCount() {
      // The count stays fixed at 12 whatever items.size() is. At most nine items get cells, and
      // later items are never shown.
      return 12;
   }

   public View getView(int position, View convertView, ViewGroup parent) {
      Object bitmap;
      ViewHolder holder;
      // A recycled cell is reused only when it carries a ViewHolder tag. Otherwise a new cell is
      // built and its children are cached in a holder, so later binds skip findViewById.
      if (convertView != null && convertView.getTag() != null) {
         holder = (ViewHolder)convertView.getTag();
      } else {
         convertView = this.createItemView(position);
         holder = new ViewHolder(this);
         holder.layout = (LinearLayout)convertView.findViewById(10);
         holder.icon = (ImageView)convertView.findViewById(11);
         holder.badge = (ImageView)convertView.findViewById(12);
         convertView.setTag(holder);
      }

      // The first three cells are fixed shortcuts; the rest show the chosen apps.
      holder.badge.setVisibility(View.GONE);
      // The badge was hidden just above because a recycled cell may still show the remove badge
      // from an app position it held before.
      if (position == 0) {
         // Each shortcut image is decoded at the icon size of 88 times scale. A null result leaves
         // whatever bitmap the recycled cell last showed.
         bitmap = BitmapLoader.loadBitmap(this.context, ResourcePaths.shortcutCallImage, (int)(88.0D * this.owner.scale), (int)(88.0D * this.owner.scale), false);
         if (bitmap != null) {
            holder.icon.setImageBitmap((Bitmap)bitmap);
         }
      } else if (position == 1) {
         bitmap = BitmapLoader.loadBitmap(this.context, ResourcePaths.shortcutBrowserImage, (int)(88.0D * this.owner.scale), (int)(88.0D * this.owner.scale), false);
         if (bitmap != null) {
            holder.icon.setImageBitmap((Bitmap)bitmap);
         }
      } else if (position == 2) {
         bitmap = BitmapLoader.loadBitmap(this.context, ResourcePaths.shortcutCameraImage, (int)(88.0D * this.owner.scale), (int)(88.0D * this.owner.scale), false);
         if (bitmap != null) {
            holder.icon.setImageBitmap((Bitmap)bitmap);
         }
      } else {
         holder.badge.setVisibility(View.GONE);
         // Positions 3 to 11 map to item indexes 0 to 8. With two items, positions 3 and 4 get app
         // icons. Position 5 (index 2, equal to the size) gets the add image, and positions 6 to
         // 11 get dots.
         int itemIndex = position - 3;
         Object image;
         if (this.items.size() - itemIndex == 0) {
            bitmap = BitmapLoader.loadBitmap(this.context, ResourcePaths.shortcutAddImage, (int)(88.0D * this.owner.scale), (int)(88.0D * this.owner.scale), false);
            if (bitmap != null) {
               holder.icon.setImageBitmap((Bitmap)bitmap);
            }
         } else if (this.items.size() - itemIndex > 0) {
            (new IconLoaderThread(this.owner, (String)this.items.get(itemIndex), holder.icon)).start();
            image = BitmapLoader.loadBitmap(this.context, ResourcePaths.appIconRemoveIconImage, (int)(48.0D * this.owner.scale), (int)(48.0D * this.owner.scale), false);
            holder.badge.setImageBitmap((Bitmap)image);
            // The remove badge is prepared for every app cell but is visible only while
            // owner.showBadge is set. A change to that flag takes effect when cells are rebound.
            if (this.owner.showBadge) {
               holder.badge.setVisibility(View.VISIBLE);
            } else {
               holder.badge.setVisibility(View.GONE);
            }
         } else {
            image = BitmapLoader.loadBitmap(this.context, ResourcePaths.shortcutDotImage, (int)(88.0D * this.owner.scale), (int)(88.0D * this.owner.scale), false);
            if (image != null) {
               holder.icon.setImageBitmap((Bitmap)image);
            }
         }
      }

      // A weak reference is added on every bind, including binds of reused cells, so the list can
      // hold several entries for one view. The owner can reach the cells without keeping discarded
      // ones alive.
      this.owner.itemViews.add(new WeakReference(convertView));
      return convertView;
   }
}
