/*
 * Opens the messaging app with the dialog's text prefilled through the sms_body extra, then tracks
 * an "SMS" share click. Unlike the chooser path, it never calls recordShare. A failed launch skips
 * tracking and shows the share error toast.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.igaworks.adpopcorn.core.AdPopcornManager;

class SmsShareClickListener implements View.OnClickListener {
    final ShareDialog owner;

    SmsShareClickListener(ShareDialog shareDialog) {
        this.owner = shareDialog;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.putExtra("sms_body", this.owner.shareText.getText().toString());
            intent.setType("vnd.android-dir/mms-sms");
            this.owner.context.startActivity(intent);
            AdPopcornManager.getInstance(this.owner.context).trackEvent("click_share_btn", "SMS");
        } catch (Exception e) {
            Toast.makeText(this.owner.context, this.owner.messages.shareErrorMessage, Toast.LENGTH_LONG).show();
        }
    }
}
