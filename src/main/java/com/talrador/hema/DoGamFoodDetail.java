/*
 * Shows the large image of one food with a confirm button matched to the language. initViews runs
 * first, then DoGamfood.selectedFood picks the drawable. Back closes the screen and sends one
 * message to a DoGamFoodDetailRefreshHandler.
 */
package com.talrador.hema;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.talrador.hemagrow.R;

/**
 * Detail screen for one food. Which food it shows comes from the static DoGamfood.selectedFood.
 */
public class DoGamFoodDetail extends Activity{

	ImageView confirmButton;
	ImageView foodImage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dogam_food_detail); 
		
		// foodImage is found inside initViews, so the selection below needs this call first.
		initViews();
		
		// Food N uses drawable dogam_food_N2, as in DoGamfood.
		if(DoGamfood.selectedFood == 1){
			// For example, selectedFood 10 maps to dogam_food_102. Values outside 1 to 10,
			// including the default 0, keep the layout's image.
			foodImage.setImageResource(R.drawable.dogam_food_12);
		}
		else if(DoGamfood.selectedFood == 2){
			foodImage.setImageResource(R.drawable.dogam_food_22);
		}
		else if(DoGamfood.selectedFood == 3){
			foodImage.setImageResource(R.drawable.dogam_food_32);
		}
		else if(DoGamfood.selectedFood == 4){
			foodImage.setImageResource(R.drawable.dogam_food_42);
		}
		else if(DoGamfood.selectedFood == 5){
			foodImage.setImageResource(R.drawable.dogam_food_52);
		}
		else if(DoGamfood.selectedFood == 6){
			foodImage.setImageResource(R.drawable.dogam_food_62);
		}
		else if(DoGamfood.selectedFood == 7){
			foodImage.setImageResource(R.drawable.dogam_food_72);
		}
		else if(DoGamfood.selectedFood == 8){
			foodImage.setImageResource(R.drawable.dogam_food_82);
		}
		else if(DoGamfood.selectedFood == 9){
			foodImage.setImageResource(R.drawable.dogam_food_92);
		}
		else if(DoGamfood.selectedFood == 10){
			foodImage.setImageResource(R.drawable.dogam_food_102);
		}
	}
	

	void initViews(){
		
		confirmButton = (ImageView)findViewById(R.id.btn_f_detail);
		confirmButton.setOnClickListener(new DoGamFoodDetailCloseListener(this));

		// Code 2 uses the _ja confirm image, and any code other than 1 or 2 uses the _en one.
		if(GamePage.languageCode == 1){
			// language code 1 keeps the layout's default image
		}
		else if(GamePage.languageCode == 2){
			confirmButton.setImageResource(R.drawable.btn_confirm_ja);
		}
		else{
			confirmButton.setImageResource(R.drawable.btn_confirm_en);
		}

		// Assigned after the button setup, but always before onCreate reads it.
		foodImage = (ImageView) findViewById(R.id.img_food_detail);
		
	}
	
	
	@Override
	public void onBackPressed() {
		// The refresh message is sent after finish(), which does not end the activity at once.
		finish();
		Handler refresh = new DoGamFoodDetailRefreshHandler(this);
		refresh.sendMessage(refresh.obtainMessage());
	}
}
