/*
 * Click handler that dismisses the MoreMenuDialog it was built with, whatever view was clicked.
 */
package com.igaworks.adpopcorn.pluslock.csdialog;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener {
    final MoreMenuDialog dialog;

    DismissClickListener2(MoreMenuDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
