package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

/**
 * Link of the help dialog: closes it and opens customer service.
 */
class HelpDialogDismissListener implements View.OnClickListener {
    final HelpDialogClickListener listener;

    HelpDialogDismissListener(HelpDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        this.listener.activity.dismissLoadingDialog();
        this.listener.activity.openCustomerService();
    }
}
