/*
 * Handles taps in the cash-item list. It posts a message for GamePage.onMarketAction, maps the row
 * position to MarKetPage2.selectedItem, and then either opens MarKetBuyCash for a result or shows
 * a toast. Items 1 and 2 are refused once their stored count reads "3", unless
 * GamePage.languageCode is 1, and item 4 is refused while its stored value is anything but "0".
 * Finally it saves the list's first visible row so the list rebuild can scroll back there.
 */
package com.talrador.hema;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.talrador.hemagrow.R;

class CashItemClickListener implements AdapterView.OnItemClickListener {
	
	final MarKetPage2 page;
	
	CashItemClickListener(MarKetPage2 act) {
		page = act;
	}


	@Override
	public void onItemClick(AdapterView adapt, View view, int position, long id) {
		
		Handler gH = new CashItemClickHandler(this);
		Message msg = gH.obtainMessage();
		gH.sendMessage(msg);
		
	
				
		// Positions 0 to 7 map to items 1 to 8; any other position leaves selectedItem at its
		// previous value, and the checks below then act on that old value.
		if((position+1) == 1){
			MarKetPage2.selectedItem = 1;
		}else if((position+1) == 2){
			MarKetPage2.selectedItem = 2;
		}else if((position+1) == 3){
			MarKetPage2.selectedItem = 3;
		}else if((position+1) == 4){
			MarKetPage2.selectedItem = 4;
		}else if((position+1) == 5){
			MarKetPage2.selectedItem = 5;
		}else if((position+1) == 6){
			MarKetPage2.selectedItem = 6;
		}else if((position+1) == 7){
			MarKetPage2.selectedItem = 7;
		}else if((position+1) == 8){
			MarKetPage2.selectedItem = 8;
		}

		if(MarKetPage2.selectedItem == 1 || MarKetPage2.selectedItem == 2){
			if(MarKetPage2.selectedItem == 1){
				if(GamePage.languageCode == 1){
					
					Intent nextPage = new Intent(page.getActivity(), MarKetBuyCash.class);
					page.startActivityForResult(nextPage, 1);
					
				}else{
					
					String temp = page.prefs.getString("itemC1", "0");
					
					// The cap is checked by exact text, so only a stored "3" blocks the purchase.
					if(temp.equals("3")){
						Toast.makeText(page.getActivity(), page.getResources().getString(R.string.itemMax), Toast.LENGTH_SHORT).show();
					}else{
						
						Intent nextPage = new Intent(page.getActivity(), MarKetBuyCash.class);
						page.startActivityForResult(nextPage, 1);
						
					}
					
				}
			}else if(MarKetPage2.selectedItem == 2){
				if(GamePage.languageCode == 1){
					
					Intent nextPage = new Intent(page.getActivity(), MarKetBuyCash.class);
					page.startActivityForResult(nextPage, 1);
					
				}else{
					
					String temp = page.prefs.getString("itemC2", "0");

					if(temp.equals("3")){
						Toast.makeText(page.getActivity(), page.getResources().getString(R.string.itemMax), Toast.LENGTH_SHORT).show();
					}else{
						
						Intent nextPage = new Intent(page.getActivity(), MarKetBuyCash.class);
						page.startActivityForResult(nextPage, 1);
						
					}
					
				}
			}
		}else{
			
			if(MarKetPage2.selectedItem == 4){
				
				String temp = page.prefs.getString("itemC4", "0");
				
				// A missing itemC4 key reads as "0", which allows the purchase.
				if(!temp.equals("0")){
					Toast.makeText(page.getActivity(), page.getResources().getString(R.string.nobeatremain), Toast.LENGTH_SHORT).show();
				}else{
					
					Intent nextPage = new Intent(page.getActivity(), MarKetBuyCash.class);
					page.startActivityForResult(nextPage, 1);
					
				}
				
			}else{

				Intent nextPage = new Intent(page.getActivity(), MarKetBuyCash.class);
				page.startActivityForResult(nextPage, 1);
				
			}
			
		}
				
		// Saved for CashItemListHandler, which restores the scroll with setSelection.
		page.unusedCount = page.listView.getFirstVisiblePosition();
	
	}

}
