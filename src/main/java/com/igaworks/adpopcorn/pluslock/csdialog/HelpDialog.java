/*
 * A lock-screen help dialog that builds its whole view tree in code, in one of three layouts
 * chosen by the constructor: a fullscreen guide image, or a portrait or landscape help screen.
 * Both constructors load the shared CampaignInfo, whose headline, subtitle and button text fill
 * the text views. In onCreate, setupResources must run first, since it sets the scale factors, the
 * button background and the locale-chosen image URLs that every layout builder reads. Images
 * arrive asynchronously through RemoteImageLoader with per-layout callbacks. In fullscreen mode,
 * AdManager's display listener is told when the dialog is shown and when it stops.
 */
package com.igaworks.adpopcorn.pluslock.csdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import com.igaworks.adpopcorn.pluslock.animation.AdManager;
import com.igaworks.adpopcorn.pluslock.common.BitmapUtils;
import com.igaworks.adpopcorn.pluslock.common.CampaignInfo;
import com.igaworks.adpopcorn.pluslock.image.RemoteImageLoader;
import com.igaworks.adpopcorn.pluslock.util.BitmapLoader;
import com.igaworks.adpopcorn.pluslock.util.ResourcePaths;
import com.igaworks.util.ViewDecorUtil;

public class HelpDialog extends Dialog {
	private Context context;
	/**
	 * Package-private view that receives the default help image in the portrait and landscape
	 * layouts; it stays unset in fullscreen mode.
	 */
	ImageView helpImage;
	/**
	 * Scale factors from BitmapUtils, set in setupResources; every size below is a design pixel
	 * value times one of these, truncated to int.
	 */
	private double widthScale;
	private double heightScale;
	private String helpImageUrl;
	private String guideImageUrl;
	/**
	 * Normal and pressed backgrounds for the start button, which setupResources combines into d3.
	 */
	private GradientDrawable g0;
	private GradientDrawable g1;
	private StateListDrawable d3;
	
	/**
	 * Shared campaign settings, loaded in both constructors; they supply the headline, subtitle
	 * and button text.
	 */
	private CampaignInfo config;
	
	private boolean landscapeMode;	// 가로모드
	/**
	 * True only after the first constructor; it selects the fullscreen guide layout and turns on
	 * the shown and hidden listener callbacks.
	 */
	private boolean fullscreenMode;
	
	/**
	 * Locale-specific help image locations; setupResources copies one of them into helpImageUrl,
	 * while defaultImageUrl goes to the help image view whatever the locale.
	 */
	private final String koImageUrl = "https://cdn.example/images/offerwall_help_ko_01.png";
	private final String jaImageUrl = "https://cdn.example/images/offerwall_help_ja_01.png";
	private final String chineseAImageUrl = "https://cdn.example/images/offerwall_help_ch_01_A.png";
	private final String chineseBImageUrl = "https://cdn.example/images/offerwall_help_ch_01_B.png";
	private final String englishImageUrl = "https://cdn.example/images/offerwall_help_en_01.png";
	private final String defaultImageUrl = "https://cdn.example/images/offerwall_help_02.png";
	
	/**
	 * Fullscreen guide constructor: it dims whatever lies behind the window to 80 percent and
	 * marks the dialog as fullscreen.
	 */
	public HelpDialog(Context context, int theme) {
		super(context, theme);
		
		this.context = context;
		
		fullscreenMode = true;	
        
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		params.dimAmount = 0.8f;
		this.getWindow().setAttributes(params);
		
		config = CampaignInfo.getInstance(context);
		
		config.load();
	}
	
	// Portrait or landscape help screen with a close listener
	public HelpDialog(Context context, int theme, boolean landscapeMode, View.OnClickListener closeClickListener) {
		super(context, theme);
		
		this.context = context;
		// The orientation and the close listener come from the caller, and fullscreenMode is set
		// to false so that onCreate picks one of the two help layouts.
		this.landscapeMode = landscapeMode;
		this.closeClickListener = closeClickListener;
		
		fullscreenMode = false;
		
		config = CampaignInfo.getInstance(context);
		
		config.load();
	}

