package com.igaworks.adpopcorn.pluslock.animation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.igaworks.adpopcorn.image.ImageDownloader;
import com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity;
import com.igaworks.adpopcorn.pluslock.common.CampaignInfo;
import com.igaworks.adpopcorn.pluslock.csdialog.VideoCampaignDialog;
import com.igaworks.adpopcorn.pluslock.helper.SdkUtils;
import com.igaworks.adpopcorn.pluslock.image.RemoteImageLoader;
import com.igaworks.adpopcorn.pluslock.model.AdSettings;
import com.igaworks.adpopcorn.pluslock.util.BitmapLoader;
import com.igaworks.adpopcorn.pluslock.util.PlusLockManager;
import com.igaworks.adpopcorn.pluslock.util.ResourcePaths;

/**
 * The lock screen's campaign card: its image (LockImageCallback) over a blurred copy, title and
 * description, and for a video campaign the play button of the video campaign (VideoCampaignDialog)
 * and, with auto play on, the muted video itself with its controls and end card. The names of one
 * view that the card's listeners and animations use under several names all point at it.
 */
public class AdManager extends FrameLayout {
	/**
	 * The card on show hears the screens over it: the guide shown and hidden (HelpDialog), the search
	 * box and the card touched and the drawer closed (LockerScreen), where the video campaign stopped
	 * (VideoCampaignDialog) and the menu opened and closed (MoreMenuDialog). Each pauses or resumes its
	 * video.
	 */
	public static AdManager displayListener, lockerCallback, adCallback, sessionTracker;

	Context context;
	CampaignInfo texts, errorMessages;
	AdSettings adItem, currentAd, currentCampaign;
	float density, dragOffset, videoX, videoY;
	int screenWidth, screenHeight, panelWidth, panelHeight, panelTopMargin, overlayTopMargin, mediaWidth, mediaHeight, adWidth, contentWidth, infoWidth, videoWidth, videoHeight, blurCache, layoutMode, playMode, textMode = 1, dialogState, seekPosition = -1, pausePosition = -1, videoDuration;
	boolean animating, slideFinished, autoPlayEnabled, hasVideo, hasVideoError, resumeFromSeek, showAdActions, videoCompleted;
	String customStatusText = "";
	Drawable gradientDrawable, defaultGradient, fallbackBackground;
	Runnable progressRunnable;
	Chronometer playbackTimer;
	VideoView videoView;
	ImageView backgroundImageView, backgroundView, backgroundImage, adImageView, contentImageView, bannerImageView, bannerImage, previewImageView, thumbnailImage, thumbnailView;
	LinearLayout infoLayout, adContainer, contentContainer, contentView;
	TextView titleView, statusText;
	View dimOverlay, dimView, overlayTop, gradientOverlay, gradientView, overlayBottom, mediaFrame, mediaView, videoContainer, videoLayout, coverLayout, controlsBar, controlsLayout, playIcon, pauseIcon, replayButton, replayView, skipButton, closeButton, playingIndicator, progressBg, progressIndicator, endCardLayout, videoPlaceholder, completeView, adInfoLayout;
	/** Views of the panel and header animations, which this card does not run. */
	View contentLayout, panelView, lockLayout, topLayer, overlayView, headerView, headerBackground, slideOverlay, primaryTransitionView, secondaryTransitionView;
	private final TextView descriptionView;
	private final ImageView videoButton;
	private VideoCampaignDialog videoDialog;

	public AdManager(Context context) {
		super(context);
		this.context = context;
		displayListener = lockerCallback = adCallback = sessionTracker = this;
		texts = errorMessages = CampaignInfo.getInstance(context);
		texts.load();
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		density = metrics.density;
		screenWidth = blurCache = metrics.widthPixels;
		screenHeight = panelHeight = metrics.heightPixels;
		infoWidth = adWidth = contentWidth = panelWidth = mediaWidth = videoWidth = (int) (screenWidth * 0.85);
		mediaHeight = videoHeight = mediaWidth * 9 / 16;
		autoPlayEnabled = PlusLockManager.getInstance(context).loadBooleanData(context, "pluslock_auto_play_onoff", true);
		gradientDrawable = defaultGradient = fallbackBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { 0x00000000, 0xb3000000 });

