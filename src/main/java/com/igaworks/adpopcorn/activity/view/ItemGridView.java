/*
 * Shows header views, the items of a wrapped adapter, then footer views in a single grid. GridView
 * is always given the inner CellAdapter, which maps grid positions onto the three parts. An
 * observer on the wrapped adapter and each header or footer change both make CellAdapter notify
 * the grid.
 */
package com.igaworks.adpopcorn.activity.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * A grid with header and footer views, shown as the first and last cells. Item positions given to
 * the item click listener are those of the wrapped adapter; clicks on headers and footers are
 * ignored.
 */
public class ItemGridView extends GridView {
	/**
	 * The headers and footers are kept in insertion order, and that order is the order of the
	 * cells.
	 */
	private final ArrayList headers = new ArrayList();
	private final ArrayList footers = new ArrayList();
	private ListAdapter items;
	private final CellAdapter cells = new CellAdapter();
	/**
	 * Forwards change notices from the wrapped adapter, so the grid redraws when the items change.
	 */
	private final DataSetObserver itemsObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			cells.notifyDataSetChanged();
		}
	};

	public ItemGridView(Context context) {
		super(context);
	}

	/**
	 * Adding a header shifts every item position up by one.
	 */
	public void addHeader(View view) {
		this.headers.add(view);
		refresh();
	}

	public void removeHeader(View view) {
		this.headers.remove(view);
		refresh();
	}

	public void addFooter(View view) {
		this.footers.add(view);
		refresh();
	}

	/**
	 * The observer moves only when the adapter changes, so setting the same adapter twice does not
	 * register it twice.
	 */
	@Override
	public void setAdapter(ListAdapter adapter) {
		if (adapter != this.items) {
			if (this.items != null) {
				this.items.unregisterDataSetObserver(this.itemsObserver);
			}
			adapter.registerDataSetObserver(this.itemsObserver);
			this.items = adapter;
		}
		// The grid itself always gets the combined adapter, never the one passed in.
		super.setAdapter(this.cells);
	}

	private void refresh() {
		this.cells.notifyDataSetChanged();
	}

	@Override
	public boolean performItemClick(View view, int position, long id) {
		// Grid positions are turned into item indices. With 2 headers, position 5 gives index 3,
		// while positions 0 and 1 give negative indices and are dropped.
		int index = position - this.headers.size();
		if (this.items == null || index < 0 || index >= this.items.getCount()) {
			return false;
		}
		return super.performItemClick(view, index, id);
	}

	/** The headers, the wrapped adapter's items, then the footers. */
	private class CellAdapter extends BaseAdapter {
		/**
		 * With 2 headers, 10 items and 1 footer the count is 13. With no adapter set, only the
		 * headers and footers are counted.
		 */
		public int getCount() {
			return headers.size() + (items == null ? 0 : items.getCount()) + footers.size();
		}

		public Object getItem(int position) {
			int index = position - headers.size();
			return index >= 0 && index < items.getCount() ? items.getItem(index) : null;
		}

		/**
		 * The position is used as the id, so the ids passed on to item clicks are grid positions,
		 * not item ids.
		 */
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			return items == null ? 1 : items.getViewTypeCount();
		}

		@Override
		public int getItemViewType(int position) {
			int index = position - headers.size();
			// Headers and footers report IGNORE_ITEM_VIEW_TYPE, so their views are not recycled
			// into item cells.
			return index >= 0 && index < items.getCount() ? items.getItemViewType(index) : IGNORE_ITEM_VIEW_TYPE;
		}

		/**
		 * Using the 2 headers and 10 items from above, position 13 gives index 11, which is footer
		 * 11 - 10 = 1. Positions below 2 return the header at that position.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			int index = position - headers.size();
			if (index < 0) {
				return (View) headers.get(position);
			}
			if (index >= items.getCount()) {
				return (View) footers.get(index - items.getCount());
			}
			return items.getView(index, convertView, parent);
		}
	}
}
