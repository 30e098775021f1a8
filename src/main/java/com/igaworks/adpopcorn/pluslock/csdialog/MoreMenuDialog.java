/*
 * Builds a dimmed settings dialog in code and lets it show over the lock screen. onCreate prepares
 * its inputs in order: it loads the campaign strings, checks the network-state permission, picks a
 * typeface, reads the screen scale factors and computes the spacer height, then calls buildLayout.
 * buildLayout sizes every view as a design value times scaleX or scaleY, and it reads two saved
 * preferences: the auto-play switch and the download option index. updateAutoPlay and
 * updateDownloadOptionSelection redraw their buttons and write the choice back through
 * PlusLockManager, so the stored values and the selected states change together. onStop recycles
 * the views and ends the tracking page that onCreate started.
 */
package com.igaworks.adpopcorn.pluslock.csdialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.igaworks.adpopcorn.pluslock.AdLauncher;
import com.igaworks.adpopcorn.pluslock.animation.AdManager;
import com.igaworks.adpopcorn.pluslock.common.BitmapUtils;
import com.igaworks.adpopcorn.pluslock.common.CampaignInfo;
import com.igaworks.adpopcorn.pluslock.common.Logger;
import com.igaworks.adpopcorn.pluslock.widget.CircleProgressDrawable;
import com.igaworks.adpopcorn.pluslock.widget.RoundedImageView;
import com.igaworks.adpopcorn.pluslock.util.BitmapLoader;
import com.igaworks.adpopcorn.pluslock.util.PlusLockManager;
import com.igaworks.adpopcorn.pluslock.util.ResourcePaths;
import com.igaworks.util.ViewDecorUtil;

import java.util.Locale;

/**
 * Most view fields are package-private, and every listener, runnable and animation created in
 * buildLayout is given this dialog as its argument.
 */
public class MoreMenuDialog extends Dialog {

	/**
	 * Width ratio from BitmapUtils, set in onCreate. A size is a design value times the ratio,
	 * truncated to int, so 40 × 1.5 gives 60 px. Both ratios stay 0.0 until onCreate runs, and
	 * views built before then would get zero sizes.
	 */
	private double scaleX;
	double scaleY;

	/**
	 * Height of the empty strip above the auto-play row. It is 15 × scaleY in compact mode and 100
	 * × scaleY otherwise. buildLayout adds 320 × scaleY to it when auto-play is off.
	 */
	int spacerHeight;

	Context context;

	/**
	 * Localized label texts, fetched and loaded in onCreate before buildLayout reads them.
	 */
	CampaignInfo strings;

	/**
	 * Stays null if Typeface.create throws, and setTypeface then falls back to the default face
	 * for the given style.
	 */
	private Typeface typeface;

	/**
	 * Dismissed in onStop when it is set and showing.
	 */
	MessageDialog loadingDialog;

	/**
	 * Compact mode adds the circular progress view, reduces several margins and text sizes, and
	 * uses a smaller spacer.
	 */
	boolean isCompact;
	/**
	 * Shown in compact mode only, as a ring position out of 100 and as the number in its center.
	 */
	int progressValue;
	private String message;

	// View
	TextView progressText;
	private LinearLayout autoPlayLayout;
	/**
	 * Its height is spacerHeight, or spacerHeight plus 320 × scaleY when auto-play starts off.
	 */
	LinearLayout spacerLayout;
	/**
	 * buildLayout and updateAutoPlay always give this button and autoPlayOffButton opposite
	 * selected states.
	 */
	ImageView autoPlayOnButton;
	ImageView autoPlayOffButton;
	/**
	 * These three buttons stand for stored option indexes 0, 1 and 2.
	 * updateDownloadOptionSelection sets their selected states and images together.
	 */
	ImageView downloadOption0Button;
	ImageView downloadOption1Button;
	ImageView downloadOption2Button;
	/**
	 * Collapsed to height 0 in buildLayout when auto-play is off, and animated by
	 * animateDownloadOptions.
	 */
	LinearLayout downloadOptionsLayout;
	/**
	 * progressBar and progressText are assigned only in compact mode and stay null otherwise, so
	 * code that touches them must depend on isCompact.
	 */
	ProgressBar progressBar;
	/**
	 * buildLayout sets only this view's size, color and typeface; it sets no text.
	 */
	TextView timeText;

	private final String logTag = "MoreMenuDialog";

	/**
	 * False until onCreate checks ACCESS_NETWORK_STATE. buildLayout and
	 * updateDownloadOptionSelection use it to decide whether the third download option can be
	 * chosen.
	 */
	private boolean hasNetworkStatePerm = false;

	/**
	 * Only stores the arguments and asks the window to dim what lies behind it by half (0.5 on a
	 * 0–1 scale). No views are built here, because the scale factors, strings and permission are
	 * not known until onCreate.
	 */
	public MoreMenuDialog(Context context, int theme, boolean isCompact, int progressValue, String message) {
		super(context, theme);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		params.dimAmount = (float) 0.5;
		getWindow().setAttributes(params);
		
		this.context = context;
		this.isCompact = isCompact;
		this.progressValue = progressValue;
		this.message = message;
	}

