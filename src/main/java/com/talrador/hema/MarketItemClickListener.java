/*
 * Handles taps in the gold-item list. It posts a message for GamePage.onMarketAction, records the
 * tapped item number, opens MarKetBuyGold for a result and saves the list's scroll position.
 */
package com.talrador.hema;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

class MarketItemClickListener implements AdapterView.OnItemClickListener {
	
	final MarKetPage1 page;
	
	MarketItemClickListener(MarKetPage1 act) {
		page = act;
	}
	
	@Override
	public void onItemClick(AdapterView adapt, View view, int position, long id) {
		
		Handler gH = new MarketItemClickHandler(this);
		Message msg = gH.obtainMessage();
		gH.sendMessage(msg);
		
	 	// pageFlag is set for every position, including ones the chain below ignores.
	 	MarKetPage1.pageFlag = position + 1;
				
		// Positions 0 to 10 give items 1 to 11, which BuyItemClickListener reads to pick the price
		// and prefs key; other positions keep the old selectedItem.
		if((position+1) == 1){
			MarKetPage1.selectedItem = 1;
		}else if((position+1) == 2){
			MarKetPage1.selectedItem = 2;
		}else if((position+1) == 3){
			MarKetPage1.selectedItem = 3;
		}else if((position+1) == 4){
			MarKetPage1.selectedItem = 4;
		}else if((position+1) == 5){
			MarKetPage1.selectedItem = 5;
		}else if((position+1) == 6){
			MarKetPage1.selectedItem = 6;
		}else if((position+1) == 7){
			MarKetPage1.selectedItem = 7;
		}else if((position+1) == 8){
			MarKetPage1.selectedItem = 8;
		}else if((position+1) == 9){
			MarKetPage1.selectedItem = 9;
		}else if((position+1) == 10){
			MarKetPage1.selectedItem = 10;
		}else if((position+1) == 11){
			MarKetPage1.selectedItem = 11;
		}
		
		Intent nextPage = new Intent(page.getActivity(), MarKetBuyGold.class);
		page.startActivityForResult(nextPage, 1);
				
		// Saved for MarketItemListHandler, which scrolls back to this row with setSelection.
		page.unusedCount = page.listView.getFirstVisiblePosition();
		
	
	}

}
