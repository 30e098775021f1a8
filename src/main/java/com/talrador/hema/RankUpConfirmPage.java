/*
 * Asks whether to submit a ranking entry. Confirm leads through its listener to submitRankUp,
 * which reads the saved id and weight plus the current GamePage.grade into fields, starts
 * RankUpSubmitThread with this activity, and opens RankUpCompletePage immediately. Cancel and back
 * go to their own listener and handler. Button images follow GamePage.languageCode.
 */
package com.talrador.hema;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.talrador.hemagrow.R;

public class RankUpConfirmPage extends Activity {
	PrefsHelper settings;
	ImageView okButton;
	ImageView cancelButton;
	String userId;
	String storeName;
	String weight;
	LoadingDialog loadingDialog;
	String[] rankList;
	String rankingUrl = "hema/hema_ranking.php";
	String rankingNotkUrl = "hema/hema_ranking_notk.php";
	String rankingMode1Url = "hema/hema_ranking_Mode1.php";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rankupconfirm);
		settings = new PrefsHelper(getApplicationContext());

		initButtons();
	}

	void initButtons() {
		okButton = (ImageView) findViewById(R.id.btn_rankup_ok);
		okButton.setOnClickListener(new RankUpConfirmButtonListener(this));
		cancelButton = (ImageView) findViewById(R.id.btn_rankup_no);
		cancelButton.setOnClickListener(new RankUpConfirmCloseListener(this));
		
		// Code 1 keeps the layout's images; any code other than 1 or 2 gets the English pair.
		if(GamePage.languageCode==1) //한국어
		{

		}
		else if(GamePage.languageCode==2) //일본어
		{
			okButton.setImageResource(R.drawable.btn_confirm_ja);
			cancelButton.setImageResource(R.drawable.btn_cancel_ja);
		}
		else //영어
		{
			okButton.setImageResource(R.drawable.btn_confirm_en);
			cancelButton.setImageResource(R.drawable.btn_cancel_en);
		}
	}

	public void submitRankUp() {

		// Fallbacks apply when a preference is missing: the id gets a fixed literal, and the
		// weight gets "0.1", the same starting weight NewUserPage registers.
		userId = settings.getString("id","없음");
		// The value depends on the screen that last wrote GamePage.grade; MarketPage, for example,
		// replaces it with its own label while open and restores it on back.
		storeName = GamePage.grade;
		weight = settings.getString("weight","0.1");

			System.out.println("랭킹등록~~~");
			System.out.println("랭킹등록~~~");
			System.out.println("랭킹등록~~~");
			System.out.println("랭킹등록~~~");
			new RankUpSubmitThread(this).start();
			// The complete page starts right after the thread is launched, without waiting for it,
			// so it opens whatever the submission's outcome. This activity is not finished here
			// and stays on the back stack.
			startActivity(new Intent(RankUpConfirmPage.this, RankUpCompletePage.class));
	}

	@Override
	public void onBackPressed() {
		finish();
		Handler handler = new RankUpConfirmHandler(this);
		handler.sendMessage(handler.obtainMessage());

	}

}
