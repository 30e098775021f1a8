/*
 * Lays out the lock screen from a loaded ad bitmap, picking one of two looks and then positioning
 * the ad container relative to the image. Display types 1 and 2, and bitmaps of exactly 660x950 or
 * 330x475, show the bitmap as a banner over a blurred copy of itself, with a dim layer. Any other
 * bitmap fills the background stretched, with no dim and the fallback drawable on the gradient
 * view. A null bitmap only sets the bundled background resource.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.igaworks.adpopcorn.pluslock.image.ImageLoadCallback;
import com.igaworks.adpopcorn.pluslock.util.BitmapLoader;
import com.igaworks.adpopcorn.pluslock.util.ResourcePaths;
import com.igaworks.adpopcorn.pluslock.model.AdSettings;
import com.igaworks.adpopcorn.pluslock.common.BitmapBlur;

class LockImageCallback2 implements ImageLoadCallback {
	final AdManager player;
	private final AdSettings config;

	LockImageCallback2(AdManager p, AdSettings s) {
		this.player = p;
		this.config = s;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap, String clickUrl, boolean isUrl) {
		if (bitmap != null) {
			int calcHeight;
			// Types 1 and 2 run identical steps. The size-matched branch below differs only by
			// stretching the banner with FIT_XY instead of adjusting its bounds.
			if (config.getDisplayType() == 1) {
				player.bannerImageView.setAdjustViewBounds(true);
				player.bannerImageView.setImageBitmap(bitmap);
				player.backgroundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// If blurring returns null, the bundled background resource is shown instead, so
				// the backdrop still gets an image.
				Bitmap blurred = BitmapBlur.blur(player.context, bitmap, player.panelWidth, 20.0f, 20, player.screenHeight, player.density, clickUrl, isUrl);
				if (blurred != null) {
					player.backgroundImageView.setImageBitmap(blurred);
				} else {
					player.backgroundImageView.setImageBitmap(BitmapLoader.loadBitmap(player.context, ResourcePaths.bg360x640Image, 0, 0, false));
				}
				player.dimView.setBackgroundColor(Color.parseColor("#66000000"));
				player.gradientView.setBackgroundColor(Color.parseColor("#00000000"));
			} else if (config.getDisplayType() == 2) {
				player.bannerImageView.setAdjustViewBounds(true);
				player.bannerImageView.setImageBitmap(bitmap);
				player.backgroundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				Bitmap blurred = BitmapBlur.blur(player.context, bitmap, player.panelWidth, 20.0f, 20, player.screenHeight, player.density, clickUrl, isUrl);
				if (blurred != null) {
					player.backgroundImageView.setImageBitmap(blurred);
				} else {
					player.backgroundImageView.setImageBitmap(BitmapLoader.loadBitmap(player.context, ResourcePaths.bg360x640Image, 0, 0, false));
				}
				player.dimView.setBackgroundColor(Color.parseColor("#66000000"));
				player.gradientView.setBackgroundColor(Color.parseColor("#00000000"));
			} else if ((bitmap.getWidth() == 660 && bitmap.getHeight() == 950) ||
					(bitmap.getWidth() == 330 && bitmap.getHeight() == 475)) {
				player.bannerImageView.setScaleType(ImageView.ScaleType.FIT_XY);
				player.bannerImageView.setImageBitmap(bitmap);
				player.backgroundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				Bitmap blurred = BitmapBlur.blur(player.context, bitmap, player.panelWidth, 20.0f, 20, player.screenHeight, player.density, clickUrl, isUrl);
				if (blurred != null) {
					player.backgroundImageView.setImageBitmap(blurred);
				} else {
					player.backgroundImageView.setImageBitmap(BitmapLoader.loadBitmap(player.context, ResourcePaths.bg360x640Image, 0, 0, false));
				}
				player.dimView.setBackgroundColor(Color.parseColor("#66000000"));
				player.gradientView.setBackgroundColor(Color.parseColor("#00000000"));
			} else {
				// Any other bitmap is used directly as the stretched full background, and the
				// gradient view takes the player's fallback drawable instead of a transparent
				// color.
				player.backgroundImageView.setScaleType(ImageView.ScaleType.FIT_XY);
				player.backgroundImageView.setImageBitmap(bitmap);
				player.dimView.setBackgroundColor(Color.parseColor("#00000000"));
				player.gradientView.setBackgroundDrawable(player.fallbackBackground);
			}
			// ratio scales the bitmap width to adWidth, and calcHeight is the bitmap height at
			// that scale. For example, adWidth 660 with a 330x475 bitmap gives ratio 2.0 and
			// calcHeight 950.
			double ratio = (double) player.adWidth / (double) bitmap.getWidth();
			android.widget.FrameLayout.LayoutParams containerLayout =
				new android.widget.FrameLayout.LayoutParams(player.adWidth, (int) (105.0 * player.density));
			player.adContainer.setOrientation(LinearLayout.HORIZONTAL);
			containerLayout.gravity = Gravity.CENTER;
			calcHeight = (int) (ratio * (double) bitmap.getHeight());
			// The container is 105 dp high and centered, then pushed down by 20 dp plus half the
			// scaled image height. At density 2.0 with calcHeight 950, that is 40 + 475 = 515 px.
			containerLayout.topMargin = (int) (20.0 * player.density) + calcHeight / 2;
			player.adContainer.setLayoutParams(containerLayout);
		} else {
			// Without a bitmap, the container layout is left as it was.
			player.backgroundImageView.setImageBitmap(BitmapLoader.loadBitmap(player.context, ResourcePaths.bg360x640Image, 0, 0, false));
		}
	}
}
