/*
 * Rows are single padded TextViews, with the promotion name on the first line and the campaign
 * title on the second.
 */
package com.igaworks.adpopcorn.activity.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.igaworks.adpopcorn.core.model.PromotionItem;
import com.igaworks.adpopcorn.image.AdConfig;

import java.util.ArrayList;

/**
 * The promotion tab's rows: a promotion's name and its campaign's title.
 */
public class PromotionAdapter extends RowAdapter {

	public PromotionAdapter(Context context, int width, ArrayList items, AdConfig config, boolean landscape) {
		super(context, items);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		PromotionItem item = (PromotionItem) this.items.get(position);
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(this.context);
		row.setPadding(20, 30, 20, 30);
		row.setText(item.getPromotionName() + "\n" + item.getTitle());
		return row;
	}

	/** Drops the rows' data. */
	public void release() {
		// With items null, getCount reports zero rows instead of failing. The list then stays
		// empty until setItems supplies a new list.
		this.items = null;
	}
}
