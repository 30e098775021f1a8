package com.igaworks.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Frees the drawables of a closed window's views.
 */
public class ViewDecorUtil {

	/** Drops the backgrounds and images of view and all views under it. */
	public static void recycleViews(View view) {
		if (view == null)
			return;
		view.setBackgroundDrawable(null);
		if (view instanceof ImageView)
			((ImageView) view).setImageDrawable(null);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				recycleViews(group.getChildAt(i));
		}
	}
}
