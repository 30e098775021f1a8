/*
 * Displays the item chosen on MarKetPage1 and wires its buy and cancel buttons. onCreate creates
 * prefs, then initViews finds the views and attaches listeners, then loadItemInfo fills the name,
 * description and image from MarKetPage1.selectedItem. Pressing back finishes the screen and sends
 * one message to a CloseBuyPageHandler.
 */
package com.talrador.hema;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrador.hemagrow.R;

public class MarKetBuyGold extends Activity{
	PrefsHelper prefs;
	ImageView itemImage,buyButton,cancelButton;
	/**
	 * priceText receives the item name string from loadItemInfo, and readText receives the
	 * description.
	 */
	TextView priceText,readText;
	String itemName,itemRead;

	
	void loadItemInfo(){
		// Slots 1 to 11 map to the item1 to item11 resources, and any other value leaves the texts
		// and image as the layout defines them. initViews must run first, or the setText calls
		// throw a NullPointerException on the unset views.
		int selectItemNum = MarKetPage1.selectedItem;
		
		if(selectItemNum == 1){
			itemName = getResources().getString(R.string.item1name);
			priceText.setText(itemName);
			itemRead = getResources().getString(R.string.item1read);
			readText.setText(itemRead);
			itemImage.setImageResource(R.drawable.item1);
			
		}else if(selectItemNum == 2){
			itemName = getResources().getString(R.string.item2name);
			priceText.setText(itemName);
			itemRead = getResources().getString(R.string.item2read);
			readText.setText(itemRead);
			itemImage.setImageResource(R.drawable.item2);
		}else if(selectItemNum == 3){
			itemName = getResources().getString(R.string.item3name);
			priceText.setText(itemName);
			itemRead = getResources().getString(R.string.item3read);
			readText.setText(itemRead);
			itemImage.setImageResource(R.drawable.item3);
		}else if(selectItemNum == 4){
			itemName = getResources().getString(R.string.item4name);
			priceText.setText(itemName);
			itemRead = getResources().getString(R.string.item4read);
			readText.setText(itemRead);
			itemImage.setImageResource(R.drawable.item4);
		}else if(selectItemNum == 5){
			itemName = getResources().getString(R.string.item5name);
			priceText.setText(itemName);
			itemRead = getResources().getString(R.string.item5read);
			readText.setText(itemRead);
			itemImage.setImageResource(R.drawable.item5);
		}else if(selectItemNum == 6){
			itemName = getResources().getString(R.string.item6name);
			priceText.setText(itemName);
			itemRead = getResources().getString(R.string.item6read);
			readText.setText(itemRead);
			itemImage.setImageResource(R.drawable.item6);
		}else if(selectItemNum == 7){
			itemName = getResources().getString(R.string.item7name);
			priceText.setText(itemName);
			itemRead = getResources().getString(R.string.item7read);
			readText.setText(itemRead);
			itemImage.setImageResource(R.drawable.item7);
		}else if(selectItemNum == 8){
			itemName = getResources().getString(R.string.item8name);
			priceText.setText(itemName);
			itemRead = getResources().getString(R.string.item8read);
			readText.setText(itemRead);
			itemImage.setImageResource(R.drawable.item8);
		}else if(selectItemNum == 9){
			itemName = getResources().getString(R.string.item9name);
			priceText.setText(itemName);
			itemRead = getResources().getString(R.string.item9read);
			readText.setText(itemRead);
			itemImage.setImageResource(R.drawable.item9);
		}else if(selectItemNum == 10){
			itemName = getResources().getString(R.string.item10name);
			priceText.setText(itemName);
			itemRead = getResources().getString(R.string.item10read);
			readText.setText(itemRead);
			itemImage.setImageResource(R.drawable.item10);
		}else if(selectItemNum == 11){
			itemName = getResources().getString(R.string.item11name);
			priceText.setText(itemName);
			itemRead = getResources().getString(R.string.item11read);
			readText.setText(itemRead);
			itemImage.setImageResource(R.drawable.item11);
		}
	}
	
	//초기화
	void initViews(){
		priceText = (TextView)findViewById(R.id.t_itemprice);
		readText = (TextView)findViewById(R.id.t_itemGold_read);
		itemImage = (ImageView)findViewById(R.id.img_item_gold);
		buyButton = (ImageView)findViewById(R.id.btn_buy_gold);
		// The buy action itself runs in BuyItemClickListener, which is given this activity; cancel
		// gets a CloseBuyPageClickListener in the same way.
		buyButton.setOnClickListener(new BuyItemClickListener(MarKetBuyGold.this));
		cancelButton = (ImageView)findViewById(R.id.btn_cancel_gold);
		cancelButton.setOnClickListener(new CloseBuyPageClickListener(MarKetBuyGold.this));
		
		// Language code 1 keeps the layout's button images, 2 switches to the _ja images, and any
		// other code uses the _en ones.
		if(GamePage.languageCode==1){
			
		}else if(GamePage.languageCode==2){
			buyButton.setImageResource(R.drawable.btn_buy_ja);
			cancelButton.setImageResource(R.drawable.btn_cancel_ja);
		}else{
			buyButton.setImageResource(R.drawable.btn_buy_en);
			cancelButton.setImageResource(R.drawable.btn_cancel_en);
		}
	}
	
	//나가기
	@Override
	public void onBackPressed() {
		// finish is called before the handler message, so the message is sent while the activity
		// is already finishing.
		finish();
		Handler handler = new CloseBuyPageHandler(MarKetBuyGold.this);
		handler.sendMessage(handler.obtainMessage());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.marketbuygold);
		
		prefs = new PrefsHelper(getApplicationContext());
		
		// Views are looked up before loadItemInfo writes into them.
		initViews();
		loadItemInfo();

		
	}
	
	
	
}
