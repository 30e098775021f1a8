/*
 * Saves the owner's current share target, then dismisses the confirm dialog if it exists and is
 * showing; the share dialog itself stays open.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.view.View;

class DismissAfterClickListener implements View.OnClickListener {
    final ShareDialog owner;

    DismissAfterClickListener(ShareDialog shareDialog) {
        this.owner = shareDialog;
    }

    @Override
    public void onClick(View view) {
        this.owner.saveShareTarget(this.owner.shareTarget);
        if (this.owner.confirmDialog != null && this.owner.confirmDialog.isShowing()) {
            this.owner.confirmDialog.dismiss();
        }
    }
}
