/*
 * Done button handler for the help dialog: it calls the offer wall's dismissLoadingDialog, then
 * opens customer service, reaching the wall through the help button listener.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

class HelpDialogDoneListener implements View.OnClickListener {

   final HelpButtonListener helpButton;

   HelpDialogDoneListener(HelpButtonListener helpButton) {
      this.helpButton = helpButton;
   }

   @Override
   public void onClick(View view) {
      this.helpButton.activity.dismissLoadingDialog();
      this.helpButton.activity.openCustomerService();
   }
}
