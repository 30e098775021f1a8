/*
 * Shares the dialog's text through the system app chooser instead of a fixed package, then records
 * the share and tracks an "ETC" share click.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.igaworks.adpopcorn.core.AdPopcornManager;

class EtcShareClickListener implements View.OnClickListener {
    final ShareDialog owner;

    EtcShareClickListener(ShareDialog shareDialog) {
        this.owner = shareDialog;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", this.owner.shareText.getText().toString());
            // If starting the chooser throws, the share is neither recorded nor tracked, and the
            // share error toast appears instead.
            this.owner.context.startActivity(Intent.createChooser(intent, this.owner.messages.shareChooserTitle));
            this.owner.recordShare(this.owner.shareText.getText().toString());
            AdPopcornManager.getInstance(this.owner.context).trackEvent("click_share_btn", "ETC");
        } catch (Exception e) {
            Toast.makeText(this.owner.context, this.owner.messages.shareErrorMessage, Toast.LENGTH_LONG).show();
        }
    }
}
