/*
 * Rebuilds MarKetPage1's gold-item list. It clears itemList, adds eleven MarketItem rows in
 * display order with labels read from prefs, installs a new ImageCountAdapter and scrolls back to
 * the saved row.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

import com.talrador.hemagrow.R;

class MarketItemListHandler extends Handler {

	final MarKetPage1 page;
	MarketItemListHandler(MarKetPage1 act){
		page = act;
	}
	
	@Override
	public void handleMessage(Message msg){
		
		page.itemList.clear();
		// Items 1 to 10 show their stored purchase count as text, or "-" when no count is stored.
		// Row order has to match the positions that MarketItemClickListener maps to item numbers.
		page.itemList.add(new MarketItem(page, R.drawable.item1, page.prefs.getString("item1", "-")));
		page.itemList.add(new MarketItem(page, R.drawable.item2, page.prefs.getString("item2", "-")));
		page.itemList.add(new MarketItem(page, R.drawable.item3, page.prefs.getString("item3", "-")));
		page.itemList.add(new MarketItem(page, R.drawable.item4, page.prefs.getString("item4", "-")));
		page.itemList.add(new MarketItem(page, R.drawable.item5, page.prefs.getString("item5", "-")));
		page.itemList.add(new MarketItem(page, R.drawable.item6, page.prefs.getString("item6", "-")));
		page.itemList.add(new MarketItem(page, R.drawable.item7, page.prefs.getString("item7", "-")));
		page.itemList.add(new MarketItem(page, R.drawable.item8, page.prefs.getString("item8", "-")));
		page.itemList.add(new MarketItem(page, R.drawable.item9, page.prefs.getString("item9", "-")));
		page.itemList.add(new MarketItem(page, R.drawable.item10, page.prefs.getString("item10", "-")));
		// Item 11 falls back to the itemdefault1 string instead of "-".
		page.itemList.add(new MarketItem(page, R.drawable.item11, page.prefs.getString("item11", page.getResources().getString(R.string.itemdefault1))));
		
		page.adapter = new ImageCountAdapter(page.getActivity(), R.layout.adapter_layout, page.itemList);
		page.listView.setAdapter(page.adapter);
		page.listView.setSelection(page.unusedCount);
				
	}
	
}
