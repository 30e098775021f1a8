/*
 * Builds a two-band header entirely in code and sets no text or images. The upper band is
 * translucent black and holds a 128-unit square icon beside a column with a title, a condition
 * line, and a rating bar with a count. The lower band holds a centred block with an icon and text,
 * plus a label image pinned to the bottom right. Every size is a base value times the width or
 * height scale stored in the fields. Children get the ids 0 to 9, which findViewById can use to
 * find them and fill them in.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.image.ScreenUtil;

public class AdHeaderView extends LinearLayout {
	
	private Context context;
	/**
	 * Scale factors taken from ScreenUtil when the view is built; for example, a base size of 168
	 * at a height scale of 1.5 becomes (int) 252.
	 */
	private double scaleWidth, scaleHeight;
	
	public AdHeaderView(Context context) {
		super(context);
		
		this.context = context;
		// Read only once, so later changes to ScreenUtil's scales do not resize an existing
		// header.
		this.scaleWidth = ScreenUtil.getWidthScale();
		this.scaleHeight = ScreenUtil.getHeightScale();
		
		setOrientation(LinearLayout.VERTICAL);
		
		// Must come after the scales are stored, because every size in buildContent multiplies by
		// them.
		buildContent();
	}
	
	private void buildContent() {
		LinearLayout wrapper = new LinearLayout(context);
		// Upper band: the 20 units of top padding plus the 128-unit icon and text column use 148
		// of the 168 units, leaving 20 below, since there is no bottom padding.
		LinearLayout.LayoutParams wrapperParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(168 * scaleHeight));
		
		// ARGB string: alpha a6 (166 of 255, about 65% opaque) over black, so whatever lies behind
		// shows through.
		wrapper.setBackgroundColor(Color.parseColor("#a6000000"));
		wrapper.setLayoutParams(wrapperParams);
		wrapper.setOrientation(LinearLayout.HORIZONTAL);
		wrapper.setId(0);
		wrapper.setPadding((int)(20 * scaleWidth), (int)(20 * scaleHeight), (int)(20 * scaleWidth), 0);
		
		ImageView imageView = new ImageView(context);
		LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams((int)(128 * scaleWidth), (int)(128 * scaleHeight));
		
		imageParams.rightMargin = (int)(10 * scaleWidth);
		
		imageView.setLayoutParams(imageParams);
		imageView.setId(1);
		wrapper.addView(imageView);

		LinearLayout textWrapper = new LinearLayout(context);
		// Zero width with weight 1 gives the text column all the horizontal space left after the
		// icon and its 10-unit right margin.
		LinearLayout.LayoutParams textWrapperParams = new LinearLayout.LayoutParams(0, (int)(128 * scaleHeight), 1.0f);
		
		textWrapper.setLayoutParams(textWrapperParams);
		textWrapper.setOrientation(LinearLayout.VERTICAL);
		textWrapper.setGravity(Gravity.CENTER_VERTICAL);

		TextView titleView = new TextView(context);
		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		titleParams.bottomMargin = (int)(5 * scaleHeight);
		titleView.setLayoutParams(titleParams);
		titleView.setId(2);

		titleView.setSingleLine();
		// Narrows the glyphs to 90% width so more of the single line fits before it is cut off.
		titleView.setTextScaleX(0.9f);

		textWrapper.addView(titleView);
		
		TextView conditionView = new TextView(context);
		LinearLayout.LayoutParams conditionParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		conditionParams.bottomMargin = (int)(5 * scaleHeight);
		conditionView.setLayoutParams(conditionParams);
		conditionView.setId(3);

		conditionView.setTextScaleX(0.9f);
		conditionView.setSingleLine();
		textWrapper.addView(conditionView);
		
		LinearLayout ratingWrapper = new LinearLayout(context);
		LinearLayout.LayoutParams ratingWrapperParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		ratingWrapper.setLayoutParams(ratingWrapperParams);
		ratingWrapper.setOrientation(LinearLayout.HORIZONTAL);
		ratingWrapper.setGravity(Gravity.CENTER_VERTICAL);
		
		RatingBar ratingbar = new RatingBar(context);
		FrameLayout.LayoutParams ratingParams = new FrameLayout.LayoutParams((int)(165 * scaleWidth), (int)(33 * scaleHeight));
		
		ratingbar.setLayoutParams(ratingParams);
		ratingbar.setId(4);
		ratingWrapper.addView(ratingbar);
		
		TextView ratingCount = new TextView(context);
		// MATCH_PARENT here takes the row width left after the 165-unit rating bar and the 16-unit
		// left margin.
		LinearLayout.LayoutParams ratingCountParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(36 * scaleHeight));
		
		ratingCountParams.leftMargin = (int)(16 * scaleWidth);
		ratingCount.setLayoutParams(ratingCountParams);
		
		ratingCount.setId(5);
		ratingCount.setSingleLine();
		
		ratingWrapper.addView(ratingCount);
		textWrapper.addView(ratingWrapper);

		wrapper.addView(textWrapper);

		this.addView(wrapper);
		
		RelativeLayout bottom = new RelativeLayout(context);
		// Lower band, 97 units high and in the same translucent black; it is added after the upper
		// band, so the vertical layout stacks it underneath.
		LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(97 * scaleHeight));
		
		bottom.setLayoutParams(bottomParams);
		bottom.setBackgroundColor(Color.parseColor("#a6000000"));
		
		LinearLayout actionWrapper = new LinearLayout(context);
		RelativeLayout.LayoutParams actionWrapperParams = new RelativeLayout.LayoutParams((int)(262 * scaleWidth), (int)(64 * scaleHeight));
		
		// Centres the action in the bottom band.
		actionWrapperParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		
		actionWrapper.setLayoutParams(actionWrapperParams);
		actionWrapper.setOrientation(LinearLayout.HORIZONTAL);
		// Centres the 44-unit icon and the text beside it within the 262 by 64 block.
		actionWrapper.setGravity(Gravity.CENTER);
		actionWrapper.setId(6);
		
		ImageView button = new ImageView(context);
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams((int)(44 * scaleWidth), (int)(44 * scaleHeight));
		
		button.setLayoutParams(buttonParams);
		button.setId(7);
		
		TextView actionView = new TextView(context);
		LinearLayout.LayoutParams actionViewParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)(64 * scaleHeight));
		
		// Leaves a gap of 8 scaled units between the icon and the text; the wrap-content width
		// grows with whatever text the view holds.
		actionViewParams.leftMargin = (int)(8 * scaleWidth);

		actionView.setGravity(Gravity.CENTER);
		actionView.setLayoutParams(actionViewParams);
		actionView.setSingleLine();
		actionView.setId(8);

		actionWrapper.addView(button);
		actionWrapper.addView(actionView);
		
		ImageView adpopcornLabel = new ImageView(context);
		RelativeLayout.LayoutParams adpopcornLabelParams = new RelativeLayout.LayoutParams((int)(127 * scaleWidth), (int)(44 * scaleHeight));

		adpopcornLabelParams.rightMargin = (int)(15 * scaleWidth);
		adpopcornLabelParams.bottomMargin = (int)(10 * scaleHeight);
		// Pins the label to the lower right inside its margins.
		adpopcornLabelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		adpopcornLabelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		adpopcornLabel.setLayoutParams(adpopcornLabelParams);
		adpopcornLabel.setId(9);

		bottom.addView(actionWrapper);
		bottom.addView(adpopcornLabel);
		
		this.addView(bottom);
	}
}
