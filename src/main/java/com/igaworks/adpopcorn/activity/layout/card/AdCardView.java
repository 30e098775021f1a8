/*
 * Builds one campaign card as a fixed-height frame. The frame holds a horizontal row of banner,
 * title column and action label, plus a hidden cover stacked over the row. Callers find each child
 * by its id and fill it in.
 */
package com.igaworks.adpopcorn.activity.layout.card;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.image.ScreenUtil;

/**
 * One campaign card: a row (id 0) with the banner (1) under its play icon (2), a title column (3)
 * with the title (4) and the reward condition (5), and the action label (7); a cover (8) over the
 * whole card marks a completed campaign.
 */
public class AdCardView extends FrameLayout {

	/**
	 * Private, so cards come only from create(), which adds the children and their layout.
	 */
	private AdCardView(Context context) {
		super(context);
	}

	/**
	 * Heights scale with ScreenUtil's height factor and the banner with its width factor. A scale
	 * of 1.0 gives a 150 or 164 px card and a 128 px banner.
	 */
	public static AdCardView create(Context context, boolean large, boolean landscape) {
		double widthScale = ScreenUtil.getWidthScale();
		double heightScale = ScreenUtil.getHeightScale();
		AdCardView card = new AdCardView(context);
		// -1 is MATCH_PARENT. With large and a height scale of 1.5, the card is 246 px high;
		// without large it is 225 px.
		card.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) ((large ? 164.0D : 150.0D) * heightScale)));
		LinearLayout row = new LinearLayout(context);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setId(0);
		FrameLayout banner = new FrameLayout(context);
		// The banner is square. With a width scale of 0.75 it is 96 x 96 px.
		int size = (int) (128.0D * widthScale);
		banner.setLayoutParams(new LinearLayout.LayoutParams(size, size));
		ImageView image = new ImageView(context);
		image.setId(1);
		banner.addView(image, new FrameLayout.LayoutParams(-1, -1));
		ImageView play = new ImageView(context);
		play.setId(2);
		// The play icon is added after the image, so it is drawn on top and fills the same area.
		banner.addView(play, new FrameLayout.LayoutParams(-1, -1));
		row.addView(banner);
		LinearLayout titles = new LinearLayout(context);
		titles.setOrientation(LinearLayout.VERTICAL);
		// Zero width with weight 1 lets the title column take whatever width the banner and action
		// label leave.
		titles.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
		titles.setId(3);
		TextView title = new TextView(context);
		title.setId(4);
		title.setTextColor(Color.parseColor("#262626"));
		titles.addView(title);
		TextView condition = new TextView(context);
		condition.setId(5);
		condition.setTextColor(Color.parseColor("#444848"));
		titles.addView(condition);
		row.addView(titles);
		TextView action = new TextView(context);
		action.setId(7);
		action.setTextColor(Color.parseColor("#eb4f23"));
		row.addView(action);
		card.addView(row, new FrameLayout.LayoutParams(-1, -1));
		LinearLayout cover = new LinearLayout(context);
		cover.setId(8);
		// The cover is added last so that, once made visible, it lies over the whole row.
		cover.setVisibility(GONE);
		card.addView(cover, new FrameLayout.LayoutParams(-1, -1));
		return card;
	}
}
