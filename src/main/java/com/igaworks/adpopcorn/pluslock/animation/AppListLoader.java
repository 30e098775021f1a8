/*
 * Loads the launchable apps for an AppListScreen on a background thread while a loading dialog
 * covers the screen. The constructor shows the dialog on the calling thread. start() then runs
 * run(), which rebuilds owner.appInfoList and calls owner.onAppsLoaded(). The finally block
 * dismisses the dialog whether the scan succeeds or throws.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import com.igaworks.adpopcorn.pluslock.csdialog.LoadingDialog;
import com.igaworks.adpopcorn.pluslock.csdialog.ThemeResolver;
import com.igaworks.adpopcorn.pluslock.model.AppInfoItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppListLoader extends Thread {
   private LoadingDialog progressDialog;

   final AppListScreen owner;

   public AppListLoader(AppListScreen owner) {
      this.owner = owner;

      try {
         if(this.progressDialog != null) {
            this.progressDialog.dismiss();
         }

         // This is the fallback theme if ThemeResolver throws. That failure is swallowed, and so
         // is any failure to build or show the dialog, which leaves the loader running with no
         // dialog.
         int theme = android.R.style.Theme_Translucent_NoTitleBar;

         try {
            theme = ThemeResolver.resolveThemeResId(owner.context);
         } catch (Exception e) {
         }

         this.progressDialog = new LoadingDialog(owner.context, theme, true);
         this.progressDialog.show();
      } catch (Exception e) {
      }

   }

   public void run() {
      super.run();

      try {
         // Matches each activity that has a launcher entry, giving one ResolveInfo per launcher
         // activity rather than one per package.
         Intent intent = new Intent("android.intent.action.MAIN");
         intent.addCategory("android.intent.category.LAUNCHER");
         PackageManager packageManager = this.owner.context.getPackageManager();
         List activities = packageManager.queryIntentActivities(intent, 128);
         // The list is replaced rather than cleared, so each run starts from an empty list.
         this.owner.appInfoList = new ArrayList();
         Iterator iterator = activities.iterator();

         while(iterator.hasNext()) {
            ResolveInfo info = (ResolveInfo)iterator.next();
            if(!this.owner.isExcludedApp(info)) {
               String packageName = info.activityInfo.packageName;
               String activityName = info.activityInfo.name;
               CharSequence label = info.loadLabel(packageManager);
               Drawable icon = info.loadIcon(packageManager);
               // Entries with an empty label, package name or activity name, or with no icon, are
               // dropped without notice.
               if(label != null && label.length() > 0 && packageName != null && packageName.length() > 0
                     && activityName != null && activityName.length() > 0 && icon != null) {
                  AppInfoItem item = new AppInfoItem(label.toString(), icon, packageName, activityName);
                  this.owner.appInfoList.add(item);
               }
            }
         }

         // This is reached only when the whole scan succeeds. On any exception the callback is
         // skipped, while the finally block still dismisses the dialog.
         this.owner.onAppsLoaded();
      } catch (Exception e) {
         return;
      } finally {
         if(this.progressDialog != null) {
            this.progressDialog.dismiss();
         }

      }

   }
}
