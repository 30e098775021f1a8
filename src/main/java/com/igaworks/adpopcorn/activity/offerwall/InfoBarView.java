/*
 * Builds a full-size transparent frame with a single bar pinned to its bottom edge, holding one
 * centred text line. Callers find the bar and the text by id to show or fill them.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.util.TypedValue;
/**
 * A notice bar at the bottom of the offer list: a layout (id 0) holding the notice text (id 1).
 */
public class InfoBarView extends FrameLayout {

    public InfoBarView(Context context, double widthScale, double heightScale) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        LinearLayout bar = new LinearLayout(context);
        // The bar is 70 px scaled by height. The bottom gravity keeps it at the foot of the
        // full-size frame.
        FrameLayout.LayoutParams barParams = new FrameLayout.LayoutParams(-1, (int) (70.0D * heightScale));
        barParams.gravity = Gravity.BOTTOM;
        bar.setLayoutParams(barParams);
        bar.setGravity(Gravity.CENTER);
        bar.setBackgroundColor(Color.parseColor("#cc000000"));
        bar.setId(0);
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        // The size is in pixels, already scaled, from a base of 24.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (24.0D * heightScale));
        text.setId(1);
        bar.addView(text);
        addView(bar);
    }
}
