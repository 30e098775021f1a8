/*
 * A video view that always reports the width and height given at construction as its measured
 * size, whatever space its parent offers. It keeps a back reference to the owning video campaign
 * dialog.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;
import android.widget.VideoView;

public class FixedSizeVideoView extends VideoView {

    public FixedSizeVideoView(final VideoCampaignDialog owner, final Context context, int w, int h) {
        super(context, null);
        this.owner = owner;
        this.videoWidth = w;
        this.videoHeight = h;

        ready = true;
    }

    final VideoCampaignDialog owner;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The normal measurement runs first and its result is then replaced; the constructor sets
        // ready, so the fixed size is what gets used.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ready) {
            setMeasuredDimension(videoWidth, videoHeight);
        } else {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            setMeasuredDimension(display.getWidth(), display.getHeight());
        }
    }

    private boolean ready = false;
    private int videoWidth;
    private int videoHeight;
}
