/*
 * Replaces the loading dialog with a non-cancelable help dialog built from the ad config's help
 * title, message and button texts. Its close, positive and dismiss listeners each reach the offer
 * wall through this listener.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

import com.igaworks.adpopcorn.activity.dialog.HelpDialog;

class HelpDialogClickListener implements View.OnClickListener {
    final OfferWallLayout activity;

    HelpDialogClickListener(OfferWallLayout activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
        	activity.dismissLoadingDialog();
            String s = activity.adConfig.helpTitle;
            String s1 = activity.adConfig.helpMessage;
            String s2 = activity.adConfig.helpNegativeText;
            String s3 = activity.adConfig.helpPositiveText;
            // The new dialog is stored on the offer wall as messageDialog, so other code can reach
            // it there.
            activity.messageDialog = new HelpDialog(activity.context, activity.dialogTheme, s, s1, 0.4F, s2, new HelpDialogCloseListener(this), s3, new HelpDialogPositiveListener(this), activity.isLandscape(activity.context, false), new HelpDialogDismissListener(this));
            activity.messageDialog.setCancelable(false);
            activity.messageDialog.show();
        } catch (Exception exception) {
            // If building or showing the dialog throws, the stack trace is logged and a support
            // email is started instead.
            exception.printStackTrace();
            activity.sendSupportEmail("help@adsdk.example");
        }
    }
}
