package com.igaworks.adpopcorn.activity.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
public class PremiumAdapter extends BaseAdapter {
	private final Context context;
	private ArrayList items;
	private final AdConfig config;
	private final View.OnClickListener clickListener;

	public PremiumAdapter(Context context, int width, ArrayList items, AdConfig config, boolean landscape, View.OnClickListener clickListener) {
		this.context = context;
		this.items = items;
		this.config = config;
		this.clickListener = clickListener;
	}

	public void setItems(ArrayList items) {
		this.items = items;
	}

	public int getCount() {
		return this.items == null ? 0 : this.items.size();
	}

	public Object getItem(int position) {
		return this.items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		AppItem item = (AppItem) this.items.get(position);
		LinearLayout row = new LinearLayout(this.context);
		TextView title = new TextView(this.context);
		title.setText(item.getTitle() + "  " + item.getReward());
		row.addView(title, new LinearLayout.LayoutParams(0, -2, 1.0F));
		Button button = new Button(this.context);
		button.setText(this.config.participateButton);
		button.setTag(Integer.valueOf(position));
		button.setOnClickListener(this.clickListener);
		row.addView(button);
		return row;
	}
}
