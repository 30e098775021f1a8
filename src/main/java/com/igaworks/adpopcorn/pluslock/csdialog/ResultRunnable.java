/*
 * Runs on the main thread after PostCsThread finishes and turns its raw reply into user feedback.
 * A non-empty body is parsed as JSON and its boolean Result field decides the outcome: true shows
 * the completion toast and dismisses the CS dialog, false shows the error toast and leaves the
 * dialog open. An empty body, malformed JSON, a missing Result key or any other exception all end
 * in the same error toast with the dialog still open, so the user can retry.
 */
package com.igaworks.adpopcorn.pluslock.csdialog;

import android.widget.Toast;

import com.igaworks.adpopcorn.pluslock.common.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class ResultRunnable implements Runnable {
    final PostCsThread task;

    ResultRunnable(PostCsThread task) {
        this.task = task;
    }

    public void run() {
        try {
            Logger.log(this.task.dialog.context, "CSDialog", "PostCSService: httpResponseString : " + this.task.responseBody, 2);
            if (this.task.responseBody != null && this.task.responseBody.length() > 0) {
                JSONObject json = null;

                try {
                    json = new JSONObject(this.task.responseBody);
                    boolean result = json.getBoolean("Result");
                    if (result) {
                        Toast.makeText(this.task.dialog.context, this.task.dialog.strings.csSendComplete, Toast.LENGTH_LONG).show();
                        this.task.dialog.dismiss();
                    } else {
                        Toast.makeText(this.task.dialog.context, this.task.dialog.strings.errorMessage, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(this.task.dialog.context, this.task.dialog.strings.errorMessage, Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this.task.dialog.context, this.task.dialog.strings.errorMessage, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(this.task.dialog.context, this.task.dialog.strings.errorMessage, Toast.LENGTH_LONG).show();
        }
    }
}
