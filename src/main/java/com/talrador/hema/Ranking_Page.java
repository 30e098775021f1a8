/*
 * Shows the ranking. onCreate shows a loading dialog, looks up a title view and four rank text
 * views, reads the saved user id, and starts RankingLoadThread with this activity. The handler
 * field is created on the main thread, so Runnables posted to it from the worker run on the UI
 * thread. A back press finishes the activity and queues a message to RankingHandler.
 */
package com.talrador.hema;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.talrador.hemagrow.R;

public class Ranking_Page extends Activity{
	TextView rankTitleView;
	TextView rankText1, rankText2, rankText3, rankText4;
	String userId;
	LoadingDialog loadingDialog;
	String[] rankNames;

	PrefsHelper settings;
	Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ranking_page);
		
		loadingDialog = LoadingDialog.create(this, "", "");
		// The dialog is shown before the thread starts, so it is visible for the whole load;
		// nothing in this class dismisses it.
		loadingDialog.show();

		rankTitleView = (TextView) findViewById(R.id.rank_tv);
		rankText1 = (TextView) findViewById(R.id.ranking_tv_1);
		rankText2 = (TextView) findViewById(R.id.ranking_tv_2);
		rankText3 = (TextView) findViewById(R.id.ranking_tv_3);
		rankText4 = (TextView) findViewById(R.id.ranking_tv_4);

		settings = new PrefsHelper(this);
		// The fallback is the four-letter string "null", not a null reference, so userId is never
		// null here.
		userId = settings.getString("id","null");

			new RankingLoadThread(this).start();
		}

	@Override
	public void onBackPressed() {

		finish();
		Handler handler = new RankingHandler(this);
		handler.sendMessage(handler.obtainMessage());

		return;

	}



}
