/*
 * Places a loaded ad image into the manager's views. Depending on the settings' image type and the
 * bitmap's exact size, it either shows the image in adImageView with a blurred copy behind it, or
 * stretches it over the background alone. After a successful load it also sizes and positions the
 * info layout relative to the scaled image height. When the blur returns null, or when no bitmap
 * arrives, the background falls back to a bitmap loaded from ResourcePaths.bg360x640Image.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.graphics.Bitmap;
import android.graphics.Color;

import android.view.Gravity;
class LockImageCallback implements com.igaworks.adpopcorn.pluslock.image.ImageLoadCallback {

	final AdManager manager;
	private final com.igaworks.adpopcorn.pluslock.model.AdSettings settings;

	LockImageCallback(AdManager AdManager1, com.igaworks.adpopcorn.pluslock.model.AdSettings AdSettings1) {
		super();
		manager = AdManager1;
		settings = AdSettings1;
	}

	/**
	 * With a null bitmap only the fallback background is set, and the info layout keeps its
	 * earlier params.
	 */
	public void onImageLoaded(Bitmap bitmap, String s, boolean flag) {
		if (bitmap != null) {
			// Types 1 and 2 take the same steps. The image keeps its aspect in adImageView, a
			// blurred copy fills the background by centre-cropping, the dim overlay becomes a
			// partly transparent black, and the gradient overlay is cleared.
			if (settings.getImageType() == 1) {
				manager.adImageView.setAdjustViewBounds(true);
				manager.adImageView.setImageBitmap(bitmap);
				manager.backgroundImageView.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
				Bitmap bitmap1 = com.igaworks.adpopcorn.pluslock.common.BitmapBlur.blur(manager.context, bitmap, manager.screenWidth, 20F, 20, manager.screenHeight, manager.density, s, flag);
				if (bitmap1 != null) {
					manager.backgroundImageView.setImageBitmap(bitmap1);
				} else {
					manager.backgroundImageView.setImageBitmap(com.igaworks.adpopcorn.pluslock.util.BitmapLoader.loadBitmap(manager.context, com.igaworks.adpopcorn.pluslock.util.ResourcePaths.bg360x640Image, 0, 0, false));
				}
				manager.dimOverlay.setBackgroundColor(Color.parseColor("#66000000"));
				manager.gradientOverlay.setBackgroundColor(Color.parseColor("#00000000"));
			} else if (settings.getImageType() == 2) {
				manager.adImageView.setAdjustViewBounds(true);
				manager.adImageView.setImageBitmap(bitmap);
				manager.backgroundImageView.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
				Bitmap bitmap2 = com.igaworks.adpopcorn.pluslock.common.BitmapBlur.blur(manager.context, bitmap, manager.screenWidth, 20F, 20, manager.screenHeight, manager.density, s, flag);
				if (bitmap2 != null) {
					manager.backgroundImageView.setImageBitmap(bitmap2);
				} else {
					manager.backgroundImageView.setImageBitmap(com.igaworks.adpopcorn.pluslock.util.BitmapLoader.loadBitmap(manager.context, com.igaworks.adpopcorn.pluslock.util.ResourcePaths.bg360x640Image, 0, 0, false));
				}
				manager.dimOverlay.setBackgroundColor(Color.parseColor("#66000000"));
				manager.gradientOverlay.setBackgroundColor(Color.parseColor("#00000000"));
			} else if ((bitmap.getWidth() != 660 || bitmap.getHeight() != 950) && (bitmap.getWidth() != 330 || bitmap.getHeight() != 475)) {
				manager.backgroundImageView.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
				manager.backgroundImageView.setImageBitmap(bitmap);
				manager.dimOverlay.setBackgroundColor(Color.parseColor("#00000000"));
				manager.gradientOverlay.setBackgroundDrawable(manager.gradientDrawable);
			} else {
				// Same as types 1 and 2, except that adImageView stretches the image to its bounds
				// with FIT_XY.
				manager.adImageView.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
				manager.adImageView.setImageBitmap(bitmap);
				manager.backgroundImageView.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
				Bitmap bitmap3 = com.igaworks.adpopcorn.pluslock.common.BitmapBlur.blur(manager.context, bitmap, manager.screenWidth, 20F, 20, manager.screenHeight, manager.density, s, flag);
				if (bitmap3 != null) {
					manager.backgroundImageView.setImageBitmap(bitmap3);
				} else {
					manager.backgroundImageView.setImageBitmap(com.igaworks.adpopcorn.pluslock.util.BitmapLoader.loadBitmap(manager.context, com.igaworks.adpopcorn.pluslock.util.ResourcePaths.bg360x640Image, 0, 0, false));
				}
				manager.dimOverlay.setBackgroundColor(Color.parseColor("#66000000"));
				manager.gradientOverlay.setBackgroundColor(Color.parseColor("#00000000"));
			}
			// d scales the bitmap to the info layout's width. For example, an infoWidth of 660 and
			// a 330-wide bitmap give d = 2.
			double d = (double) manager.infoWidth / (double) bitmap.getWidth();
			android.widget.FrameLayout.LayoutParams layoutparams = new android.widget.FrameLayout.LayoutParams(manager.infoWidth, (int) (105D * manager.density));
			manager.infoLayout.setOrientation(android.widget.LinearLayout.HORIZONTAL);
			layoutparams.gravity = Gravity.CENTER;
			int i_down = (int) (20D * manager.density);
			// The centred, 105 dp tall info layout is pushed down by half the scaled image height
			// plus 20 dp. With d = 2, a 475-high bitmap at density 2 gives 950 / 2 + 40 = 515.
			layoutparams.topMargin = ((int) (d * (double) bitmap.getHeight())) / 2 + i_down;
			manager.infoLayout.setLayoutParams(layoutparams);
		} else {
			manager.backgroundImageView.setImageBitmap(com.igaworks.adpopcorn.pluslock.util.BitmapLoader.loadBitmap(manager.context, com.igaworks.adpopcorn.pluslock.util.ResourcePaths.bg360x640Image, 0, 0, false));
		}
	}
}
