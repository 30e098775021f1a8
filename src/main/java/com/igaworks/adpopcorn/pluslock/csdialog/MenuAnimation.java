package com.igaworks.adpopcorn.pluslock.csdialog;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

/**
 * Opens (visible) or closes the download options: their height runs between 0 and 388 design pixels
 * while the gap above auto play takes the rest of 320, as buildLayout lays them out.
 */
class MenuAnimation extends Animation {
	final MoreMenuDialog dialog;
	private final boolean visible;

	MenuAnimation(MoreMenuDialog dialog, boolean visible) {
		this.dialog = dialog;
		this.visible = visible;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		float shown = visible ? interpolatedTime : 1 - interpolatedTime;
		dialog.downloadOptionsLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (388 * dialog.scaleY * shown)));
		dialog.spacerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dialog.spacerHeight + (int) (320 * dialog.scaleY * (1 - shown))));
	}

	@Override
	public boolean willChangeBounds() {
		return true;
	}
}
