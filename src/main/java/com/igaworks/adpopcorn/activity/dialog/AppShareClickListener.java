/*
 * Shares the dialog's text with one app, whose package name is taken from the tapped view's tag,
 * by sending a text/plain SEND intent to it and then tracking the click with that package name.
 * Any exception, such as a null tag or no matching app, shows the share error toast.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.igaworks.adpopcorn.core.AdPopcornManager;

class AppShareClickListener implements View.OnClickListener {
    final ShareDialog owner;

    AppShareClickListener(ShareDialog shareDialog) {
        this.owner = shareDialog;
    }

    @Override
    public void onClick(View view) {
        try {
            String packageName = view.getTag().toString();
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            // The view with id 3 records the share first and then sends only blank text instead of
            // the typed message.
            if (view.getId() == 3) {
                this.owner.recordShare(this.owner.shareText.getText().toString());
                intent.putExtra("android.intent.extra.TEXT", "  ");
            } else {
                intent.putExtra("android.intent.extra.TEXT", this.owner.shareText.getText().toString());
            }

            intent.setPackage(packageName);
            // NEW_TASK lets startActivity work when the owner's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            this.owner.context.startActivity(intent);
            AdPopcornManager.getInstance(this.owner.context).trackEvent("click_share_btn", view.getTag().toString());
        } catch (Exception e) {
            Toast.makeText(this.owner.context, this.owner.messages.shareErrorMessage, Toast.LENGTH_LONG).show();
        }
    }
}
