package com.igaworks.adpopcorn.activity.adapter.list;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * What the offerwall's list adapters share: their context and their list of rows.
 */
abstract class RowAdapter extends BaseAdapter {
	final Context context;
	List items;

	RowAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	public void setItems(List items) {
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
}
