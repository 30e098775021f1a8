package com.igaworks.adpopcorn.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.image.AdConfig;

/**
 * Shares a text: the editable text over the buttons that send it by SMS, to each app that takes
 * shared text (its package name in the button's tag), or through the system chooser, and a close
 * button. The last shared text and share target are kept in the "adpopcorn_parameter"
 * preferences.
 */
public class ShareDialog extends Dialog {
    Context context;
    TextView shareText;
    AdConfig messages;
    Dialog confirmDialog;
    Dialog secondaryDialog;
    String shareTarget = "";

    public ShareDialog(Context context, int theme, String text, AdConfig messages) {
        super(context, theme);
        this.context = context;
        this.messages = messages;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        this.shareText = new EditText(context);
        this.shareText.setText(text);
        layout.addView(this.shareText);
        Button sms = new Button(context);
        sms.setText("SMS");
        sms.setOnClickListener(new SmsShareClickListener(this));
        layout.addView(sms);
        for (ResolveInfo app : context.getPackageManager().queryIntentActivities(new Intent("android.intent.action.SEND").setType("text/plain"), 0)) {
            Button button = new Button(context);
            button.setText(app.loadLabel(context.getPackageManager()));
            button.setTag(app.activityInfo.packageName);
            button.setOnClickListener(new AppShareClickListener(this));
            layout.addView(button);
        }
        Button other = new Button(context);
        other.setText(messages.shareChooserTitle);
        other.setOnClickListener(new EtcShareClickListener(this));
        layout.addView(other);
        Button close = new Button(context);
        close.setText(messages.closeButton);
        close.setOnClickListener(new CloseDialogClickListener(this));
        layout.addView(close);
        setContentView(layout);
    }

    void recordShare(String text) {
        this.context.getSharedPreferences("adpopcorn_parameter", 0).edit().putString("share_text", text).commit();
    }

    void saveShareTarget(String target) {
        this.context.getSharedPreferences("adpopcorn_parameter", 0).edit().putString("share_target", target).commit();
    }
}
