/*
 * Handles the reply to a request that turns the lock feature on or off, with the requested
 * direction fixed at construction. On success it stores that direction, logs a tracking event,
 * swaps the switch image and status label, and enables or disables the launcher. Enabling is
 * confirmed to the user either at once or after a delayed PlusLockTimeoutTask. On failure or a
 * null result it only shows the matching failure toast. The wait dialog is dismissed first in
 * every case.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.Toast;

import com.igaworks.adpopcorn.core.AssetImageLoader;
import com.igaworks.adpopcorn.common.SessionManager;
import com.igaworks.adpopcorn.pluslock.AdLauncher;
import com.igaworks.adpopcorn.pluslock.model.PlusLockResult;
import com.igaworks.adpopcorn.pluslock.network.DataListener;

class PlusLockToggleCallback implements DataListener {

   final OfferWallLayout activity;
   /**
    * The requested direction; it picks the success branch and which failure toast appears.
    */
   private final boolean on;

   PlusLockToggleCallback(OfferWallLayout activity, boolean on) {
      this.activity = activity;
      this.on = on;
   }

   @Override
   public void onResult(PlusLockResult result) {
      this.activity.dismissWaitDialog();
      if(result != null && result.isSuccess()) {
         // Set only after success, so a failed request leaves the stored state as it was.
         this.activity.plusLockAvailable = this.on;
         if(this.on) {
            if(this.activity.sdkManager != null) {
               this.activity.sdkManager.trackEvent("pluslock_on", "");
            }

            Bitmap onImage = AssetImageLoader.loadImage(this.activity.context, "com/igaworks/adpopcorn/pluslock/res/btn_switch_on.png");
            // A missing image asset leaves the current switch picture in place rather than
            // failing.
            if(onImage != null) {
               this.activity.plusLockToggle.setImageBitmap(onImage);
            }

            if(this.activity.plusLockStatusText != null) {
               this.activity.plusLockStatusText.setText(this.activity.adConfig.plusLockOnLabel);
               this.activity.plusLockStatusText.setTextColor(Color.parseColor("#007aff"));
            }

            // The catches below swallow a missing or mismatched launcher class at run time instead
            // of letting it crash the callback.
            try {
               AdLauncher.enable(this.activity.context);
               // Both branches end in the same toast and session refresh, either now or six
               // seconds later through the timeout task.
               if(!this.activity.isPlusLockCampaignValid()) {
                  // show a progress dialog and confirm after a fixed six second delay
                  try {
                     // Style 0 is the ProgressDialog spinner style.
                     this.activity.progressDialog.setProgressStyle(0);
                     this.activity.progressDialog.setMessage(this.activity.adConfig.plusLockProgressMessage);
                     this.activity.progressDialog.setCancelable(false);
                     this.activity.progressDialog.show();
                     this.activity.plusLockStatusText.postDelayed(new PlusLockTimeoutTask(this), 6000L);
                  } catch (Exception e) {
                     // If showing the dialog or posting the task fails, the dialog is dismissed so
                     // it cannot stay up with no task to close it.
                     if(this.activity.progressDialog != null) {
                        this.activity.progressDialog.dismiss();
                     }
                  }
               } else {
                  try {
                     Toast.makeText(this.activity.context, this.activity.adConfig.plusLockEnabledText, Toast.LENGTH_LONG).show();
                     SessionManager.getInstance().refresh(this.activity.context);
                  } catch (Exception e) {
                     // ignore
                  }
               }
            } catch (NoClassDefFoundError e) {
            } catch (NoSuchMethodError e) {
            } catch (Exception e) {
            }
         } else {
            if(this.activity.sdkManager != null) {
               this.activity.sdkManager.trackEvent("pluslock_off", "");
            }

            Bitmap offImage = AssetImageLoader.loadImage(this.activity.context, "com/igaworks/adpopcorn/pluslock/res/btn_switch_off.png");
            if(offImage != null) {
               this.activity.plusLockToggle.setImageBitmap(offImage);
            }

            if(this.activity.plusLockStatusText != null) {
               this.activity.plusLockStatusText.setText(this.activity.adConfig.plusLockOffLabel);
               this.activity.plusLockStatusText.setTextColor(Color.parseColor("#323232"));
            }

            try {
               // Disabling is guarded like enabling, so a missing launcher class is ignored here
               // too.
               AdLauncher.disable(this.activity.context);
            } catch (NoClassDefFoundError e) {
            } catch (NoSuchMethodError e) {
            } catch (Exception e) {
            }
         }
      } else if(this.on) {
         // A failed or null result changes no state or image; any exception from the toast is
         // ignored.
         try {
            Toast.makeText(this.activity.context, this.activity.adConfig.plusLockEnableFailedText, Toast.LENGTH_LONG).show();
         } catch (Exception e) {
            ;
         }
      } else {
         try {
            Toast.makeText(this.activity.context, this.activity.adConfig.plusLockDisableFailedText, Toast.LENGTH_LONG).show();
         } catch (Exception e) {
         }
      }

   }
}
