/*
 * Stacks the promotion name in bold, the detail's title and its description, then the two buttons.
 * The PromotionItem supplies only the name, the PromotionDetail supplies the rest, and the
 * AdConfig supplies the button labels.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.core.model.PromotionDetail;
import com.igaworks.adpopcorn.core.model.PromotionItem;
import com.igaworks.adpopcorn.image.AdConfig;

/**
 * The detail page of a promotion: its name, the detail's title and description, a close button
 * (id 1) and a share button (id 2) that opens the ShareDialog with the detail's share text.
 */
public class PromotionDetailDialog extends Dialog {

    /**
     * The parameters are final because the share button's listener uses context, theme, detail and
     * config when it is clicked.
     */
    public PromotionDetailDialog(final Context context, final int theme, PromotionItem item, final PromotionDetail detail, final AdConfig config) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(24, 24, 24, 24);
        TextView name = new TextView(context);
        name.setText(item.getPromotionName());
        name.setTypeface(Typeface.DEFAULT_BOLD);
        layout.addView(name);
        TextView title = new TextView(context);
        title.setText(detail.getTitle());
        layout.addView(title);
        TextView description = new TextView(context);
        description.setText(detail.getDescription());
        layout.addView(description);
        Button close = new Button(context);
        // Ids 1 and 2 let a caller find the close and share buttons with findViewById.
        close.setId(1);
        close.setText(config.closeButton);
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Close dismisses only this dialog.
                dismiss();
            }
        });
        layout.addView(close);
        Button share = new Button(context);
        share.setId(2);
        share.setText(config.shareButton);
        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Each click opens a new ShareDialog on top, with the same context and theme,
                // while this dialog stays open. The share text is read from detail at the moment
                // of the click.
                new ShareDialog(context, theme, detail.getShareText(), config).show();
            }
        });
        layout.addView(share);
        setContentView(layout);
    }
}
