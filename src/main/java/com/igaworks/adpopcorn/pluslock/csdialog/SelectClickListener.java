/*
 * Click handler that asks its MoreMenuDialog to select download option 2, doing nothing when that
 * option's button is already selected.
 */
package com.igaworks.adpopcorn.pluslock.csdialog;

import android.view.View;

class SelectClickListener implements View.OnClickListener {
    final MoreMenuDialog dialog;

    SelectClickListener(MoreMenuDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        if(!this.dialog.downloadOption2Button.isSelected()) {
            this.dialog.updateDownloadOptionSelection(2);
        }

    }
}
