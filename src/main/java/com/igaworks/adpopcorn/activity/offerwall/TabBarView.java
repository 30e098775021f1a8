/*
 * Builds a horizontal bar of four equal-width tabs. Two of the tabs are frames, each holding a
 * label and a small badge. A fifth, hidden badge is added after the tabs. Ids let OfferWallLayout
 * find each part and style it. Sizes follow the given scale factors.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.util.TypedValue;
/**
 * The four tabs: offers (id 0), premium (frame 5 with label 6 and new-badge 7), promotion (frame 1
 * with label 2 and new-badge 3) and history (id 4); the offer tab's badge is id 8. OfferWallLayout
 * sets their texts, colours and backgrounds.
 */
public class TabBarView extends LinearLayout {

    public TabBarView(Context context, double widthScale, double heightScale, boolean landscape, String themeColor) {
        super(context);
        setOrientation(HORIZONTAL);
        // Padding is 20 px on the sides, scaled by width, and 10 px above and below, scaled by
        // height. It sits inside a bar 90 px high.
        int padding = (int) (20.0D * widthScale);
        setPadding(padding, (int) (10.0D * heightScale), padding, (int) (10.0D * heightScale));
        setLayoutParams(new LinearLayout.LayoutParams(-1, (int) (90.0D * heightScale)));
        // A height scale of 2.0 makes the labels 52 px.
        int textSize = (int) (26.0D * heightScale);

        // The child order is: offers, premium frame, promotion frame, history, then the offer
        // badge.
        addView(tab(context, 0, textSize));
        LinearLayout premiumFrame = frame(context, 5);
        premiumFrame.addView(label(context, 6, textSize));
        premiumFrame.addView(badge(context, 7, widthScale));
        addView(premiumFrame);
        LinearLayout promotionFrame = frame(context, 1);
        promotionFrame.addView(label(context, 2, textSize));
        promotionFrame.addView(badge(context, 3, widthScale));
        addView(promotionFrame);
        addView(tab(context, 4, textSize));
        // The offer badge starts hidden. It comes after the four weighted tabs, so when shown it
        // sits at the right end with its fixed width.
        ImageView offerBadge = badge(context, 8, widthScale);
        offerBadge.setVisibility(GONE);
        addView(offerBadge);
    }

    /**
     * Zero width with weight 1 gives each tab an equal share of the width the fixed-size views
     * leave.
     */
    private static TextView tab(Context context, int id, int textSize) {
        TextView tab = label(context, id, textSize);
        tab.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0F));
        return tab;
    }

    /**
     * Frames carry the same weight as the plain tabs, so all four are equal. Their label and badge
     * are centred together.
     */
    private static LinearLayout frame(Context context, int id) {
        LinearLayout frame = new LinearLayout(context);
        frame.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0F));
        frame.setGravity(Gravity.CENTER);
        frame.setId(id);
        return frame;
    }

    private static TextView label(Context context, int id, int textSize) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Single line, so a long label cannot grow the fixed-height bar.
        label.setSingleLine();
        label.setId(id);
        return label;
    }

    private static ImageView badge(Context context, int id, double widthScale) {
        ImageView badge = new ImageView(context);
        // The badge is a square 12 px wide, scaled by width. At a scale of 2.0 it is 24 x 24 px.
        int size = (int) (12.0D * widthScale);
        badge.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        badge.setBackgroundColor(0xffff6766);
        badge.setId(id);
        return badge;
    }
}
