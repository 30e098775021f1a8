/*
 * Layers the video, the campaign image and two button rows in a FrameLayout. stopVideo and
 * resetState swap their visibility, so either the primary row shows or the secondary row shows
 * together with the image. Playback starts in onStart. When the video completes, it is stopped, a
 * signed reward request is sent with this dialog as the result listener, and onItemResult turns
 * the reply into a toast. Each click listener is built with this dialog as its argument.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.igaworks.adpopcorn.core.AdPopcornManager;
import com.igaworks.adpopcorn.core.model.ApiResponse;
import com.igaworks.adpopcorn.core.model.VideoCampaign;
import com.igaworks.adpopcorn.core.util.NetworkUtil;
import com.igaworks.adpopcorn.image.AdConfig;
import com.igaworks.adpopcorn.image.BitmapCache;
import com.igaworks.adpopcorn.listener.ItemResultListener;
import com.igaworks.adpopcorn.network.request.RequestManager;

import org.json.JSONObject;

/**
 * Plays a video campaign in a dialog. While it plays, the primary controls (pause, stop, replay,
 * close) show; once it stops, the secondary ones (the campaign's action, its landing page in the
 * browser, back to the primary ones, stop) and the campaign image, which runs the action too.
 * When the video ends, the reward is asked for (CompleteRewardVideo) and its outcome shown in a
 * toast.
 */
public class VideoCampaignDialog extends Dialog implements ItemResultListener {
    Activity activity;
    ImageView imageView;
    LandingInfo landingInfo;
    View primaryView;
    View secondaryView;
    private final VideoCampaign campaign;
    private final FixedSizeVideoView videoView;

    /** Where the campaign's landing page is. */
    static class LandingInfo {
        private final String url;

        LandingInfo(String url) {
            this.url = url;
        }

        String getUrl() {
            return url;
        }
    }

    public VideoCampaignDialog(Activity activity, int theme, VideoCampaign campaign, int width, int height) {
        super(activity, theme);
        this.activity = activity;
        this.campaign = campaign;
        // Holds the same redirect URL that onActionClicked opens.
        this.landingInfo = new LandingInfo(campaign.getRedirectUrl());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout layout = new FrameLayout(activity);
        this.videoView = new FixedSizeVideoView(this, activity, width, height);
        this.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer player) {
                // Stopping first switches to the end screen, so the secondary controls are already
                // visible while the reward request runs.
                stopVideo();
                requestReward();
            }
        });
        layout.addView(this.videoView);
        this.imageView = new ImageView(activity);
        // The image stays hidden until stopVideo, but it is loaded now at the given width and
        // height, with a BitmapLoadCallback.
        this.imageView.setVisibility(View.INVISIBLE);
        this.imageView.setOnClickListener(new SecondaryClickListener(this));
        layout.addView(this.imageView);
        BitmapCache.loadImage(campaign.getLandscapeImageUrl(), this.imageView, width, height, new BitmapLoadCallback(this));
        // Texts and listeners are paired by index in buttons(), so the two arrays must keep the
        // same length and order.
        this.primaryView = buttons(new String[] { "Pause", "Stop", "Replay", "Close" }, new View.OnClickListener[] { new PauseClickListener(this), new ReplayClickListener(this), new ResetClickListener(this), new CloseAndDismissClickListener(this) });
        layout.addView(this.primaryView);
        // The first secondary button is labeled with the campaign's clickAction text.
        this.secondaryView = buttons(new String[] { campaign.getClickAction(), "Web page", "Back", "Stop" }, new View.OnClickListener[] { new PrimaryClickListener(this), new BrowserLandingClickListener(this), new ToggleViewsClickListener(this), new CloseClickListener(this) });
        this.secondaryView.setVisibility(View.INVISIBLE);
        layout.addView(this.secondaryView);
        setContentView(layout);
    }

    /**
     * Builds a horizontal row with one button for each text, each taking the listener at the same
     * index. A listeners array shorter than texts throws ArrayIndexOutOfBoundsException.
     */
    private View buttons(String[] texts, View.OnClickListener[] listeners) {
        LinearLayout row = new LinearLayout(this.activity);
        for (int i = 0; i < texts.length; i++) {
            Button button = new Button(this.activity);
            button.setText(texts[i]);
            button.setOnClickListener(listeners[i]);
            row.addView(button);
        }
        return row;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the dialog is shown, and each time the URI is set again and
        // playback starts.
        playVideo();
    }

    void playVideo() {
        this.videoView.setVideoURI(Uri.parse(this.campaign.getVideoUrl()));
        this.videoView.start();
    }

    void stopVideo() {
        // stopPlayback releases the player, so playing again goes through playVideo, which sets
        // the URI anew.
        this.videoView.stopPlayback();
        this.primaryView.setVisibility(View.INVISIBLE);
        this.secondaryView.setVisibility(View.VISIBLE);
        this.imageView.setVisibility(View.VISIBLE);
    }

    /**
     * Undoes the view changes that stopVideo makes, without touching playback.
     */
    void resetState() {
        this.primaryView.setVisibility(View.VISIBLE);
        this.secondaryView.setVisibility(View.INVISIBLE);
        this.imageView.setVisibility(View.INVISIBLE);
    }

    private void requestReward() {
        // testMode picks the staging endpoint over the live one.
        String url = AdPopcornManager.testMode ? "http://staging.offers.example/ap/v3/cmm/conversion/conversionservice.svc/CompleteRewardVideo?"
                : "http://api.offers.example/ap/v3/cmm/conversion/conversionservice.svc/CompleteRewardVideo?";
        // The sign is derived from the campaign key and the participation id, and the
        // participation id itself is sent as authkey.
        String sign = NetworkUtil.sign(this.campaign.getCampaignKey(), this.campaign.getPtid());
        new RequestManager(this.activity).request(16, url, "authkey=" + this.campaign.getPtid() + "&sign=" + sign, this);
    }

    @Override
    public void onItemResult(int type, ApiResponse response) {
        AdConfig config = AdConfig.getInstance(this.activity);
        boolean rewarded = false;
        // A missing or unparsable body, or one without a boolean "Result", leaves rewarded false,
        // so the error message is toasted.
        try {
            rewarded = new JSONObject(response.getBody()).getBoolean("Result");
        } catch (Exception e) {
        }
        Toast.makeText(this.activity, rewarded ? config.rewardToastText : config.errorMessage, Toast.LENGTH_LONG).show();
    }

    void onActionClicked() {
        // Opens the redirect URL in a viewer and then dismisses. In ApVideoAdActivity, the
        // dismissal also finishes the Activity.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.campaign.getRedirectUrl())));
        dismiss();
    }
}
