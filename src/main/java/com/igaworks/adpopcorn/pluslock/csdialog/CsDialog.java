/*
 * Builds and runs a customer-support form dialog, drawn entirely in code, where the user types a
 * message and an email address and sends them. onCreate must run first: it loads the CampaignInfo
 * texts, the typeface, the width and height scale factors and the button drawables, and only then
 * builds the view tree, because the layout code reads all of them. The send button triggers
 * SendClickListener, which validates input through isValidEmail and shows the loading dialog via
 * showLoading before PostCsThread posts the data. ResultRunnable later reads strings and may
 * dismiss this dialog. The context must be an Activity, since showLoading and onCreate cast it.
 */
package com.igaworks.adpopcorn.pluslock.csdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.igaworks.adpopcorn.pluslock.common.BitmapUtils;
import com.igaworks.adpopcorn.pluslock.common.CampaignInfo;
import com.igaworks.util.ViewDecorUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CsDialog extends Dialog {

	/**
	 * Main-looper handler shared with PostCsThread, which posts its ResultRunnable here so the
	 * result toast runs on the UI thread; PostCsThread recreates it if the field has been set to
	 * null.
	 */
	static Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Context the dialog was created with; showLoading and onCreate cast it to Activity, and the
	 * other classes in this package read it directly for toasts, preferences and logging.
	 */
	Context context;
	/**
	 * Source of every visible text and toast message; assigned and initialised in onCreate, so it
	 * is null until then.
	 */
	CampaignInfo strings;
	/**
	 * Multipliers from BitmapUtils applied to every scaled design value (the dialog box itself is
	 * 640 by 960 design units); both stay 0 until onCreate sets them.
	 */
	private double widthScale;
	private double heightScale;
	/**
	 * Rounded backgrounds created in onCreate; the four button drawables feed the two
	 * StateListDrawables below.
	 */
	private GradientDrawable dialogBackground;
	private GradientDrawable sendNormalBackground;
	private GradientDrawable sendPressedBackground;
	private GradientDrawable cancelNormalBackground;
	private GradientDrawable cancelPressedBackground;
	/**
	 * Pressed/normal selectors used as the send and cancel button backgrounds in
	 * buildScrollContent.
	 */
	private StateListDrawable sendButtonState;
	private StateListDrawable cancelButtonState;
	private Typeface typeface;
	/**
	 * Input fields created in buildScrollContent and read by SendClickListener; null until
	 * onCreate has built the layout.
	 */
	EditText messageField;
	EditText emailField;
	/**
	 * The one loading dialog currently referenced; showLoading replaces it and dismissLoading
	 * clears it.
	 */
	private LoadingDialog loadingDialog;
	private final String logTag = "CSDialog";
	private final String serviceUrl = "https://api.service.example/ap/v3/sdk/media/MediaService.svc/PostCSBEQ?";
	private final String stagingServiceUrl = ("https://staging.service.example/ap/v3/sdk/media/MediaService.svc/PostCSBEQ?");

	/**
	 * Built at field initialisation with this dialog, so it already exists when buildScrollContent
	 * attaches it to the send button.
	 */
	View.OnClickListener sendClickListener = new SendClickListener(this);

	public CsDialog(Context context, int theme) {
		super(context, theme);
		// Applies a fresh LayoutParams whose set values are the dim-behind flag and a 0.5 dim
		// amount, so the screen behind the dialog is darkened by half.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lp.dimAmount = 0.5f;
		getWindow().setAttributes(lp);
		this.context = context;

	}

	boolean isValidEmail(String email) {

		String emailRegex = "^[_a-zA-Z0-9-\\.]+@[\\.a-zA-Z0-9-]+\\.[a-zA-Z]+$";
		Pattern p = Pattern.compile(emailRegex);
		Matcher m = p.matcher(email);

		return m.matches();
	}

	/**
	 * Wraps the form in a centred outer layout and an inner box sized 640 by 960 design units;
	 * scales of 1.5 give 960 by 1440 pixels. It reads strings, typeface, both scales and
	 * dialogBackground, so it must only run after onCreate has set them; with the scales still 0
	 * every scaled size would collapse to 0.
	 */
	private View buildLayout() {

		LinearLayout.LayoutParams lParams;

		// build layout
		LinearLayout layout1 = new LinearLayout(context);
		lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layout1.setLayoutParams(lParams);
		layout1.setOrientation(LinearLayout.VERTICAL);
		layout1.setGravity(Gravity.CENTER);

		// background
		LinearLayout layout2 = new LinearLayout(context);
		lParams = new LinearLayout.LayoutParams((int) (640 * widthScale), (int) (960 * heightScale));
		layout2.setLayoutParams(lParams);
		layout2.setOrientation(LinearLayout.VERTICAL);
		layout2.setBackgroundDrawable(dialogBackground);

		// spacer
		View spacer = new View(context);
		lParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 0,
				1.0f);
		spacer.setLayoutParams(lParams);
		layout2.addView(spacer);

		// title layout
		TextView titleView = new TextView(context);
		lParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (122 * heightScale));
		titleView.setLayoutParams(lParams);

		titleView.setText(strings.csTitle);
		// Sizes use COMPLEX_UNIT_PX so text scales with heightScale like the layout: 44 design
		// units at scale 1.5 become 66 pixels.
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (44 * heightScale));
		titleView.setTypeface(typeface, Typeface.NORMAL);
		titleView.setGravity(Gravity.CENTER);
		titleView.setTextColor(Color.parseColor("#000000"));

		layout2.addView(titleView);

		// title underline
		ImageView titleViewImage1 = new ImageView(context);
		// Each divider is a grey line followed by a white line; their heights are raw pixels (2
		// here, 1 in the form) and do not scale with heightScale.
		titleViewImage1.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 2));
		titleViewImage1.setBackgroundColor(Color.parseColor("#cdcdcd"));
		layout2.addView(titleViewImage1);

		ImageView titleViewImage2 = new ImageView(context);
		titleViewImage2.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 2));
		titleViewImage2.setBackgroundColor(Color.parseColor("#ffffff"));
		layout2.addView(titleViewImage2);

		// The scrolling form fills the rest of the box; building it also creates messageField and
		// emailField.
		ScrollView l = buildScrollContent();
		layout2.addView(l);
		layout1.addView(layout2);

		return layout1;
	}

	/**
	 * Builds the scrollable form from top to bottom: description, message label, message field,
	 * email label, email field, notice text and a row holding cancel and send, with grey-and-white
	 * divider pairs between the parts.
	 */
	private ScrollView buildScrollContent() {
		LinearLayout.LayoutParams lParams;
		LinearLayout.LayoutParams lParamsLeftRight;

		ScrollView layout3 = new ScrollView(context);
		lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		layout3.setLayoutParams(lParams);
		// Stretches the form to at least the scroll view's height, so a short form still fills the
		// box.
		layout3.setFillViewport(true);

		LinearLayout layout4 = new LinearLayout(context);
		lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		layout4.setLayoutParams(lParams);
		layout4.setOrientation(LinearLayout.VERTICAL);
		// Lets the container itself take focus, so focus need not start in the message field.
		layout4.setFocusable(true);
		layout4.setFocusableInTouchMode(true);

		// One LayoutParams instance shared by the description, both labels and the notice text:
		// each gets an 86-unit height and 26-unit side margins, and editing this object changes
		// all four.
		lParamsLeftRight = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (86 * heightScale));
		lParamsLeftRight.leftMargin = (int) (26 * widthScale);
		lParamsLeftRight.rightMargin = (int) (26 * widthScale);

		TextView content1 = new TextView(context);
		content1.setLayoutParams(lParamsLeftRight);
		content1.setGravity(Gravity.CENTER_VERTICAL);
		content1.setText(strings.csDescription);
		content1.setTypeface(typeface, Typeface.NORMAL);
		content1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (32 * heightScale));
        content1.setTextColor(Color.parseColor("#262626"));

        // ORs in the fake-bold flag so the existing paint flags are kept; only the description is
        // drawn bold.
        int flags = content1.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG;
        content1.setPaintFlags(flags);

        // A 0.9 horizontal scale draws glyphs 10% narrower; the labels, fields and notice use the
        // same value.
        content1.setTextScaleX(0.9f);

		layout4.addView(content1);

		ImageView contentViewImage5 = new ImageView(context);
		contentViewImage5.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 1));
		contentViewImage5.setBackgroundColor(Color.parseColor("#cdcdcd"));
		layout4.addView(contentViewImage5);

		ImageView contentViewImage6 = new ImageView(context);
		contentViewImage6.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 1));
		contentViewImage6.setBackgroundColor(Color.parseColor("#ffffff"));
		layout4.addView(contentViewImage6);

		TextView content2 = new TextView(context);
		content2.setLayoutParams(lParamsLeftRight);
		content2.setGravity(Gravity.CENTER_VERTICAL);
		content2.setText(strings.csMessageLabel);
		content2.setTypeface(typeface, Typeface.NORMAL);
		content2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (32 * heightScale));
        content2.setTextColor(Color.parseColor("#fe5a59"));

        content2.setTextScaleX(0.9f);

		layout4.addView(content2);

		ImageView contentViewImage7 = new ImageView(context);
		contentViewImage7.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 1));
		contentViewImage7.setBackgroundColor(Color.parseColor("#cdcdcd"));
		layout4.addView(contentViewImage7);

		ImageView contentViewImage8 = new ImageView(context);
		contentViewImage8.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 1));
		contentViewImage8.setBackgroundColor(Color.parseColor("#ffffff"));
		layout4.addView(contentViewImage8);

		// Stored in the field rather than a local because SendClickListener reads its text; TOP
		// gravity starts typing at the top of the 258-unit-tall box.
		messageField = new EditText(context);
		lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (258 * heightScale));
		messageField.setLayoutParams(lParams);
		messageField.setGravity(Gravity.TOP);
		messageField.setPadding((int) (26 * widthScale), (int) (20 * heightScale), (int) (26 * widthScale), 0);
		messageField.setHint(strings.csMessageHint);
		messageField.setHintTextColor(Color.parseColor("#939393"));
		messageField.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (26 * heightScale));
		messageField.setTextColor(Color.parseColor("#939393"));

        messageField.setTextScaleX(0.9f);

		messageField.setBackgroundColor(Color.WHITE);
		messageField.setTypeface(typeface, Typeface.NORMAL);

		layout4.addView(messageField);

		ImageView contentViewImage9 = new ImageView(context);
		contentViewImage9.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 1));
		contentViewImage9.setBackgroundColor(Color.parseColor("#cdcdcd"));
		layout4.addView(contentViewImage9);

		ImageView contentViewImage10 = new ImageView(context);
		contentViewImage10.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 1));
		contentViewImage10.setBackgroundColor(Color.parseColor("#ffffff"));
		layout4.addView(contentViewImage10);

		TextView content4 = new TextView(context);
		content4.setLayoutParams(lParamsLeftRight);
		content4.setGravity(Gravity.CENTER_VERTICAL);
		content4.setText(strings.csEmailLabel);
		content4.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (32 * heightScale));
		content4.setTextColor(Color.parseColor("#fe5a59"));

        content4.setTextScaleX(0.9f);

		content4.setTypeface(typeface, Typeface.NORMAL);
		layout4.addView(content4);

		ImageView contentViewImage11 = new ImageView(context);
		contentViewImage11.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 1));
		contentViewImage11.setBackgroundColor(Color.parseColor("#cbcbcb"));
		layout4.addView(contentViewImage11);

		ImageView contentViewImage12 = new ImageView(context);
		contentViewImage12.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 1));
		contentViewImage12.setBackgroundColor(Color.parseColor("#ffffff"));
		layout4.addView(contentViewImage12);

		// An 86-unit-tall field for the reply address, which SendClickListener trims and checks
		// with isValidEmail.
		emailField = new EditText(context);
		lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (86 * heightScale));
		lParams.gravity = Gravity.CENTER_VERTICAL;
		emailField.setLayoutParams(lParams);
		emailField.setPadding((int) (26 * widthScale), 0, (int) (26 * widthScale), 0);
		emailField.setGravity(Gravity.CENTER_VERTICAL);
		emailField.setHint(strings.csEmailHint);
		emailField.setHintTextColor(Color.parseColor("#939394"));
		emailField.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (26 * heightScale));
		emailField.setTextColor(Color.parseColor("#363f4b"));

        emailField.setTextScaleX(0.9f);

		emailField.setBackgroundColor(Color.WHITE);
		emailField.setTypeface(typeface, Typeface.NORMAL);
		layout4.addView(emailField);

		ImageView contentViewImage13 = new ImageView(context);
		contentViewImage13.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 1));
		contentViewImage13.setBackgroundColor(Color.parseColor("#cbcbcb"));
		layout4.addView(contentViewImage13);

		ImageView contentViewImage14 = new ImageView(context);
		contentViewImage14.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 1));
		contentViewImage14.setBackgroundColor(Color.parseColor("#ffffff"));
		layout4.addView(contentViewImage14);

		TextView content5 = new TextView(context);
		content5.setLayoutParams(lParamsLeftRight);
		content5.setGravity(Gravity.CENTER_VERTICAL);
		content5.setText(strings.csNotice);
		content5.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (24 * heightScale));
		content5.setTextColor(Color.parseColor("#939393"));

        content5.setTextScaleX(0.9f);

		content5.setTypeface(typeface, Typeface.NORMAL);
		layout4.addView(content5);

		LinearLayout buttonLayout = new LinearLayout(context);
		lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				(int) (130 * heightScale));
		lParams.leftMargin = (int) (20 * widthScale);
		lParams.rightMargin = (int) (20 * widthScale);
		buttonLayout.setLayoutParams(lParams);
		buttonLayout.setGravity(Gravity.CENTER);
		buttonLayout.setOrientation(LinearLayout.HORIZONTAL);

		// Both buttons share this instance: width 0 with weight 1 splits the row equally, and each
		// button carries a 20-unit right margin.
		LinearLayout.LayoutParams lParamsButtons = new LinearLayout.LayoutParams(0, (int) (90 * heightScale), 1.0f);
		lParamsButtons.rightMargin = (int) (20 * widthScale);

		TextView cancelButton = new TextView(context);
		cancelButton.setGravity(Gravity.CENTER);
		cancelButton.setLayoutParams(lParamsButtons);
		cancelButton.setText(strings.cancelText);
		cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (38 * heightScale));
		cancelButton.setTextColor(Color.parseColor("#ffffff"));
		cancelButton.setBackgroundDrawable(cancelButtonState);
		cancelButton.setTypeface(typeface, Typeface.NORMAL);
		// Cancel dismisses this dialog through CloseClickListener.
		cancelButton.setOnClickListener(new CloseClickListener(this));

		TextView sendButton = new TextView(context);
		sendButton.setGravity(Gravity.CENTER);
		sendButton.setLayoutParams(lParamsButtons);
		sendButton.setText(strings.sendText);
		sendButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (38 * heightScale));
		sendButton.setTextColor(Color.parseColor("#ffffff"));
		sendButton.setBackgroundDrawable(sendButtonState);
		sendButton.setTypeface(typeface, Typeface.NORMAL);
		// Send goes through sendClickListener, which validates the fields and starts the upload.
		sendButton.setOnClickListener(sendClickListener);
		buttonLayout.addView(cancelButton);
		buttonLayout.addView(sendButton);
		layout4.addView(buttonLayout);

		layout3.addView(layout4);

		return layout3;
	}

	/**
	 * Dismisses the loading dialog if one is showing and clears the reference, so a second call
	 * does nothing; PostCsThread calls it from its worker thread both on failure and in
	 * postResult. Any exception from dismiss is printed and swallowed.
	 */
	final void dismissLoading() {

		try {
			if(loadingDialog != null) {
				loadingDialog.dismiss();
				loadingDialog = null;
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces any existing loading dialog with a new one, so at most one is referenced at a time.
	 * hasNoti becomes its cancelable flag, and SendClickListener passes false so the user cannot
	 * cancel it. Nothing is shown while the Activity is finishing, and any exception, including a
	 * failed cast of a non-Activity context, is printed and ignored.
	 */
	public void showLoading(boolean hasNoti) {

		try {

			dismissLoading();

			if(((Activity) context).isFinishing()) {
				return;
			}

			this.loadingDialog = new LoadingDialog(context, ThemeResolver.resolveThemeResId(context), true);
			loadingDialog.setCancelable(hasNoti);
			loadingDialog.show();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAttachedToWindow() {
		// FLAG_SHOW_WHEN_LOCKED lets this dialog window appear above the lock screen.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Texts are loaded first because buildLayout reads them at the end of this method.
		strings = CampaignInfo.getInstance(context);
		this.strings.init();

		try {
			// Falls back to Typeface.SANS_SERIF when creation returns null; an exception leaves
			// typeface unset.
			typeface = Typeface.create("Droid sans", Typeface.NORMAL);

			if (typeface == null) {
				typeface = Typeface.SANS_SERIF;
			}

		} catch (Exception ex) {
		}

		// The scales come from BitmapUtils after it is initialised with the Activity; this cast
		// throws, uncaught, if the context is not an Activity.
		BitmapUtils.init((Activity) context);
		widthScale = BitmapUtils.getWidthScale();
		heightScale = BitmapUtils.getHeightScale();
		// Corner radius of 12 design units scaled by widthScale, e.g. 18 pixels at scale 1.5;
		// every rounded background below uses it.
		int curveRadius = (int) (12 * widthScale);

		// background linear - gradient
		dialogBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xffffffff, 0xffffffff});
		dialogBackground.setShape(GradientDrawable.RECTANGLE);
		dialogBackground.setCornerRadii(new float[]{curveRadius, curveRadius, curveRadius, curveRadius, curveRadius, curveRadius, curveRadius, curveRadius});
		dialogBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);

		// send button normal
		sendNormalBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xff26bb93, 0xff26bb93});
		sendNormalBackground.setShape(GradientDrawable.RECTANGLE);
		sendNormalBackground.setCornerRadii(new float[]{curveRadius, curveRadius, curveRadius, curveRadius, curveRadius, curveRadius, curveRadius, curveRadius});
		sendNormalBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		sendNormalBackground.setStroke(1, Color.parseColor("#26bb93"));

		// send button pressed
		sendPressedBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xff26bb93, 0xff26bb93});
		sendPressedBackground.setShape(GradientDrawable.RECTANGLE);
		sendPressedBackground.setCornerRadii(new float[]{curveRadius, curveRadius, curveRadius, curveRadius, curveRadius, curveRadius, curveRadius, curveRadius});
		sendPressedBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		sendPressedBackground.setStroke(1, Color.parseColor("#26bb93"));

		// cancel button normal
		cancelNormalBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xff5d5d5d, 0xff5d5d5d});
		cancelNormalBackground.setShape(GradientDrawable.RECTANGLE);
		cancelNormalBackground.setCornerRadii(new float[]{curveRadius, curveRadius, curveRadius, curveRadius, curveRadius, curveRadius, curveRadius, curveRadius});
		cancelNormalBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		cancelNormalBackground.setStroke(1, Color.parseColor("#5d5d5d"));

		// cancel button pressed
		cancelPressedBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xff5d5d5d, 0xff5d5d5d});
		cancelPressedBackground.setShape(GradientDrawable.RECTANGLE);
		cancelPressedBackground.setCornerRadii(new float[]{curveRadius, curveRadius, curveRadius, curveRadius, curveRadius, curveRadius, curveRadius, curveRadius});
		cancelPressedBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		cancelPressedBackground.setStroke(1, Color.parseColor("#5d5d5d"));

		// send button list
		sendButtonState = new StateListDrawable();
		// The pressed entry is added before WILD_CARD because the first matching state wins and
		// WILD_CARD matches any state; reversed, the pressed drawable would never show.
		sendButtonState.addState(new int[]{android.R.attr.state_pressed}, sendPressedBackground);
		sendButtonState.addState(StateSet.WILD_CARD, sendNormalBackground);

		// cancel button list
		cancelButtonState = new StateListDrawable();
		cancelButtonState.addState(new int[]{android.R.attr.state_pressed}, cancelPressedBackground);
		cancelButtonState.addState(StateSet.WILD_CARD, cancelNormalBackground);

		// Built last, once strings, typeface, scales and drawables are all set.
		View builded = buildLayout();
		setContentView(builded);

	}

	/**
	 * Passes the decor view to ViewDecorUtil.recycleViews once the dialog stops; any exception
	 * is ignored.
	 */
	@Override
	protected void onStop() {

		super.onStop();

		try {

			ViewDecorUtil.recycleViews(getWindow()
					.getDecorView());

		} catch(Exception e) {

		}
	}

}
