package com.igaworks.adpopcorn.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.igaworks.adpopcorn.core.model.VideoCampaign;
import com.igaworks.adpopcorn.image.AdConfig;

/**
 * Tells the user the reward of a video campaign.
 */
public class VideoRewardDialog extends Dialog {
	public VideoRewardDialog(Context context, int theme, int orientation, VideoCampaign video, AdConfig config) {
		super(context, theme);
		TextView text = new TextView(context);
		text.setText(video.getCampaignName() + "\n" + video.getRewardName());
		setContentView(text);
	}
}
