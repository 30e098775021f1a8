/*
 * Turns the launching intent into a VideoCampaign and hands it to a dialog sized to the display.
 * The Activity draws nothing of its own and lives only as long as that dialog does. The video URL
 * is checked first, so a launch without one ends at once.
 */
package com.igaworks.adpopcorn.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.igaworks.adpopcorn.activity.dialog.VideoCampaignDialog;
import com.igaworks.adpopcorn.core.model.VideoCampaign;

/**
 * Plays a reward video campaign, given by the intent's extras ("videoURL", "cKey", "ptid",
 * "redirectURL", "clickAction", "landscapeImageURL", ...), in a full-screen VideoCampaignDialog,
 * and closes with the dialog.
 */
public class ApVideoAdActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		VideoCampaign campaign = new VideoCampaign();
		campaign.videoUrl = intent.getStringExtra("videoURL");
		// An absent or empty "videoURL" leaves nothing to play, so the Activity finishes before it
		// reads any other extra or builds a dialog.
		if (campaign.videoUrl == null || campaign.videoUrl.length() == 0) {
			finish();
			return;
		}
		campaign.campaignKey = intent.getStringExtra("cKey");
		campaign.ptid = intent.getStringExtra("ptid");
		campaign.redirectUrl = intent.getStringExtra("redirectURL");
		campaign.clickAction = intent.getStringExtra("clickAction");
		campaign.landscapeImageUrl = intent.getStringExtra("landscapeImageURL");
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		VideoCampaignDialog dialog = new VideoCampaignDialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen, campaign, metrics.widthPixels, metrics.heightPixels);
		// Dismissing the dialog finishes the Activity, whichever control closed it.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				finish();
			}
		});
		dialog.show();
	}
}
