/*
 * Click handler, wired to CsDialog's cancel button, that dismisses the dialog it holds.
 */
package com.igaworks.adpopcorn.pluslock.csdialog;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final CsDialog dialog;

    CloseClickListener(CsDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
