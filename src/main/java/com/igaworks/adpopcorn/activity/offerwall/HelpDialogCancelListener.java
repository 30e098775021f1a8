/*
 * Cancel button handler for the help dialog: it reaches the offer wall through the help button
 * listener and only calls dismissLoadingDialog.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

class HelpDialogCancelListener implements View.OnClickListener {

   final HelpButtonListener helpButton;

   HelpDialogCancelListener(HelpButtonListener helpButton) {
      this.helpButton = helpButton;
   }

   @Override
   public void onClick(View view) {
      this.helpButton.activity.dismissLoadingDialog();
   }
}
