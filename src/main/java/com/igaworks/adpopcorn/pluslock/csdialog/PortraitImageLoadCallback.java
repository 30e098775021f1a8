/*
 * Keeps only the ImageView passed in, ignoring the dialog, and sets the downloaded bitmap on it.
 */
package com.igaworks.adpopcorn.pluslock.csdialog;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Shows the portrait help's guide image once it is downloaded.
 */
class PortraitImageLoadCallback implements com.igaworks.adpopcorn.pluslock.image.ImageLoadCallback {
	private final ImageView imageView;

	PortraitImageLoadCallback(HelpDialog dialog, ImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap, String url, boolean isRetried) {
		// A failed load delivers null, and skipping it leaves the view showing what it had.
		if (bitmap != null) {
			this.imageView.setImageBitmap(bitmap);
		}
	}
}
