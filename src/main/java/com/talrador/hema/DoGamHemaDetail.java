/*
 * Shows one detail card: the confirm button is bound and localized, then the image, name and
 * description picked by the static DoGamHema.hemaIndex are loaded. The index has to be set before
 * this activity starts, because onCreate reads it once. Values 1 through 9 each map to their own
 * drawable and two strings, and any other value leaves the layout's defaults in place. Back
 * finishes the activity and then posts one message to a new handler.
 */
package com.talrador.hema;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrador.hemagrow.R;

public class DoGamHemaDetail extends Activity{

	ImageView confirmButton;
	ImageView hemaImage;
	TextView nameText;
	TextView detailText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dogam_hema_detail); 
		
		// initViews must run before the branches below because it assigns hemaImage, nameText and
		// detailText; without it, each setImageResource or setText call would hit a null field.
		initViews();
		
		// Example: with hemaIndex 4 only the fourth branch runs, loading dogam_hema_42 and the
		// dogamhema4 name and read strings; an index of 0 or 10 matches no branch.
		if(DoGamHema.hemaIndex == 1){
			hemaImage.setImageResource(R.drawable.dogam_hema_12);
			nameText.setText(getResources().getString(R.string.dogamhema1name));
			detailText.setText(getResources().getString(R.string.dogamhema1read));
		}
		else if(DoGamHema.hemaIndex == 2){
			hemaImage.setImageResource(R.drawable.dogam_hema_22);
			nameText.setText(getResources().getString(R.string.dogamhema2name));
			detailText.setText(getResources().getString(R.string.dogamhema2read));
		}
		else if(DoGamHema.hemaIndex == 3){
			hemaImage.setImageResource(R.drawable.dogam_hema_32);
			nameText.setText(getResources().getString(R.string.dogamhema3name));
			detailText.setText(getResources().getString(R.string.dogamhema3read));
		}
		else if(DoGamHema.hemaIndex == 4){
			hemaImage.setImageResource(R.drawable.dogam_hema_42);
			nameText.setText(getResources().getString(R.string.dogamhema4name));
			detailText.setText(getResources().getString(R.string.dogamhema4read));
		}
		else if(DoGamHema.hemaIndex == 5){
			hemaImage.setImageResource(R.drawable.dogam_hema_52);
			nameText.setText(getResources().getString(R.string.dogamhema5name));
			detailText.setText(getResources().getString(R.string.dogamhema5read));
		}
		else if(DoGamHema.hemaIndex == 6){
			hemaImage.setImageResource(R.drawable.dogam_hema_62);
			nameText.setText(getResources().getString(R.string.dogamhema6name));
			detailText.setText(getResources().getString(R.string.dogamhema6read));
		}
		else if(DoGamHema.hemaIndex == 7){
			hemaImage.setImageResource(R.drawable.dogam_hema_72);
			nameText.setText(getResources().getString(R.string.dogamhema7name));
			detailText.setText(getResources().getString(R.string.dogamhema7read));
		}
		else if(DoGamHema.hemaIndex == 8){
			hemaImage.setImageResource(R.drawable.dogam_hema_82);
			nameText.setText(getResources().getString(R.string.dogamhema8name));
			detailText.setText(getResources().getString(R.string.dogamhema8read));
		}
		else if(DoGamHema.hemaIndex == 9){
			hemaImage.setImageResource(R.drawable.dogam_hema_92);
			nameText.setText(getResources().getString(R.string.dogamhema9name));
			detailText.setText(getResources().getString(R.string.dogamhema9read));
		}
	}
	

	/**
	 * Finds the views and binds the close listener, then picks the button art from
	 * GamePage.languageCode: 1 keeps the layout image, 2 switches to the Japanese image, and every
	 * other code, including 0, gets the English one.
	 */
	void initViews(){
		
		confirmButton = (ImageView)findViewById(R.id.btn_h_detail);
		confirmButton.setOnClickListener(new DoGamHemaDetailCloseListener(this));

		if(GamePage.languageCode == 1){
			// language code 1 keeps the layout's default image
		}
		else if(GamePage.languageCode == 2){
			confirmButton.setImageResource(R.drawable.btn_confirm_ja);
		}
		else{
			confirmButton.setImageResource(R.drawable.btn_confirm_en);
		}

		hemaImage = (ImageView) findViewById(R.id.img_hema_detail);
		nameText = (TextView)findViewById(R.id.t_hema_name);
		detailText = (TextView)findViewById(R.id.t_hema_detail);
		
	}
	
	
	@Override
	public void onBackPressed() {
		// finish comes first, so the handler message is queued after the activity has already been
		// told to finish.
		finish();
		Handler refresh = new DoGamHemaDetailRefreshHandler(this);
		refresh.sendMessage(refresh.obtainMessage());
	}
}
