/*
 * Shows an item-use confirmation whose message depends on the mode passed in the launching intent.
 * In "die" mode the text follows DiePage.revivalItemType, and in "war" mode it follows
 * WarPage2.reviveRequest. The OK and cancel images go to ItemUseClickListener and
 * ReviveClickListener. Their artwork is swapped for Japanese or other-language versions according
 * to GamePage.languageCode.
 */
package com.talrador.hema;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrador.hemagrow.R;

public class ItemUse extends Activity {
	
	ImageView useOkButton, 
			  useCancelButton;
	
	TextView itemUseText;
	
	String itemType;
	
	PrefsHelper prefs;
	
	/**
	 * itemType must be non-null because equals is called on it; a value other than "die" or "war"
	 * leaves the layout's own text.
	 */
	void initViews() {	
        
		itemUseText = (TextView) findViewById(R.id.t_itemuse);
		
		// Types 3 to 10 map in order to itemuse1 through itemuse8, and 13 maps to itemuse9; any
		// other type keeps the layout text.
		if (itemType.equals("die")) {
			if (DiePage.revivalItemType == 3) {
				itemUseText.setText(getResources().getString(R.string.itemuse1));	
				
			} else if (DiePage.revivalItemType == 4) {
				itemUseText.setText(getResources().getString(R.string.itemuse2));
				
			} else if (DiePage.revivalItemType == 5) {
				itemUseText.setText(getResources().getString(R.string.itemuse3));
				
			} else if (DiePage.revivalItemType == 6) {
				itemUseText.setText(getResources().getString(R.string.itemuse4));
				
			} else if (DiePage.revivalItemType == 7) {
				itemUseText.setText(getResources().getString(R.string.itemuse5));
				
			} else if (DiePage.revivalItemType == 8) {
				itemUseText.setText(getResources().getString(R.string.itemuse6));
				
			} else if (DiePage.revivalItemType == 9) {
				itemUseText.setText(getResources().getString(R.string.itemuse7));
				
			} else if (DiePage.revivalItemType == 10) {
				itemUseText.setText(getResources().getString(R.string.itemuse8));
				
			} else if (DiePage.revivalItemType == 13) {
				itemUseText.setText(getResources().getString(R.string.itemuse9));
				
			}
		} else if (itemType.equals("war")) {
			
			if (WarPage2.reviveRequest == 13) {
				itemUseText.setText(getResources().getString(R.string.itemuse9));
			}
		}

		useOkButton = (ImageView) findViewById(R.id.btn_use_ok);
		useOkButton.setOnClickListener(new ItemUseClickListener(this));
		
		useCancelButton = (ImageView) findViewById(R.id.btn_use_no);
		useCancelButton.setOnClickListener(new ReviveClickListener(this));
		
		// The Korean UI (code 1) keeps the images from the layout.
		if (GamePage.languageCode != 1) {
			
			if (GamePage.languageCode == 2) {
				useOkButton.setImageResource(R.drawable.btn_use_ja);
				useCancelButton.setImageResource(R.drawable.btn_cancel_ja);
			} else {
				useOkButton.setImageResource(R.drawable.btn_use_en);
				useCancelButton.setImageResource(R.drawable.btn_cancel_en);
			}
			
		}

    }

	@Override
	public void onBackPressed() {	
		
		// finish only marks the activity to close, so the message to ItemUseHandler below is still
		// sent.
		finish(); 	
		Handler foreGroundHandler = new ItemUseHandler(this);
		foreGroundHandler.sendMessage(foreGroundHandler.obtainMessage());
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.itemuse);
        
        prefs = new PrefsHelper(getApplicationContext());
        
		// The mode is read from the extra keyed "war", even when its value is "die".
		itemType = getIntent().getStringExtra("war");
		
        initViews();

	}

}
