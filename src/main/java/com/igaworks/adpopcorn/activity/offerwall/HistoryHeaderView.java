/*
 * Builds the header of the history list in one of two layouts, chosen once by plusLockIntegrated.
 * Children are found later by id, and the two layouts reuse ids for different view types: id 1 is
 * a TextView in one and an ImageView in the other, so callers must know the mode before casting.
 * Sizes are computed from the given scale factors.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import android.util.TypedValue;
/**
 * Header of the history list. Without PlusLock: a notice text (id 0) over a line (id 1). With
 * PlusLock: its reward box with title (0), gauge text (1), reward layout (2) holding the reward image
 * (3) and amount (4), total title (9) and total (5), the progress bar (6) and its percent (7).
 */
public class HistoryHeaderView extends LinearLayout {

    public HistoryHeaderView(Context context, int width, double widthScale, double heightScale, boolean plusLockIntegrated, boolean plusLockRewardMode) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new AbsListView.LayoutParams(-1, -2));
        // Text size in pixels, from a base of 24. A height scale of 1.25 gives 30 px.
        int textSize = (int) (24.0D * heightScale);
        if (plusLockIntegrated) {
            addView(text(context, 0, textSize));
            // In this mode id 1 is the gauge text. In the other branch, id 1 is a divider
            // ImageView.
            addView(text(context, 1, textSize));
            LinearLayout reward = new LinearLayout(context);
            reward.setOrientation(HORIZONTAL);
            reward.setGravity(Gravity.CENTER_VERTICAL);
            reward.setId(2);
            ImageView image = new ImageView(context);
            // The reward image is square, sized by the width scale on both sides. With a scale of
            // 1.0 it is 80 x 80 px.
            image.setLayoutParams(new LinearLayout.LayoutParams((int) (80.0D * widthScale), (int) (80.0D * widthScale)));
            image.setId(3);
            reward.addView(image);
            reward.addView(text(context, 4, textSize));
            // Inside the reward row the order is image, amount (4), total title (9), then total
            // (5).
            reward.addView(text(context, 9, textSize));
            reward.addView(text(context, 5, textSize));
            addView(reward);
            ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progress.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) (20.0D * heightScale)));
            // A maximum of 100 makes the progress value a percentage, which matches the percent
            // text (7).
            progress.setMax(100);
            progress.setId(6);
            addView(progress);
            addView(text(context, 7, textSize));
        } else {
            TextView notice = text(context, 0, textSize);
            // The padding on the sides follows the width scale and the padding above and below
            // follows the height scale, each from a base of 20.
            notice.setPadding((int) (20.0D * widthScale), (int) (20.0D * heightScale), (int) (20.0D * widthScale), (int) (20.0D * heightScale));
            addView(notice);
            ImageView line = new ImageView(context);
            line.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) (4.0D * heightScale)));
            line.setId(1);
            addView(line);
        }
    }

    /**
     * Sets the size in pixels, so the already scaled value is not scaled again by screen density.
     */
    private static TextView text(Context context, int id, int textSize) {
        TextView text = new TextView(context);
        text.setTextColor(Color.parseColor("#323232"));
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        text.setId(id);
        return text;
    }
}
