/*
 * Rebuilds MarKetPage2's cash-item list from prefs. It clears itemList, adds eight CashItem rows
 * in a fixed order with labels derived from stored values, then installs a new ImageCountAdapter2
 * and restores the saved scroll position.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

import com.talrador.hemagrow.R;

class CashItemListHandler extends Handler {

	final MarKetPage2 page;
	CashItemListHandler(MarKetPage2 act){
		page = act;
	}
	
	@Override
	public void handleMessage(Message msg){
				
		page.itemList.clear();
		
		//c1
		if(page.prefs.getString("itemC1", "-").equals("0")){
			page.itemList.add(new CashItem(page, R.drawable.itemc1, page.prefs.getString("itemC1", "-")));
		}else{
			
			String temp = page.prefs.getString("itemC1", "0");
			// A stored count other than "0" is shown one higher, followed by the itemc1c2 text, so
			// "2" shows as "3" plus that string. A missing key reads "-" in the test above but "0"
			// here, so it shows "1".
			int tempint = Integer.parseInt(temp) + 1;
			temp = "" + tempint;
			temp += page.getResources().getString(R.string.itemc1c2);
			
			page.itemList.add(new CashItem(page, R.drawable.itemc1, temp));
			
		}
		
		//c2
		if(page.prefs.getString("itemC2", "-").equals("0")){
			page.itemList.add(new CashItem(page, R.drawable.itemc2, page.prefs.getString("itemC2", "-")));
		}else{
			
			String temp = page.prefs.getString("itemC2", "0");
			int tempint = Integer.parseInt(temp) + 1;
			temp = "" + tempint;
			temp += page.getResources().getString(R.string.itemc1c2);
			
			page.itemList.add(new CashItem(page, R.drawable.itemc2, temp));
			
		}
				
		page.itemList.add(new CashItem(page, R.drawable.itemc3, page.prefs.getString("itemC3", "-")));
		
		// Unlike items 1 and 2, a missing itemC4 key counts as "0" in this test, and the row then
		// shows "-".
		if(page.prefs.getString("itemC4", "0").equals("0")){
			page.itemList.add(new CashItem(page, R.drawable.itemc4, page.prefs.getString("itemC4", "-")));
		}else{
			
			// minutes left of the hour counted from itemC4time
			int timecheck = (int) ((System.currentTimeMillis() - (Long.parseLong(page.prefs.getString("itemC4time", "0")) ) )/1000);
			// For example, 1500 seconds elapsed is 25 whole minutes, so the label reads "35m";
			// past one hour the value drops to 0 and then below zero.
			int timecheck2 = 60 - (timecheck/60);

			page.itemList.add(new CashItem(page, R.drawable.itemc4, timecheck2 + "m"));
		}
		
		
		page.itemList.add(new CashItem(page, R.drawable.itemc5, page.prefs.getString("itemC5", page.getResources().getString(R.string.itemdefault2))));
		page.itemList.add(new CashItem(page, R.drawable.itemc6, page.prefs.getString("itemC6", page.getResources().getString(R.string.itemdefault2))));
		page.itemList.add(new CashItem(page, R.drawable.itemc7, page.prefs.getString("itemC7", page.getResources().getString(R.string.itemdefault2))));
		page.itemList.add(new CashItem(page, R.drawable.itemc8, page.prefs.getString("itemC8", page.getResources().getString(R.string.itemdefault2))));
		
		// A fresh adapter is set on every rebuild, and setSelection uses the position that
		// CashItemClickListener saved.
		page.adapter = new ImageCountAdapter2(page.getActivity(), R.layout.adapter_layout2, page.itemList);
		page.listView.setAdapter(page.adapter);
		page.listView.setSelection(page.unusedCount);
				
	}
	
}
