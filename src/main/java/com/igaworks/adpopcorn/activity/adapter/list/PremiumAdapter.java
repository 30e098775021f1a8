/*
 * Each row pairs a weighted title with a participate button labeled from the AdConfig. The one
 * shared clickListener tells the rows apart only by the button's Integer tag.
 */
package com.igaworks.adpopcorn.activity.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.core.model.AppItem;
import com.igaworks.adpopcorn.image.AdConfig;

import java.util.ArrayList;

/**
 * The premium tab's rows: a premium campaign's title and reward with its button, which runs
 * clickListener with the row's position as the button's tag.
 */
public class PremiumAdapter extends RowAdapter {
	private final AdConfig config;
	private final View.OnClickListener clickListener;

	public PremiumAdapter(Context context, int width, ArrayList items, AdConfig config, boolean landscape, View.OnClickListener clickListener) {
		super(context, items);
		this.config = config;
		this.clickListener = clickListener;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		AppItem item = (AppItem) this.items.get(position);
		// A new row is built on every call and convertView is not used, so nothing carries over
		// from a recycled row.
		LinearLayout row = new LinearLayout(this.context);
		TextView title = new TextView(this.context);
		title.setText(item.getTitle() + "  " + item.getReward());
		row.addView(title, new LinearLayout.LayoutParams(0, -2, 1.0F));
		Button button = new Button(this.context);
		button.setText(this.config.participateButton);
		// The tag is the row's index in items, so the third row's button carries 2.
		button.setTag(Integer.valueOf(position));
		button.setOnClickListener(this.clickListener);
		row.addView(button);
		return row;
	}
}
