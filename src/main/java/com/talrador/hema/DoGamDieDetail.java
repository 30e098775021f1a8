/*
 * Shows the description of one death with a confirm button matched to the language. onCreate first
 * runs initViews to find the views and bind DoGamDieDetailCloseListener, then picks the string for
 * DoGamDie.selectedDie. Back closes the screen and sends one message to a
 * DoGamDieDetailRefreshHandler.
 */
package com.talrador.hema;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrador.hemagrow.R;

/**
 * Detail screen for one kind of death. Which one it shows comes from the static
 * DoGamDie.selectedDie; death N shows the text dieNcomplete that DiePage shows at its end.
 */
public class DoGamDieDetail extends Activity{

	ImageView confirmButton;
	TextView detailText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dogam_die_detail); 
		
		// Must run before the selection below, because detailText is assigned only inside
		// initViews.
		initViews();
		
		// The number maps straight to a resource: 7, for example, shows die7complete. Any value
		// outside 1 to 11, including the default 0, leaves the layout's text.
		if(DoGamDie.selectedDie == 1){
			detailText.setText(getResources().getString(R.string.die1complete));
		}
		else if(DoGamDie.selectedDie == 2){
			detailText.setText(getResources().getString(R.string.die2complete));
		}
		else if(DoGamDie.selectedDie == 3){
			detailText.setText(getResources().getString(R.string.die3complete));
		}
		else if(DoGamDie.selectedDie == 4){
			detailText.setText(getResources().getString(R.string.die4complete));
		}
		else if(DoGamDie.selectedDie == 5){
			detailText.setText(getResources().getString(R.string.die5complete));
		}
		else if(DoGamDie.selectedDie == 6){
			detailText.setText(getResources().getString(R.string.die6complete));
		}
		else if(DoGamDie.selectedDie == 7){
			detailText.setText(getResources().getString(R.string.die7complete));
		}
		else if(DoGamDie.selectedDie == 8){
			detailText.setText(getResources().getString(R.string.die8complete));
		}
		else if(DoGamDie.selectedDie == 9){
			detailText.setText(getResources().getString(R.string.die9complete));
		}
		else if(DoGamDie.selectedDie == 10){
			detailText.setText(getResources().getString(R.string.die10complete));
		}
		else if(DoGamDie.selectedDie == 11){
			detailText.setText(getResources().getString(R.string.die11complete));
		}
	}
	

	void initViews(){
		
		confirmButton = (ImageView)findViewById(R.id.btn_d_detail);
		confirmButton.setOnClickListener(new DoGamDieDetailCloseListener(this));

		// Code 2 swaps in the _ja button, and every value other than 1 or 2 gets the _en one, so
		// an unknown code shows English.
		if(GamePage.languageCode == 1){
			// language code 1 keeps the layout's default image
		}
		else if(GamePage.languageCode == 2){
			confirmButton.setImageResource(R.drawable.btn_confirm_ja);
		}
		else{
			confirmButton.setImageResource(R.drawable.btn_confirm_en);
		}

		// Looked up last; onCreate sets its text only after initViews returns.
		detailText = (TextView)findViewById(R.id.t_die_detail);
		
	}
	
	
	@Override
	public void onBackPressed() {
		// finish() only schedules the close, so this activity still sends the message below.
		finish();
		Handler refresh = new DoGamDieDetailRefreshHandler(this);
		refresh.sendMessage(refresh.obtainMessage());
	}
}
