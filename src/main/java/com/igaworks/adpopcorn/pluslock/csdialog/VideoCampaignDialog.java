/*
 * Plays a campaign video in a full-screen dialog above the lock screen, then reports the outcome
 * to the server and to the static ad callback in AdManager. onCreate dims the window, calls
 * initSettings to derive scale factors and flags, builds the view tree with buildLayout, and posts
 * an ActionRunnable on the video view. The listener and runnable classes receive `this` and work
 * through package-private fields such as videoView, progressBar, endCardLayer, rewardText and
 * landingEnabled. requestSign sends a signed request through PlusLockController; the reply comes
 * back through onResponse to handleResponse, which marks the campaign finished and picks a popup.
 * Each popup method calls dismissPopup first, so at most one MessageDialog is held in popup at a
 * time.
 */
package com.igaworks.adpopcorn.pluslock.csdialog;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity;
import com.igaworks.adpopcorn.pluslock.image.RemoteImageLoader;
import com.igaworks.adpopcorn.pluslock.parser.ResponseParser;
import com.igaworks.adpopcorn.pluslock.animation.AdManager;
import com.igaworks.adpopcorn.pluslock.common.BitmapUtils;
import com.igaworks.adpopcorn.pluslock.common.CampaignInfo;
import com.igaworks.adpopcorn.pluslock.common.Logger;
import com.igaworks.adpopcorn.pluslock.common.SignGenerator;
import com.igaworks.adpopcorn.pluslock.widget.RoundedImageView;
import com.igaworks.adpopcorn.pluslock.model.PlusLockResult;
import com.igaworks.adpopcorn.pluslock.network.PlusLockController;
import com.igaworks.adpopcorn.pluslock.network.ResponseCallback;
import com.igaworks.adpopcorn.pluslock.util.BitmapLoader;
import com.igaworks.adpopcorn.pluslock.util.PlusLockManager;
import com.igaworks.adpopcorn.pluslock.util.ResourcePaths;
import com.igaworks.util.ViewDecorUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers itself as the ResponseCallback for its own PlusLockController requests, so server
 * replies return here through onResponse.
 */
public class VideoCampaignDialog extends Dialog implements ResponseCallback {

	int displayMode;
	VideoPlayerView videoView;
	/**
	 * Decides the landing behaviour: onLandingClick opens the redirect only when true,
	 * finishPlayback reports -1 instead of the current position, and onBackPressed skips the
	 * confirmation popup.
	 */
	boolean landingEnabled;
	/**
	 * Set to true by handleResponse on every parsed result and by initSettings when the auth key
	 * is empty.
	 */
	boolean campaignFinished;
	int closeDelay;
	/**
	 * When true, handleResponse calls onLandingClick after a success or a code 2000 result.
	 */
	boolean openLandingOnSuccess = false;
	Context context;
	private int videoWidth;
	CampaignInfo campaign;
	/**
	 * The single popup currently shown; replaced by each show method and cleared by dismissPopup.
	 */
	private MessageDialog popup;
	private String accountKey, authKey, rewardType, description, iconUrl, title;
	String redirectUrl;
	/**
	 * Reset to 0 by initSettings on every onCreate.
	 */
	int startCount;
	ImageView actionIcon;
	TextView actionLabel;
	private int layoutType;
	private PlusLockController requestManager;
	/**
	 * Holds the latest ProgressRunnable; startProgressUpdates replaces it and onStop drops the
	 * reference.
	 */
	Runnable progressTask;
	ProgressBar progressBar;
	TextView rewardText;
	String videoUrl;
	/**
	 * Set by initSettings when there is no video URL, and makes playVideo dismiss the dialog.
	 */
	private boolean closeOnError;
	/**
	 * Screen scale factors from BitmapUtils; every size in buildLayout is a design pixel value
	 * multiplied by one of these.
	 */
	private double widthScale, heightScale;
	ImageView thumbnailView;
	LinearLayout endCardLayer;
	private String imageUrl;
	/**
	 * True only when imageUrl has at least one character; buildLayout then loads it into
	 * thumbnailView.
	 */
	private boolean hasImage = false;
	private LinearLayout loadingLayer;
	private final String logTag="APVideoCampaignDialog";
	/**
	 * Set when the auth key is empty; it hides the first two guide texts and lets the back key
	 * close the dialog without asking.
	 */
	private boolean hideDetails = false;
	
	/**
	 * Only stores the arguments; no views exist until onCreate runs buildLayout.
	 */
	public VideoCampaignDialog(Context context, int theme, int width, CampaignInfo campaign, String accountKey, String authKey, 
			String rewardType, String description, String iconUrl, String title, String redirectUrl, String videoUrl, int layoutType, int closeDelay, String imageUrl, boolean openLandingOnSuccess) {
		super(context, theme);
		this.context = context;
		videoWidth = width;
		this.campaign = campaign;
		
		this.accountKey = accountKey;
		this.authKey = authKey;
		this.rewardType = rewardType;
		this.description = description;
		this.iconUrl = iconUrl;
		this.title = title;
		this.redirectUrl = redirectUrl;
		this.videoUrl = videoUrl;
		this.layoutType = layoutType;
		this.closeDelay = closeDelay;
		this.imageUrl = imageUrl;
		this.openLandingOnSuccess = openLandingOnSuccess;
		
		hideDetails = false;
		
		// An empty or null imageUrl means no thumbnail is loaded, and thumbnailView stays
		// invisible unless other code shows it.
		if(imageUrl != null && imageUrl.length() >=1) {
			hasImage = true;
		} else {
			hasImage = false;
		}
	}

