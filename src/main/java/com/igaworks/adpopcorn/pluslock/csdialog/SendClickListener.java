/*
 * Send button handler for CsDialog: reads the stored auth key and both text fields and validates
 * them. Only if they pass does it show a non-cancelable loading dialog and start PostCsThread to
 * post the inquiry off the main thread.
 */
package com.igaworks.adpopcorn.pluslock.csdialog;

import android.view.View;
import android.widget.Toast;

import com.igaworks.adpopcorn.pluslock.util.PlusLockManager;

class SendClickListener implements View.OnClickListener {
    final CsDialog dialog;

    SendClickListener(CsDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // Falls back to an empty auth key when none is stored; it is sent as is.
        String authKey = PlusLockManager.getInstance(this.dialog.context).loadStringData(dialog.context, "pluslock_common_auth", "");
        String message = this.dialog.messageField.getText().toString();
        String email = this.dialog.emailField.getText().toString();
        // Only the email is trimmed; the message is checked as typed, so a message of only spaces
        // passes the empty check below.
        if(email != null) {
            email = email.trim();
        }

        try {
            if(message.length() == 0) {
                Toast.makeText(this.dialog.context, this.dialog.strings.csEmptyMessage, Toast.LENGTH_LONG).show();
                return;
            }

            if(!this.dialog.isValidEmail(email)) {
                Toast.makeText(this.dialog.context, this.dialog.strings.csInvalidEmail, Toast.LENGTH_LONG).show();
                return;
            }

            // The loading dialog goes up before the thread starts, and PostCsThread later
            // dismisses it.
            this.dialog.showLoading(false);
            (new PostCsThread(this.dialog, authKey, message, email)).start();
        } catch (Exception e) {

        }
    }
}