		backgroundImageView = backgroundView = backgroundImage = new ImageView(context);
		backgroundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		addView(backgroundImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		dimOverlay = dimView = overlayTop = new View(context);
		addView(dimOverlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		gradientOverlay = gradientView = overlayBottom = new View(context);
		addView(gradientOverlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		adImageView = contentImageView = bannerImageView = bannerImage = previewImageView = thumbnailImage = thumbnailView = new ImageView(context);
		adImageView.setAdjustViewBounds(true);
		adImageView.setOnClickListener(new ActivityClickListener(this));
		addView(adImageView, new LayoutParams(infoWidth, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

		infoLayout = adContainer = contentContainer = contentView = new LinearLayout(context);
		adInfoLayout = infoLayout;
		infoLayout.setOrientation(LinearLayout.VERTICAL);
		titleView = new TextView(context);
		titleView.setTextColor(Color.WHITE);
		titleView.setTextSize(20);
		titleView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		infoLayout.addView(titleView);
		descriptionView = new TextView(context);
		descriptionView.setTextColor(Color.WHITE);
		infoLayout.addView(descriptionView);
		addView(infoLayout, new LayoutParams(infoWidth, (int) (105 * density), Gravity.CENTER));

		FrameLayout media = new FrameLayout(context);
		mediaFrame = mediaView = videoContainer = videoLayout = coverLayout = media;
		media.setVisibility(View.GONE);
		videoView = new VideoView(context);
		videoView.setOnPreparedListener(new VideoPreparedListener(this));
		videoView.setOnCompletionListener(new VideoCompletionListener(this));
		videoView.setOnErrorListener(new VideoErrorListener(this));
		videoView.setOnClickListener(new ToggleVideoClickListener(this));
		media.addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		progressIndicator = progressBg = new ProgressBar(context);
		media.addView(progressIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		playbackTimer = new Chronometer(context);
		playbackTimer.setTextColor(Color.WHITE);
		media.addView(playbackTimer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
		LinearLayout endCard = new LinearLayout(context);
		endCardLayout = videoPlaceholder = completeView = endCard;
		endCard.setOrientation(LinearLayout.VERTICAL);
		endCard.setGravity(Gravity.CENTER);
		endCard.setVisibility(View.GONE);
		replayButton = replayView = icon(ResourcePaths.reBtnImage, 48);
		replayButton.setOnClickListener(new PlayButtonClickListener(this));
		endCard.addView(replayButton);
		statusText = new TextView(context);
		statusText.setTextColor(Color.WHITE);
		endCard.addView(statusText);
		media.addView(endCard, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		LinearLayout controls = new LinearLayout(context);
		controlsBar = controlsLayout = controls;
		controls.setVisibility(View.GONE);
		playIcon = icon(ResourcePaths.timeIconImage, 32);
		playIcon.setOnClickListener(new SeekOnClickListener(this));
		controls.addView(playIcon);
		pauseIcon = icon(ResourcePaths.actionVideoLargeIconImage, 32);
		pauseIcon.setOnClickListener(new ResumePlayClickListener(this));
		controls.addView(pauseIcon);
		skipButton = closeButton = playingIndicator = icon(ResourcePaths.muteIconImage, 32);
		controls.addView(skipButton);
		media.addView(controls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
		addView(media, new LayoutParams(mediaWidth, mediaHeight, Gravity.CENTER));

		videoButton = icon(ResourcePaths.actionVideoLargeIconImage, 72);
		videoButton.setVisibility(View.GONE);
		videoButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				openVideoCampaign();
			}
		});
		addView(videoButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	private ImageView icon(String path, int dp) {
		ImageView icon = new ImageView(context);
		icon.setImageBitmap(BitmapLoader.loadBitmap(context, path, (int) (dp * density), (int) (dp * density), false));
		icon.setMinimumWidth((int) (dp * density));
		icon.setMinimumHeight((int) (dp * density));
		return icon;
	}

	/** Shows a campaign: its texts, its image (the bundled background until it comes), and its video. */
	void show(AdSettings ad) {
		adItem = currentAd = currentCampaign = ad;
		hasVideo = ad.getVideoUrl().length() > 0;
		titleView.setText(ad.getTitle());
		descriptionView.setText(ad.getDescription());
		backgroundImageView.setImageBitmap(BitmapLoader.loadBitmap(context, ResourcePaths.bg360x640Image, 0, 0, false));
		RemoteImageLoader.loadImage(ad.getImageUrl(), adImageView, infoWidth, infoWidth, false, new LockImageCallback(this, ad));
		videoButton.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
		mediaFrame.setVisibility(hasVideo && autoPlayEnabled ? View.VISIBLE : View.GONE);
		if (hasVideo && autoPlayEnabled)
			playInline(ad.getVideoUrl());
	}

	/**
	 * Plays the video muted in the card (VideoPreparedListener), from where it was paused, from the
	 * downloaded copy when there is one. Without one, the download options may fetch it for next
	 * time: 1 always, 2 on Wi-Fi.
	 */
	private void playInline(String url) {
		PlusLockManager manager = PlusLockManager.getInstance(context);
		seekPosition = manager.loadCustomIntData(context, "pluslock_video_pause_time", currentAd.getId(), -1);
		playMode = 1;
		progressIndicator.setVisibility(View.VISIBLE);
		playbackTimer.setBase(SystemClock.elapsedRealtime());
		playbackTimer.start();
		String path = RemoteImageLoader.getLocalPath(url, true);
		if (path != null) {
			videoView.setVideoPath(path);
			return;
		}
		videoView.setVideoURI(Uri.parse(url));
		long option = manager.loadLongData(context, "pluslock_auto_download_options", 0L);
		if (option == 1 || option == 2 && isWifi())
			new ImageDownloader(context, url).start();
	}

	private boolean isWifi() {
		try {
			NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			return network != null && network.getType() == ConnectivityManager.TYPE_WIFI;
		} catch (Exception e) {
			return false;
		}
	}

	/** Opens the video campaign (the reward for watching it) over the lock screen. */
	void openVideoCampaign() {
		pauseVideo();
		dialogState = 1;
		videoDialog = new VideoCampaignDialog(context, android.R.style.Theme_Translucent_NoTitleBar, screenWidth, texts, SdkUtils.getInstance(context).getUsn(context),
				currentAd.getAuthKey(), currentAd.getReward(), currentAd.getDescription(), currentAd.getImageUrl(), currentAd.getTitle(), currentAd.getLandingUrl(),
				currentAd.getVideoUrl(), 0, 0, currentAd.getImageUrl(), false);
		videoDialog.setOnShowListener(new DialogShowListener(this));
		videoDialog.show();
	}

	void setDialogVisible(boolean visible) {
		if (videoDialog != null) {
			if (visible)
				videoDialog.show();
			else
				videoDialog.hide();
		}
	}

	/** The card's video has started: the spinner goes, the controls show. */
	void showVideoControls() {
		progressIndicator.setVisibility(View.INVISIBLE);
		controlsBar.setVisibility(View.VISIBLE);
		controlsBar.bringToFront();
		updateControls();
	}

	/** The pause button while the video plays, the play button while not; the progress follows a playing video. */
	void updateControls() {
		boolean playing = videoView.isPlaying();
		playIcon.setVisibility(playing ? View.VISIBLE : View.GONE);
		pauseIcon.setVisibility(playing ? View.GONE : View.VISIBLE);
		if (!playing) {
			progressRunnable = null;
		} else if (progressRunnable == null) {
			progressRunnable = new ProgressUpdateTask(this);
			videoView.post(progressRunnable);
		}
	}

	/** Pauses the video at position, kept for the next time the campaign shows. */
	void seekVideo(int position) {
		videoView.pause();
		savePosition(position);
		updateControls();
	}

	private void pauseVideo() {
		if (videoView.isPlaying())
			seekVideo(videoView.getCurrentPosition());
	}

	/** Goes on with a video that pauseVideo stopped. */
	private void resumeVideo() {
		if (hasVideo && autoPlayEnabled && !videoCompleted && seekPosition != -1) {
			videoView.seekTo(seekPosition);
			videoView.start();
			updateControls();
		}
	}

	public void onHelpShown() {
		pauseVideo();
	}

	public void onHelpHidden() {
		resumeVideo();
	}

	public void onPageStart() {
		pauseVideo();
	}

	public void onPageEnd() {
		resumeVideo();
	}

	public void setTouchActive(boolean active) {
		if (active)
			pauseVideo();
		else
			resumeVideo();
	}

	public void onCollapseFinished() {
		resumeVideo();
	}

	/** Where the video campaign stopped; -1 when it was watched to the end. */
	public void savePosition(int position) {
		seekPosition = position;
		if (currentAd != null)
			PlusLockManager.getInstance(context).saveCustomIntData(context, "pluslock_video_pause_time", currentAd.getId(), position);
	}

	/** The video campaign closed: once watched, the card's video opens the campaign's page; else it goes on. */
	public void sendResult() {
		dialogState = 2;
		if (seekPosition == -1) {
			videoCompleted = showAdActions = true;
			PlusLockManager.getInstance(context).saveListData(context, "pluslock_already_complete_video_list", currentAd.getId());
		} else {
			resumeVideo();
		}
	}

	void openLandingPage(String url) {
		if (PlusLockActivity.instance != null)
			PlusLockActivity.instance.openCampaign(url);
	}

	/** Places a page offset widths to the right (negative: left) of the card's place. */
	void placePage(View page, int offset) {
		page.setTranslationX(offset * getWidth());
	}

	void reportEvent(boolean completed, int type, long position, long duration, String key, String value) {
		PlusLockManager.getInstance(context).sendEvent(completed ? "pl_complete_video" : "pl_video", String.valueOf(type));
	}

	void completeHide() {
		setVisibility(View.GONE);
	}

	void onAnimationDone() {
		animating = false;
	}
}
