package com.igaworks.adpopcorn.pluslock.csdialog;

import android.graphics.Bitmap;

import com.igaworks.adpopcorn.pluslock.widget.RoundedImageView;

/**
 * Shows the campaign's icon in the video campaign's header once it is downloaded.
 */
class ThumbnailLoadCallback implements com.igaworks.adpopcorn.pluslock.image.ImageLoadCallback {
	private final RoundedImageView icon;

	ThumbnailLoadCallback(VideoCampaignDialog owner, RoundedImageView icon) {
		this.icon = icon;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap, String url, boolean isRetried) {
		if (bitmap != null)
			icon.setImageBitmap(bitmap);
	}
}
