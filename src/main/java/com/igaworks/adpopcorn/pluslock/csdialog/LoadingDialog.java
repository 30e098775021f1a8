/*
 * Shows a dimmed dialog holding a single large spinner. The constructor sets a 40% dim and records
 * whether to show over the lock screen. onCreate then builds the layout, which initialises
 * BitmapUtils from the context and sizes everything from the resulting scales.
 */
package com.igaworks.adpopcorn.pluslock.csdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.igaworks.adpopcorn.pluslock.common.BitmapUtils;

/**
 * A class for displaying generic loading dialog.
 */

public class LoadingDialog extends Dialog  {

    private Context context;
    private boolean showWhenLocked;
    private double widthScale;
    private double heightScale;

    public LoadingDialog(Context context, int theme, boolean showWhenLocked) {
        super(context, theme);
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.4f;
        getWindow().setAttributes(layoutParams);
        this.context = context;
        this.showWhenLocked = showWhenLocked;
    }


    private View buildLayout() {

        // Casts the context to Activity, so a dialog built with any other Context throws
        // ClassCastException when it is created.
        BitmapUtils.init((Activity) context);
        widthScale = BitmapUtils.getWidthScale();
        heightScale = BitmapUtils.getHeightScale();

        final LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                (int) (658 * widthScale), LinearLayout.LayoutParams.WRAP_CONTENT);

        layout.setLayoutParams(layoutParams);
        // Vertical padding of 20 scaled units on each side sets the space above and below the
        // spinner.
        layout.setPadding(0, (int)(heightScale * 20), 0, (int)(heightScale * 20));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);

        final ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
        // Both sides use widthScale so the spinner stays square, e.g. 150 by 150 px at widthScale
        // 1.5.
        LinearLayout.LayoutParams progressBarParams = new LinearLayout.LayoutParams(
                (int) (1d * 100 * this.widthScale), (int) (1d * 100 * this.widthScale));
        progressBar.setLayoutParams(progressBarParams);
        layout.addView(progressBar);

        return layout;
    }

    @Override
    public void onAttachedToWindow() {
        // Set on attach only if requested, so the spinner can show over the keyguard.
        if (this.showWhenLocked) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buildLayout());
    }
}
