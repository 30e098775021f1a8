/*
 * Handles the buy button on the gold-purchase screen. It reads the item number that the item list
 * stored in MarKetPage1.selectedItem and compares the shared static GamePage.gold with that item's
 * price, then either opens NotEnoughGold or completes the purchase. Buying items 1 to 10 adds one
 * to that item's stored count in the buy page's prefs, deducts the price and refreshes
 * GamePage.goldText before opening BuyComplete. Item 11 only deducts gold and opens TreasureBuy.
 * Afterwards a message is always posted, so GamePage.onMarketAction runs after onClick returns.
 */
package com.talrador.hema;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Prices by item number: items 1 to 3 cost 100, item 4 costs 200, items 5 to 10 cost 300 through
 * 800, rising 100 per item, and item 11 costs 500.
 */
class BuyItemClickListener implements View.OnClickListener {

	final MarKetBuyGold buyPage;
	BuyItemClickListener(MarKetBuyGold act) {
		buyPage = act;
	}
	
	@Override
	public void onClick(View btn) {
		

		// Every branch has the same shape: a balance below the price opens NotEnoughGold and
		// changes nothing, while a balance equal to the price is enough, so gold can reach exactly
		// 0.
		if(MarKetPage1.selectedItem == 1){
			if(GamePage.gold < 100){
								
				Intent nextPage = new Intent(buyPage, NotEnoughGold.class);
				buyPage.startActivity(nextPage);
				
			}else{
				
								
				// Counts are kept as text, and a missing key reads as "0", so the first purchase
				// stores "1". Integer.parseInt throws NumberFormatException if the stored text is
				// not a whole number.
				String temp = buyPage.prefs.getString("item1", "0");
				int tempint = Integer.parseInt(temp) + 1;
				temp = "" + tempint;
				buyPage.prefs.putString("item1",temp);
				// The new count is committed before the in-memory balance is reduced.
				buyPage.prefs.commit();
				
				GamePage.gold -= 100;
				// formatNumber receives the balance as text; for example, gold 350 after buying
				// item 1 becomes 250 and is passed as "250".
				GamePage.goldText.setText(GamePage.formatNumber(""+GamePage.gold));
				
				Intent nextPage = new Intent(buyPage, BuyComplete.class);
				buyPage.startActivity(nextPage);
								
			}
		}else if(MarKetPage1.selectedItem == 2){
			if(GamePage.gold < 100){
				
				Intent nextPage = new Intent(buyPage, NotEnoughGold.class);
				buyPage.startActivity(nextPage);
				
			}else{
								
				String temp = buyPage.prefs.getString("item2", "0");
				int tempint = Integer.parseInt(temp) + 1;
				temp = "" + tempint;
				buyPage.prefs.putString("item2",temp);
				buyPage.prefs.commit();
				
				GamePage.gold -= 100;
				GamePage.goldText.setText(GamePage.formatNumber(""+GamePage.gold));
				
				Intent nextPage = new Intent(buyPage, BuyComplete.class);
				buyPage.startActivity(nextPage);
								
			}
		}else if(MarKetPage1.selectedItem == 3){
			if(GamePage.gold < 100){
				
				Intent nextPage = new Intent(buyPage, NotEnoughGold.class);
				buyPage.startActivity(nextPage);
				
			}else{
								
				String temp = buyPage.prefs.getString("item3", "0");
				int tempint = Integer.parseInt(temp) + 1;
				temp = "" + tempint;
				buyPage.prefs.putString("item3",temp);
				buyPage.prefs.commit();
				
				GamePage.gold -= 100;
				GamePage.goldText.setText(GamePage.formatNumber(""+GamePage.gold));
				
				Intent nextPage = new Intent(buyPage, BuyComplete.class);
				buyPage.startActivity(nextPage);
								
			}
		}else if(MarKetPage1.selectedItem == 4){
			// From item 4 on, only the price and key differ from item 1's branch; here the price
			// is 200, so a balance of 199 goes to NotEnoughGold.
			if(GamePage.gold < 200){
				
				Intent nextPage = new Intent(buyPage, NotEnoughGold.class);
				buyPage.startActivity(nextPage);
				
			}else{
								
				String temp = buyPage.prefs.getString("item4", "0");
				int tempint = Integer.parseInt(temp) + 1;
				temp = "" + tempint;
				buyPage.prefs.putString("item4",temp);
				buyPage.prefs.commit();
				
				GamePage.gold -= 200;
				GamePage.goldText.setText(GamePage.formatNumber(""+GamePage.gold));
				
				Intent nextPage = new Intent(buyPage, BuyComplete.class);
				buyPage.startActivity(nextPage);
								
			}
		}else if(MarKetPage1.selectedItem == 5){
			if(GamePage.gold < 300){
				
				Intent nextPage = new Intent(buyPage, NotEnoughGold.class);
				buyPage.startActivity(nextPage);
				
			}else{

				String temp = buyPage.prefs.getString("item5", "0");
				int tempint = Integer.parseInt(temp) + 1;
				temp = "" + tempint;
				buyPage.prefs.putString("item5",temp);
				buyPage.prefs.commit();
				
				GamePage.gold -= 300;
				GamePage.goldText.setText(GamePage.formatNumber(""+GamePage.gold));
				
				Intent nextPage = new Intent(buyPage, BuyComplete.class);
				buyPage.startActivity(nextPage);
				
			}
		}else if(MarKetPage1.selectedItem == 6){
			if(GamePage.gold < 400){
				
				Intent nextPage = new Intent(buyPage, NotEnoughGold.class);
				buyPage.startActivity(nextPage);
				
			}else{
				
				String temp = buyPage.prefs.getString("item6", "0");
				int tempint = Integer.parseInt(temp) + 1;
				temp = "" + tempint;
				buyPage.prefs.putString("item6",temp);
				buyPage.prefs.commit();
				
				GamePage.gold -= 400;
				GamePage.goldText.setText(GamePage.formatNumber(""+GamePage.gold));
				
				Intent nextPage = new Intent(buyPage, BuyComplete.class);
				buyPage.startActivity(nextPage);
				
			}
		}else if(MarKetPage1.selectedItem == 7){
			if(GamePage.gold < 500){
				
				Intent nextPage = new Intent(buyPage, NotEnoughGold.class);
				buyPage.startActivity(nextPage);
				
			}else{

				String temp = buyPage.prefs.getString("item7", "0");
				int tempint = Integer.parseInt(temp) + 1;
				temp = "" + tempint;
				buyPage.prefs.putString("item7",temp);
				buyPage.prefs.commit();
				
				GamePage.gold -= 500;
				GamePage.goldText.setText(GamePage.formatNumber(""+GamePage.gold));
				
				Intent nextPage = new Intent(buyPage, BuyComplete.class);
				buyPage.startActivity(nextPage);
				
			}
		}else if(MarKetPage1.selectedItem == 8){
			if(GamePage.gold < 600){
				
				Intent nextPage = new Intent(buyPage, NotEnoughGold.class);
				buyPage.startActivity(nextPage);
				
			}else{

				String temp = buyPage.prefs.getString("item8", "0");
				int tempint = Integer.parseInt(temp) + 1;
				temp = "" + tempint;
				buyPage.prefs.putString("item8",temp);
				buyPage.prefs.commit();
				
				GamePage.gold -= 600;
				GamePage.goldText.setText(GamePage.formatNumber(""+GamePage.gold));
				
				Intent nextPage = new Intent(buyPage, BuyComplete.class);
				buyPage.startActivity(nextPage);
				
			}
		}else if(MarKetPage1.selectedItem == 9){
			if(GamePage.gold < 700){
				
				Intent nextPage = new Intent(buyPage, NotEnoughGold.class);
				buyPage.startActivity(nextPage);
				
			}else{

				String temp = buyPage.prefs.getString("item9", "0");
				int tempint = Integer.parseInt(temp) + 1;
				temp = "" + tempint;
				buyPage.prefs.putString("item9",temp);
				buyPage.prefs.commit();
				
				GamePage.gold -= 700;
				GamePage.goldText.setText(GamePage.formatNumber(""+GamePage.gold));
				
				Intent nextPage = new Intent(buyPage, BuyComplete.class);
				buyPage.startActivity(nextPage);
				
			}
		}else if(MarKetPage1.selectedItem == 10){
			if(GamePage.gold < 800){
				
				Intent nextPage = new Intent(buyPage, NotEnoughGold.class);
				buyPage.startActivity(nextPage);
				
			}else{

				String temp = buyPage.prefs.getString("item10", "0");
				int tempint = Integer.parseInt(temp) + 1;
				temp = "" + tempint;
				buyPage.prefs.putString("item10",temp);
				buyPage.prefs.commit();
				
				GamePage.gold -= 800;
				GamePage.goldText.setText(GamePage.formatNumber(""+GamePage.gold));
				
				Intent nextPage = new Intent(buyPage, BuyComplete.class);
				buyPage.startActivity(nextPage);
				
			}
		}else if(MarKetPage1.selectedItem == 11){
			// Item 11 keeps no count in prefs; it deducts 500 and hands over to TreasureBuy
			// instead of BuyComplete.
			if(GamePage.gold < 500){
				
				Intent nextPage = new Intent(buyPage, NotEnoughGold.class);
				buyPage.startActivity(nextPage);
				
			}else{

				GamePage.gold -= 500;
				GamePage.goldText.setText(GamePage.formatNumber(""+GamePage.gold));
				
				Intent nextPage = new Intent(buyPage, TreasureBuy.class);
				buyPage.startActivity(nextPage);
				
			}
		}
		
		// This runs after the branch on every click, even when the purchase was refused or
		// selectedItem matched no branch, so GamePage.onMarketAction is queued once per click.
		Handler BIH = new BuyItemHandler(this);
		Message message = BIH.obtainMessage();
		BIH.sendMessage(message);
		
	}
}
