/*
 * Email button handler for the help dialog: it calls dismissLoadingDialog, then sends a support
 * email to the same fixed address the help button uses on failure.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

class HelpDialogEmailListener implements View.OnClickListener {

   final HelpButtonListener helpButton;

   HelpDialogEmailListener(HelpButtonListener helpButton) {
      this.helpButton = helpButton;
   }

   @Override
   public void onClick(View view) {
      this.helpButton.activity.dismissLoadingDialog();
      this.helpButton.activity.sendSupportEmail("help@support.example");
   }
}
