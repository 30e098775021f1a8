/*
 * Stacks a bold title, three plain lines in a fixed order (the reward with its name, the
 * description, the participation step) and then the participate button. The texts come from the
 * AdItem and the arguments, and the button label comes from the AdConfig.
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

import com.igaworks.adpopcorn.core.model.AdItem;
import com.igaworks.adpopcorn.image.AdConfig;

/**
 * Shows a campaign before taking part: its title, reward, description and steps, and the
 * participate button (id 1) that runs participateListener.
 */
public class OfferDialog extends Dialog {

    public OfferDialog(Context context, int theme, AdItem item, AdConfig config, View.OnClickListener participateListener, String participationStep, String description, boolean landscape) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(24, 24, 24, 24);
        TextView title = new TextView(context);
        title.setText(item.getTitle());
        title.setTypeface(Typeface.DEFAULT_BOLD);
        layout.addView(title);
        // The reward line joins the amount and its name with one space, so "500" and "Gold" give
        // "500 Gold".
        String[] lines = { item.getReward() + " " + item.getRewardName(), description, participationStep };
        for (int i = 0; i < lines.length; i++) {
            TextView line = new TextView(context);
            line.setText(lines[i]);
            layout.addView(line);
        }
        Button participate = new Button(context);
        // Id 1 lets a caller find the participate button with findViewById(1) on the dialog.
        participate.setId(1);
        participate.setText(config.participateButton);
        // The dialog does not dismiss itself on this click, so participateListener decides whether
        // it closes.
        participate.setOnClickListener(participateListener);
        layout.addView(participate);
        setContentView(layout);
    }
}
