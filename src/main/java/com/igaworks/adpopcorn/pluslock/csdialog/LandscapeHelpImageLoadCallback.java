package com.igaworks.adpopcorn.pluslock.csdialog;

import android.graphics.Bitmap;

/**
 * Shows the landscape help's picture once it is downloaded.
 */
class LandscapeHelpImageLoadCallback implements com.igaworks.adpopcorn.pluslock.image.ImageLoadCallback {
	final HelpDialog dialog;

	LandscapeHelpImageLoadCallback(HelpDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap, String url, boolean isRetried) {
		if (bitmap != null) {
			this.dialog.helpImage.setImageBitmap(bitmap);
		}
	}
}
