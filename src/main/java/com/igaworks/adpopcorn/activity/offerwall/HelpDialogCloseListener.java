/*
 * Close button handler for the help dialog; it reaches the offer wall through the owning
 * HelpDialogClickListener and only dismisses the loading dialog.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

class HelpDialogCloseListener implements View.OnClickListener {

        final HelpDialogClickListener listener;

        HelpDialogCloseListener(HelpDialogClickListener listener) {
            super();
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            listener.activity.dismissLoadingDialog();
        }
    }
