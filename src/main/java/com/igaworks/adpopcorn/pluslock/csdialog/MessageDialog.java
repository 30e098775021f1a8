/*
 * Shows a dimmed message dialog with a title bar, a thin rule, a scrollable body and a row of
 * buttons, all sized from BitmapUtils scales. Each constructor only stores texts, listeners and a
 * buttonLayout value: 1 for the single-button form and 2 for the others. onCreate then loads
 * CampaignInfo, builds the drawables and assembles the views. ScrollResizer is posted after the
 * body is added and reads the package-private scales to cap the body height.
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
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.igaworks.adpopcorn.pluslock.common.BitmapUtils;
import com.igaworks.adpopcorn.pluslock.common.CampaignInfo;

public class MessageDialog extends Dialog{

    private Context context;
    /**
     * Package-private so ScrollResizer can read them; zero until setupDrawables runs.
     */
    double widthScale;
    double heightScale;
    private String titleText;
    /**
     * When true, the first occurrence of "ON" in the body is drawn bold and colored instead of the
     * body being rendered as HTML.
     */
    private boolean highlightOn;
    private String bodyText;
    private  String firstButtonText, secondButtonText, thirdButtonText;
    private View.OnClickListener firstClickListener, secondClickListener, thirdClickListener;
    private GradientDrawable topBackground, bottomBackground;
    private GradientDrawable normalButtonBackground, pressedButtonBackground, grayNormalBackground, grayPressedBackground;
    private StateListDrawable primaryButtonBackground, secondaryButtonBackground, tertiaryButtonBackground;
    private boolean showWhenLocked;
    private int option;
    /**
     * Selects the button row arrangement: 1 is a single fixed-width button, and 2 puts the second
     * button to the left of the first.
     */
    private int buttonLayout;
    private CampaignInfo sessionManager ;

    /**
     * Single-button form: only the first button is shown, with the gray background, and
     * buttonLayout is 1.
     */
    public MessageDialog(Context context, float dim, int theme, boolean showWhenLocked, String titleText, String bodyText, String firstButtonText, View.OnClickListener firstClickListener, int options, boolean isShowing) {
        super(context, theme);
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Dims what lies behind the dialog by the caller's dim amount; getWindow works here
        // because the Dialog constructor has already created the window.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = dim;
        getWindow().setAttributes(layoutParams);
        this.context = context;
        this.firstClickListener = firstClickListener;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.firstButtonText = firstButtonText;
        this.showWhenLocked = showWhenLocked;
        this.highlightOn = false;
        this.option = options;
        this.buttonLayout = 1;
    }

    /**
     * Two-button form without highlighting; buttonLayout 2 places the second button to the left of
     * the first.
     */
    public MessageDialog(Context context, float dim,int theme, boolean showWhenLocked, String titleText, String bodyText, String firstButtonText, View.OnClickListener firstClickListener, String secondButtonText, View.OnClickListener secondClickListener, boolean isShowing) {
        super(context, theme);
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = dim;
        getWindow().setAttributes(layoutParams);
        this.context = context;
        this.firstClickListener = firstClickListener;
        this.secondClickListener = secondClickListener;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.firstButtonText = firstButtonText;
        this.secondButtonText = secondButtonText;
        this.showWhenLocked = showWhenLocked;
        this.highlightOn = false;
        this.option = 0;
        this.buttonLayout = 2;
    }
    /**
     * Same as the two-button form, but lets the caller turn on highlighting of "ON" in the body.
     */
    public MessageDialog(Context context,float dim, boolean highlightOn,int theme, boolean showWhenLocked, String titleText, String bodyText, String firstButtonText, View.OnClickListener firstClickListener, String secondButtonText, View.OnClickListener secondClickListener, boolean isShowing) {
        super(context, theme);
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = dim;
        getWindow().setAttributes(layoutParams);
        this.context = context;
        this.firstClickListener = firstClickListener;
        this.secondClickListener = secondClickListener;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.firstButtonText = firstButtonText;
        this.secondButtonText = secondButtonText;
        this.showWhenLocked = showWhenLocked;
        this.highlightOn = highlightOn;
        this.option = 0;
        this.buttonLayout = 2;
    }


    private void setupDrawables() {
        // Fetches the CampaignInfo instance for this context and calls load on it before any view
        // is built.
        sessionManager = CampaignInfo.getInstance(context);
        sessionManager.load();
        // BitmapUtils.init needs an Activity; with any other context the cast throws, the
        // exception is swallowed, and the scales are read without re-initialising.
        try {
            BitmapUtils.init((Activity) context);
        } catch (Exception ignored){}
        widthScale = BitmapUtils.getWidthScale();
        heightScale = BitmapUtils.getHeightScale();
        // Corner radius is 12 scaled units, e.g. 18 px at widthScale 1.5.
        int cornerRadius = (int)(12 * widthScale );
        // Alpha 230 of 255 makes the title and button panels slightly translucent white, matching
        // the #e6ffffff used for the middle strips.
        topBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { Color.argb(230,255,255,255), Color.argb(230,255,255,255) });
        topBackground.setShape(GradientDrawable.RECTANGLE);
        // Radii pairs run top-left, top-right, bottom-right and bottom-left, so the title panel
        // rounds only its top and the button panel only its bottom.
        topBackground.setCornerRadii(new float[] { cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0 });
        topBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        bottomBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { Color.argb(230,255,255,255), Color.argb(230,255,255,255) });
        bottomBackground.setShape(GradientDrawable.RECTANGLE);
        bottomBackground.setCornerRadii(new float[] { 0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius });
        bottomBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);


        normalButtonBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { Color.argb(255,38,187,147), Color.argb(255,38,187,147) });
        normalButtonBackground.setShape(GradientDrawable.RECTANGLE);
        // Button shapes round all four corners and add a 1 px stroke in the same color as the
        // fill.
        normalButtonBackground.setCornerRadii(new float[] { cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius });
        normalButtonBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        normalButtonBackground.setStroke(1, Color.parseColor("#26bb93"));

        pressedButtonBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { Color.argb(255,38,187,147), Color.argb(255,38,187,147) });
        pressedButtonBackground.setShape(GradientDrawable.RECTANGLE);
        pressedButtonBackground.setCornerRadii(new float[] { cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius });
        pressedButtonBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        pressedButtonBackground.setStroke(1, Color.parseColor("#26bb93"));

        grayNormalBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { Color.argb(255,93,93,93) , Color.argb(255,93,93,93) });
        grayNormalBackground.setShape(GradientDrawable.RECTANGLE);
        grayNormalBackground.setCornerRadii(new float[] { cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius });
        grayNormalBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        grayNormalBackground.setStroke(1, Color.parseColor("#5d5d5d"));

        grayPressedBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { Color.argb(255,93,93,93) , Color.argb(255,93,93,93) });
        grayPressedBackground.setShape(GradientDrawable.RECTANGLE);
        grayPressedBackground.setCornerRadii(new float[] { cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius });
        grayPressedBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        grayPressedBackground.setStroke(1, Color.parseColor("#5d5d5d"));

        primaryButtonBackground = new StateListDrawable();
        // Pressed entries come before the wildcard because a StateListDrawable picks the first
        // entry whose states match, and the wildcard matches all of them.
        primaryButtonBackground.addState(new int[] { android.R.attr.state_pressed }, pressedButtonBackground);
        primaryButtonBackground.addState(StateSet.WILD_CARD, normalButtonBackground);

        secondaryButtonBackground = new StateListDrawable();
        secondaryButtonBackground.addState(new int[]{android.R.attr.state_pressed}, grayPressedBackground);
        secondaryButtonBackground.addState(StateSet.WILD_CARD, grayNormalBackground);

        // Built from the same two drawables as the primary background, so the third button matches
        // the first button's two-button look.
        tertiaryButtonBackground = new StateListDrawable();
        tertiaryButtonBackground.addState(new int[]{android.R.attr.state_pressed}, pressedButtonBackground);
        tertiaryButtonBackground.addState(StateSet.WILD_CARD, normalButtonBackground);

    }

    /**
     * Same styling as ListDialog.styleText: size in pixels times heightScale, truncated; max_width
     * 0 sets no limit; a null font means the default typeface; fake bold is only ever added to the
     * paint flags.
     */
    private void styleText(TextView view, String text, int size, int max_width, int color, Typeface font, int style, boolean singleLine, TextUtils.TruncateAt ellipsize, boolean fakeBold) {
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size * heightScale));
        if ( max_width != 0 )
            view.setMaxWidth(max_width);
        view.setTextColor(color);
        if(font == null)
        {
            view.setTypeface(Typeface.DEFAULT, style);
        }
        else
        {
            view.setTypeface(font, style);
        }
        view.setSingleLine(singleLine);
        view.setEllipsize(ellipsize);
        if ( fakeBold )
            view.setPaintFlags(view.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
    }

    private View buildLayout() {

        final LinearLayout background = new LinearLayout(context);
        background.setOrientation(LinearLayout.VERTICAL);
        // Root is 658 scaled units wide, leaving the 640-unit children centered inside.
        LinearLayout.LayoutParams backgroundParams =
                new LinearLayout.LayoutParams((int) (658 * widthScale), LinearLayout.LayoutParams.WRAP_CONTENT);
        background.setLayoutParams(backgroundParams);
        background.setGravity(Gravity.CENTER);

        final TextView titleView = new TextView(context);
        LinearLayout.LayoutParams titleViewParams =
                new LinearLayout.LayoutParams(
                        (int) (640 * widthScale),
                        (int) (90 * heightScale));

        titleView.setLayoutParams(titleViewParams);
        titleView.setGravity(Gravity.CENTER);
        // Side padding of 24 scaled units, together with the single-line ellipsizing from
        // styleText, keeps a long title within the 90-unit bar.
        titleView.setPadding((int)(24*widthScale),0, (int)(24*widthScale), 0);
        titleView.setBackgroundDrawable(topBackground);
        styleText(titleView,this.titleText,36,0, Color.parseColor("#1f1f1f"),null, Typeface.NORMAL, true, TextUtils.TruncateAt.END, true);
        background.addView(titleView);

        //for border
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        // An 8-unit strip in the same translucent white holds a centered 2-unit rule, so the rule
        // sits between small gaps rather than against the title.
        LinearLayout.LayoutParams llParams =
                new LinearLayout.LayoutParams(
                        (int)(640*widthScale),
                        (int)(8*heightScale));
        ll.setLayoutParams(llParams);
        ll.setGravity(Gravity.CENTER);
        ll.setBackgroundColor(Color.parseColor("#e6ffffff"));

        ImageView border = new ImageView(context);
        LinearLayout.LayoutParams lineViewParams =
                new LinearLayout.LayoutParams((int)(640*widthScale), (int)(2*heightScale));
        border.setLayoutParams(lineViewParams);
        border.setBackgroundColor(Color.parseColor("#c6c6c6"));
        ll.addView(border);
        background.addView(ll);

        // the scrollview for bodyview
        final ScrollView sv = new ScrollView(context);
        // The body sits inside a 640-unit ScrollView that wraps its content until ScrollResizer
        // caps it.
        LinearLayout.LayoutParams sv_lp = new LinearLayout.LayoutParams(
                (int)(640*widthScale), LinearLayout.LayoutParams.WRAP_CONTENT);
        sv.setLayoutParams(sv_lp);
        sv.setBackgroundColor(Color.parseColor("#e6ffffff"));

        // the body text view
        final TextView bodyView = new TextView(context);
        LinearLayout.LayoutParams bodyViewParams =
                new LinearLayout.LayoutParams(
                        (int)(640 * widthScale), LinearLayout.LayoutParams.WRAP_CONTENT);

        bodyView.setLayoutParams(bodyViewParams);
        bodyView.setPadding(
                (int)(24 * widthScale),
                (int)(30 * heightScale),
                (int)(24 * widthScale),
                (int)(6 * heightScale));
        // A minimum height of 160 scaled units keeps a short message from collapsing the body
        // area.
        bodyView.setMinimumHeight((int)(160*heightScale));
        bodyView.setTextColor(Color.parseColor("#5d5d5d"));

        if(highlightOn){
            //Highlight=true
            try{
                // Example: for "Turn ON lock", pos is 5 and characters 5 and 6 get the color and
                // bold spans. If "ON" is missing, pos is -1, setSpan throws, and the catch renders
                // the body as HTML instead. This path does not call styleText, so the text size
                // stays at the TextView default.
                int pos = bodyText.indexOf("ON",0);
                Spannable htmlSpan = new SpannableString(bodyText);
                htmlSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#199d6d")), pos, pos + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                htmlSpan.setSpan(new StyleSpan(Typeface.BOLD), pos, pos + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                bodyView.setText(htmlSpan);
            }
            catch(Exception e){
                // Html.fromHtml treats raw newlines as spaces, so they are turned into <br> tags
                // first.
                String paramBodyText = bodyText.replaceAll("\n","<br>");
                // Called with empty text only to apply size 26, the color and typeface, and to
                // turn off single-line mode; the HTML text is set right after.
                styleText(bodyView,"",26,0,Color.parseColor("#5d5d5d"),null,Typeface.NORMAL,false,null, false);
                bodyView.setText(Html.fromHtml(paramBodyText));
            }
        }
        else{
            //Highlight=false
            String paramBodyText = bodyText.replaceAll("\n","<br>");
            // Same steps as the fallback above: newlines become <br>, styling is applied, then the
            // parsed HTML replaces the empty text.
            styleText(bodyView,"",26,0,Color.parseColor("#5d5d5d"),null,Typeface.NORMAL,false,null, false);
            bodyView.setText(Html.fromHtml(paramBodyText));
        }

        sv.addView(bodyView);
        // Posted so the body's height is read after layout, when ScrollResizer can compare it with
        // the 320-unit cap.
        sv.post(new ScrollResizer(this,bodyView,sv));
        background.addView(sv);



        LinearLayout buttonRow = new LinearLayout(context);
        LinearLayout.LayoutParams buttonRowParams =
                new LinearLayout.LayoutParams(
                        (int) (640 * widthScale),
                        LinearLayout.LayoutParams.WRAP_CONTENT);

        // Adds 24 scaled units of padding above and below the buttons; the rounded bottom panel
        // closes off the dialog.
        buttonRow.setPadding(0,(int) (24 * heightScale),  0,(int)(24*heightScale));
        buttonRow.setLayoutParams(buttonRowParams);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow.setGravity(Gravity.CENTER);
        buttonRow.setBackgroundDrawable(bottomBackground);
        //first Button
        final TextView firstButton = new TextView(context);
        firstButton.setGravity(Gravity.CENTER);

        // Single-button layout: a fixed width of half the 640-unit row, e.g. 960 / 2 = 480 px at
        // widthScale 1.5, centered, with the gray background.
        if (buttonLayout == 1) {

            LinearLayout.LayoutParams firstButtonParams =
                    new LinearLayout.LayoutParams(
                            (int) (640 * widthScale) / 2, (int) (80 * heightScale));
            firstButtonParams.gravity = Gravity.CENTER;

            firstButtonParams.setMargins((int) (20 * widthScale), 0, (int) (20 * widthScale), 0);
            firstButton.setLayoutParams(firstButtonParams);
            firstButton.setBackgroundDrawable(secondaryButtonBackground);


        }else {

            // Two-button layout: zero width with weight 1 shares the row evenly with the second
            // button, and the first button gets the primary background.
            LinearLayout.LayoutParams firstButtonParams =
                    new LinearLayout.LayoutParams(
                            0, (int) (80 * heightScale), 1);
            firstButtonParams.gravity = Gravity.CENTER;

            firstButtonParams.setMargins((int) (20 * widthScale), 0, (int) (20 * widthScale), 0);
            firstButton.setLayoutParams(firstButtonParams);
            firstButton.setBackgroundDrawable(primaryButtonBackground);

        }

        // Button labels are 34 scaled pixels, white, fake bold and single-line with end ellipsis.
        styleText(firstButton,this.firstButtonText,34,0, Color.parseColor("#ffffff"),null,Typeface.NORMAL,true, TextUtils.TruncateAt.END, true);
        firstButton.setOnClickListener(firstClickListener);



        //SECOND BUTTON
        final TextView secondButton = new TextView(context);
        secondButton.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams secondButtonParams =
                new LinearLayout.LayoutParams(
                        0, (int) (80 * heightScale), 1);
        secondButtonParams.gravity = Gravity.CENTER;
        // Only a left margin, so the gap to its right comes from the first button's 20-unit left
        // margin.
        secondButtonParams.setMargins((int) (20 * widthScale), 0, 0, 0);
        secondButton.setLayoutParams(secondButtonParams);
        styleText(secondButton,this.secondButtonText,34,0, Color.parseColor("#ffffff"),null,Typeface.NORMAL,true,   TextUtils.TruncateAt.END, true);
        secondButton.setBackgroundDrawable(secondaryButtonBackground);
        secondButton.setOnClickListener(secondClickListener);




        //THIRD BUTTON
        final TextView thirdButton = new TextView(context);
        thirdButton.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams thirdButtonParams =
                new LinearLayout.LayoutParams(0, (int) (80 * heightScale), 1);
        thirdButtonParams.gravity = Gravity.CENTER;

        // Only a right margin, mirroring the second button's left-only margin.
        thirdButtonParams.setMargins(0, 0, (int) (20 * widthScale), 0);
        thirdButton.setLayoutParams(thirdButtonParams);
        styleText(thirdButton,thirdButtonText, 34,0, Color.parseColor("#ffffff"), null, Typeface.NORMAL, true, TextUtils.TruncateAt.END, true);
        thirdButton.setBackgroundDrawable(tertiaryButtonBackground);
        thirdButton.setOnClickListener(thirdClickListener);


        // Adding all the views with respect to the chosen layout
        if (buttonLayout == 1) {

            buttonRow.addView(firstButton);
        }
        else if (buttonLayout == 2) {
            // The order of adding sets left-to-right position, so the second button sits to the
            // left of the first.
            buttonRow.addView(secondButton);
            buttonRow.addView(firstButton);
        }
        else {
            buttonRow.addView(secondButton);
            buttonRow.addView(thirdButton);
            buttonRow.addView(firstButton);
        }

        background.addView(buttonRow);

        return background;
    }

    @Override
    public void onAttachedToWindow() {
        if (this.showWhenLocked) {
            // The flag is added on attach only when requested, letting the dialog show above the
            // keyguard.
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setupDrawables must run before buildLayout, because the layout reads the scales and
        // state-list backgrounds it creates.
        super.onCreate(savedInstanceState);
        setupDrawables();
        setContentView(buildLayout());
    }
}
