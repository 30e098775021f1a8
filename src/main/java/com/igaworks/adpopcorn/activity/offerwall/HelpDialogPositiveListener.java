package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

/**
 * Second button of the help dialog: closes it and composes the support email, to the address the
 * HelpDialogClickListener fallback uses.
 */
class HelpDialogPositiveListener implements View.OnClickListener {
    final HelpDialogClickListener listener;

    HelpDialogPositiveListener(HelpDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        this.listener.activity.dismissLoadingDialog();
        this.listener.activity.sendSupportEmail("help@adsdk.example");
    }
}
