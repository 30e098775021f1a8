package com.igaworks.adpopcorn.pluslock.csdialog;

import android.content.Context;
import android.widget.VideoView;

/**
 * The video campaign's player, always measured at the width and height it was made with.
 */
class VideoPlayerView extends VideoView {
	private final int width;
	private final int height;

	VideoPlayerView(VideoCampaignDialog owner, Context context, int width, int height) {
		super(context);
		this.width = width;
		this.height = height;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(width, height);
	}
}
