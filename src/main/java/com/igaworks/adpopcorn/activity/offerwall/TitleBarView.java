/*
 * Builds the title bar as a relative layout. Each icon is loaded through AssetImageLoader, and a
 * missing image leaves its button empty rather than failing. The PlusLock switch shows the on or
 * off image as given by plusLockActive and is hidden unless plusLockIntegrated. Callers attach
 * clicks by id.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.igaworks.adpopcorn.core.AssetImageLoader;

/**
 * The offerwall's title bar in the theme colour: the menu button (id 0) on the left, the PlusLock
 * switch (id 1, shown only when PlusLock is integrated) and the close button (id 2) on the right.
 */
public class TitleBarView extends RelativeLayout {

    public TitleBarView(Context context, double widthScale, double heightScale, boolean plusLockIntegrated, boolean plusLockActive, String themeColor) {
        super(context);
        // The bar is 96 px high, scaled by height. themeColor must parse as a colour, otherwise
        // parseColor throws.
        setLayoutParams(new RelativeLayout.LayoutParams(-1, (int) (96.0D * heightScale)));
        setBackgroundColor(Color.parseColor(themeColor));
        // Both buttons are squares 60 px wide, scaled by width, with a 20 px edge margin.
        int size = (int) (60.0D * widthScale);
        int margin = (int) (20.0D * widthScale);

        ImageView menuButton = new ImageView(context);
        RelativeLayout.LayoutParams menuParams = new RelativeLayout.LayoutParams(size, size);
        menuParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        menuParams.addRule(RelativeLayout.CENTER_VERTICAL);
        menuParams.leftMargin = margin;
        menuButton.setLayoutParams(menuParams);
        menuButton.setId(0);
        setImage(menuButton, AssetImageLoader.load(context, "com/igaworks/adpopcorn/res/ic_more_06.png"));
        addView(menuButton);

        ImageView closeButton = new ImageView(context);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(size, size);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        closeParams.rightMargin = margin;
        closeButton.setLayoutParams(closeParams);
        closeButton.setId(2);
        setImage(closeButton, AssetImageLoader.load(context, "com/igaworks/adpopcorn/res/ic_back.png"));
        addView(closeButton);

        ImageView plusLockSwitch = new ImageView(context);
        RelativeLayout.LayoutParams switchParams = new RelativeLayout.LayoutParams((int) (125.0D * widthScale), (int) (58.0D * heightScale));
        switchParams.addRule(RelativeLayout.CENTER_VERTICAL);
        switchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The right margin clears the close button plus one margin. At a scale of 1.0, close spans
        // 20 to 80 px from the right edge and the switch ends at 100 px, leaving a 20 px gap.
        switchParams.rightMargin = size + 2 * margin;
        plusLockSwitch.setLayoutParams(switchParams);
        plusLockSwitch.setId(1);
        setImage(plusLockSwitch, AssetImageLoader.load(context, plusLockActive ? "com/igaworks/adpopcorn/pluslock/res/btn_switch_on.png" : "com/igaworks/adpopcorn/pluslock/res/btn_switch_off.png"));
        // GONE, not INVISIBLE, so the hidden switch takes no space.
        plusLockSwitch.setVisibility(plusLockIntegrated ? VISIBLE : GONE);
        addView(plusLockSwitch);
    }

    /**
     * Keeps the view's current image when the loader returns null.
     */
    private static void setImage(ImageView view, Bitmap bitmap) {
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }
}