	/**
	 * Shows a one-button popup with the given message and SuccessPopupListener; any exception
	 * while building or showing it is swallowed.
	 */
	final void showMessage(String message) {
		try {
			dismissPopup();
			String title = campaign.dialogTitle;
			String buttonLabel = campaign.confirmText;
			popup = new MessageDialog(context, 0.9f,
					android.R.style.Theme_Translucent_NoTitleBar, true, title,
					message, buttonLabel, new SuccessPopupListener(this), 0, true);
			popup.setCancelable(false);
			popup.show();
		} catch (Exception e) {
		}
	}

	/**
	 * Same one-button popup as showMessage but with ErrorPopupListener, used for error results in
	 * handleResponse.
	 */
	private void showErrorPopup(String title, String body) {
		try {
			dismissPopup();
			String buttonLabel = campaign.confirmText;
			popup = new MessageDialog(context, 0.9f,
					android.R.style.Theme_Translucent_NoTitleBar, true, title,
					body, buttonLabel, new ErrorPopupListener(this), 0, true);
			popup.setCancelable(false);
			popup.show();
		} catch (Exception e) {
		}
	}

	/**
	 * Asks the PackageManager whether this package holds the permission; any exception leaves the
	 * result false.
	 */
	private boolean hasPermission(Context context, String permission) {
		boolean permissionCheck = false;
		try {
			permissionCheck = (context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return permissionCheck;
	}

	/**
	 * 서버 응답결과를 처리합니다.
	 */
	private void handleResponse(String xml) {
		// Hidden first, so the loading spinner goes away on every outcome, including failures.
		hideLoading();

		// A null or empty response, a parse exception, or a null result all fall through to
		// showFailurePopup, which offers a retry.
		if (xml != null && xml.length() > 0) {
			try {
				PlusLockResult result = ResponseParser.parse(xml);
				
				String campaignKey;
				// The campaign key is read from the raw XML, not from the parsed result, and is
				// what gets stored in the impression list.
				campaignKey = ResponseParser.extractValue(xml, "CampaignKey");
				
				if (result != null) {
					if (result.isSuccess()) {
						// 충전성공
						
						campaignFinished = true;
						
						// Records the campaign key in the shared list stored under this key,
						// through PlusLockManager.
						PlusLockManager.getInstance(context).saveListData(context, "pluslock_impression_contents_key_list", campaignKey);
						
						// Only the success branch stops the lock screen; code 2000 records the key
						// but leaves the lock screen running.
						PlusLockManager.getInstance(context).stopLockScreen();
						
						if(openLandingOnSuccess) {
							onLandingClick();
						}
						
					}else{
						switch(result.getCode()){
						// Code 2000 is handled like success (key saved, optional landing) except
						// that the lock screen is not stopped.
						case 2000:
							campaignFinished = true;
							PlusLockManager.getInstance(context).saveListData(context, "pluslock_impression_contents_key_list", campaignKey);
							
							if(openLandingOnSuccess) {
								onLandingClick();
							}
							
							break;
						// These three codes save the key and show the campaign's fallback message
						// instead of the server's message.
						case 1000:
						case 999:
						case 980:
							PlusLockManager.getInstance(context).saveListData(context, "pluslock_impression_contents_key_list", campaignKey);
							campaignFinished = true;
							showErrorPopup(campaign.dialogTitle, campaign.fallbackMessage);
							break;
						// Any other code shows the server's own message and, unlike the cases
						// above, does not save the campaign key.
						default:
							// 오류 메시지 표시
							campaignFinished = true;
							String message = result.getMessage();
							showErrorPopup(campaign.dialogTitle, message);
							break;
						}
						
						
						
					}
					// Returning here keeps parsed results from also reaching the retry popup
					// below.
					return;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		showFailurePopup();
	}

	/**
	 * Must run before buildLayout, because the layout reads the scale factors and hideDetails that
	 * it sets.
	 */
	private void initSettings() {
		widthScale = BitmapUtils.getWidthScale();
		heightScale = BitmapUtils.getHeightScale();
		startCount = 0;

		// With no video URL, closeOnError makes the later playVideo call dismiss the dialog.
		if (videoUrl == null || videoUrl.length() < 1)
			closeOnError = true;

		// 인증키 검증
		if (authKey == null || authKey.length() < 1) {
			campaignFinished = true;
			hideDetails = true;
		}
		
		// Reuses an existing controller, so requestSign and repeated onCreate calls share one
		// instance.
		if(requestManager == null) {
			requestManager = new PlusLockController(context);
		}
		if (Build.VERSION.SDK_INT < 14) {
			if (videoUrl != null && videoUrl.contains("https://")) {
				videoUrl = videoUrl.replace("https://", "http://");
			}
		}
	}

	/**
	 * Chooses the video source: a local file path when storage permission is granted and
	 * RemoteImageLoader has one for this URL, otherwise the remote URI; exceptions are swallowed.
	 */
	final void playVideo() {
		
			try {
				if(closeOnError) {
					dismiss();
				}
				if(hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
					String path = RemoteImageLoader.getLocalPath(videoUrl, true);
					if(path != null) {
						Logger.log(context, logTag, "isLocalFileExist path : "+path, 3);
						videoView.setVideoPath(path);
					}else{
						Logger.log(context, logTag, "isLocalFileExist : FALSE", 3);
						Uri uri = Uri.parse(videoUrl);
						videoView.setVideoURI(uri);
					}
				}else{
					Logger.log(context, logTag, "checkPermission : FALSE", 3);
					Uri uri = Uri.parse(videoUrl);
					videoView.setVideoURI(uri);
				}
				
			} catch (Exception ex) {

			}
		
	}

	/**
	 * Drops any earlier runnable and runs a fresh ProgressRunnable once on the calling thread;
	 * whether it schedules itself again is up to ProgressRunnable.
	 */
	final void startProgressUpdates() {
		if(progressTask != null) {
			progressTask = null;
		}
		progressTask = new ProgressRunnable(this);

		progressTask.run();
	}
	
	
	/**
	 * ui 빌드하는 로직
	 */
	private View buildLayout() {
		// The root FrameLayout stacks its children in the order they are added: content,
		// thumbnail, end card, then the loading layer on top.
		FrameLayout DialogView = new FrameLayout(context);
		DialogView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));

		LinearLayout layContent = new LinearLayout(context);
		layContent.setOrientation(LinearLayout.VERTICAL);
		layContent.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		LinearLayout layHeader = new LinearLayout(context);
		layHeader.setOrientation(LinearLayout.HORIZONTAL);
		// The header height uses widthScale so that it matches the square icon inside it.
		LinearLayout.LayoutParams lpLayHeader = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int) (100 * widthScale));
		// The 40 top and 17 bottom margins plus the 100 header height are repeated later as the
		// overlay top margin, so the overlays line up with the video.
		lpLayHeader.topMargin = (int) (40 * heightScale);
		lpLayHeader.bottomMargin = (int) (17 * heightScale);

		lpLayHeader.leftMargin = (int) (40 * widthScale);
		lpLayHeader.rightMargin = (int) (40 * widthScale);
		layHeader.setLayoutParams(lpLayHeader);
		layHeader.setGravity(Gravity.CENTER);
		layContent.addView(layHeader);

		/** 헤더 부분 빌드**/
		
		RoundedImageView imgIcon = new RoundedImageView(context,
				(float) (20 * widthScale));
		LinearLayout.LayoutParams lpImgIcon = new LinearLayout.LayoutParams(
				(int) (100 * widthScale), (int) (100 * widthScale));
		lpImgIcon.rightMargin = (int) (25 * widthScale);

		imgIcon.setLayoutParams(lpImgIcon);
		imgIcon.setScaleType(ScaleType.FIT_XY);

		
		// The icon is loaded asynchronously at 100 x 100 scaled pixels; ThumbnailLoadCallback
		// receives the result for imgIcon.
		RemoteImageLoader.loadImage(iconUrl, imgIcon,
				(int) (100 * widthScale), (int) (100 * widthScale), false, new ThumbnailLoadCallback(this, imgIcon));

		
		layHeader.addView(imgIcon);

		LinearLayout layText = new LinearLayout(context);
		layText.setOrientation(LinearLayout.VERTICAL);
		// Zero width with weight 1 lets the text column take whatever space the icon and close
		// button leave.
		LinearLayout.LayoutParams lpLayText = new LinearLayout.LayoutParams(0,
				(int) (100 * heightScale), (float) 1.0);
		lpLayText.rightMargin = (int) (25 * widthScale);
		layText.setLayoutParams(lpLayText);

		layText.setGravity(Gravity.CENTER);
		TextView textTitle = new TextView(context);
		// Title and description each get weight 1 of the column height, so they split it evenly.
		LinearLayout.LayoutParams lpTextTitle = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 0, 1);
		textTitle.setLayoutParams(lpTextTitle);
		textTitle.setText(title);
		textTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (32 * heightScale));
		textTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		textTitle.setGravity(Gravity.CENTER_VERTICAL);
		textTitle.setSingleLine(true);
		textTitle.setTextColor(Color.parseColor("#ffffff"));