	/**
	 * Creates the whole view tree, top to bottom, in one vertical LinearLayout. It reads strings,
	 * typeface, scaleX, scaleY, spacerHeight and hasNetworkStatePerm, so onCreate must set all of
	 * these first. It also assigns the view fields that updateAutoPlay and
	 * updateDownloadOptionSelection change later. Both of those methods are called at the end, so
	 * the saved preferences decide the initial images.
	 */
	private View buildLayout() {

		LinearLayout rootLayout = new LinearLayout(context);
		rootLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		// The color is black with alpha 0xcc, about 80 % opaque, drawn on top of the window's own
		// dim.
		rootLayout.setBackgroundColor(Color.parseColor("#cc000000"));
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		// Design padding is 40, 50, 40 and 0. With scaleX 0.75 and scaleY 0.5 this becomes 30, 25,
		// 30 and 0 px. The bottom padding stays 0, so the option list reaches the bottom edge.
		rootLayout.setPadding((int) (40 * scaleX), (int) (50 * scaleY),
				(int) (40 * scaleX), 0);

		/* title */
		LinearLayout titleLiLayout = new LinearLayout(context);
		titleLiLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				(int) (122 * scaleY)));
		titleLiLayout.setOrientation(LinearLayout.HORIZONTAL);
		titleLiLayout.setGravity(Gravity.TOP);

		ImageView closeBtn = new ImageView(context);
		LinearLayout.LayoutParams closeBtnParams = new LinearLayout.LayoutParams(
				(int) (59 * scaleX), (int) (42 * scaleY));
		closeBtnParams.topMargin = (int) (10 * scaleY);
		closeBtnParams.rightMargin = (int) (30 * scaleX);
		closeBtn.setLayoutParams(closeBtnParams);
		closeBtn.setOnClickListener(new DismissClickListener2(this));
		
		// The bitmap is decoded at 125 × 58 design units, but the view is 59 × 42, so the
		// background drawable is scaled to the view's bounds. If loading returns null, the button
		// has no image but keeps its click listener.
		Bitmap closeBtnResource = BitmapLoader.loadBitmap(context,
				ResourcePaths.backBtnImage, (int) (125 * scaleX), (int) (58 * scaleY), false);
		
		if (closeBtnResource != null)
			closeBtn.setBackgroundDrawable(new BitmapDrawable(closeBtnResource));
		titleLiLayout.addView(closeBtn);

		// divider left of title
		LinearLayout dividerLayout = new LinearLayout(context);
		// The width is clamped to at least 2 px so the line does not vanish on small screens. For
		// example, scaleX 0.6 gives (int) 1.2 = 1, which is raised to 2. The same width is reused
		// for the divider in the app row.
		int dividerWidth = (int) (2 * scaleX);
		if (dividerWidth < 2)
			dividerWidth = 2;

		LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
				dividerWidth, (int) (50 * scaleX));
		dividerParams.topMargin = (int) (6 * scaleY);
		dividerParams.rightMargin = (int) (22 * scaleX);
		dividerLayout.setBackgroundColor(Color.parseColor("#33ffffff"));
		dividerLayout.setLayoutParams(dividerParams);
		titleLiLayout.addView(dividerLayout);

		// title
		TextView titleText = new TextView(context);
		titleText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		// COMPLEX_UNIT_PX makes the text size follow the same scale factor as the layout, not the
		// user's font-size setting. Every TextView in this dialog is sized this way.
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (44 * scaleY));
		titleText.setTypeface(typeface, Typeface.NORMAL);
		titleText.setTextColor(Color.parseColor("#cecece"));
		titleText.setText(strings.menuTitle);
		titleLiLayout.addView(titleText);

		rootLayout.addView(titleLiLayout);

		/* subTitle */
		LinearLayout subTitleLiLayout = new LinearLayout(context);
		LinearLayout.LayoutParams subTitleTextParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		subTitleTextParams.bottomMargin = (int) (28 * scaleY);

		subTitleLiLayout.setGravity(Gravity.CENTER_VERTICAL);
		subTitleLiLayout.setLayoutParams(subTitleTextParams);
		subTitleLiLayout.setOrientation(LinearLayout.HORIZONTAL);

		ImageView iconBtn = new ImageView(context);
		LinearLayout.LayoutParams iconBtnParams = new LinearLayout.LayoutParams(
				(int) (32 * scaleX), (int) (30 * scaleY));
		iconBtnParams.rightMargin = (int) (12 * scaleX);
		iconBtnParams.gravity = Gravity.CENTER_VERTICAL;
		iconBtn.setLayoutParams(iconBtnParams);
		Bitmap iconBtnResource = BitmapLoader.loadBitmap(context,
				"com/igaworks/adpopcorn/pluslock/res/ic_pluslock_small.png", (int) (32 * scaleX), (int) (30 * scaleY), false);

		if (iconBtnResource != null)
			iconBtn.setBackgroundDrawable(new BitmapDrawable(iconBtnResource));

		TextView subTitleText1 = new TextView(context);
		LinearLayout.LayoutParams subTitleText1Params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		subTitleText1Params.rightMargin = (int) (10 * scaleX);
		subTitleText1.setLayoutParams(subTitleText1Params);
		subTitleText1.setGravity(Gravity.CENTER_VERTICAL);
		subTitleText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(32 * scaleY));
		subTitleText1.setTypeface(typeface, Typeface.NORMAL);
		subTitleText1.setTextColor(Color.parseColor("#ffffff"));
		subTitleText1.setText(strings.subTitle);

		TextView subTitleText2 = new TextView(context);
		// A width of 0 with weight 1 gives this text all the width left after the icon, subtitle
		// and help button. This pushes the help button to the right edge.
		LinearLayout.LayoutParams subTitleText2Params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
		subTitleText2Params.topMargin = (int) (7 * scaleY);
		subTitleText2.setLayoutParams(subTitleText2Params);
		subTitleText2.setGravity(Gravity.CENTER_VERTICAL);
		subTitleText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (18 * scaleY));
		subTitleText2.setTypeface(typeface, Typeface.NORMAL);
		subTitleText2.setTextColor(Color.parseColor("#ffffff"));
		subTitleText2.setText(strings.subTitleDescription);

		ImageView helpBtn = new ImageView(context);
		LinearLayout.LayoutParams helpBtnParams = new LinearLayout.LayoutParams(
				(int) (50 * scaleX), (int) (50 * scaleY));
		helpBtnParams.gravity = Gravity.CENTER_VERTICAL;
		helpBtn.setLayoutParams(helpBtnParams);
		Bitmap helpBtnResource = BitmapLoader.loadBitmap(context,
				"com/igaworks/adpopcorn/pluslock/res/question_btn.png", (int) (50 * scaleX),
				(int) (50 * scaleY), false);

		if (helpBtnResource != null)
			helpBtn.setBackgroundDrawable(new BitmapDrawable(helpBtnResource));
		helpBtn.setOnClickListener(new HelpClickListener(this));
		
		subTitleLiLayout.addView(iconBtn);
		subTitleLiLayout.addView(subTitleText1);
		subTitleLiLayout.addView(subTitleText2);
		subTitleLiLayout.addView(helpBtn);
		rootLayout.addView(subTitleLiLayout);

		/* divider line */
		ImageView dividerLineImgView = new ImageView(context);
		// This 2 px height is not scaled, unlike most sizes here.
		LinearLayout.LayoutParams dividerLineImgViewParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 2);
		
		// Compact mode leaves 40 × scaleY under the line, instead of 60 × scaleY, to make room for
		// the progress ring.
		if (isCompact) {
			dividerLineImgViewParam.bottomMargin = (int) (40 * scaleY);
		} else {
			dividerLineImgViewParam.bottomMargin = (int) (60 * scaleY);
		}
		
		dividerLineImgView.setBackgroundColor(Color.WHITE);
		dividerLineImgView.setLayoutParams(dividerLineImgViewParam);
		rootLayout.addView(dividerLineImgView);
		
		/* content2 */
		LinearLayout content2Layout = new LinearLayout(context);
		LinearLayout.LayoutParams content2Params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		
		// smallsize
		if (isCompact) {			
			content2Params.bottomMargin = (int) (25 * scaleY);
		} else {
			content2Params.bottomMargin = (int) (60 * scaleY);
		}
		
		content2Layout.setGravity(Gravity.CENTER);
		content2Layout.setLayoutParams(content2Params);
		content2Layout.setOrientation(LinearLayout.HORIZONTAL);

		// icon
		Bitmap AppIcon = null;
		// Any failure, not only NameNotFoundException, leaves AppIcon null. The image view is then
		// simply empty and the build continues.
		try {
			AppIcon = BitmapUtils.drawableToBitmap(context.getPackageManager().getApplicationIcon(context.getPackageName()));
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		RoundedImageView appIconImageView = new RoundedImageView(context, (int) (10 * scaleX));
		// Both sides use scaleX, so the icon stays square on screens whose width and height ratios
		// differ.
		LinearLayout.LayoutParams appIconImageViewParams = new LinearLayout.LayoutParams((int) (100 * scaleX),
				(int) (100 * scaleX));
		appIconImageViewParams.rightMargin = (int) (40 * scaleX);
		appIconImageViewParams.gravity = Gravity.CENTER_VERTICAL;
		appIconImageView.setLayoutParams(appIconImageViewParams);
		appIconImageView.setImageBitmap(AppIcon);

		// divider left of content2Text
		ImageView content2DividerImageView = new ImageView(context);
		LinearLayout.LayoutParams content2DividerImageViewParams = new LinearLayout.LayoutParams(
				dividerWidth, (int) (70 * scaleX));
		content2DividerImageViewParams.rightMargin = (int) (32 * scaleX);
		content2DividerImageViewParams.gravity = Gravity.CENTER_VERTICAL;
		content2DividerImageView.setBackgroundColor(Color.parseColor("#33ffffff"));
		content2DividerImageView.setLayoutParams(content2DividerImageViewParams);

		// content2Text
		TextView content2TextView = new TextView(context);
		// -1 is MATCH_PARENT, so the text fills the row's height and its vertical centering lines
		// up with the icon.
		LinearLayout.LayoutParams content2TextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, -1);
		content2TextView.setLayoutParams(content2TextParams);
		content2TextView.setGravity(Gravity.CENTER_VERTICAL);
		content2TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (26 * scaleY));
		// With a multiplier of 0, each line's height is just the added 38 × scaleY px, not the
		// font's own height plus extra.
		content2TextView.setLineSpacing((int) (38 * scaleY), 0);
		content2TextView.setTypeface(typeface, Typeface.NORMAL);
		content2TextView.setTextColor(Color.parseColor("#ffffff"));
		content2TextView.setText(strings.appDescription);

		content2Layout.addView(appIconImageView);
		content2Layout.addView(content2DividerImageView);
		content2Layout.addView(content2TextView);
		rootLayout.addView(content2Layout);

		/* progress */
		FrameLayout progressFrameLayout = null;

		// if smallsize
		if (isCompact) {
			progressFrameLayout = new FrameLayout(context);
			LayoutParams progressFrameLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
					(int) (174 * scaleX));
			progressFrameLayoutParams.bottomMargin = (int) (10 * scaleY);
			progressFrameLayoutParams.gravity = Gravity.CENTER_VERTICAL;
			progressFrameLayout.setLayoutParams(progressFrameLayoutParams);
			

			ProgressBar progressBarBg=new ProgressBar(context,null,android.R.attr.progressBarStyleHorizontal);	
			FrameLayout.LayoutParams progressBarBgParams = new FrameLayout.LayoutParams((int) (174 * scaleX),
					(int) (174 * scaleX));

			progressBarBgParams.gravity = Gravity.CENTER;
			progressBarBg.setLayoutParams(progressBarBgParams);
			CircleProgressDrawable bgDrawable=new CircleProgressDrawable();			
			// Alpha 0x0D is about 5 % opacity, so the complete ring reads as a faint track behind
			// the teal one.
			bgDrawable.setColors(new int[]{0x0DFFFFFF,0x0DFFFFFF});
			bgDrawable.setStrokeWidth(16.0f);
			progressBarBg.setProgressDrawable(bgDrawable);
			progressBarBg.setMax(100);
			progressBarBg.setProgress(100);
			
			progressFrameLayout.addView(progressBarBg);

			progressBar=new ProgressBar(context,null,android.R.attr.progressBarStyleHorizontal);	
			FrameLayout.LayoutParams progressBarParams = new FrameLayout.LayoutParams((int) (174 * scaleX),
					(int) (174 * scaleX));

			progressBarParams.gravity = Gravity.CENTER;
			progressBar.setLayoutParams(progressBarParams);			
			CircleProgressDrawable drawable=new CircleProgressDrawable();			
			drawable.setColors(new int[]{0xFF3BF0BF,0xFF3BF0BF});
			drawable.setStrokeWidth(16.0f);
			progressBar.setProgressDrawable(drawable);
			progressBar.setMax(100);
			// ProgressBar clamps this value to the 0–100 range. The text below shows the raw
			// number, so 130 would draw a full ring labeled 130.
			progressBar.setProgress(progressValue);
			progressFrameLayout.addView(progressBar);

			/* progress1 */
			LinearLayout progressLayout1 = new LinearLayout(context);
			FrameLayout.LayoutParams progressLayout1Params = new FrameLayout.LayoutParams(
					(int) (174 * scaleX), (int) (174 * scaleY));
			progressLayout1Params.gravity = Gravity.CENTER;
			progressLayout1.setLayoutParams(progressLayout1Params);
			progressLayout1.setOrientation(LinearLayout.HORIZONTAL);
			progressLayout1.setGravity(Gravity.CENTER);

			progressText = new TextView(context);
			LinearLayout.LayoutParams progressTextParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, (int) (174 * scaleY));
			progressTextParams.rightMargin = (int) (5 * scaleX);
			progressTextParams.leftMargin = (int) (5 * scaleX);

			progressText.setLayoutParams(progressTextParams);
			// Concatenating with an empty string turns the int into text. Passing the bare int
			// would be read as a resource id.
			progressText.setText("" + progressValue);
			progressText.setTypeface(typeface, Typeface.NORMAL);
			progressText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (60 * scaleY));
			progressText.setTextColor(Color.parseColor("#ffffff"));
			progressText.setGravity(Gravity.CENTER);

			TextView progressText2 = new TextView(context);
			progressText2.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (174 * scaleY)));
			progressText2.setText(strings.progressUnit);
			progressText2.setTypeface(typeface, Typeface.NORMAL);
			progressText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (20 * scaleY));
			progressText2.setTextColor(Color.parseColor("#ffffff"));
			progressText2.setGravity(Gravity.CENTER);

			progressLayout1.addView(progressText);
			progressLayout1.addView(progressText2);
			progressFrameLayout.addView(progressLayout1);
			rootLayout.addView(progressFrameLayout);
		}

		/* content3 */
		LinearLayout content3Layout = new LinearLayout(context);
		LinearLayout.LayoutParams content3Params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		
		content3Layout.setGravity(Gravity.CENTER_HORIZONTAL);
		content3Layout.setLayoutParams(content3Params);
		content3Layout.setOrientation(LinearLayout.HORIZONTAL);

		// Width and height both use scaleX, keeping the icon square. The same holds for the
		// auto-play icon below.
		ImageView replayBtn = new ImageView(context);
		LinearLayout.LayoutParams replayBtnParams = new LinearLayout.LayoutParams((int) (36 * scaleX),
				(int) (36 * scaleX));
		replayBtnParams.gravity = Gravity.CENTER;
		replayBtnParams.rightMargin = (int) (26 * scaleX);
		replayBtn.setLayoutParams(replayBtnParams);
		Bitmap replayBtnResource = BitmapLoader.loadBitmap(context,
				"com/igaworks/adpopcorn/pluslock/res/ic_re_btn.png", (int) (36 * scaleX), (int) (36 * scaleX), false);

		if (replayBtnResource != null)
			replayBtn.setBackgroundDrawable(new BitmapDrawable(replayBtnResource));
		replayBtn.setScaleType(ScaleType.FIT_XY);
		replayBtn.setOnClickListener(new ReplayClickListener(this));

		content3Layout.addView(replayBtn);

		timeText = new TextView(context);
		LinearLayout.LayoutParams timeTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		timeText.setLayoutParams(timeTextParams);
		timeText.setGravity(Gravity.CENTER);
		
		// smallsize
		if (isCompact) {
			timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (58 * scaleY));
		} else {			
			timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (90 * scaleY));
		}
		
		timeText.setTypeface(typeface, Typeface.BOLD);
		timeText.setTextColor(Color.parseColor("#3bf0bf"));
		content3Layout.addView(timeText);
		rootLayout.addView(content3Layout);

		TextView progressText2 = new TextView(context);
		LinearLayout.LayoutParams progressText2Params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		progressText2.setLayoutParams(progressText2Params);
		progressText2.setGravity(Gravity.CENTER);
		
		//smallsize
		if (isCompact) {
			progressText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (24 * scaleY));
		} else {
			progressText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (30 * scaleY));
		}
		
		progressText2.setTypeface(typeface, Typeface.NORMAL);
		// This row shows the message passed to the constructor, unchanged.
		progressText2.setText(message);
		progressText2.setTextColor(Color.parseColor("#3bf0bf"));
		rootLayout.addView(progressText2);

		spacerLayout = new LinearLayout(context);
		LinearLayout.LayoutParams spacerLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					spacerHeight);
		spacerLayout.setLayoutParams(spacerLayoutParams);
		rootLayout.addView(spacerLayout);

		autoPlayLayout = new LinearLayout(context);
		LinearLayout.LayoutParams autoPlayLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 
				(int) (98 * scaleY));
		autoPlayLayout.setLayoutParams(autoPlayLayoutParams);
		autoPlayLayout.setGravity(Gravity.CENTER_VERTICAL);
		autoPlayLayout.setOrientation(LinearLayout.HORIZONTAL);

		ImageView autoPlayImageView = new ImageView(context);
		LinearLayout.LayoutParams autoPlayImageViewParams = new LinearLayout.LayoutParams(
				(int) (36 * scaleX), (int) (36 * scaleX));
		autoPlayImageViewParams.rightMargin = (int) (12 * scaleX);
		autoPlayImageView.setLayoutParams(autoPlayImageViewParams);
		replayBtn.setLayoutParams(replayBtnParams);
		Bitmap autoPlayImageViewResource = BitmapLoader.loadBitmap(context,
				"com/igaworks/adpopcorn/pluslock/res/ic_playsetting.png", (int) (36 * scaleX),
				(int) (36 * scaleX), false);

		if (autoPlayImageViewResource != null)
			autoPlayImageView
					.setBackgroundDrawable(new BitmapDrawable(
							autoPlayImageViewResource));

		TextView autoPlayTextView = new TextView(context);
		LinearLayout.LayoutParams autoPlayTextViewParams = new LinearLayout.LayoutParams(0, -1, 1.0f);
		autoPlayTextView.setLayoutParams(autoPlayTextViewParams);
		autoPlayTextView.setGravity(Gravity.CENTER_VERTICAL);
		autoPlayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (28 * scaleY));
		autoPlayTextView.setTypeface(typeface, Typeface.NORMAL);
		autoPlayTextView.setTextColor(Color.parseColor("#ffffff"));
		autoPlayTextView.setText(strings.autoPlayLabel);

		autoPlayOnButton = new ImageView(context);
		LinearLayout.LayoutParams autoPlayOnButtonParams = new LinearLayout.LayoutParams(
				(int) (72 * scaleX), (int) (43 * scaleY));
		autoPlayOnButtonParams.rightMargin = (int) (12 * scaleX);
		autoPlayOnButtonParams.gravity = Gravity.CENTER_VERTICAL;
		autoPlayOnButton.setLayoutParams(autoPlayOnButtonParams);

		// Defaults to true when the key has never been saved. The on and off buttons then start
		// with opposite selected states.
		boolean autoPlay = PlusLockManager.getInstance(context)
				.loadBooleanData(context, "pluslock_auto_play_onoff", true);
		autoPlayOnButton.setSelected(autoPlay);
		autoPlayOnButton.setOnClickListener(new AutoPlayOnClickListener(this));

		autoPlayOffButton = new ImageView(context);
		LinearLayout.LayoutParams autoPlayOffButtonParams = new LinearLayout.LayoutParams(
				(int) (72 * scaleX), (int) (43 * scaleY));
		autoPlayOffButtonParams.gravity = Gravity.CENTER_VERTICAL;
		autoPlayOffButton.setLayoutParams(autoPlayOffButtonParams);
		autoPlayOffButton.setSelected(!autoPlay);
		autoPlayOffButton.setOnClickListener(new AutoPlayOffClickListener(this));

		autoPlayLayout.addView(autoPlayImageView);
		autoPlayLayout.addView(autoPlayTextView);
		autoPlayLayout.addView(autoPlayOnButton);
		autoPlayLayout.addView(autoPlayOffButton);
		rootLayout.addView(autoPlayLayout);

		/* autoplay-divider */
		LinearLayout autoPlayDividerLayout = new LinearLayout(context);
		LinearLayout.LayoutParams autoPlayDividerLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 2);
		autoPlayDividerLayout
				.setBackgroundColor(Color.WHITE);
		autoPlayDividerLayout.setLayoutParams(autoPlayDividerLayoutParams);
		rootLayout.addView(autoPlayDividerLayout);

		downloadOptionsLayout = new LinearLayout(context);
		LinearLayout.LayoutParams downloadoptionsLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 
				(int) (388 * scaleY));
		downloadOptionsLayout.setLayoutParams(downloadoptionsLayoutParams);
		downloadOptionsLayout.setOrientation(LinearLayout.VERTICAL);

		// Stored as a long and cast to int. When nothing is saved it is 0. The values 0, 1 and 2
		// match the three rows built below.
		int downloadOption = (int) PlusLockManager.getInstance(context)
				.loadLongData(context, "pluslock_auto_download_options", 0L);

		/* download option 1 */
		LinearLayout downloadOptions1Layout = new LinearLayout(context);
		LinearLayout.LayoutParams downloadOptions1LayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				(int) (128 * scaleY));
		downloadOptions1LayoutParams.gravity = Gravity.CENTER_VERTICAL;
		downloadOptions1Layout.setLayoutParams(downloadOptions1LayoutParams);
		downloadOptions1Layout.setOrientation(LinearLayout.HORIZONTAL);

		TextView downloadOption0TextView = new TextView(context);
		LinearLayout.LayoutParams downloadOption0TextViewParams = null;

		// For a language code containing "ko" or "zh", the label wraps its text and the hint takes
		// the remaining width. For other languages the label takes the remaining width and the
		// hint wraps. The hint block below mirrors this choice, so exactly one of the two views
		// carries weight 1. If anything throws, the non-"ko"/"zh" layout is used.
		try {
			String language = Locale.getDefault().getLanguage();

			if (language.contains("ko") || language.contains("zh")) {
				downloadOption0TextViewParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, -1);
			} else {
				downloadOption0TextViewParams = new LinearLayout.LayoutParams(0, -1, 1.0f);
			}
		} catch (Exception e) {
			downloadOption0TextViewParams = new LinearLayout.LayoutParams(0, -1, 1.0f);
		}

		downloadOption0TextViewParams.rightMargin = (int) (12 * scaleX);
		downloadOption0TextView.setLayoutParams(downloadOption0TextViewParams);
		downloadOption0TextView.setGravity(Gravity.CENTER_VERTICAL);
		downloadOption0TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (32 * scaleY));
		downloadOption0TextView.setTypeface(typeface, Typeface.NORMAL);
		// A marquee scrolls only while the TextView is selected and single-line, which is why
		// setSelected(true) and setSingleLine accompany it.
		downloadOption0TextView.setEllipsize(TruncateAt.MARQUEE);
		downloadOption0TextView.setSelected(true);
		downloadOption0TextView.setTextColor(Color.parseColor("#ffffff"));
		downloadOption0TextView.setSingleLine();
		downloadOption0TextView.setText(strings.downloadOption0Label);

		// hint
		TextView hintText = new TextView(context);
		LinearLayout.LayoutParams hintTextParams = null;

		try {
			String language = Locale.getDefault().getLanguage();

			if (language.contains("ko") || language.contains("zh")) {
				hintTextParams = new LinearLayout.LayoutParams(0, -1, 1.0f);
			} else {
				hintTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, -1);
			}
		} catch (Exception e) {
			hintTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, -1);
		}

		hintText.setLayoutParams(hintTextParams);
		hintText.setGravity(Gravity.CENTER_VERTICAL);
		hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(20 * scaleY));
		hintText.setTypeface(typeface, Typeface.NORMAL);
		hintText.setTextColor(Color.parseColor("#ffffff"));
		hintText.setSingleLine();
		hintText.setText(strings.downloadOption0Hint);

		downloadOption0Button = new ImageView(context);
		LinearLayout.LayoutParams downloadOption0ButtonParams = new LinearLayout.LayoutParams((int) (50 * scaleX), (int) (50 * scaleX));
		downloadOption0ButtonParams.leftMargin = (int) (6 * scaleX);
		downloadOption0ButtonParams.gravity = Gravity.CENTER_VERTICAL;
		downloadOption0Button.setLayoutParams(downloadOption0ButtonParams);
		// Only the button whose index matches the stored value starts selected.
		// updateDownloadOptionSelection repeats this later and also sets the images.
		if (downloadOption == 0) {
			downloadOption0Button.setSelected(true);
		} else {
			downloadOption0Button.setSelected(false);
		}
		downloadOption0Button.setOnClickListener(new SelectFirstTabClickListener(this));
		
		downloadOptions1Layout.addView(downloadOption0TextView);
		downloadOptions1Layout.addView(hintText);
		downloadOptions1Layout.addView(downloadOption0Button);
		downloadOptionsLayout.addView(downloadOptions1Layout);

		/* 구분선 */
		LinearLayout downloadOptionsbar = new LinearLayout(context);
		LinearLayout.LayoutParams downloadOptionsbarParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 2);
		downloadOptionsbar.setBackgroundColor(Color.parseColor("#33ffffff"));
		downloadOptionsbar.setLayoutParams(downloadOptionsbarParams);
		downloadOptionsLayout.addView(downloadOptionsbar);

		/* download option 2 */
		LinearLayout downloadOptions2Layout = new LinearLayout(context);
		LinearLayout.LayoutParams downloadOptions2LayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				(int) (128 * scaleY));
		downloadOptions2LayoutParams.gravity = Gravity.CENTER_VERTICAL;
		downloadOptions2Layout.setLayoutParams(downloadOptions2LayoutParams);
		downloadOptions2Layout.setOrientation(LinearLayout.HORIZONTAL);

		TextView downloadOptions2Text1 = new TextView(context);
		LinearLayout.LayoutParams downloadOptions2Text1Params = new LinearLayout.LayoutParams(0, -1, 1.0f);
		downloadOptions2Text1.setLayoutParams(downloadOptions2Text1Params);
		downloadOptions2Text1.setGravity(Gravity.CENTER_VERTICAL);
		downloadOptions2Text1.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (32 * scaleY));
		downloadOptions2Text1.setTypeface(typeface, Typeface.NORMAL);
		downloadOptions2Text1.setTextColor(Color.parseColor("#ffffff"));
		downloadOptions2Text1.setText(strings.downloadOption1Label);

		downloadOption1Button = new ImageView(context);
		LinearLayout.LayoutParams downloadOption1ButtonParams = new LinearLayout.LayoutParams((int) (50 * scaleX), (int) (50 * scaleX));
		downloadOption1ButtonParams.leftMargin = (int) (6 * scaleX);
		downloadOption1ButtonParams.gravity = Gravity.CENTER_VERTICAL;
		downloadOption1Button.setLayoutParams(downloadOption1ButtonParams);
		if (downloadOption == 1) {
			downloadOption1Button.setSelected(true);
		} else {
			downloadOption1Button.setSelected(false);
		}
		downloadOption1Button.setOnClickListener(new SelectSecondTabClickListener(this));

		downloadOptions2Layout.addView(downloadOptions2Text1);
		downloadOptions2Layout.addView(downloadOption1Button);
		downloadOptionsLayout.addView(downloadOptions2Layout);

		/* 구분선 */
		LinearLayout downloadOptions2Bar = new LinearLayout(context);
		LinearLayout.LayoutParams downloadOptions2BarParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 2);
		downloadOptions2Bar.setBackgroundColor(Color.parseColor("#33ffffff"));
		downloadOptions2Bar.setLayoutParams(downloadOptions2BarParams);
		downloadOptionsLayout.addView(downloadOptions2Bar);

		/* download option 3 */
		LinearLayout downloadOptions3Layout = new LinearLayout(context);
		LinearLayout.LayoutParams downloadOptions3LayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				(int) (128 * scaleY));
		downloadOptions3LayoutParams.gravity = Gravity.CENTER_VERTICAL;
		downloadOptions3Layout.setLayoutParams(downloadOptions3LayoutParams);
		downloadOptions3Layout.setOrientation(LinearLayout.HORIZONTAL);

		TextView downloadOptions3TextView1 = new TextView(context);
		LinearLayout.LayoutParams downloadOptions3TextView1Params = new LinearLayout.LayoutParams(0, -1, 1.0f);
		downloadOptions3TextView1Params.rightMargin = (int) (12 * scaleX);
		downloadOptions3TextView1.setLayoutParams(downloadOptions3TextView1Params);
		downloadOptions3TextView1.setGravity(Gravity.CENTER_VERTICAL);
		downloadOptions3TextView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (32 * scaleY));
		downloadOptions3TextView1.setTypeface(typeface, Typeface.NORMAL);

		// Without the permission, this row's label and hint use white at alpha 0x4d (about 30 %).
		// The hint shows the disabled text, the button keeps the disabled checkbox image, and it
		// gets no click listener, so option 2 cannot be chosen from here.
		if (hasNetworkStatePerm) {
			downloadOptions3TextView1.setTextColor(Color.parseColor("#ffffff"));
		} else {
			downloadOptions3TextView1.setTextColor(Color.parseColor("#4dffffff"));
		}

		downloadOptions3TextView1.setSingleLine();
		downloadOptions3TextView1.setEllipsize(TruncateAt.MARQUEE);
		downloadOptions3TextView1.setSelected(true);
		downloadOptions3TextView1.setText(strings.downloadOption2Label);

		TextView downloadOptions3TextView2 = new TextView(context);
		downloadOptions3TextView2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, -1));
		downloadOptions3TextView2.setGravity(Gravity.CENTER_VERTICAL);
		downloadOptions3TextView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (20 * scaleY));
		downloadOptions3TextView2.setTypeface(typeface, Typeface.NORMAL);

		if (hasNetworkStatePerm) {
			downloadOptions3TextView2.setTextColor(Color.parseColor("#ffffff"));
		} else {
			downloadOptions3TextView2.setTextColor(Color.parseColor("#4dffffff"));
			// The hint gets text only in the case without permission; that is also the only case
			// in which it is added to the row.
			downloadOptions3TextView2.setText(strings.downloadOption2DisabledHint);
		}

		downloadOptions3TextView2.setSingleLine();

		downloadOption2Button = new ImageView(context);
		LinearLayout.LayoutParams downloadOption2ButtonParams = new LinearLayout.LayoutParams((int) (50 * scaleX), (int) (50 * scaleX));
		downloadOption2ButtonParams.leftMargin = (int) (6 * scaleX);
		downloadOption2ButtonParams.gravity = Gravity.CENTER_VERTICAL;
		downloadOption2Button.setLayoutParams(downloadOption2ButtonParams);

		// With the permission, the button is selected when the stored index is 2 and becomes
		// clickable. Without it, the button stays unselected and has no listener.
		if (hasNetworkStatePerm) {
			if (downloadOption == 2) {
				downloadOption2Button.setSelected(true);
			} else {
				downloadOption2Button.setSelected(false);
			}
			downloadOption2Button.setOnClickListener(new SelectClickListener(this));
		}
		// The disabled image is set in every case. With the permission,
		// updateDownloadOptionSelection at the end of buildLayout replaces it with the normal or
		// pressed image. Without the permission, it remains.
		Bitmap downloadOptions3ButtonResource = BitmapLoader.loadBitmap(context,
				"com/igaworks/adpopcorn/pluslock/res/cb_disable_btn.png", (int) (50 * scaleX),
				(int) (50 * scaleX), false);

		if (downloadOptions3ButtonResource != null)
			downloadOption2Button
					.setBackgroundDrawable(new BitmapDrawable(
							downloadOptions3ButtonResource));

		downloadOptions3Layout.addView(downloadOptions3TextView1);

		if (!hasNetworkStatePerm)
			downloadOptions3Layout.addView(downloadOptions3TextView2);

		downloadOptions3Layout.addView(downloadOption2Button);
		downloadOptionsLayout.addView(downloadOptions3Layout);
		rootLayout.addView(downloadOptionsLayout);

		// RefreshRunnable is queued on the root view and runs later on the UI thread, not during
		// this build.
		rootLayout.post(new RefreshRunnable(this));

		// Sets the on/off images and writes the auto-play value back to preferences. It relies on
		// the two button fields created above.
		updateAutoPlay(autoPlay);

		// With auto-play off, the option list is collapsed to height 0 and the spacer grows by 320
		// × scaleY into part of the freed 388 × scaleY. For example, in non-compact mode at scaleY
		// 1.0, the spacer grows from 100 to 420.
		if (!autoPlay) {
			downloadOptionsLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
			spacerLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, spacerHeight + (int) (320 * scaleY)));
		}

		// Draws the checkbox images and saves the index again. A stored 2 is saved as 2 even
		// without the permission.
		updateDownloadOptionSelection(downloadOption);

		return rootLayout;
	}
	
	
	/**
	 * Makes the given index the only selected option, saves it under
	 * pluslock_auto_download_options, and loads the pressed image for it and the normal image for
	 * the others, all at 50 × 50 design units. The image-path defaults describe index 0. An index
	 * matching no branch, such as 3, therefore leaves the selected states and stored value
	 * unchanged while option 0 is still drawn as pressed. All three button fields must already
	 * exist, so this runs only after buildLayout.
	 */
	void updateDownloadOptionSelection(int downloadOption) {
		String idDownloadOption0 = "com/igaworks/adpopcorn/pluslock/res/cb_pressed_btn.png";
		String idDownloadOption1 = "com/igaworks/adpopcorn/pluslock/res/cb_normal_btn.png";
		String idDownloadOption2 = "com/igaworks/adpopcorn/pluslock/res/cb_normal_btn.png";

		if (downloadOption == 0) {
			downloadOption0Button.setSelected(true);
			downloadOption1Button.setSelected(false);
			downloadOption2Button.setSelected(false);

			PlusLockManager.getInstance(context).saveLongData(context, "pluslock_auto_download_options", 0L);
		} else if (downloadOption == 1) {
			downloadOption0Button.setSelected(false);
			downloadOption1Button.setSelected(true);
			downloadOption2Button.setSelected(false);

			idDownloadOption0 = "com/igaworks/adpopcorn/pluslock/res/cb_normal_btn.png";
			idDownloadOption1 = "com/igaworks/adpopcorn/pluslock/res/cb_pressed_btn.png";
			idDownloadOption2 = "com/igaworks/adpopcorn/pluslock/res/cb_normal_btn.png";

			PlusLockManager.getInstance(context).saveLongData(context, "pluslock_auto_download_options", 1L);
		} else if (downloadOption == 2) {
			downloadOption0Button.setSelected(false);
			downloadOption1Button.setSelected(false);
			
			// Option 2 is selected and drawn as pressed only with the permission. Without it, all
			// three buttons end up unselected, and 2 is still saved below.
			if (hasNetworkStatePerm) {
				downloadOption2Button.setSelected(true);
				idDownloadOption2 = "com/igaworks/adpopcorn/pluslock/res/cb_pressed_btn.png";
			} else {
				downloadOption2Button.setSelected(false);
				idDownloadOption2 = "com/igaworks/adpopcorn/pluslock/res/cb_normal_btn.png";
			}
			
			idDownloadOption0 = "com/igaworks/adpopcorn/pluslock/res/cb_normal_btn.png";
			idDownloadOption1 = "com/igaworks/adpopcorn/pluslock/res/cb_normal_btn.png";
			
			PlusLockManager.getInstance(context).saveLongData(context, "pluslock_auto_download_options", 2L);
		}

		Bitmap btn0Resource = BitmapLoader.loadBitmap(context, idDownloadOption0, (int) (50 * scaleX), (int) (50 * scaleX), false);
		if (btn0Resource != null)
			downloadOption0Button.setBackgroundDrawable(new BitmapDrawable(btn0Resource));

		Bitmap btn1Resource = BitmapLoader.loadBitmap(context, idDownloadOption1, (int) (50 * scaleX), (int) (50 * scaleX), false);
		if (btn1Resource != null)
			downloadOption1Button.setBackgroundDrawable(new BitmapDrawable(btn1Resource));
		
		Bitmap btn2Resource = BitmapLoader.loadBitmap(context, idDownloadOption2, (int) (50 * scaleX), (int) (50 * scaleX), false);
		// The third button's background is replaced only when the permission is held. Without it,
		// the disabled image set in buildLayout stays.
		if (btn2Resource != null && hasNetworkStatePerm)
			downloadOption2Button.setBackgroundDrawable(new BitmapDrawable(btn2Resource));
	}
	
	
	/**
	 * Cancels any running animation on the option list, then starts a new 500 ms MenuAnimation.
	 * The visible flag is passed through to it.
	 */
	void animateDownloadOptions(boolean visible) {
		Animation optionAnimation = new MenuAnimation(this, visible);
		downloadOptionsLayout.clearAnimation();
		optionAnimation.setDuration(500L); // optionAnimation time
		downloadOptionsLayout.startAnimation(optionAnimation); // start the optionAnimation
	}
	
	
	/**
	 * Asks PackageManager whether this app's package holds the given permission. Any exception is
	 * printed and counted as not granted, so the result is false rather than an error.
	 */
	private boolean hasPermission(Context context, String permissionId) {
		boolean hasPerm = false;

		try {
			if (context.getPackageManager().checkPermission(permissionId, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
				hasPerm = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return hasPerm;
	}
	
	
	/**
	 * Launching is left to AdLauncher, which is given an AdCallback built around this dialog.
	 */
	final void showOfferWall() {
		AdLauncher.launch(context, new AdCallback(this));
	}
	
	
	/**
	 * Sets opposite selected states on the two buttons, saves the mode under
	 * pluslock_auto_play_onoff, and loads the pressed image for the active side and the normal
	 * image for the other. The images use the 72 × 43 design size from buildLayout. It does not
	 * resize the option list or the spacer. It dereferences the button fields, so it must run
	 * after buildLayout.
	 */
	final void updateAutoPlay(boolean autoPlayMode) {
		String idAutoplayOn;
		String idAutoPlayOff;

		if (autoPlayMode) {
			autoPlayOnButton.setSelected(true);
			autoPlayOffButton.setSelected(false);
			
			idAutoplayOn = "com/igaworks/adpopcorn/pluslock/res/on_pressed_btn.png";
			idAutoPlayOff = "com/igaworks/adpopcorn/pluslock/res/off_normal_btn.png";

			PlusLockManager.getInstance(context).saveBooleanData(context, "pluslock_auto_play_onoff", true);
		} else {
			autoPlayOnButton.setSelected(false);
			autoPlayOffButton.setSelected(true);

			idAutoplayOn = "com/igaworks/adpopcorn/pluslock/res/on_normal_btn.png";
			idAutoPlayOff = "com/igaworks/adpopcorn/pluslock/res/off_pressed_btn.png";

			PlusLockManager.getInstance(context).saveBooleanData(context, "pluslock_auto_play_onoff", false);
		}

		Bitmap autoPlayOnResource = BitmapLoader.loadBitmap(context, idAutoplayOn, (int) (72 * scaleX),
				(int) (43 * scaleY), false);

		if (autoPlayOnResource != null)
			autoPlayOnButton.setBackgroundDrawable(new BitmapDrawable(autoPlayOnResource));

		Bitmap autoPlayOffResource = BitmapLoader.loadBitmap(context, idAutoPlayOff, (int) (72 * scaleX),
				(int) (43 * scaleY), false);

		if (autoPlayOffResource != null)
			autoPlayOffButton.setBackgroundDrawable(new BitmapDrawable(autoPlayOffResource));
	}

	@Override
	public void onAttachedToWindow() {		
		// FLAG_SHOW_WHEN_LOCKED lets this dialog's window appear above the lock screen. It is
		// added once the window is attached.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Loaded before buildLayout, which reads its label fields.
		strings = CampaignInfo.getInstance(context);
		strings.load();
				
		// Checked before buildLayout, which uses it to enable or disable the third download
		// option.
		hasNetworkStatePerm = hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE);
		Logger.log(context, logTag, "hasNetworkStatePerm : " + hasNetworkStatePerm, 3);

		try {
			// Requests a font family by name. A null result falls back to the system sans-serif.
			// An exception leaves typeface null.
			typeface = Typeface.create("Droid sans", Typeface.NORMAL);

			if (typeface == null)
				typeface = Typeface.SANS_SERIF;

		} catch (Exception e) {
			// do-nothing
		}

		// The cast requires the constructor's context to be an Activity; any other Context throws
		// ClassCastException here.
		BitmapUtils.init((Activity) context);
		scaleX = BitmapUtils.getWidthScale();
		scaleY = BitmapUtils.getHeightScale();
		
		// For example, scaleY 0.8 gives 12 px in compact mode and 80 px otherwise.
		if (isCompact) {
			spacerHeight = (int) (15 * scaleY);
		} else {
			spacerHeight = (int) (100 * scaleY);
		}

		// The tree is built only now, after every input above has been set.
		setContentView(buildLayout());

		// Paired with the onPageEnd call in onStop. Both calls are skipped while no tracker is
		// set.
		if (AdManager.sessionTracker != null)
			AdManager.sessionTracker.onPageStart();
		
	}

	@Override
	protected void onStop() {
		super.onStop();
		
		// Recycles the views under the decor view, ends the tracking page and closes a loading
		// dialog that is still showing. An exception in any step is swallowed, and the steps after
		// it are skipped.
		try {
			ViewDecorUtil.recycleViews(this.getWindow().getDecorView());

			if (AdManager.sessionTracker != null)
				AdManager.sessionTracker.onPageEnd();
			
			// dismiss loading dialog
			if (loadingDialog != null && loadingDialog.isShowing())
				loadingDialog.dismiss();
			
		} catch (Exception e) {
			// do-nothing
		}
	}

}
