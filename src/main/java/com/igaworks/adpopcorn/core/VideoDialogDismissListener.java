/*
 * Sets owner.videoRewardDialog to null whenever the dialog it listens to is dismissed, so the
 * manager stops holding a closed dialog.
 */
package com.igaworks.adpopcorn.core;

import android.content.DialogInterface;

/**
 * Clears the video reward dialog when it closes.
 */
class VideoDialogDismissListener implements DialogInterface.OnDismissListener {
    final AdPopcornManager owner;

    VideoDialogDismissListener(AdPopcornManager owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.videoRewardDialog = null;
    }
}