		TextView textDescription = new TextView(context);
		LinearLayout.LayoutParams lpTextDescription = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 0, 1);
		textDescription.setLayoutParams(lpTextDescription);
		textDescription.setText(description);
		textDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (28 * heightScale));
		textDescription.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		textDescription.setGravity(Gravity.CENTER_VERTICAL);
		textDescription.setSingleLine(true);
		textDescription.setTextColor(Color.parseColor("#ffffff"));

		layText.addView(textTitle);
		
		layText.addView(textDescription);

		layHeader.addView(layText);

		ImageView btnClose = new ImageView(context);
		LinearLayout.LayoutParams lpBtnClose = new LinearLayout.LayoutParams(
				(int) (50 * widthScale), (int) (50 * widthScale));
		lpBtnClose.gravity = Gravity.TOP;
		btnClose.setLayoutParams(lpBtnClose);

		btnClose.setBackgroundDrawable(new BitmapDrawable(BitmapLoader
				.loadBitmap(context, ResourcePaths.closeIconImage,
						(int) (50 * widthScale), (int) (50 * widthScale), false)));
		// The close button does not dismiss directly; InfoClickListener decides what happens.
		btnClose.setOnClickListener(new InfoClickListener(this));

		layHeader.addView(btnClose);
		/** 헤더 부분 빌드 완료**/
		
		/** 비디오뷰 부분 빌드 **/
		videoView = new VideoPlayerView(this, context, videoWidth, getVideoHeight());
		LinearLayout.LayoutParams lpVideoView = new LinearLayout.LayoutParams(videoWidth, getVideoHeight());
		
		videoView.setLayoutParams(lpVideoView);
		videoView.setZOrderOnTop(true);
		videoView.setBackgroundColor(Color.BLACK);
		
	
		
		// These listeners drive what happens when the video is ready, ends or fails; each one
		// reaches back into this dialog.
		videoView.setOnPreparedListener(new PreparedListener(this));
		videoView.setOnCompletionListener(new CompletionListener(this));
		videoView.setOnErrorListener(new VideoErrorListener(this));
		
		layContent.addView(videoView);

	
		// A horizontal bar under the video, starting at 0, whose layers come from
		// createProgressDrawable.
		progressBar = new ProgressBar(context, null,
				android.R.attr.progressBarStyleHorizontal);

		LinearLayout.LayoutParams lpProgressBar = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int) (10 * heightScale));
		progressBar.setLayoutParams(lpProgressBar);
		progressBar.setBackgroundColor(Color.WHITE);
		progressBar.setProgressDrawable(createProgressDrawable());
		progressBar.setProgress(0);
		layContent.addView(progressBar);
		
		LinearLayout layGuide = new LinearLayout(context);
		layGuide.setOrientation(LinearLayout.HORIZONTAL);
		layGuide.setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout.LayoutParams lpLayGuide = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int) (100 * heightScale));
		lpLayGuide.leftMargin = (int) (40 * widthScale);
		lpLayGuide.rightMargin = (int) (40 * widthScale);
		lpLayGuide.topMargin = (int) (17 * heightScale);
		layGuide.setLayoutParams(lpLayGuide);

		actionIcon = new ImageView(context);
		LinearLayout.LayoutParams lpActionIcon = new LinearLayout.LayoutParams(
				(int) (100 * widthScale), (int) (100 * widthScale));
		actionIcon.setLayoutParams(lpActionIcon);
		actionIcon.setOnClickListener(new ActionIconClickListener(this));

		actionLabel = new TextView(context);
		LinearLayout.LayoutParams lpBtnLabel = new LinearLayout.LayoutParams(0,
				LayoutParams.FILL_PARENT, 1);
		
		
		actionLabel.setLayoutParams(lpBtnLabel);
		actionLabel.setTextColor(Color.parseColor("#ffffff"));
		actionLabel.setGravity(Gravity.CENTER_VERTICAL);
		actionLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (32 * heightScale));
		actionLabel.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		actionLabel.setGravity(Gravity.CENTER_VERTICAL);
		actionLabel.setTextColor(Color.parseColor("#ffffff"));

		actionLabel.setOnClickListener(new ActionLabelClickListener(this));
		// Layout type 1 uses the down icon with closeLabel; any other value uses the link icon
		// with landingLabel.
		if (layoutType == 1) {
				
			actionIcon.setImageBitmap(BitmapLoader.loadBitmap(context, ResourcePaths.downIconImage,
					(int) (100 * widthScale), (int) (100 * widthScale), false));
			actionLabel.setText(campaign.closeLabel);
		} else {
			actionIcon.setImageBitmap(BitmapLoader.loadBitmap(context, ResourcePaths.linkIconImage,
					(int) (100 * widthScale), (int) (100 * widthScale), false));
			actionLabel.setText(campaign.landingLabel);
		}

		// A non-empty rewardType overrides the label chosen above with landingLabel, whatever the
		// layout type.
		if (rewardType != null && rewardType.length() > 0 ) {
			actionLabel.setText(campaign.landingLabel);
		}

		ImageView imgIconTime = new ImageView(context);
		imgIconTime.setLayoutParams(new LinearLayout.LayoutParams((int) (100 * widthScale), (int) (100 * widthScale)));
		imgIconTime.setImageBitmap(BitmapLoader.loadBitmap(context, ResourcePaths.timeIconImage, (int) (100 * widthScale), (int) (100 * widthScale), false));
		imgIconTime.setScaleType(ScaleType.FIT_XY);

		// Created empty here; its text is filled in by other code that holds this field.
		rewardText = new TextView(context);
		LinearLayout.LayoutParams lpRewardText = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		
		
		rewardText.setLayoutParams(lpRewardText);
		rewardText.setTextColor(Color.parseColor("#03e17e"));
		rewardText.setGravity(Gravity.CENTER_VERTICAL);
		rewardText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (30 * heightScale));
		rewardText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		

		layGuide.addView(actionIcon);
		layGuide.addView(actionLabel);
		layGuide.addView(imgIconTime);
		layGuide.addView(rewardText);
		layContent.addView(layGuide);

		// A thin divider, 2 design pixels high, in white with low alpha.
		LinearLayout layLine = new LinearLayout(context);
		layLine.setOrientation(LinearLayout.HORIZONTAL);

		layLine.setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout.LayoutParams lpLine = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int) (2 * heightScale));
		lpLine.leftMargin = (int) (40 * widthScale);
		lpLine.rightMargin = (int) (40 * widthScale);
		lpLine.bottomMargin = (int) (40 * heightScale);
		layLine.setLayoutParams(lpLine);
		layLine.setBackgroundColor(Color.parseColor("#1affffff"));
		layContent.addView(layLine);

		TextView textGuide1 = new TextView(context);
		LinearLayout.LayoutParams lpTextGuide1 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		lpTextGuide1.leftMargin = (int) (40 * widthScale);
		lpTextGuide1.rightMargin = (int) (40 * widthScale);
		lpTextGuide1.bottomMargin = (int) (40 * heightScale);

		textGuide1.setLayoutParams(lpTextGuide1);
		textGuide1.setTextColor(Color.parseColor("#3bf0bf"));
		textGuide1.setGravity(Gravity.CENTER_VERTICAL);
		textGuide1.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (32 * heightScale));
		textGuide1.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		textGuide1.setText(campaign.guideText1);
		
		// hideDetails hides only guide texts 1 and 2; texts 3 and 4 stay visible.
		if (hideDetails) {
			textGuide1.setVisibility(View.GONE);
		}

		layContent.addView(textGuide1);

		TextView textGuide2 = new TextView(context);
		LinearLayout.LayoutParams lpTextGuide2 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		lpTextGuide2.leftMargin = (int) (40 * widthScale);
		lpTextGuide2.rightMargin = (int) (25 * widthScale);
		textGuide2.setLayoutParams(lpTextGuide2);
		textGuide2.setTextColor(Color.parseColor("#ffffff"));
		textGuide2.setGravity(Gravity.CENTER_VERTICAL);
		textGuide2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (26 * heightScale));
		textGuide2.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		textGuide2.setText(campaign.guideText2);
		
		if (hideDetails) {
			textGuide2.setVisibility(View.GONE);
		}
		
		layContent.addView(textGuide2);
		
		TextView textGuide3 = new TextView(context);
		LinearLayout.LayoutParams lpTextGuide3 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		lpTextGuide3.leftMargin = (int) (40 * widthScale);
		lpTextGuide3.rightMargin = (int) (25 * widthScale);
		textGuide3.setLayoutParams(lpTextGuide3);
		textGuide3.setTextColor(Color.parseColor("#ffffff"));
		textGuide3.setGravity(Gravity.CENTER_VERTICAL);
		textGuide3.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (26 * heightScale));
		textGuide3.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		textGuide3.setText(campaign.guideText3);
		layContent.addView(textGuide3);
		
		TextView textGuide4 = new TextView(context);
		LinearLayout.LayoutParams lpTextGuide4 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		lpTextGuide4.leftMargin = (int) (40 * widthScale);
		lpTextGuide4.rightMargin = (int) (25 * widthScale);
		textGuide4.setLayoutParams(lpTextGuide3);
		textGuide4.setTextColor(Color.parseColor("#ffffff"));
		textGuide4.setGravity(Gravity.CENTER_VERTICAL);
		textGuide4.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (26 * heightScale));
		textGuide4.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);

		// guideHtml is rendered as HTML markup, not shown as plain text.
		textGuide4.setText(Html.fromHtml(campaign.guideHtml));
		layContent.addView(textGuide4);
		
		DialogView.addView(layContent);
		
		// The thumbnail overlay starts invisible and covers the video area; its height from
		// getImageHeight is slightly shorter than the video height.
		thumbnailView = new ImageView(context);
		FrameLayout.LayoutParams lpThumbnailView = new FrameLayout.LayoutParams(
				videoWidth, getImageHeight());
		lpThumbnailView.gravity = Gravity.TOP;

		// 100 * widthScale is the header height and 57 * heightScale is its 40 + 17 margins, which
		// puts this overlay at the video's top edge.
		lpThumbnailView.topMargin = ((int) (100 * widthScale) + (int) (57 * heightScale));
		
		thumbnailView.setLayoutParams(lpThumbnailView);
		thumbnailView.setScaleType(ScaleType.FIT_START);
		thumbnailView.setBackgroundColor(Color.BLACK);
		thumbnailView.setVisibility(View.INVISIBLE);
		// The image is loaded only when a URL was given; ImageLoadCallback handles the result.
		if(hasImage) {
			RemoteImageLoader.loadImage(imageUrl, thumbnailView,
					videoWidth, getImageHeight(), false, new ImageLoadCallback(this));
		}
		DialogView.addView(thumbnailView);
		
		
		// The end card matches the video's size and position, has a mostly opaque black background
		// (alpha 0xb3), and starts GONE.
		endCardLayer = new LinearLayout(context);
		FrameLayout.LayoutParams lpEndCardLayer = new FrameLayout.LayoutParams(
				videoWidth, getVideoHeight());
		lpEndCardLayer.gravity = Gravity.TOP;
		lpEndCardLayer.topMargin = ((int) (100 * widthScale) + (int) (57 * heightScale));
		endCardLayer.setLayoutParams(lpEndCardLayer);
		endCardLayer.setOrientation(LinearLayout.HORIZONTAL);
		endCardLayer.setGravity(Gravity.CENTER);
		endCardLayer.setBackgroundColor(Color.parseColor("#b3000000"));
		
		
		endCardLayer.setVisibility(View.GONE);

		LinearLayout replayLayout = new LinearLayout(context);
		LinearLayout.LayoutParams lpReplayLayout = new LinearLayout.LayoutParams(
				(int) (98*widthScale), LayoutParams.WRAP_CONTENT);
		lpReplayLayout.rightMargin = (int) (52 * widthScale);
		
		replayLayout.setLayoutParams(lpReplayLayout);
		replayLayout.setOrientation(LinearLayout.VERTICAL);
		replayLayout.setGravity(Gravity.CENTER);

		
		ImageView reBtnIcon = new ImageView(context);
		LinearLayout.LayoutParams lpReBtnIcon = new LinearLayout.LayoutParams(
				(int) (98 * widthScale), (int) (98 * widthScale));
		lpReBtnIcon.bottomMargin = (int) (6 * heightScale);
		reBtnIcon.setLayoutParams(lpReBtnIcon);
		// Width and height 0 are passed to loadBitmap, so the loader's own handling of zero
		// decides the bitmap size.
		reBtnIcon.setImageBitmap(BitmapLoader.loadBitmap(context, ResourcePaths.reBtnImage,
				0, 0, false));
		

		// Replay is handled by ReplayButtonListener.
		reBtnIcon.setOnClickListener(new ReplayButtonListener(this));

		TextView reBtnText = new TextView(context);
		LinearLayout.LayoutParams lpReBtnText = new LinearLayout.LayoutParams(
				(int) (98 * widthScale), LayoutParams.WRAP_CONTENT);
	
		reBtnText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (24 * heightScale));
		reBtnText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);

		reBtnText.setLayoutParams(lpReBtnText);
		reBtnText.setGravity(Gravity.CENTER);
		reBtnText.setTextColor(Color.parseColor("#ffffff"));
		reBtnText.setText(campaign.replayLabel);
		
		replayLayout.addView(reBtnIcon);
		replayLayout.addView(reBtnText);

		
		LinearLayout downBtnLayout = new LinearLayout(context);
		LinearLayout.LayoutParams lpDownBtnLayout = new LinearLayout.LayoutParams(
				(int) (98 *widthScale), LayoutParams.WRAP_CONTENT);
		
		
		downBtnLayout.setLayoutParams(lpDownBtnLayout);
		downBtnLayout.setOrientation(LinearLayout.VERTICAL);
		downBtnLayout.setGravity(Gravity.CENTER);

		ImageView downBtnIcon = new ImageView(context);
		LinearLayout.LayoutParams lpDownBtnIcon = new LinearLayout.LayoutParams(
				(int) (98 * widthScale), (int) (98 * widthScale));
		lpDownBtnIcon.bottomMargin = (int) (6 * heightScale);
		downBtnIcon.setLayoutParams(lpDownBtnIcon);
		// The second end-card button goes through DownloadButtonListener; its icon and label below
		// depend on layoutType, as in the guide row.
		downBtnIcon.setOnClickListener(new DownloadButtonListener(this));

		TextView downBtnText = new TextView(context);
		LinearLayout.LayoutParams lpdownBtnText = new LinearLayout.LayoutParams(
				(int) (98 * widthScale), LayoutParams.WRAP_CONTENT);
	
		downBtnText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (24 * heightScale));
		downBtnText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);

		downBtnText.setLayoutParams(lpdownBtnText);
		downBtnText.setGravity(Gravity.CENTER);
		downBtnText.setTextColor(Color.parseColor("#fc2800"));
		if (layoutType == 1) {
			downBtnIcon.setImageBitmap(BitmapLoader.loadBitmap(context, ResourcePaths.downBtnImage,
					0, 0, false));
			downBtnText.setText(campaign.downloadLabel);
		} else {
			downBtnIcon.setImageBitmap(BitmapLoader.loadBitmap(context, ResourcePaths.linkBtnImage,
					0, 0, false));
			downBtnText.setText(campaign.installLabel);
		}
		
		downBtnLayout.addView(downBtnIcon);
		downBtnLayout.addView(downBtnText);
		
		endCardLayer.addView(replayLayout);
		endCardLayer.addView(downBtnLayout);
		
		DialogView.addView(endCardLayer);

		// -1 is MATCH_PARENT, so the visible loading layer covers the whole dialog until
		// hideLoading runs.
		loadingLayer = new LinearLayout(context);
		FrameLayout.LayoutParams lpLoadingLayer = new FrameLayout.LayoutParams(
				-1, -1);
		loadingLayer.setLayoutParams(lpLoadingLayer);
		loadingLayer.setOrientation(LinearLayout.HORIZONTAL);
		loadingLayer.setGravity(Gravity.CENTER);
		ProgressBar bar = new ProgressBar(context, null,
				android.R.attr.progressBarStyleLarge);

		FrameLayout.LayoutParams lpBar = new FrameLayout.LayoutParams(
				(int) (100 * widthScale), (int) (100 * widthScale));
		bar.setLayoutParams(lpBar);
		// A multiply color filter tints the spinner's indeterminate drawable green.
		bar.getIndeterminateDrawable().setColorFilter(0xFF03E17E,
				PorterDuff.Mode.MULTIPLY);

		loadingLayer.addView(bar);
		DialogView.addView(loadingLayer);

		return DialogView;
	}

	/**
	 * Opens the campaign's redirect URL when landing is enabled, otherwise shows the unavailable
	 * message as a toast; any exception dismisses the dialog.
	 */
	final void onLandingClick() {
		try {
			if (landingEnabled) {
				
				Logger.log(context, logTag, "clickLandingBtn redirectURL = "+redirectUrl, 3);
				
				KeyguardManager keyguard = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
				// While the keyguard restricts input, the URL is saved under
				// "pluslock_redirect_url" and the lock activity is finished instead of starting a
				// viewer.
				if(keyguard.inKeyguardRestrictedInputMode()){
					
					PlusLockManager.getInstance(context).saveStringData(context , "pluslock_redirect_url", redirectUrl);
					dismiss();
					if(PlusLockActivity.instance != null)
						PlusLockActivity.instance.finish(); 
					
				}else{
				
					dismiss();
				
					// The redirect URL is opened as an ACTION_VIEW intent with CLEAR_TOP and
					// SINGLE_TOP.
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl));
		        	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        	i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		        	context.startActivity(i);
		        	
		        	// Position -1 is reported after a landing, matching the value finishPlayback
		        	// sends when landing is enabled.
		        	if(AdManager.adCallback != null) {
		        		AdManager.adCallback.savePosition(-1);
		        		AdManager.adCallback.sendResult();
		        	}
		        	
				}
			} else {
				Toast.makeText(context,  campaign.unavailableMessage, Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			dismiss();
		}
	}
	
	
	/**
	 * Scales the 720 x 405 design size (16:9) to the real width and truncates, for example 1080
	 * gives 1.5 * 405 = 607.5, so 607.
	 */
	private int getVideoHeight() {
		return (int) ((videoWidth / 720.0) * 405);
	}

	/**
	 * Same scaling with a 376 design height, for example 1080 wide gives 564.
	 */
	private int getImageHeight() {
		return (int) ((videoWidth / 720.0) * 376);
	}
	

	/**
	 * If loadingLayer is still null because buildLayout has not run, the exception is caught and
	 * printed.
	 */
	final void hideLoading() {
		try {
			loadingLayer.setVisibility(View.GONE);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Signs the account key and auth key, then sends the auth key and signature as request type
	 * 12, the only type onResponse handles.
	 */
	final void requestSign() {
		
		
		String authkey = VideoCampaignDialog.this.authKey;
		String accKey = VideoCampaignDialog.this.accountKey;
		
		
		try {
			
			String sign = SignGenerator.getInstance(context).generate(accKey,
					authkey);
			// Creates the controller here too, in case this runs before initSettings.
			if(requestManager == null) {
				requestManager = new PlusLockController(context);
			}
			Map<String, String> params = new HashMap<String, String>();
			params.put("authkey",authKey);
			params.put("sign", sign);
			//pluslock request
			requestManager.request(12, params, false, this);
			
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Two-button popup using the failure texts; onBackPressed shows it when neither landing nor
	 * hideDetails lets the dialog close directly.
	 */
	private void showSkipPopup() {

		try {
			dismissPopup();
			String title = campaign.dialogTitle;
			String description = campaign.failureBody;
			String label1 = campaign.failureFirstLabel;
			String label2 = campaign.failureSecondLabel;
			popup = new MessageDialog(context, 0.9f,
					android.R.style.Theme_Translucent_NoTitleBar, true, title,
					description, label1, new FailurePopupListener(this), label2,
					new FailureSecondListener(this), true);
			popup.setCancelable(false);
			popup.show();
		} catch (Exception e) {

		}
	}

	/**
	 * Two-button popup using the retry texts; handleResponse shows it when the response is missing
	 * or cannot be parsed.
	 */
	private void showFailurePopup() {
		try {
			dismissPopup();
			String title = campaign.dialogTitle;
			String description = campaign.retryBody;
			String label1 = campaign.retryFirstLabel;
			String label2 = campaign.retrySecondLabel;
			popup = new MessageDialog(context, 0.9f,
					android.R.style.Theme_Translucent_NoTitleBar, true, title,
					description, label1, new RetryPopupListener(this), label2,
					new RetrySecondListener(this), true);
			popup.setCancelable(false);
			popup.show();
		} catch (Exception e) {
		}
	}

	/**
	 * Safe to call when no popup exists; the field is cleared in every case.
	 */
	final void dismissPopup() {
		if (popup != null) {
			popup.dismiss();
		}
		popup = null;
	}

	/**
	 * Reports a result and closes the dialog: the current video position when landing is not
	 * enabled, -1 when it is.
	 */
	public void finishPlayback() {
		if(!landingEnabled) {
			int currentPos = videoView.getCurrentPosition();
			if(AdManager.adCallback != null) {
				AdManager.adCallback.savePosition(currentPos);
				AdManager.adCallback.sendResult();
			}
		} else {
			if(AdManager.adCallback != null) {
				AdManager.adCallback.savePosition(-1);
				AdManager.adCallback.sendResult();
			}
		}
		
		this.dismiss();
		
	}
	
	/**
	 * Only request type 12 is dispatched to handleResponse; other types are ignored.
	 */
	@Override
	public void onResponse(int reqType, String response, long downloadTime) {
		switch (reqType) {
		case 12:
			handleResponse(response);
			break;
			
		}
	}

	/**
	 * Shows the full-screen loading layer again; errors such as a missing layer are caught and
	 * printed.
	 */
	public void showLoading() {

		try {
			loadingLayer.setVisibility(View.VISIBLE);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Builds the three-layer drawable that ProgressBar expects, each layer a ClipDrawable clipped
	 * horizontally from the left so its level sets how much shows.
	 */
	public Drawable createProgressDrawable() {
		final int[] channelIds = new int[] { android.R.id.background,
				android.R.id.secondaryProgress, android.R.id.progress };

		final Drawable[] drawables = new Drawable[channelIds.length];
		ShapeDrawable shapeDrawable = null;

		for (int i = 0; i < channelIds.length; i++) {

			// Background and secondary progress are both white, so only the progress layer stands
			// out.
			if (i == 0) {
				shapeDrawable = new ShapeDrawable();
				shapeDrawable.getPaint().setColor(Color.WHITE);
				drawables[i] = new ClipDrawable(shapeDrawable,
						Gravity.LEFT,
						ClipDrawable.HORIZONTAL);
			} else if (i == 1) {
				shapeDrawable = new ShapeDrawable();
				shapeDrawable.getPaint().setColor(Color.WHITE);
				drawables[i] = new ClipDrawable(shapeDrawable,
						Gravity.LEFT,
						ClipDrawable.HORIZONTAL);
			} else if (i == 2) {
				shapeDrawable = new ShapeDrawable();
				shapeDrawable.getPaint().setColor(Color.parseColor("#3bf0bf"));
						
				drawables[i] = new ClipDrawable(shapeDrawable,
						Gravity.LEFT,
						ClipDrawable.HORIZONTAL);
			}

		}

		// The ids are set by index, so layer 0 is background, 1 is secondaryProgress and 2 is
		// progress, which is how ProgressBar finds each layer.
		LayerDrawable layerDrawable = new LayerDrawable(drawables);
		int channelId = 0;
		for (int i = 0; i < channelIds.length; i++) {
			channelId = channelIds[i];
			layerDrawable.setId(i, channelId);
		}

		return layerDrawable;
	}

	/**
	 * FLAG_SHOW_WHEN_LOCKED lets the dialog window appear over the keyguard.
	 */
	@Override
	public void onAttachedToWindow() {
		Window localWindow = getWindow();
		localWindow.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
	}
	
	/**
	 * Closes directly through finishPlayback when landing is enabled or details are hidden;
	 * otherwise asks for confirmation through the skip popup.
	 */
	@Override
	public void onBackPressed() {
		if (landingEnabled || hideDetails) {
			finishPlayback();
		} else {
			showSkipPopup();
		}
			
	}

	/**
	 * Order matters: window attributes first, then initSettings for scales and flags, then
	 * buildLayout, which needs them.
	 */
	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		// A fresh LayoutParams replaces the window's attributes, with only FLAG_DIM_BEHIND set and
		// a 0.9 dim amount.
		WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams();
		localLayoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		localLayoutParams.dimAmount = 0.9F;
		getWindow().setAttributes(localLayoutParams);

		initSettings();
		setContentView(buildLayout());

		// Posting to the video view delays ActionRunnable until the view hierarchy has been set
		// up.
		videoView.post(new ActionRunnable(this));
	}

	/**
	 * Releases view resources through ViewDecorUtil, drops the progress runnable, hides the
	 * spinner and stops video playback.
	 */
	@Override
	public void onStop() {
		super.onStop();
		
		ViewDecorUtil.recycleViews(getWindow().getDecorView());
		
		if(progressTask != null) {
			progressTask = null;
		}
		hideLoading();
		if (videoView != null) {
			videoView.stopPlayback();
		}

	}

	
}
