/*
 * Each row is one padded TextView with the date, name and reward item of the entry at its
 * position, separated by two spaces.
 */
package com.igaworks.adpopcorn.activity.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.igaworks.adpopcorn.core.model.CompletedEntry;
import com.igaworks.adpopcorn.image.AdConfig;

import java.util.List;

/**
 * The history tab's rows: the date, name and reward of each completed campaign.
 */
public class HistoryAdapter extends RowAdapter {

	public HistoryAdapter(Context context, List items, AdConfig config, boolean landscape) {
		super(context, items);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		CompletedEntry entry = (CompletedEntry) this.items.get(position);
		// A recycled TextView is reused and its text is overwritten. Any other view type gets a
		// new one.
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(this.context);
		row.setPadding(20, 30, 20, 30);
		row.setText(entry.getDate() + "  " + entry.getName() + "  " + entry.getItem());
		return row;
	}
}
