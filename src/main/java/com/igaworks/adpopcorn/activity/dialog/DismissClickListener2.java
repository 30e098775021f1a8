/*
 * Dismisses the owner's secondary dialog if one has been created; when none exists, the tap does
 * nothing.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener {
    final ShareDialog owner;

    DismissClickListener2(ShareDialog shareDialog) {
        this.owner = shareDialog;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.secondaryDialog != null) {
            this.owner.secondaryDialog.dismiss();
        }
    }
}
