/*
 * Closes the share dialog, first dismissing the confirm dialog if one exists and is showing, so a
 * missing confirm dialog is allowed.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
    final ShareDialog owner;

    CloseDialogClickListener(ShareDialog shareDialog) {
        this.owner = shareDialog;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.confirmDialog != null && this.owner.confirmDialog.isShowing()) {
            this.owner.confirmDialog.dismiss();
        }

        this.owner.dismiss();
    }
}
