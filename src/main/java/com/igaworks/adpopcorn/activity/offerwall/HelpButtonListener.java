/*
 * Builds and shows the help dialog when clicked. Its cancel, email and done buttons go to three
 * listener objects, which reach the offer wall through this listener's activity field.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

import com.igaworks.adpopcorn.activity.dialog.HelpDialog;

class HelpButtonListener implements View.OnClickListener {

   final OfferWallLayout activity;

   HelpButtonListener(OfferWallLayout activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      try {
         this.activity.dismissLoadingDialog();
         String title = this.activity.adConfig.helpDialogTitle;
         String message = this.activity.adConfig.helpDialogMessage;
         String cancelText = this.activity.adConfig.cancelButtonText;
         String emailText = this.activity.adConfig.emailButtonText;
         this.activity.messageDialog = new HelpDialog(this.activity.context,
            this.activity.dialogTheme, title, message, 0.4F, cancelText,
            new HelpDialogCancelListener(this), emailText, new HelpDialogEmailListener(this),
            this.activity.isLandscape(this.activity.context, false), new HelpDialogDoneListener(this));
         // With cancelable off, the back key does not close the dialog; each of the three button
         // listeners calls dismissLoadingDialog instead.
         this.activity.messageDialog.setCancelable(false);
         this.activity.messageDialog.show();
      } catch (Exception e) {
         // If building or showing the dialog throws, a support email is sent directly instead, the
         // same action the email button takes.
         e.printStackTrace();
         this.activity.sendSupportEmail("help@support.example");
      }

   }
}
