package com.igaworks.adpopcorn.activity.dialog;

import android.app.Activity;
import android.content.Context;

import com.igaworks.adpopcorn.core.model.VideoCampaign;
import com.igaworks.adpopcorn.image.AdConfig;

/**
 * Plays a reward video campaign in a dialog over a portrait screen: the video as wide as the
 * screen (width), in 16:9. context must be an Activity.
 */
public class VideoRewardDialog extends VideoCampaignDialog {
    public VideoRewardDialog(Context context, int theme, int width, VideoCampaign video, AdConfig config) {
        super((Activity) context, theme, video, width, width * 9 / 16);
    }
}
