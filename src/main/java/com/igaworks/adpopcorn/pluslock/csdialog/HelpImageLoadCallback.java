/*
 * Takes the loader's result for the help picture and puts a usable bitmap into the dialog's
 * helpImage view.
 */
package com.igaworks.adpopcorn.pluslock.csdialog;

import android.graphics.Bitmap;

/**
 * Shows the portrait help's picture once it is downloaded.
 */
class HelpImageLoadCallback implements com.igaworks.adpopcorn.pluslock.image.ImageLoadCallback {
	final HelpDialog dialog;

	HelpImageLoadCallback(HelpDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap, String url, boolean isRetried) {
		// Null arrives when the download failed, and the view is left unchanged.
		if (bitmap != null) {
			this.dialog.helpImage.setImageBitmap(bitmap);
		}
	}
}
