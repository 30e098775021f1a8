package com.igaworks.adpopcorn.pluslock.csdialog;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Shows the fullscreen guide image, or the video campaign's thumbnail, once it is downloaded.
 */
class ImageLoadCallback implements com.igaworks.adpopcorn.pluslock.image.ImageLoadCallback {
	private final ImageView imageView;

	ImageLoadCallback(HelpDialog dialog, ImageView imageView) {
		this.imageView = imageView;
	}

	ImageLoadCallback(VideoCampaignDialog dialog) {
		this.imageView = dialog.thumbnailView;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap, String url, boolean isRetried) {
		if (bitmap != null) {
			this.imageView.setImageBitmap(bitmap);
		}
	}
}
