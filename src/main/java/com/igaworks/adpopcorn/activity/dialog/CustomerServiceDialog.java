/*
 * Builds and runs an inquiry form: a coloured header with a back button and title, then a
 * scrolling body with message and email fields and a send button. The constructor stores settings
 * and screen scales; onCreate applies window attributes, calls init to load strings, colours, the
 * button drawable and helpers, then builds the views. The send button's listener validates input
 * and either posts to a server or opens an email app, depending on the mode given here. Server
 * replies come back through onItemResult, which hands them to a runnable on the main thread that
 * reports the outcome and may dismiss the dialog.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.StateSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.igaworks.adpopcorn.core.AdPopcornManager;
import com.igaworks.adpopcorn.core.AssetImageLoader;
import com.igaworks.adpopcorn.core.model.ApiResponse;
import com.igaworks.adpopcorn.network.request.RequestManager;
import com.igaworks.adpopcorn.image.AdConfig;
import com.igaworks.adpopcorn.image.DebugLogger;
import com.igaworks.adpopcorn.image.ScreenUtil;
import com.igaworks.adpopcorn.listener.ItemResultListener;
import com.igaworks.adpopcorn.styler.Colors;

import java.util.regex.Pattern;

import android.view.Gravity;
import android.util.TypedValue;
import android.graphics.Paint;
public class CustomerServiceDialog
        extends Dialog
        implements ItemResultListener
{

    /**
     * A user id or name that is null, empty or contains the text "null" becomes "unknown"; for
     * example "null" and "id_null" both map to "unknown", and an unknown user id later blocks
     * sending. Mode 0 selects the server path, and any other mode selects email to the given
     * address. The flag argument only sizes the button area, while fullscreenFlag sets the
     * window's fullscreen flag. The string resources passed here are replaced when init reloads
     * them.
     */
    public CustomerServiceDialog(Context context, int i, boolean flag, AdConfig adstringresources, double d, double d1, int mode
            , String userInquiryEmailAddress, String userId, String userName, String authKey, boolean fullscreenFlag, boolean isEtcInquiry)
    {
        super(context, i);
        this.userId = "";
        this.userName = "";
        emailRecipient = "";
        this.authKey = "";
        etcMode = false;
        sendClickListener = new SendInquiryClickListener(this);
        this.context = context;
        fullScreen = flag;
        stringResources = adstringresources;
        // Scales are read once here, and every layout size multiplies a design-pixel value by one
        // of them; for example 96 × 1.5 gives a 144 px header.
        widthScale = ScreenUtil.getWidthScale();
        heightScale = ScreenUtil.getHeightScale();
        if(userId == null || userId.length() < 1 || userId.contains("null"))
        {
            this.userId = "unknown";
        } else
        {
            this.userId = userId;
        }
        if(userName == null || userName.length() < 1 || userName.contains("null"))
        {
            this.userName = "unknown";
        } else
        {
            this.userName = userName;
        }

        if (mode != 0) {
            useApi = false;
            emailRecipient = userInquiryEmailAddress;
        } else {
            useApi = true;
        }

        this.fullscreenFlag = fullscreenFlag;
        this.authKey = authKey;
        etcMode = isEtcInquiry;
        DebugLogger.log(context, "SDK_QA", "isEtcMode: "+isEtcInquiry, 3);
    }

    /**
     * Prepares everything buildLayout reads: strings reloaded from the config loader, header and
     * message colours, the send button background, and the tracker and request helpers.
     */
    private void init()
    {
        stringResources = AdConfig.load(context);
        if(fullscreenFlag)
        {
            getWindow().setFlags(1024, 1024);
        }
        // A customised colour is turned into a "#" string for Color.parseColor; for example
        // 0xff59c079 gives "#ff59c079". Otherwise the fixed default string is used.
        if(Colors.headerColor != Colors.defaultHeaderColor)
        {
            headerColor = "#" + Integer.toHexString(Colors.headerColor);
        } else
        {
            headerColor = "#ff59c079";
        }
        if(Colors.messageTextColor != Colors.defaultMessageTextColor)
        {
            messageTextColor = "#" + Integer.toHexString(Colors.messageTextColor);
        } else
        {
            messageTextColor = "#ff262626";
        }
        // Corner radius in pixels; for example 12 × widthScale 1.5 = 18. All eight values, an x
        // and a y for each of the four corners, are equal, so every corner is rounded alike.
        int i = (int)(12D * widthScale);
        // Both gradient stops are the same colour, so the rounded rectangle is effectively solid;
        // the pressed version below uses a darker shade.
        normalBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
                            0xff4b79cd, 0xff4b79cd
                    });
        normalBackground.setShape(0);
        normalBackground.setCornerRadii(new float[] {
                            i, i, i, i, i, i, i, i
                    });
        normalBackground.setGradientType(0);
        normalBackground.setStroke(1, Color.parseColor("#ffffff"));
        pressedBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
                            0xff4067ae, 0xff4067ae
                    });
        pressedBackground.setShape(0);
        pressedBackground.setCornerRadii(new float[] {
                            i, i, i, i, i, i, i, i
                    });
        pressedBackground.setGradientType(0);
        pressedBackground.setStroke(1, Color.parseColor("#ffffff"));
        buttonBackground = new StateListDrawable();
        // The pressed entry must be added before the wildcard, because a StateListDrawable uses
        // the first matching entry and the wildcard matches every state.
        buttonBackground.addState(new int[] {
                            android.R.attr.state_pressed
                    }, pressedBackground);
        buttonBackground.addState(StateSet.WILD_CARD, normalBackground);
        // The send listener also creates the request helper lazily if it is still null.
        tracker = AdPopcornManager.getInstance(context);
        requester = new RequestManager(context);
    }

    /**
     * Opens an email app addressed to emailRecipient through a mailto URI, with the first argument
     * as subject and the second as body text. emailRecipient is only set in email mode.
     * startActivity throws if no app handles the intent, and the send listener's catch absorbs
     * that.
     */
    void sendEmail(String emailSubject, String emailTitle)
    {
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setType("text/plain");
        intent.setData(Uri.parse((new StringBuilder("mailto:")).append(emailRecipient).toString()));
        intent.putExtra("android.intent.extra.SUBJECT", emailSubject);
        intent.putExtra("android.intent.extra.TEXT", emailTitle);
        context.startActivity(intent);
    }

    final boolean isValidEmail(String emailString)
    {
        return Pattern.compile("^[_a-zA-Z0-9-\\.]+@[\\.a-zA-Z0-9-]+\\.[a-zA-Z]+$").matcher(emailString).matches();
    }

    /**
     * Needs init to have run first, because the header and body read the colours, strings and
     * button drawable that init sets.
     */
    private void buildLayout()
    {
        contentLayout = new LinearLayout(context);
        contentLayout.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-1, -1));
        // The header sits above the scrolling body.
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.addView(createHeader());
        contentLayout.addView(createBody());
        setContentView(contentLayout);
    }

    /**
     * The header is 96 design pixels tall, scaled by heightScale, and filled with headerColor
     * chosen in init.
     */
    private RelativeLayout createHeader()
    {
        RelativeLayout headerLayout;
        RelativeLayout.LayoutParams params;
        ImageView backButton;
        Bitmap btnBack;
        TextView titleText;
        RelativeLayout.LayoutParams titleTextParam;

        headerLayout = new RelativeLayout(context);
        headerLayout.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(-1, (int)(96D * heightScale)));
        headerLayout.setBackgroundColor(Color.parseColor(headerColor));
        backButton = new ImageView(context);

        // The back button is square because both sides use widthScale, for example 56 × 1.5 = 84
        // px. It sits 26 scaled pixels from the left edge.
        params = new android.widget.RelativeLayout.LayoutParams((int)(56D * widthScale), (int)(56D * widthScale));
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.leftMargin = (int)(26D * widthScale);
        backButton.setLayoutParams(params);
        backButton.setScaleType(ImageView.ScaleType.FIT_XY);
        btnBack = AssetImageLoader.loadBitmap(context, "com/igaworks/adpopcorn/res/ic_back.png");
        // If the bundled image cannot be loaded, the button stays blank but still dismisses the
        // dialog when tapped.
        if(btnBack != null)
        {
            backButton.setImageBitmap(btnBack);
        }
        backButton.setOnClickListener(new DismissClickListener(this));
        headerLayout.addView(backButton);
        titleText = new TextView(context);
        titleTextParam = new android.widget.RelativeLayout.LayoutParams(-2, -2);
        // The title is centred both ways.
        titleTextParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleTextParam.addRule(RelativeLayout.CENTER_VERTICAL);
        titleText.setLayoutParams(titleTextParam);
        // Text sizes are set in raw pixels so they follow the same height scaling as the layout
        // rather than the user's font scale.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(44D * heightScale));
        titleText.setText(stringResources.title);
        titleText.setTypeface(Typeface.DEFAULT);
        // -1 is 0xffffffff, opaque white.
        titleText.setTextColor(-1);
        // Fake bold is OR-ed into the existing paint flags so the other flags are kept.
        titleText.setPaintFlags(Paint.FAKE_BOLD_TEXT_FLAG | titleText.getPaintFlags());
        headerLayout.addView(titleText);
        return headerLayout;
    }

    /**
     * Stacks rows top to bottom inside a white LinearLayout wrapped in a ScrollView. The rows are
     * a label, the user's name, a second label, the tall message box, the email label and field, a
     * footer note and the send button. Text blocks are separated by a one-pixel grey line followed
     * by a one-pixel white line.
     */
    private ScrollView createBody()
    {
        ScrollView scrollView;
        LinearLayout contentLayout;
        LinearLayout.LayoutParams param;
        TextView messageLabelText;
        ImageView line;
        ImageView line2;
        TextView userNameText;
        ImageView separator1;
        ImageView separator2;
        TextView nameLabelText;
        ImageView separator3;
        ImageView separator4;
        TextView footerText;
        LinearLayout buttonAlignmentLayout;
        LinearLayout.LayoutParams buttonParam;

        scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-1, -1));
        // fillViewport stretches the content to at least the visible height, which lets the
        // weighted button area below take up the leftover space.
        scrollView.setFillViewport(true);
        contentLayout = new LinearLayout(context);
        contentLayout.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-1, -1));
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setBackgroundColor(-1);
        contentLayout.setFocusable(true);
        contentLayout.setFocusableInTouchMode(true);

        // This one params object is shared by five text rows: message label, user name, name
        // label, email label and footer. All of them get the same 86-pixel scaled height and
        // 26-pixel side margins, so changing it changes all of them.
        param = new android.widget.LinearLayout.LayoutParams(-1, (int)(86D * heightScale));
        param.leftMargin = (int)(26D * widthScale);
        param.rightMargin = (int)(26D * widthScale);

        messageLabelText = new TextView(context);
        messageLabelText.setLayoutParams(param);
        messageLabelText.setGravity(Gravity.CENTER_VERTICAL);
        messageLabelText.setText(stringResources.messageLabel);
        messageLabelText.setTypeface(Typeface.DEFAULT);
        messageLabelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(24D * heightScale));
        messageLabelText.setTextColor(Color.parseColor("#363f4b"));
        messageLabelText.setTextScaleX(0.9F);
        contentLayout.addView(messageLabelText);

        // Each divider is a 1-pixel grey line followed by a 1-pixel white line; a width of -1
        // fills the parent.
        line = new ImageView(context);
        line.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, 1));
        line.setBackgroundColor(Color.parseColor("#cdcdcd"));
        contentLayout.addView(line);
        line2 = new ImageView(context);
        line2.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, 1));
        line2.setBackgroundColor(Color.parseColor("#ffffff"));
        contentLayout.addView(line2);

        userNameText = new TextView(context);
        userNameText.setLayoutParams(param);
        userNameText.setGravity(Gravity.CENTER_VERTICAL);
        userNameText.setText(userName);
        userNameText.setTypeface(Typeface.DEFAULT);
        userNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(32D * heightScale));
        userNameText.setTextColor(Color.parseColor(messageTextColor));
        userNameText.setPaintFlags(Paint.FAKE_BOLD_TEXT_FLAG | userNameText.getPaintFlags());
        userNameText.setTextScaleX(0.9F);
        contentLayout.addView(userNameText);

        separator1 = new ImageView(context);
        separator1.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, 1));
        separator1.setBackgroundColor(Color.parseColor("#cdcdcd"));
        contentLayout.addView(separator1);
        separator2 = new ImageView(context);
        separator2.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, 1));
        separator2.setBackgroundColor(Color.parseColor("#ffffff"));
        contentLayout.addView(separator2);

        nameLabelText = new TextView(context);
        nameLabelText.setLayoutParams(param);
        nameLabelText.setGravity(Gravity.CENTER_VERTICAL);
        nameLabelText.setText(stringResources.nameLabel);
        nameLabelText.setTypeface(Typeface.DEFAULT);
        nameLabelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(32D * heightScale));
        nameLabelText.setTextColor(Color.parseColor("#fe5a59"));
        nameLabelText.setTextScaleX(0.9F);
        contentLayout.addView(nameLabelText);

        separator3 = new ImageView(context);
        separator3.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, 1));
        separator3.setBackgroundColor(Color.parseColor("#cdcdcd"));
        contentLayout.addView(separator3);
        separator4 = new ImageView(context);
        separator4.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, 1));
        separator4.setBackgroundColor(Color.parseColor("#ffffff"));
        contentLayout.addView(separator4);

        messageInput = new EditText(context);
        LinearLayout.LayoutParams messageInputParam = new android.widget.LinearLayout.LayoutParams(-1, (int)(258D * heightScale));
        messageInput.setLayoutParams(messageInputParam);
        // Text starts at the top of the tall multi-line box.
        messageInput.setGravity(Gravity.TOP);
        messageInput.setPadding((int)(26D * widthScale), (int)(20D * heightScale), (int)(26D * widthScale), 0);
        // Other-inquiry mode gets its own hint; otherwise the general message hint is shown.
        if(etcMode)
            messageInput.setHint(stringResources.etcMessageHint);
        else
            messageInput.setHint(stringResources.messageHint);

        messageInput.setHintTextColor(Color.parseColor("#939393"));
        messageInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(26D * heightScale));
        messageInput.setTextColor(Color.parseColor("#939393"));
        messageInput.setBackgroundColor(-1);
        messageInput.setTextScaleX(0.9F);
        messageInput.setTypeface(Typeface.DEFAULT);
        contentLayout.addView(messageInput);

        ImageView separator5 = new ImageView(context);
        separator5.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, 1));
        separator5.setBackgroundColor(Color.parseColor("#cdcdcd"));
        contentLayout.addView(separator5);
        ImageView separator6 = new ImageView(context);
        separator6.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, 1));
        separator6.setBackgroundColor(Color.parseColor("#ffffff"));
        contentLayout.addView(separator6);

        TextView emailLabelText = new TextView(context);
        emailLabelText.setLayoutParams(param);
        emailLabelText.setGravity(Gravity.CENTER_VERTICAL);
        emailLabelText.setText(stringResources.emailLabel);
        emailLabelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(32D * heightScale));
        emailLabelText.setTextColor(Color.parseColor("#fe5a59"));
        emailLabelText.setTextScaleX(0.9F);
        emailLabelText.setTypeface(Typeface.DEFAULT);
        contentLayout.addView(emailLabelText);

        ImageView separator7 = new ImageView(context);
        separator7.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, 1));
        separator7.setBackgroundColor(Color.parseColor("#cbcbcb"));
        contentLayout.addView(separator7);

        ImageView separator8 = new ImageView(context);
        separator8.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, 1));
        separator8.setBackgroundColor(Color.parseColor("#ffffff"));
        contentLayout.addView(separator8);

        emailInput = new EditText(context);
        android.widget.LinearLayout.LayoutParams emailLeftParam = new android.widget.LinearLayout.LayoutParams(-1, (int)(86D * heightScale));
        emailLeftParam.gravity = Gravity.CENTER_VERTICAL;
        emailInput.setLayoutParams(emailLeftParam);
        emailInput.setPadding((int)(26D * widthScale), 0, (int)(26D * widthScale), 0);
        emailInput.setGravity(Gravity.CENTER_VERTICAL);
        emailInput.setHint(stringResources.emailHint);
        emailInput.setHintTextColor(Color.parseColor("#939394"));
        emailInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(26D * heightScale));
        emailInput.setTextColor(Color.parseColor("#363f4b"));
        emailInput.setBackgroundColor(-1);
        emailInput.setTextScaleX(0.9F);
        emailInput.setTypeface(Typeface.DEFAULT);
        contentLayout.addView(emailInput);

        ImageView separator9 = new ImageView(context);
        separator9.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, 1));
        separator9.setBackgroundColor(Color.parseColor("#cbcbcb"));
        contentLayout.addView(separator9);

        ImageView separator10 = new ImageView(context);
        separator10.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, 1));
        separator10.setBackgroundColor(Color.parseColor("#ffffff"));
        contentLayout.addView(separator10);

        footerText = new TextView(context);
        footerText.setLayoutParams(param);
        footerText.setGravity(Gravity.CENTER_VERTICAL);
        footerText.setText(stringResources.footerText);
        footerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(24D * heightScale));
        footerText.setTextColor(Color.parseColor("#939393"));
        footerText.setTextScaleX(0.9F);
        footerText.setTypeface(Typeface.DEFAULT);
        contentLayout.addView(footerText);

        buttonAlignmentLayout = new LinearLayout(context);

        // In fullscreen, the button area has a fixed height of 130 scaled pixels. Otherwise it has
        // height 0 with weight 1, so it absorbs whatever vertical space remains and the button is
        // centred within that space.
        if(fullScreen)
        {
            android.widget.LinearLayout.LayoutParams buttonAlignmentParam = new android.widget.LinearLayout.LayoutParams(-1, (int)(130D * heightScale));
            buttonAlignmentLayout.setLayoutParams(buttonAlignmentParam);
        }
        else
        {
            android.widget.LinearLayout.LayoutParams buttonAlignmentParam = new android.widget.LinearLayout.LayoutParams(-1, 0, 1.0F);
            buttonAlignmentLayout.setLayoutParams(buttonAlignmentParam);
        }

        buttonAlignmentLayout.setGravity(Gravity.CENTER);
        TextView sendButton = new TextView(context);
        sendButton.setGravity(Gravity.CENTER);
        // The button is 290 × 90 design pixels, for example 435 × 135 px when both scales are 1.5.
        // The state-list background makes it darken while pressed.
        buttonParam = new android.widget.LinearLayout.LayoutParams((int)(290D * widthScale), (int)(90D * heightScale));
        buttonParam.bottomMargin = (int)(20D * heightScale);
        sendButton.setLayoutParams(buttonParam);
        sendButton.setText(stringResources.sendButtonText);
        sendButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(38D * heightScale));
        sendButton.setTextColor(Color.parseColor("#ffffff"));
        sendButton.setBackgroundDrawable(buttonBackground);
        sendButton.setTypeface(Typeface.DEFAULT);
        // The listener created in the constructor handles validation and sending.
        sendButton.setOnClickListener(sendClickListener);
        buttonAlignmentLayout.addView(sendButton);

        contentLayout.addView(buttonAlignmentLayout);

        scrollView.addView(contentLayout);
        return scrollView;
    }

    /**
     * Receives the result of the request that the send listener starts with this dialog as its
     * listener. The progress dialog is dismissed first, then the response goes to a ResultRunnable
     * on the main looper, because toasts and dismissing the dialog belong on the UI thread.
     * Exceptions are swallowed, so a failure here shows no message.
     */
    @Override
    public void onItemResult(int status, ApiResponse response)
    {
        try
        {
            dismissProgress();
            // The static handler is already created at class load; this check only rebuilds it if
            // it is null.
            if (mainHandler == null)
                mainHandler = new Handler(Looper.getMainLooper());

            mainHandler.post(new ResultRunnable(this, response));
        }
        catch (Exception e){}
    }

    /**
     * Setting the field to null after dismissing makes repeat calls do nothing.
     */
    private void dismissProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any earlier progress dialog is dismissed first, so at most one is showing. The context is
     * cast to Activity so nothing is shown while the activity is finishing. A non-Activity context
     * throws, which is caught and logged, and then no progress appears.
     */
    public void showProgress(String message, boolean cancelable) {
        try {
            dismissProgress();
            if (!((Activity) context).isFinishing()) {
                progressDialog = new LoadingDialog(context, LoadingDialogStyle.get(context));
                progressDialog.setCancelable(cancelable);
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        // FLAG_DIM_BEHIND makes dimAmount 0.9 apply. These fresh params replace
        // the window's attributes, so init, which adds fullscreen, comes after.
        super.onCreate(bundle);
        android.view.WindowManager.LayoutParams windowParam = new android.view.WindowManager.LayoutParams();
        windowParam.flags = android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        windowParam.dimAmount = 0.9F;
        getWindow().setAttributes(windowParam);
        init();
        buildLayout();
    }

    /**
     * Shared by all instances and bound to the main looper, so runnables posted to it run on the
     * UI thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds "unknown" when the constructor got no usable value; an unknown user id stops the send
     * listener.
     */
    String userId;
    String userName;
    private String headerColor;
    private String messageTextColor;
    private LoadingDialog progressDialog;
    Context context;
    private boolean fullScreen;
    /**
     * Loaded strings, replaced in init and read by the header, the body, the send listener and the
     * result runnable.
     */
    AdConfig stringResources;
    /**
     * Screen scale factors read once in the constructor; every design-pixel size is multiplied by
     * one of them.
     */
    private double widthScale;
    private double heightScale;
    /**
     * Package-visible so the send listener can read the typed message and email.
     */
    EditText messageInput;
    EditText emailInput;
    private LinearLayout contentLayout;
    private StateListDrawable buttonBackground;
    private GradientDrawable normalBackground;
    private GradientDrawable pressedBackground;
    /**
     * Recipient for the email path; it stays empty in server mode.
     */
    private String emailRecipient;
    /**
     * True for mode 0, where inquiries are posted to a server, and false when they go by email.
     */
    boolean useApi;
    String authKey;
    AdPopcornManager tracker;
    /**
     * Selects the other-inquiry hint and is sent as the etc value of the server request.
     */
    boolean etcMode;
    RequestManager requester;
    /**
     * Controls the window's fullscreen flag; it is separate from fullScreen, which sizes the
     * button area.
     */
    private boolean fullscreenFlag;
    View.OnClickListener sendClickListener;

}