	private void setupResources() {
		// BitmapUtils.init needs an Activity, so the cast throws ClassCastException if the dialog
		// was built from any other context.
		BitmapUtils.init((Activity) context);

		this.widthScale = BitmapUtils.getWidthScale();
		this.heightScale = BitmapUtils.getHeightScale();
		
		// The corner radius scales with width; for example, widthScale 0.75 gives (int)(12 * 0.75)
		// = 9 pixels.
		int radius = (int)(12 * widthScale);

		// Both gradient stops share one color, so the drawable paints a flat fill with rounded
		// corners; the eight radii are the x and y values of the four corners, all equal.
		g0 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] { 0xff00A681, 0xff00A681 });

        g0.setShape(GradientDrawable.RECTANGLE);
        g0.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        g0.setGradientType(GradientDrawable.LINEAR_GRADIENT);		
		g0.setStroke(1, Color.parseColor("#00a681"));

		g1 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] { 0xff008D6E, 0xff008D6E });

		// g1 is the darker pressed shade; the state list built next lists it before the wildcard
		// entry, because a StateListDrawable uses the first matching entry and the wildcard
		// matches every state.
		g1.setShape(GradientDrawable.RECTANGLE);
        g1.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        g1.setGradientType(GradientDrawable.LINEAR_GRADIENT);		
		g1.setStroke(1, Color.parseColor("#008d6e"));
		
		//StateListDrawable 생성 : 버튼안의 그림을 바꾸기 위한 객체
		d3 = new StateListDrawable();
		// 눌러졌을때 적용될 배경 설정
		d3.addState(new int[] {android.R.attr.state_pressed}, g1);
		// 그외 상태의 기본 배경
		d3.addState(StateSet.WILD_CARD, g0);

		Locale localeInfo = Locale.getDefault();
		String language = localeInfo.getLanguage();
		
		// English images are the fallback, and the checks below override them; matching uses
		// contains, and only the first matching branch applies.
		helpImageUrl = englishImageUrl;
		guideImageUrl = "https://cdn.example/images/img_first_info_guide_en.png";
		
		if(language != null && language.contains("ko")){
			helpImageUrl = koImageUrl;
			guideImageUrl = "https://cdn.example/images/img_first_info_guide_ko.png";			
		}else if(language != null && language.contains("ja")){
			helpImageUrl = jaImageUrl;
			guideImageUrl = "https://cdn.example/images/img_first_info_guide_jp.png";	
		}else if(language != null && language.contains("zh")){
			// Chinese is split by country: for zh_CN the lowercased country is "cn" and the A
			// images are used, while zh_TW, zh_HK or an empty country all fall to the B images.
			String country = localeInfo.getCountry();
			country = country.toLowerCase();
			if(country.equals("cn")){
				helpImageUrl = chineseAImageUrl;
				guideImageUrl = "https://cdn.example/images/img_first_info_guide_zh_cn.png";				
			}else{
				helpImageUrl = chineseBImageUrl;			
				guideImageUrl = "https://cdn.example/images/img_first_info_guide_zh_tw.png";	
			}		
		} 
	}
	
	// 세로모드 화면 구성 함수
	private View createPortraitLayout() {
		// Root column on an 80 percent black background (alpha CC); its children stack top to
		// bottom as title bar, guide image, help image, headline, subtitle and button.
		LinearLayout rl = new LinearLayout(context);
		rl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		rl.setBackgroundColor(Color.parseColor("#CC000000"));
		rl.setOrientation(LinearLayout.VERTICAL);
		rl.setGravity(Gravity.CENTER_HORIZONTAL);
		rl.setPadding((int)(28 * widthScale), 0, (int)(28 * widthScale), 0);
		
		LinearLayout rl_title = new LinearLayout(context);
		// Title bar row: switch icon on the left, a weighted spacer, then the close icon.
		LinearLayout.LayoutParams rl_title_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int)(96 * heightScale));
		rl_title_params.gravity = Gravity.CENTER_VERTICAL;
		rl_title.setLayoutParams(rl_title_params);
		rl_title.setOrientation(LinearLayout.HORIZONTAL);
		
		ImageView im_title = new ImageView(context);
		LinearLayout.LayoutParams im_title_params = new LinearLayout.LayoutParams((int)(125 * widthScale), (int)(58 * heightScale));
		im_title_params.leftMargin = (int)(39 * widthScale);		
		im_title_params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
		im_title.setLayoutParams(im_title_params);
		// Bitmap loading may return null, in which case the view is left without a background
		// instead of failing.
		Bitmap im_titleBitmap = BitmapLoader.loadBitmap(context, ResourcePaths.switchOnImage,  (int)(125 * widthScale), (int)(58 * heightScale), false);
		if(im_titleBitmap != null)
			im_title.setBackgroundDrawable(new BitmapDrawable(im_titleBitmap));
		
		
		rl_title.addView(im_title);
		
		ImageView im_empty = new ImageView(context);
		// Zero width with weight 1 makes this spacer take all leftover width, which pushes the
		// close icon to the right edge.
		im_empty.setLayoutParams(new LinearLayout.LayoutParams(0, 1, 1));
		rl_title.addView(im_empty);
		
		
		ImageView im_close = new ImageView(context);
		LinearLayout.LayoutParams im_close_params = new LinearLayout.LayoutParams((int)(40 * widthScale), (int)(40 * widthScale));
		im_close_params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
		im_close.setLayoutParams(im_close_params);
		Bitmap im_closeBitmap = BitmapLoader.loadBitmap(context, ResourcePaths.lockscreenCloseIconImage,  (int)(40 * widthScale), (int)(40 * widthScale), false);
		if(im_closeBitmap != null)
			im_close.setBackgroundDrawable(new BitmapDrawable(im_closeBitmap));
		im_close.setOnClickListener(new CloseButtonClickListener(this));
		
		rl_title.addView(im_close);

		rl.addView(rl_title);
		
			ImageView guideImage = new ImageView(context);
			LinearLayout.LayoutParams guidePageParams = new LinearLayout.LayoutParams((int)(590*this.widthScale), (int)(200*this.heightScale));
			guidePageParams.gravity = Gravity.CENTER_HORIZONTAL;
			guidePageParams.bottomMargin = (int)(20*this.heightScale);
			guideImage.setLayoutParams(guidePageParams);
			
			// The portrait guide slot shows the locale-chosen helpImageUrl; guideImageUrl is used
			// only by the fullscreen layout. Loading is asynchronous, and
			// PortraitImageLoadCallback receives this view.
			RemoteImageLoader.loadImage(helpImageUrl, guideImage, 
					(int)(590*this.widthScale), (int)(200*this.heightScale), false, 
					new PortraitImageLoadCallback(this, guideImage));
			
			rl.addView(guideImage);
			
		helpImage = new ImageView(context);

		LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams((int)(526 * this.widthScale), (int)(603 * this.heightScale));

		imageViewParams.gravity = Gravity.CENTER_HORIZONTAL;
		imageViewParams.bottomMargin = (int)(36 * this.heightScale);
		helpImage.setLayoutParams(imageViewParams);
		
		// The default help image is the same for every locale, and the requested size matches the
		// view's 526 by 603 design size.
		RemoteImageLoader.loadImage(defaultImageUrl, helpImage, 
				(int)(526 * this.widthScale), (int)(603 * this.heightScale), false, 
				new HelpImageLoadCallback(this));
		
		rl.addView(helpImage);
		
		
		TextView title = new TextView(context);
		LinearLayout.LayoutParams title1Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		title1Params.gravity = Gravity.CENTER_HORIZONTAL;
		title1Params.bottomMargin = (int)(12 * heightScale);
		title.setLayoutParams(title1Params);
		title.setGravity(Gravity.CENTER);
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28 * heightScale));
		title.setTextColor(Color.parseColor("#ffffff"));

		String headline = config.headline;
		title.setText(headline);
		// Only the first "ON" is styled, as two red bold characters: for the headline "Turn ON",
		// indexOf gives 5 and the span covers 5 to 7. Without a match the plain text stays.
		int startIdx = headline.indexOf("ON", 0);
		
		if(startIdx != -1)
		{
			Spannable text1 = new SpannableString(title.getText());
			text1.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6766")), startIdx, startIdx+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			text1.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), startIdx, startIdx+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			title.setText(text1);
		}
		
		rl.addView(title);

		
		TextView subTitle = new TextView(context);
		LinearLayout.LayoutParams title2Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		title2Params.gravity = Gravity.CENTER_HORIZONTAL;
		title2Params.bottomMargin = (int)(34 * heightScale);
		subTitle.setLayoutParams(title2Params);
		subTitle.setGravity(Gravity.CENTER);
		subTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(20 * heightScale));
		subTitle.setTextColor(Color.parseColor("#ffffff"));
		
		String subtitle = config.subtitle;
		subTitle.setText(subtitle);
		
		// The subtitle is null-checked, and any exception while styling is swallowed, which leaves
		// the plain text already set.
		try
		{
			if(subtitle != null)
			{
				if(subtitle.contains("ON"))
				{	
					startIdx = subtitle.indexOf("ON", 0);
					
					Spannable text2 = new SpannableString(subTitle.getText());
					text2.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6766")),  startIdx, startIdx+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					text2.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),  startIdx, startIdx+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					subTitle.setText(text2);
				}
			}
		
		}
		catch(Exception e)
		{
		}
		
		rl.addView(subTitle);

		
		// The start button is a TextView drawn on the pressed-aware d3 background.
		TextView button = new TextView(context);
		LinearLayout.LayoutParams button1Params = new LinearLayout.LayoutParams((int)(484 * widthScale), (int)(90 * heightScale));
		button1Params.gravity = Gravity.CENTER_HORIZONTAL;
		button.setLayoutParams(button1Params);
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(38 * heightScale));
		button.setText(config.buttonText);
		button.setGravity(Gravity.CENTER);
		button.setTextColor(Color.parseColor("#ffffff"));
		button.setBackgroundDrawable(d3);
		
		button.setPaintFlags(button.getPaintFlags() |Paint.FAKE_BOLD_TEXT_FLAG);
		// The shadow color 0x33 << 24 is 0x33000000, black at about 20 percent alpha, drawn 4
		// pixels down with radius 2.
		button.setShadowLayer(2, 0, 4, 0x33 << 24);
		
		button.setOnClickListener(new StartButtonClickListener(this));
		
		rl.addView(button);

		return rl;
	}
	
	// 가로모드 화면 구성 함수
	private LinearLayout createLandscapeLayout() {
		// The landscape root is a row of two columns, each of zero width with weight 1, so they
		// split the width equally. The left column holds the title, guide image, texts and button;
		// the right one holds the close icon and help image.
		LinearLayout rl = new LinearLayout(context);
		rl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		rl.setBackgroundColor(Color.parseColor("#CC000000"));
		rl.setOrientation(LinearLayout.HORIZONTAL);
		rl.setGravity(Gravity.CENTER_HORIZONTAL);
		rl.setPadding((int)(28 * this.widthScale), 0, (int)(28 * this.widthScale), 0);
		
		// Left Title
		LinearLayout leftTitleLayout = new LinearLayout(context);
		LinearLayout.LayoutParams leftTitleLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT, 1);
		leftTitleLayoutParams.gravity = Gravity.CENTER_VERTICAL;
		
		leftTitleLayout.setLayoutParams(leftTitleLayoutParams);
		leftTitleLayout.setOrientation(LinearLayout.VERTICAL);
		rl.addView(leftTitleLayout);
		
		// Top Title Layout
		LinearLayout rl_title = new LinearLayout(context);
		LinearLayout.LayoutParams rl_title_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int)(96*this.heightScale));
		rl_title_params.gravity = Gravity.CENTER_VERTICAL;
		rl_title.setLayoutParams(rl_title_params);
		rl_title.setOrientation(LinearLayout.HORIZONTAL);
		
		ImageView im_title = new ImageView(context);
		LinearLayout.LayoutParams im_title_params = new LinearLayout.LayoutParams((int)(125 * widthScale), (int)(58 * heightScale));
		im_title_params.leftMargin = (int)(39 * widthScale);		
		im_title_params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
		im_title.setLayoutParams(im_title_params);
		Bitmap im_titleBitmap = BitmapLoader.loadBitmap(context, ResourcePaths.switchOnImage,  (int)(125 * widthScale), (int)(58 * heightScale), false);
		if(im_titleBitmap != null)
			im_title.setBackgroundDrawable(new BitmapDrawable(im_titleBitmap));
		rl_title.addView(im_title);
		
		leftTitleLayout.addView(rl_title);
		
		// Guide Image
		ImageView guideImage = new ImageView(context);
		LinearLayout.LayoutParams guidePageParams = new LinearLayout.LayoutParams((int)(590*this.widthScale), (int)(200*this.heightScale));
		guidePageParams.gravity = Gravity.CENTER_HORIZONTAL;
		// The bottom margin here is 80 scaled pixels, against 20 in portrait, to space the guide
		// image from the texts in the shorter column.
		guidePageParams.bottomMargin = (int)(80*this.heightScale);
		guideImage.setLayoutParams(guidePageParams);
		
		RemoteImageLoader.loadImage(helpImageUrl, guideImage, 
				(int)(590*this.widthScale), (int)(200*this.heightScale), false, 
				new LandscapeImageLoadCallback(this, guideImage));

		leftTitleLayout.addView(guideImage);
		
		TextView title = new TextView(context);
		LinearLayout.LayoutParams title1Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		title1Params.gravity = Gravity.CENTER;
		title1Params.bottomMargin = (int)(12*this.heightScale);
		title.setLayoutParams(title1Params);
		title.setGravity(Gravity.CENTER);
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28*this.heightScale));
		title.setTextColor(Color.parseColor("#ffffff"));

		String headline = config.headline;
		title.setText(headline);
		// Same single "ON" styling as in portrait: the first match only, two characters wide.
		int startIdx = headline.indexOf("ON", 0);
		
		if(startIdx != -1)
		{
			Spannable text1 = new SpannableString(title.getText());
			text1.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6766")), startIdx, startIdx+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			text1.setSpan(new StyleSpan(Typeface.BOLD), startIdx, startIdx+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			title.setText(text1);
		}

		leftTitleLayout.addView(title);
		
		TextView subTitle = new TextView(context);
		LinearLayout.LayoutParams title2Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		title2Params.gravity = Gravity.CENTER_HORIZONTAL;
		title2Params.bottomMargin = (int)(34*this.heightScale);
		subTitle.setLayoutParams(title2Params);
		subTitle.setGravity(Gravity.CENTER);
		subTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(20*this.heightScale));
		subTitle.setTextColor(Color.parseColor("#ffffff"));
		
		String subtitle = config.subtitle;
		subTitle.setText(subtitle);
		// The subtitle may be null, and -1 then skips styling.
		startIdx = subtitle != null ? subtitle.indexOf("ON", 0) : -1;
		
		if(startIdx != -1)
		{
			Spannable text2 = new SpannableString(subTitle.getText());
			text2.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6766")),  startIdx, startIdx+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			text2.setSpan(new StyleSpan(Typeface.BOLD),  startIdx, startIdx+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			subTitle.setText(text2);
		}

		leftTitleLayout.addView(subTitle);

		
		TextView button = new TextView(context);
		LinearLayout.LayoutParams button1Params = new LinearLayout.LayoutParams((int)(484*widthScale), (int)(90*heightScale));
		button1Params.gravity = Gravity.CENTER_HORIZONTAL;
		button.setLayoutParams(button1Params);
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(38*this.heightScale));
		button.setText(config.buttonText);
		button.setGravity(Gravity.CENTER);
		button.setTextColor(Color.parseColor("#ffffff"));
		button.setBackgroundDrawable(d3);
		
		button.setPaintFlags(button.getPaintFlags() |Paint.FAKE_BOLD_TEXT_FLAG);
		button.setShadowLayer(2, 0, 4, 0x33 << 24);
		
		// The landscape start button uses LandscapeTabClickListener rather than the portrait start
		// listener.
		button.setOnClickListener(new LandscapeTabClickListener(this));
		
		leftTitleLayout.addView(button);
		
		LinearLayout rightTitleLayout = new LinearLayout(context);
		LinearLayout.LayoutParams rightTitleLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT, 1);
		leftTitleLayoutParams.gravity = Gravity.CENTER_VERTICAL;
		
		rightTitleLayout.setLayoutParams(rightTitleLayoutParams);
		rightTitleLayout.setOrientation(LinearLayout.VERTICAL);
		rl.addView(rightTitleLayout);
		
		LinearLayout rl_close = new LinearLayout(context);
		LinearLayout.LayoutParams rl_close_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int)(60*this.heightScale));
		rl_title_params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
		rl_close.setLayoutParams(rl_close_params);
		// Right gravity on this row places the close icon at the right end of the right column.
		rl_close.setGravity(Gravity.RIGHT);
		rl_close.setOrientation(LinearLayout.HORIZONTAL);
		
		rightTitleLayout.addView(rl_close);

		ImageView im_close = new ImageView(context);
		LinearLayout.LayoutParams im_close_params = new LinearLayout.LayoutParams((int)(40 * widthScale), (int)(40 * widthScale));
		im_close_params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
		im_close.setLayoutParams(im_close_params);
		Bitmap im_closeBitmap = BitmapLoader.loadBitmap(context, ResourcePaths.lockscreenCloseIconImage,  (int)(40 * widthScale), (int)(40 * widthScale), false);
		if(im_closeBitmap != null)
			im_close.setBackgroundDrawable(new BitmapDrawable(im_closeBitmap));
		im_close.setOnClickListener(new LandscapeCloseClickListener(this));
		
		rl_close.addView(im_close);
		
			
		helpImage = new ImageView(context);

		LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams((int)(526 * this.widthScale), (int)(603 * this.heightScale));
		imageViewParams.gravity = Gravity.CENTER_HORIZONTAL;
		helpImage.setLayoutParams(imageViewParams);
		
		RemoteImageLoader.loadImage(defaultImageUrl, helpImage, 
				(int)(556*this.widthScale), (int)(593*this.heightScale), false, 
				new LandscapeHelpImageLoadCallback(this));
		
		rightTitleLayout.addView(helpImage);
		
		return rl;
	}

	// 전체 화면 안내 이미지 구성 함수
	private LinearLayout createFullscreenLayout() {
		// The fullscreen layout is one image stretched over the whole window with FIT_XY; the
		// requested 720 by 1230 design size is scaled like every other size.
		LinearLayout rl = new LinearLayout(context);

		rl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		rl.setOrientation(LinearLayout.VERTICAL);

		ImageView imageView = new ImageView(context);
		LinearLayout.LayoutParams iLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setLayoutParams(iLayoutParams);
		
		RemoteImageLoader.loadImage(guideImageUrl, imageView, 
				(int)(720*this.widthScale), (int)(1230*this.heightScale), false, 
				new ImageLoadCallback(this, imageView));
		// The click listener sits on the root layout, so a tap anywhere on the screen reaches
		// LayoutClickListener.
		rl.setOnClickListener(new LayoutClickListener(this));
		
		rl.addView(imageView);
		return rl;
	}

	@Override
	public void onAttachedToWindow() {
		// Show over the lock screen
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// setupResources must run before any layout builder, because they all read the scales, d3
		// and the image URLs it sets.
		this.setupResources();
		
		if(this.fullscreenMode){
			setContentView(this.createFullscreenLayout());
			
			// The display listener is static and may be null; it is notified only in fullscreen
			// mode, which pairs with onHelpHidden in onStop.
			if(AdManager.displayListener != null) {
				AdManager.displayListener.onHelpShown();
			}
		}else{

			if(this.landscapeMode){
				setContentView(createLandscapeLayout());
			}
			else
				setContentView(createPortraitLayout());
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		try{
			// Decor view recycling runs first; if it throws, the catch swallows the exception and
			// onHelpHidden is not called for that stop.
			ViewDecorUtil.recycleViews(this.getWindow().getDecorView());
			
			if(this.fullscreenMode && AdManager.displayListener != null) {
				AdManager.displayListener.onHelpHidden();
			}
		}catch(Exception e){
		}
	
	}

	/**
	 * Set only by the orientation constructor; it stays null for the fullscreen dialog.
	 */
	View.OnClickListener closeClickListener;
}
