/*
 * Renders one list row of ad entries in one of two layouts, chosen by useLargeLayout. The large
 * layout places a ViewFlipper with an indicator strip on the left and a column of two AdCardViews
 * on the right. setItems then fills those cards through bindItem, which looks up fixed child ids
 * and sets the title, reward condition, play icon, completion overlay, action label and banner.
 * The compact layout builds only a full-width ViewFlipper and indicator strip, sized from the list
 * width. initColors fixes the label colours and backgrounds before any binding, and per-campaign
 * flags come from SharedPreferences.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.igaworks.adpopcorn.activity.layout.card.AdCardView;
import com.igaworks.adpopcorn.core.AssetImageLoader;
import com.igaworks.adpopcorn.core.model.AdItem;
import com.igaworks.adpopcorn.image.AdConfig;
import com.igaworks.adpopcorn.image.BitmapCache;
import com.igaworks.adpopcorn.image.ScreenUtil;
import com.igaworks.adpopcorn.styler.StylerPreferences;

import java.util.List;

import org.json.JSONObject;

public class AdItemView extends LinearLayout {
	
	private Context context;
	private double widthScale, heightScale;
	
	private boolean useLargeLayout;
	/**
	 * Total row width in pixels; only the compact layout reads it, to derive the banner height.
	 */
	private int listWidth;

	/**
	 * Shared by the flipper and both cards, which carry the tags 0, 1 and 2 so one handler can
	 * tell which was clicked.
	 */
	private OnClickListener clickListener;

	private AdConfig adConfig;
	
	/**
	 * Created once in initColors and reused by every bindItem call; they differ only in stroke
	 * colour.
	 */
	private GradientDrawable normalBackground, accentBackground;
	private AdCardView firstCard, secondCard;
	private LinearLayout cardContainer;
	
	private String primaryColor, accentColor, textColor;
	
	public AdItemView(Context context, int width, double widthScale, double heightScale, boolean useLargeLayout, AdConfig adConfig, OnClickListener clickListener) {
		super(context);
		
		this.context = context;
		this.widthScale = widthScale;
		this.heightScale = heightScale;
		this.listWidth = width;
		this.useLargeLayout = useLargeLayout;
		this.clickListener = clickListener;
		this.adConfig = adConfig;
		
		// Runs before buildLayout, so the colour strings and backgrounds exist before any card is
		// bound.
		initColors();
		
		// Both branches set the same params and orientation; the two layouts differ only inside
		// buildLayout.
		if (useLargeLayout) {
			setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			setOrientation(LinearLayout.VERTICAL);
			
		} else {
			setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			setOrientation(LinearLayout.VERTICAL);
		}
		
		setBackgroundColor(Color.parseColor("#e5e8eb"));
		
		buildLayout();
	}
	
	/**
	 * Keeps a 720:376 aspect ratio. For example, 680 becomes 680 / 720.0 * 376.0 = 355.1,
	 * truncated to 355. Dividing by a double avoids integer rounding before the multiply.
	 */
	private int scaleHeight(int allowedWidth) {
		return (int) (allowedWidth / 720.0 * 376.0);
	}
	
	/**
	 * Returns "" for null, empty or literal "null" input, for JSON without a RewardCondition key,
	 * and for any parse failure, after printing the stack trace.
	 */
	private String parseRewardCondition(String condition) {
		String rewardCondition = "";
		
		try {
			if (condition  == null || condition.length() <= 0 || condition.equalsIgnoreCase("null")) return rewardCondition;
			
			JSONObject conditionObj = new JSONObject(condition);
			
			if (conditionObj.has("RewardCondition")) {
				rewardCondition = conditionObj.getString("RewardCondition");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return rewardCondition;
	}

	private void initColors() {
		// A styler colour is used only when it differs from its default. Integer.toHexString turns
		// 0xFF123456 into "ff123456", which Color.parseColor reads as ARGB.
		if (StylerPreferences.Colors.primaryColor != StylerPreferences.Colors.defaultPrimaryColor) {
			primaryColor = "#" + Integer.toHexString(StylerPreferences.Colors.primaryColor);
		} else {
			primaryColor = "#ffeb4f23";
		}
		
		if (StylerPreferences.Colors.accentColor != StylerPreferences.Colors.defaultAccentColor) {
			accentColor = "#" + Integer.toHexString(StylerPreferences.Colors.accentColor);
		} else {
			accentColor = "#ff007aff";
		}
		
		if (StylerPreferences.Colors.textColor != StylerPreferences.Colors.defaultTextColor) {
			textColor = "#" + Integer.toHexString(StylerPreferences.Colors.textColor);
		} else {
			textColor = "#ff262626";
		}
		
		// A two-stop gradient of the same white draws a solid white rounded rectangle; the 2-pixel
		// stroke is the only visible colour.
		normalBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xFFFFFFFF, 0xFFFFFFFF});
		normalBackground.setShape(GradientDrawable.RECTANGLE);
		normalBackground.setCornerRadius(5f);
		normalBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		normalBackground.setStroke(2, Color.parseColor(primaryColor));
		
		accentBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xFFFFFFFF, 0xFFFFFFFF});
		accentBackground.setShape(GradientDrawable.RECTANGLE);
		accentBackground.setCornerRadius(5f);
		accentBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		accentBackground.setStroke(2, Color.parseColor(accentColor));
	}
	
	/**
	 * Position 0 binds to firstCard and any other position to secondCard. Ids 0 to 5, 7 and 8 are
	 * looked up inside the chosen card; id 6 is not used here.
	 */
	private void bindItem(int pos, AdItem item) {
		LinearLayout wrapper, titleWrapper;
		ImageView bannerView, playIcon;
		TextView titleView, conditionView, actionView;
		LinearLayout completeView;
		
		String bannerUrl = item.getImageUrl();
		
		String title = item.getTitle();
		String reward = item.getReward();

		int itemType = item.getType();
		
		String itemKey = item.getCampaignKey();
		String rewardCondition = parseRewardCondition(item.getExtraJson());
		
		boolean noPackageName = false;
		
		// Becomes true only when the list has exactly one entry. A null list or any other size
		// leaves it false, which selects the prefixed reward label below.
		if (item.getPackageNames() != null && item.getPackageNames().size() == 1) {
			noPackageName = true;
		}
		
		if (pos == 0) {
			wrapper = (LinearLayout) firstCard.findViewById(0);
			bannerView = (ImageView) firstCard.findViewById(1);
			playIcon = (ImageView) firstCard.findViewById(2);
			titleWrapper = (LinearLayout) firstCard.findViewById(3);
			titleView = (TextView) firstCard.findViewById(4);
			conditionView = (TextView) firstCard.findViewById(5);
			actionView = (TextView) firstCard.findViewById(7);
			completeView = (LinearLayout) firstCard.findViewById(8);
		} else {
			wrapper = (LinearLayout) secondCard.findViewById(0);
			bannerView = (ImageView) secondCard.findViewById(1);
			playIcon = (ImageView) secondCard.findViewById(2);
			titleWrapper = (LinearLayout) secondCard.findViewById(3);
			titleView = (TextView) secondCard.findViewById(4);
			conditionView = (TextView) secondCard.findViewById(5);
			actionView = (TextView) secondCard.findViewById(7);
			completeView = (LinearLayout) secondCard.findViewById(8);
		}
		
		String actionLabel = "";
		
		boolean isParticipated = false;
		boolean isCompleted = false;
		int imgSize = (int) (128 * widthScale);
		
		// Completion flag from the private "completeFlag" preferences, keyed by campaign key and
		// false when absent. When set, it shows a translucent grey overlay and suppresses the
		// participating label.
		SharedPreferences prefs = context.getSharedPreferences("completeFlag", 0);
		boolean supCompleted = prefs.getBoolean(itemKey, false);
		
		if (supCompleted) {
			completeView.setBackgroundColor(Color.parseColor("#b3d9d9d9"));
			completeView.setVisibility(View.VISIBLE);
			
			isCompleted = true;
		} else {
			completeView.setVisibility(View.GONE);
		}
		
		// Backgrounds and visibilities are reset on every bind, because repeated setItems calls
		// rebind the same two card views.
		titleWrapper.setBackgroundColor(0x00000000);
		wrapper.setBackgroundColor(Color.parseColor("#ffffff"));
		styleText(titleView, title, 32, 0, Color.parseColor(textColor), null, Typeface.NORMAL, true, TruncateAt.END, true);
		styleText(conditionView, rewardCondition, 24, 0, Color.parseColor("#444848"), null, Typeface.NORMAL, true, TruncateAt.END, false);
		
		// type 16 items get a play icon over the banner
		if (itemType == 16) {
			playIcon.setVisibility(View.VISIBLE);
		
			// If the asset fails to load, the icon stays visible with whatever image it already
			// had.
			Bitmap playBtnImg = AssetImageLoader.loadBitmap(context, "com/igaworks/adpopcorn/res/ic_play.png");
			
			if (playBtnImg != null) {
				playIcon.setImageBitmap(playBtnImg);
			}
		} else {
			playIcon.setVisibility(View.GONE);
		}
		
		// Only types 7 and 9 (shopping text) and types 4 and 3 (general participating text) check
		// the "participateFlag" preferences; every other type is never treated as participating.
		if (itemType == 7 || itemType == 9) {
			SharedPreferences conversionPrefs = context.getSharedPreferences("participateFlag", 0);
			isParticipated = conversionPrefs.getBoolean(itemKey, false);
			
			if (isParticipated) {
				actionLabel = adConfig.shoppingParticipatingText;
			}
		} else if (itemType == 4) {
			SharedPreferences conversionPrefs = context.getSharedPreferences("participateFlag", 0);

			isParticipated = conversionPrefs.getBoolean(itemKey, false);
			
			if (isParticipated) {
				actionLabel = adConfig.participatingText;
			}
		} else if (itemType == 3) {
			SharedPreferences conversionPrefs = context.getSharedPreferences("participateFlag", 0);

			isParticipated = conversionPrefs.getBoolean(itemKey, false);
			
			if (isParticipated) {
				actionLabel = adConfig.participatingText;
			}
		}
		
		// A completed item always falls through to the reward label, even if it is flagged as
		// participating.
		if (isParticipated && !isCompleted) {
			styleText(actionView, " " + actionLabel + " ", 26, 0, Color.parseColor(accentColor), null, Typeface.NORMAL, false, TruncateAt.END, true);
			actionView.setBackgroundDrawable(accentBackground);
		} else {
			if (!noPackageName) {
				String packageName = adConfig.maxRewardPrefix + reward;
				
				styleText(actionView, packageName, 24, 0, Color.parseColor(primaryColor), null, Typeface.NORMAL, true, TruncateAt.END, true);
				
				// Shrinks long labels: 9 or more characters use 20 scaled pixels, exactly 8 use
				// 22, and 7 or fewer keep the 24 set by styleText.
				if (packageName != null && packageName.length() >= 9) {
					actionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(20 * ScreenUtil.getHeightScale()));
				} else if (packageName != null && packageName.length() > 7) {
					actionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(22 * ScreenUtil.getHeightScale()));
				}
			} else {
				styleText(actionView, reward, 26, 0, Color.parseColor(primaryColor), null, Typeface.NORMAL, false, TruncateAt.END, true);

				// Same tiers as above, but from a base of 26: 9 or more characters use 20, exactly
				// 8 use 24, and 7 or fewer keep 26.
				if (reward != null && reward.length() >= 9) {
					actionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(20 * ScreenUtil.getHeightScale()));
				} else if (reward != null && reward.length() > 7) {
					actionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(24 * ScreenUtil.getHeightScale()));
				}
			}
			
			actionView.setBackgroundDrawable(normalBackground);
		}

		// The tag records the URL this view was last bound to; the image is requested at 128
		// width-scaled units square.
		bannerView.setTag(bannerUrl);
		BitmapCache.loadImage(bannerUrl, bannerView, imgSize, imgSize, null);
	}

	/**
	 * Sizes are raw pixels times the height scale, so 32 at a scale of 1.5 becomes 48 px. A
	 * maxWidth of 0 leaves the max width untouched; every caller here passes 0.
	 */
	private void styleText(TextView targetView, String text, int textSize, int maxWidth, int color, Typeface typeface, int style, boolean singleLine, TruncateAt ellipsize, boolean fakeBold) {
		targetView.setText(text);
		targetView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(textSize * ScreenUtil.getHeightScale()));
		
		if (maxWidth != 0) {
			targetView.setMaxWidth(maxWidth);
		}
		
		targetView.setTextColor(color);
		
		if (typeface == null) {
			targetView.setTypeface(Typeface.DEFAULT, style);
		} else {
			targetView.setTypeface(typeface, style);
		}
		
		targetView.setSingleLine(singleLine);
		targetView.setEllipsize(ellipsize);
		
		// The fake-bold flag is only ever added here and never cleared, so a view keeps it across
		// later calls.
		if (fakeBold) {
			targetView.setPaintFlags(targetView.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
		}
	}
	
	private void buildLayout() {
		if (useLargeLayout) {
			// Zero-height spacer added as the first child in both layouts.
			View spacer = new View(context);
			LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
			
			spacer.setLayoutParams(spacerParams);
			this.addView(spacer);
			
			LinearLayout rowWrapper = new LinearLayout(context);
			// Row 329 units tall, holding the 611-unit flipper container, a 20-unit gap and the
			// 621-unit card column, for 1252 width units in all.
			LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(329 * heightScale));

			rowWrapper.setLayoutParams(rowParams);
			rowWrapper.setOrientation(LinearLayout.HORIZONTAL);
			rowWrapper.setId(0);
			this.addView(rowWrapper);
			
			FrameLayout leftContainer = new FrameLayout(context);
			LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams((int)(611 * widthScale), (int)(329 * heightScale));
			
			leftContainer.setLayoutParams(leftParams);
			leftContainer.setId(1);
			
			ViewFlipper mediaFlipper = new ViewFlipper(context);
			// The flipper is 319 high, leaving the bottom 10 units of the 329-unit container to
			// the grey strip placed there by bottom gravity.
			FrameLayout.LayoutParams mediaParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int)(319 * heightScale));
			
			mediaFlipper.setLayoutParams(mediaParams);
			mediaFlipper.setId(2);
			mediaFlipper.setTag(0);
			mediaFlipper.setOnClickListener(clickListener);
			leftContainer.addView(mediaFlipper);
			
			LinearLayout indicatorWrapper = new LinearLayout(context);
			// Fills the whole container, with bottom-centre gravity, so its children sit along the
			// lower edge over the flipper.
			FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

			indicatorWrapper.setLayoutParams(indicatorParams);
			indicatorWrapper.setOrientation(LinearLayout.HORIZONTAL);
			indicatorWrapper.setId(3);
			indicatorWrapper.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			leftContainer.addView(indicatorWrapper);
			
			ImageView bottomShadow = new ImageView(context);
			FrameLayout.LayoutParams shadowParams = new FrameLayout.LayoutParams((int)(621 * widthScale), (int)(10 * heightScale));
			
			shadowParams.gravity = Gravity.BOTTOM;
			
			bottomShadow.setLayoutParams(shadowParams);
			bottomShadow.setBackgroundColor(Color.parseColor("#e5e8eb"));
			leftContainer.addView(bottomShadow);
			
			rowWrapper.addView(leftContainer);
			
			ImageView spacerView = new ImageView(context);
			LinearLayout.LayoutParams spacerImageParams = new LinearLayout.LayoutParams((int)(20 * widthScale), LayoutParams.MATCH_PARENT);
			
			spacerView.setLayoutParams(spacerImageParams);
			spacerView.setBackgroundColor(Color.parseColor("#e5e8eb"));
			rowWrapper.addView(spacerView);
			
			cardContainer = new LinearLayout(context);
			LinearLayout.LayoutParams cardWrapperParams = new LinearLayout.LayoutParams((int)(621 * widthScale), (int)(329 * heightScale));
			
			cardContainer.setLayoutParams(cardWrapperParams);
			cardContainer.setOrientation(LinearLayout.VERTICAL);
			// The two cards stack vertically and are centred within the 329-unit column.
			cardContainer.setGravity(Gravity.CENTER_VERTICAL);
			
			firstCard = AdCardView.create(context, true, false);
			firstCard.setTag(1);
			firstCard.setOnClickListener(clickListener);
			
			secondCard = AdCardView.create(context, true, false);
			secondCard.setTag(2);
			secondCard.setOnClickListener(clickListener);
			
			cardContainer.addView(firstCard);
			cardContainer.addView(secondCard);
			
			rowWrapper.addView(cardContainer);
		} else {
			View spacer = new View(context);
			LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
			
			spacer.setLayoutParams(spacerParams);
			
			// Compact sizing: a listWidth of 720 at scale 1 gives 680 allowed width, then 355
			// banner height, plus 10 for the grey strip, for a 365-unit row.
			int allowedWidth = this.listWidth - (int)(40 * widthScale);
			int expectedHeight = scaleHeight(allowedWidth);
			
			FrameLayout rowWrapper = new FrameLayout(context);
			AbsListView.LayoutParams rowParams = new AbsListView.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, expectedHeight + (int)(10 * heightScale));
			
			rowWrapper.setLayoutParams(rowParams);
			rowWrapper.setId(0);
			
			ViewFlipper mediaFlipper = new ViewFlipper(context);
			FrameLayout.LayoutParams mediaParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, expectedHeight);
			
			mediaFlipper.setLayoutParams(mediaParams);
			mediaFlipper.setId(1);
			mediaFlipper.setTag(0);
			mediaFlipper.setOnClickListener(clickListener);
			rowWrapper.addView(mediaFlipper);
			
			ImageView bottomShadow = new ImageView(context);
			FrameLayout.LayoutParams shadowParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(10 * heightScale));
			
			shadowParams.gravity = Gravity.BOTTOM;
			
			bottomShadow.setLayoutParams(shadowParams);
			bottomShadow.setBackgroundColor(Color.parseColor("#e5e8eb"));
			rowWrapper.addView(bottomShadow);

			LinearLayout indicatorWrapper = new LinearLayout(context);
			FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			
			indicatorWrapper.setLayoutParams(indicatorParams);
			indicatorWrapper.setOrientation(LinearLayout.HORIZONTAL);
			indicatorWrapper.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			indicatorWrapper.setId(2);
			rowWrapper.addView(indicatorWrapper);
			
			// The spacer is added before the row, matching the order used in the large layout.
			addView(spacer);
			addView(rowWrapper);
		}
	}
	
	/**
	 * A null list is ignored, and each element is cast to AdItem. Any index after 0 binds to
	 * secondCard, so with three items the third overwrites the second.
	 */
	public void setItems(List itemList) {
		if(itemList != null){
			for (int i = 0; i < itemList.size(); ++i) {
				AdItem item = (AdItem)itemList.get(i);
				bindItem(i, item);
			}
		}
	}
}
