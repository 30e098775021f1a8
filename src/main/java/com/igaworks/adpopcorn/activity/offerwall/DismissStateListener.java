package com.igaworks.adpopcorn.activity.offerwall;

import android.content.DialogInterface;

// fields: activity
class DismissStateListener implements DialogInterface.OnDismissListener {

        final OfferWallLayout activity;
        
        DismissStateListener(OfferWallLayout activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onDismiss(DialogInterface dialoginterface) {
            // Drops the reference on dismiss, so a null field means no video info dialog is
            // open.
            if (activity.videoInfoDialog != null) {
                activity.videoInfoDialog = null;
            }
        }
    }
