/*
 * Yes/no dialog whose two button listeners are bound in initViews. Button images are picked by
 * GamePage.languageCode: 1 keeps the layout images, 2 uses the Japanese pair, and any other value
 * uses the English pair. The back key counts as declining: it clears GamePage.leaveRequested,
 * finishes, and posts one message to a new handler.
 */
package com.talrador.hema;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.talrador.hemagrow.R;

public class EndConfirm extends Activity{

	ImageView okButton;
	ImageView noButton;
	


	void initViews(){
	
		okButton = (ImageView)findViewById(R.id.btn_end_ok);
		okButton.setOnClickListener(new EndConfirmYesListener(this));
		noButton = (ImageView)findViewById(R.id.btn_end_no);
		noButton.setOnClickListener(new EndConfirmNoListener(this));
		
		
		if(GamePage.languageCode == 1){
			// language code 1 keeps the layout's default images
		}
		else if(GamePage.languageCode == 2){
			okButton.setImageResource(R.drawable.btn_confirm_ja);
			noButton.setImageResource(R.drawable.btn_cancel_ja);
		}
		else{
			okButton.setImageResource(R.drawable.btn_confirm_en);
			noButton.setImageResource(R.drawable.btn_cancel_en);
		}
		
		
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.endconfirm); 
		
		initViews();
	}

	
	@Override
	public void onBackPressed() {
		GamePage.leaveRequested = false;
		finish();
		Handler refresh = new EndConfirmRefreshHandler(this);
		refresh.sendMessage(refresh.obtainMessage());
		finish();
	}
}
