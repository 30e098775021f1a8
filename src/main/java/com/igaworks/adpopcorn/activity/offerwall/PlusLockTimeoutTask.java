/*
 * Delayed confirmation step for enabling the lock feature, posted by the toggle callback. It
 * dismisses the progress dialog if one exists, shows the enabled toast and refreshes the session.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.widget.Toast;

import com.igaworks.adpopcorn.common.SessionManager;

class PlusLockTimeoutTask implements Runnable {

   final PlusLockToggleCallback toggle;

   PlusLockTimeoutTask(PlusLockToggleCallback toggle) {
      this.toggle = toggle;
   }

   @Override
   public void run() {
      try {
         if(this.toggle.activity.progressDialog != null) {
            this.toggle.activity.progressDialog.dismiss();
         }

         Toast.makeText(this.toggle.activity.context, this.toggle.activity.adConfig.plusLockEnabledText, Toast.LENGTH_LONG).show();
         SessionManager.getInstance().refresh(this.toggle.activity.context);
      } catch (Exception e) {
         // Any exception is swallowed, so a failed toast or refresh leaves no trace and the
         // progress dialog may already be gone.
         ;
      }

   }
}
