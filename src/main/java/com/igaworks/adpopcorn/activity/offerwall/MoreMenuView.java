/*
 * Builds the side menu as a vertical stack of fixed-height rows: a header in the theme colour, the
 * PlusLock row, four icon-and-text items and a footer. Three helpers build the rows, images and
 * texts from the stored scale factors, and item() reserves three consecutive ids per row. Callers
 * find every part by id.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.util.TypedValue;
/**
 * The side menu revealed when the offerwall slides right: title (id 0) and back button (1); the
 * PlusLock row (2: icon 3, title 4, status 5, arrow 6); the rows first (7: icon 8, text 9), second
 * (10: 11, 12), lock (13: 14, 15) and last (18: 19, 20); the logo (16) and powered-by image (17).
 */
public class MoreMenuView extends LinearLayout {
    /**
     * These are kept only so the helpers can size the views they build after the constructor has
     * stored them.
     */
    private final Context context;
    private final double widthScale;
    private final double heightScale;

    public MoreMenuView(Context context, double widthScale, double heightScale, String themeColor) {
        super(context);
        this.context = context;
        this.widthScale = widthScale;
        this.heightScale = heightScale;
        setOrientation(VERTICAL);
        // The menu is 526 px wide, scaled by width, and fills its parent's height. It uses
        // FrameLayout params, so it expects to be placed in a FrameLayout.
        setLayoutParams(new FrameLayout.LayoutParams((int) (526.0D * widthScale), -1));
        setBackgroundColor(Color.WHITE);

        // -1 is View.NO_ID, so the header and the footer rows are not meant to be looked up.
        LinearLayout header = row(-1);
        // themeColor must be a colour string that Color.parseColor accepts, otherwise it throws.
        header.setBackgroundColor(Color.parseColor(themeColor));
        header.addView(image(1));
        TextView title = text(0);
        title.setTextColor(Color.WHITE);
        header.addView(title);
        addView(header);

        LinearLayout plusLockRow = row(2);
        plusLockRow.addView(image(3));
        plusLockRow.addView(text(4));
        plusLockRow.addView(text(5));
        plusLockRow.addView(image(6));
        addView(plusLockRow);
        // Each item takes ids n, n+1 and n+2: 7 to 9, 10 to 12, 13 to 15 and 18 to 20. This leaves
        // 16 and 17 free for the footer images.
        addView(item(7));
        addView(item(10));
        addView(item(13));
        addView(item(18));

        LinearLayout footer = row(-1);
        footer.addView(image(16));
        footer.addView(image(17));
        addView(footer);
    }

    /**
     * Gives the row the id, its icon id+1 and its text id+2.
     */
    private LinearLayout item(int id) {
        LinearLayout item = row(id);
        item.addView(image(id + 1));
        item.addView(text(id + 2));
        return item;
    }

    /**
     * Every row is 96 px high, scaled by height, and padded 20 px, scaled by width, on each side.
     */
    private LinearLayout row(int id) {
        LinearLayout row = new LinearLayout(this.context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) (96.0D * this.heightScale)));
        row.setPadding((int) (20.0D * this.widthScale), 0, (int) (20.0D * this.widthScale), 0);
        row.setId(id);
        return row;
    }

    private ImageView image(int id) {
        ImageView image = new ImageView(this.context);
        // Icons are 48 px squares with a 16 px gap to their right. With a width scale of 1.5 that
        // is 72 px and 24 px.
        int size = (int) (48.0D * this.widthScale);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = (int) (16.0D * this.widthScale);
        image.setLayoutParams(params);
        image.setId(id);
        return image;
    }

    private TextView text(int id) {
        TextView text = new TextView(this.context);
        // Weight 1 makes a text fill the free width of its row. In the PlusLock row the title and
        // the status share that width equally, which pushes the arrow to the end.
        text.setLayoutParams(new LinearLayout.LayoutParams(-2, -2, 1.0F));
        text.setTextColor(Color.parseColor("#323232"));
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (28.0D * this.heightScale));
        text.setId(id);
        return text;
    }
}
