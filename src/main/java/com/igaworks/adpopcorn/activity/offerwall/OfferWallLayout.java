/*
 * Builds and runs a tabbed offer-wall screen inside a FrameLayout: it creates a title bar, a tab
 * bar, four stacked content containers and a slide-out menu, then loads campaign, promotion,
 * premium and history lists from the server and shows them as lists in portrait or grids in
 * landscape. Every network call goes through requestManager.request with a numeric type, and
 * onItemResult routes each response by that same number to a handler. Each handler usually sends
 * the next request or shows a MessageDialog, so joining a campaign is a multi-step state machine
 * held in fields such as currentAd, authKey, campaignType and participateStatus. Only one wait
 * dialog and one message dialog are tracked at a time. initWithFlags must be called once after
 * construction, and setApOfferWallOrientation before it if a landscape layout is wanted, because
 * layout building reads landscapeMode.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.igaworks.adpopcorn.activity.ApOfferWallActivity_NT;
import com.igaworks.adpopcorn.activity.ApVideoAdActivity;
import com.igaworks.adpopcorn.activity.adapter.list.HistoryAdapter;
import com.igaworks.adpopcorn.activity.adapter.list.OfferAdapter;
import com.igaworks.adpopcorn.activity.adapter.list.PremiumAdapter;
import com.igaworks.adpopcorn.activity.adapter.list.PromotionAdapter;
import com.igaworks.adpopcorn.activity.dialog.CsListDialog;
import com.igaworks.adpopcorn.activity.dialog.CustomerServiceDialog;
import com.igaworks.adpopcorn.activity.dialog.DialogThemes;
import com.igaworks.adpopcorn.activity.dialog.MessageDialog;
import com.igaworks.adpopcorn.activity.dialog.OfferDialog;
import com.igaworks.adpopcorn.activity.dialog.PromotionDetailDialog;
import com.igaworks.adpopcorn.activity.dialog.VideoInfoDialog;
import com.igaworks.adpopcorn.activity.dialog.WaitDialog;
import com.igaworks.adpopcorn.activity.view.ItemGridView;
import com.igaworks.adpopcorn.core.AdPopcornManager;
import com.igaworks.adpopcorn.core.AssetImageLoader;
import com.igaworks.adpopcorn.core.RequestParams;
import com.igaworks.adpopcorn.core.SdkPreferences;
import com.igaworks.adpopcorn.core.model.AdItem;
import com.igaworks.adpopcorn.core.model.ApiResponse;
import com.igaworks.adpopcorn.core.model.AppItem;
import com.igaworks.adpopcorn.core.model.CompletedEntry;
import com.igaworks.adpopcorn.core.model.ItemEntry;
import com.igaworks.adpopcorn.core.model.PromotionDetail;
import com.igaworks.adpopcorn.core.model.PromotionItem;
import com.igaworks.adpopcorn.core.model.VideoAdInfo;
import com.igaworks.adpopcorn.network.request.CampaignListThread;
import com.igaworks.adpopcorn.network.request.RequestManager;
import com.igaworks.adpopcorn.network.request.ResultCallback;
import com.igaworks.adpopcorn.core.parser.PremiumParser;
import com.igaworks.adpopcorn.core.parser.PromotionDetailParser;
import com.igaworks.adpopcorn.core.parser.PromotionParser;
import com.igaworks.adpopcorn.core.parser.VideoInfoParser;
import com.igaworks.adpopcorn.image.AdConfig;
import com.igaworks.adpopcorn.image.BitmapCache;
import com.igaworks.adpopcorn.image.DebugLogger;
import com.igaworks.adpopcorn.core.util.NetworkUtil;
import com.igaworks.adpopcorn.image.ScreenUtil;
import com.igaworks.adpopcorn.core.util.SessionHelper;
import com.igaworks.adpopcorn.listener.ItemResultListener;
import com.igaworks.adpopcorn.pluslock.a;
import com.igaworks.adpopcorn.pluslock.csdialog.HelpDialog;
import com.igaworks.adpopcorn.styler.StylerPreferences;
import com.igaworks.codec.Base64Encoder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.view.Gravity;
import android.util.TypedValue;
import android.graphics.Paint;
/**
 * Implements two callback interfaces: onResult takes two integers and reposts them to the main
 * thread, and onItemResult takes numbered request responses. Most methods create dialogs or touch
 * views, so they expect to run on the UI thread.
 */
public class OfferWallLayout extends FrameLayout implements ResultCallback, ItemResultListener {
   /**
    * Featured campaigns from the current list, in list order, filled by refreshOfferData. Each one
    * gets a banner image in bannerFlipper, and showNextBanner cycles through them by bannerIndex.
    */
   private ArrayList premiumCampaigns;
   /**
    * Campaign the banner currently shows. refreshOfferData sets it to the first featured item and
    * showNextBanner advances it. When it is null after a refresh, applyOfferList hides the banner
    * frame.
    */
   AdItem featuredCampaign;
   /**
    * Landscape only: up to two items that refreshOfferData moves off the front of offerList into
    * the banner view. updateTabCounts adds its size back into the offer count.
    */
   ArrayList topCampaigns;
   AdPopcornManager sdkManager;
   /**
    * Endpoint bases assigned by setServerUrls from the test-mode flag. Several end in a query key
    * such as '?authKey=' or '?q=', so they are meant to have a value appended.
    */
   String checkParticipateUrl;
   String joinUrl;
   private String completeAppInstallUrl;
   private String snsServicesUrl;
   private String isFavoriteUrl;
   private String favoriteRewardUrl;
   private String offersHistoryUrl;
   private String promotingOffersUrl;
   String promotingHostDetailUrl;
   private String rewardVideoInfoUrl;
   private String premiumOffersUrl;
   private String dailyRetentionCompleteUrl;
   private String postDailyRetentionUrl;
   private String csUrl;
   /**
    * Main-looper handler and runnable for banner rotation. refreshOfferData creates them only once
    * (while the runnable is null), and releaseResources removes the pending callback.
    */
   private Handler slideHandler;
   private Runnable slideRunnable;
   /**
    * Status from the latest CheckParticipate or Join response. Handlers branch on 0, 50 and 125;
    * for campaign types 1 and 2 any other value is shown as a finished reward.
    */
   private int participateStatus;
   /**
    * Copied from currentAd in onCheckParticipate. It selects which chain of requests follows: SNS
    * checks, the campaign's check URL, a purchase check, video info or a plain join.
    */
   int campaignType;
   /**
    * Premium counterpart of participateStatus, set by onPremiumParticipateInfo and
    * onPremiumParticipateCampaign and read by onPremiumCheck.
    */
   private int premiumStatus;
   ImageView plusLockToggle;
   /**
    * Created lazily in initFields and fetchRewardVideoInfo; all numbered requests go through it
    * with this layout as the callback.
    */
   RequestManager requestManager;
   /**
    * Set true for tabs 0 and 2 by selectTab. reloadOffers reloads only while this is true unless
    * forced, and the test-mode label appears only while it is true.
    */
   private boolean offerTabSelected;
   boolean offerLoaded;
   boolean promotionLoaded;
   boolean premiumLoaded;
   boolean loadingMore;
   boolean lastPageLoaded;
   /**
    * Page number for the campaign list; 1 means the first page. applyOfferList attaches the
    * adapter, and refreshOfferData rebuilds banners, only when it is 1.
    */
   int loadPage;
   private LinearLayout infoLayout;
   private TextView offerTab;
   private TextView promotionTab;
   private TextView premiumTab;
   TextView historyTab;
   LinearLayout promotionTabFrame;
   LinearLayout premiumTabFrame;
   private ImageView promotionBadge;
   private ImageView premiumBadge;
   ImageView tabBadge;
   /**
    * Tab backgrounds built in initFields. The 'First' drawables round the left corners, the 'Last'
    * ones round the right corners, 'Middle' is square, and the two LayerDrawables draw a theme
    * fill over a white layer.
    */
   GradientDrawable tabFirstSelected;
   private GradientDrawable tabFirstNormal;
   private GradientDrawable tabMiddleSelected;
   private GradientDrawable tabLastSelected;
   GradientDrawable tabLastNormal;
   LayerDrawable promotionTabNormal;
   LayerDrawable premiumTabNormal;
   /**
    * Compared with 20 and 19 in onPremiumCheck to pick the premium check flow.
    */
   int premiumType;
   /**
    * Participation auth token from the latest CheckParticipate or Join response. It is sent as the
    * Join query, signed into the install report, used as tid for the purchase and favorite-reward
    * checks, and sent for video info.
    */
   String authKey;
   /**
    * Key of the campaign being processed, set in onCampaignParticipate. It is the first argument
    * of NetworkUtil.sign together with authKey.
    */
   String campaignKey;
   /**
    * currentAd's own auth key, sent as the query of the CheckParticipate request.
    */
   String campaignAuthKey;
   String checkUrl;
   private String snsUserNo;
   private String premiumAuthKey;
   private String premiumCheckUrl;
   /**
    * Kept so that releaseResources and onConfigurationChanged can close them when they are
    * showing.
    */
   Dialog offerDialog;
   Dialog videoInfoDialog;
   Dialog promotionDetailDialog;
   private String checkPurchaseUrl;
   /**
    * Set only by setApOfferWallOrientation. isLandscape(context, false) returns it, and almost
    * every layout choice uses that form rather than the device configuration.
    */
   private boolean landscapeMode;
   /**
    * Read from 'IsOverseaOffer' on every successful participation check.
    */
   boolean isOverseaOffer;
   /**
    * Header color as a '#' string, its int value and a darker text color. With the default styler
    * header color these are fixed literals; otherwise all three come from the styler color.
    */
   private String themeColor;
   private String themeDarkColor;
   private int themeColorValue;
   /**
    * The single tracked message dialog. Each new dialog replaces the reference, and
    * dismissLoadingDialog closes and clears it.
    */
   MessageDialog messageDialog;
   private MessageDialog secondaryMessageDialog;
   /**
    * The single tracked progress dialog, replaced by showWaitDialog and cleared by
    * dismissWaitDialog.
    */
   private WaitDialog waitDialog;
   /**
    * Transparent overlay in rootLayout, shown with a touch listener while the menu is open.
    */
   LinearLayout dimLayer;
   TextView plusLockStatusText;
   private HistoryHeaderView historyHeader;
   /**
    * Chooses the gauge art and gauge text in the plus-lock history header.
    */
   boolean plusLockRewardMode;
   private TextView rewardAmountView;
   private TextView rewardTotalView;
   private TextView rewardPercentView;
   private ProgressBar rewardProgressBar;
   CsListDialog csListDialog;
   private ListView historyListView;
   private HistoryAdapter historyAdapter;
   private ItemGridView historyGrid;
   private AdItemView bannerView;
   private FrameLayout bannerFrame;
   private LinearLayout bannerLandscape;
   private ViewFlipper bannerFlipper;
   private GradientDrawable circleDrawable;
   private GradientDrawable roundDrawable;
   private ListView promotionListView;
   /**
    * Replaced as a whole by onPromotionsLoaded. Its size feeds the promotion tab label, and
    * openCustomerService lists its entries.
    */
   ArrayList promotionList;
   private PromotionAdapter promotionAdapter;
   PromotionItem selectedPromotion;
   private ItemGridView promotionGrid;
   private ListView premiumListView;
   ArrayList premiumList;
   private PremiumAdapter premiumAdapter;
   private ItemGridView premiumGrid;
   /**
    * Entries built by openCustomerService in the same order as the titles handed to CsListDialog,
    * so openCsEntry can use a clicked position directly as an index.
    */
   private ArrayList csEntries;
   TabBarView tabBar;
   ProgressDialog progressDialog;
   private HelpDialog plusLockDialog;
   private CustomerServiceDialog customerServiceDialog;
   /**
    * Display width minus the styler's left and right padding, passed to adapters and dialogs;
    * recomputed in onConfigurationChanged.
    */
   int screenWidth;
   /**
    * Scale factors from ScreenUtil applied to every pixel size. For example widthScale 1.5 turns
    * the 20 px container padding into 30 px.
    */
   double widthScale;
   private double heightScale;
   /**
    * Source of every label, button text and message used by the dialogs and tabs.
    */
   AdConfig adConfig;
   private RequestParams requestParams;
   FrameLayout rootLayout;
   private FrameLayout contentLayout;
   private LinearLayout mainLayout;
   private LinearLayout offerContainer;
   private LinearLayout historyContainer;
   private LinearLayout promotionContainer;
   private LinearLayout premiumContainer;
   private TextView testModeLabel;
   private ListView offerListView;
   OfferAdapter offerAdapter;
   private ItemGridView offerGrid;
   /**
    * Raw campaign list from the SDK manager. refreshOfferData splits it into offerList,
    * completedOfferList and premiumCampaigns.
    */
   private List allCampaigns;
   /**
    * List shown by offerAdapter, which was constructed with this instance. refreshOfferData clears
    * and refills it rather than replacing it.
    */
   ArrayList offerList;
   /**
    * Completed campaigns gathered during one refreshOfferData pass and appended to the end of
    * offerList.
    */
   private ArrayList completedOfferList;
   private final String logTag = "ApOfferWallLayout";
   /**
    * Position in premiumCampaigns of the banner being shown; reset to 0 when page 1 is rebuilt.
    */
   private int bannerIndex = 0;
   /**
    * Set when onCheckParticipate has already fetched SNS services, so onJoin opens the redirect
    * directly instead of fetching them again.
    */
   boolean snsServicesRequested = false;
   /**
    * Set before a Join is sent for status 125 in onParticipateCheck. onJoin then sends the install
    * report and clears the flag.
    */
   private boolean joinAfterParticipate = false;
   /**
    * Premium counterpart of joinAfterParticipate, set in onPremiumCheck and cleared in
    * onPremiumParticipateCampaign.
    */
   private boolean premiumJoinAfterParticipate = false;
   /**
    * Hold the same numbers that the participation handlers compare as literals: 0, 50 and 125.
    */
   private final int statusIdle = 0;
   private final int statusPending = 50;
   private final int statusDone = 125;
   /**
    * Campaign being joined; non-null from construction. Handlers read its keys, type, check URL,
    * app URL and reward name.
    */
   AdItem currentAd = new AdItem();
   AppItem currentPremium = new AppItem();
   /**
    * Campaign keys already placed during one refreshOfferData pass; registerKey uses it to drop
    * duplicates. releaseResources sets it to null, after which registerKey accepts every key.
    */
   private HashMap participatedKeys = new HashMap();
   /**
    * Filled by parseCampaignInfo. The offer dialog shows the first two, and rewardCondition is
    * appended to the reward toast.
    */
   private String campaignDescription = "";
   private String participationStep = "";
   private String rewardCondition = "";
   private String favoriteKey = "";
   private String appRedirectUrl = "";
   /**
    * Tab numbers that selectTab also receives as literals: 0 offers, 1 premium, 2 promotion, 3
    * history.
    */
   private final int tabOffer = 0;
   private final int tabPremium = 1;
   private final int tabPromotion = 2;
   private final int tabHistory = 3;
   /**
    * When it is 1 or 2, that tab's frame uses the right-rounded 'Last' drawables instead of the
    * square middle ones; the history tab always uses them.
    */
   int lastTabIndex = 0;
   /**
    * History entries filled by parseCompletedCampaigns. The same instance is handed to
    * historyAdapter.
    */
   private List completedCampaigns = new ArrayList();
   /**
    * Number of type-23 retention completions still awaited. The wait dialog closes when it drops
    * below 1.
    */
   private int pendingRequests = 0;
   int dialogTheme = 0;
   boolean menuOpened = false;
   /**
    * Computed in initFields. It controls the plus-lock menu row, the title bar toggle and which
    * history header variant is built.
    */
   boolean plusLockIntegrated = false;
   /**
    * Last answer cached by isPlusLockAvailable; the menu chooses its on or off text from it.
    */
   boolean plusLockAvailable = false;
   private final int menuAnimationDuration = 500;
   /**
    * Values rendered in the plus-lock history header by updateRewardViews and createHistoryHeader.
    * rewardPercent drives both the percent text and the progress bar.
    */
   int rewardPercent = 0;
   String rewardTotalText = "";
   String rewardAmountText = "";
   /**
    * Set from initWithFlags. When true the title bar, menu and root touch listener are left out, a
    * footer is added to the offer, promotion and premium lists, and finishActivity does nothing.
    */
   private boolean hideHeader = false;
   private boolean hideCloseButton = false;
   boolean reloadRequested = false;
   boolean pendingClick;
   boolean promotingDetailShown;
   String launchPackageName;
   String pendingIntentUri;
   private final String sktPackageName = "com.skt.skaf.A000Z00040";
   private final String appDetailsAction = "android.settings.APPLICATION_DETAILS_SETTINGS";
   /**
    * String constants with the same values as literals used directly in the methods, such as the
    * preferences name and key read in isPlusLockCampaignValid.
    */
   private final String plusLockClassName = "com.igaworks.adpopcorn.pluslock.a";
   private final String plusLockPrefsKey = "pluslock_all_info_model";
   private final String plusLockPackageName = "com.igaworks.adpopcorn.pluslock";
   /**
    * Same numbers that isPlusLockCampaignValid writes out literally for its ticks conversion.
    */
   private final long dotNetEpochTicks = 621355968000000000L;
   private final long ticksPerMillisecond = 10000L;
   /**
    * Shared listener instances, each built with this layout. They are attached to the offer
    * dialog, the premium adapter, the offer list or grid and the promotion list when those are
    * built.
    */
   View.OnClickListener dialogClickListener = new ParticipateOrLoginClickListener(this);
   View.OnClickListener premiumClickListener = new ItemClickListener(this);
   AdapterView.OnItemClickListener offerItemClickListener = new CampaignItemClickListener(this);
   AbsListView.OnScrollListener offerScrollListener = new ListScrollListener(this);
   AdapterView.OnItemClickListener promotionItemClickListener = new PromotionItemClickListener(this);
   /**
    * Must be an Activity: initFields, showWaitDialog, isLandscape(context, true) and reloadOffers
    * cast it to one.
    */
   Context context;

   /**
    * Only stores the context and makes the layout fill its parent; no child views exist until
    * initWithFlags runs initLayouts.
    */
   public OfferWallLayout(Context context) {
      super(context);
      this.context = context;
      this.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
   }

   /**
    * Copies the reward fields into the plus-lock header views. Each view stays null until
    * createHistoryHeader builds the plus-lock header, so every write is guarded. An empty or null
    * amount shows '0'; for example, rewardPercent 40 shows '40%' and sets the bar's progress to
    * 40.
    */
   private void updateRewardViews() {
      if (this.rewardAmountView != null) {
         if (this.rewardAmountText != null && this.rewardAmountText.length() != 0) {
            this.rewardAmountView.setText((new StringBuilder(String.valueOf(this.rewardAmountText))).toString());
         } else {
            this.rewardAmountView.setText("0");
         }
      }

      if (this.rewardTotalView != null) {
         this.rewardTotalView.setText((new StringBuilder(String.valueOf(this.rewardTotalText))).toString());
      }

      if (this.rewardPercentView != null) {
         this.rewardPercentView.setText((new StringBuilder(String.valueOf(this.rewardPercent))).append("%").toString());
      }

      if (this.rewardProgressBar != null) {
         this.rewardProgressBar.setProgress(this.rewardPercent);
      }
   }

   /**
    * Closes the tracked messageDialog and drops the reference, but only if the dialog is showing;
    * a dialog that exists but is hidden keeps its reference. waitDialog is not touched.
    */
   final void dismissLoadingDialog() {
      if (this.messageDialog != null && this.messageDialog.isShowing()) {
         this.messageDialog.dismiss();
         this.messageDialog = null;
      }

   }

   /**
    * Called from every failure path of onHistoryLoaded. It closes the current message dialog first
    * and cannot be dismissed with back, so the user must choose a button.
    */
   private void showHistoryErrorDialog() {
      try {
         this.dismissLoadingDialog();
         String title = this.adConfig.errorTitle;
         String message = this.adConfig.historyLoadFailMessage;
         String okButton = this.adConfig.okButton;
         String cancelButton = this.adConfig.cancelButton;
         this.messageDialog = new MessageDialog(this.context, this.dialogTheme, title, message, 0.4F, okButton, new ToggleViewClickListener(this), cancelButton, new CancelClickListener(this), this.isLandscape(this.context, false), null);
         this.messageDialog.setCancelable(false);
         this.messageDialog.show();
      } catch (Exception e) {
         ;
      }

   }

   /**
    * Concatenating the Spanned result of Html.fromHtml with a String keeps only its plain text, so
    * tags in the configured text are stripped before rewardCondition is appended.
    */
   final void showRewardToast() {
      try {
         String message = Html.fromHtml(this.adConfig.rewardToastText) + this.rewardCondition;
         Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
      } catch (Exception e) {
         ;
      }

   }

   /**
    * Exceptions from dismiss, for example when the window is already gone, are logged and the
    * reference is kept.
    */
   final void dismissWaitDialog() {
      try {
         if (this.waitDialog != null) {
            this.waitDialog.dismiss();
            this.waitDialog = null;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Two modes, chosen by the SDK manager. Web mode opens csUrl with the request query appended
    * through an ACTION_VIEW intent. Otherwise it builds an in-app list of items to ask about:
    * offers (without duplicate keys), then every promotion, then one catch-all entry. csEntries
    * stays index-aligned with titles so a click position maps straight to its entry.
    */
   final void openCustomerService() {
      if (this.sdkManager.isCsWebMode()) {
         try {
            // Any failure to build the URL or start the activity is swallowed, so nothing appears
            // when no app handles the intent.
            String url = (new StringBuilder(String.valueOf(this.csUrl))).append(this.requestParams.buildQuery(this.context, 0, "")).toString();
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            this.context.startActivity(intent);
         } catch (Exception e) {
         }
      } else {
         // titles shown in the inquiry list, and the campaign keys already added to it
         ArrayList titles = new ArrayList();
         ArrayList addedKeys = new ArrayList();
         if (this.csEntries != null) {
            this.csEntries.clear();
         } else {
            this.csEntries = new ArrayList();
         }

         // Auth key of the first offer, reused for the catch-all entry; empty when there are no
         // offers.
         String latestAuthKey;
         if (this.offerList != null && this.offerList.size() > 0) {
            latestAuthKey = ((AdItem) this.offerList.get(0)).getAuthKey();
            for (int index = 0; index < this.offerList.size(); index++) {
               // Offers whose campaign key was already added are skipped, so a campaign listed
               // twice appears once.
               if (!addedKeys.contains(((AdItem) this.offerList.get(index)).getCampaignKey())) {
                  titles.add(((AdItem) this.offerList.get(index)).getTitle());
                  ItemEntry entry = new ItemEntry();
                  entry.setType(((AdItem) this.offerList.get(index)).getCsType());
                  entry.setLabel(((AdItem) this.offerList.get(index)).getCsLabel());
                  entry.setKey(((AdItem) this.offerList.get(index)).getCampaignKey());
                  entry.setTitle(((AdItem) this.offerList.get(index)).getTitle());
                  entry.setAuthKey(((AdItem) this.offerList.get(index)).getAuthKey());
                  this.csEntries.add(entry);
                  addedKeys.add(((AdItem) this.offerList.get(index)).getCampaignKey());
               }
            }
         } else {
            latestAuthKey = "";
         }

         // Promotions are added without the duplicate check, though their keys are still recorded.
         if (this.promotionList != null && this.promotionList.size() > 0) {
            for (int index = 0; index < this.promotionList.size(); index++) {
               titles.add(((PromotionItem) this.promotionList.get(index)).getTitle());
               ItemEntry entry = new ItemEntry();
               entry.setType(((PromotionItem) this.promotionList.get(index)).getCsType());
               entry.setLabel(((PromotionItem) this.promotionList.get(index)).getCsLabel());
               entry.setKey(((PromotionItem) this.promotionList.get(index)).getCampaignKey());
               entry.setTitle(((PromotionItem) this.promotionList.get(index)).getTitle());
               entry.setAuthKey(((PromotionItem) this.promotionList.get(index)).getAuthKey());
               this.csEntries.add(entry);
               addedKeys.add(entry.getKey());
            }
         }

         try {
            // catch-all entry for inquiries not tied to a campaign
            ItemEntry entry = new ItemEntry();
            entry.setType(0);
            entry.setLabel("etc");
            entry.setKey("etc");
            entry.setTitle(this.adConfig.csEtcTitle);
            entry.setAuthKey(latestAuthKey);
            this.csEntries.add(entry);
            titles.add(this.adConfig.csEtcTitle);
         } catch (Exception e) {
         }

         // Clicks in the list go to TabItemClickListener. The click event is tracked only after
         // the dialog has shown.
         try {
            this.csListDialog = new CsListDialog(this.context, this.dialogTheme, this.adConfig.csListTitle, titles, this.isLandscape(this.context, false), new TabItemClickListener(this));
            this.csListDialog.show();
            this.sdkManager.trackEvent("click_cs_btn", "");
         } catch (Exception e) {
         }

         if (addedKeys != null) {
            addedKeys.clear();
         }
      }
   }

   /**
    * Calls a.checkStatus with a PlusLockCallback. Catching NoClassDefFoundError and
    * NoSuchMethodError lets the layout run when that class cannot be linked; in that case, or when
    * the call throws, it loads the offers history directly.
    */
   final void loadPlusLockSdk() {
      try {
         a.checkStatus(this.context, new PlusLockCallback(this));
      } catch (NoClassDefFoundError | NoSuchMethodError | Exception e) {
         this.requestOffersHistory();
      }

   }

   /**
    * Loads completed-campaign history as request type 11, handled by onHistoryLoaded. Offline, it
    * shows the network error with a button that does not finish the screen.
    */
   final void requestOffersHistory() {
      try {
         if (NetworkUtil.isConnected(this.context)) {
            this.showWaitDialog(this.adConfig.historyLoadingText, false);
            RequestParams params = this.sdkManager.getParams();
            // The query is Base64-encoded and puid is always empty; for example usn 'u1' and media
            // key 'm1' encode 'usn=u1&puid=&media_key=m1'.
            String query = Base64Encoder.encode(String.format("usn=%s&puid=%s&media_key=%s", params.getUsn(), "", params.getMediaKey()));
            this.requestManager.request(11, this.offersHistoryUrl, query, this);
         } else {
            this.showErrorMessage(this.adConfig.networkErrorMessage, this.adConfig.closeButton, false);
         }
      } catch (Exception e) {
         this.dismissWaitDialog();
      }

   }

   /**
    * Request type 12, handled by onPromotionsLoaded. Offline handling and exception handling match
    * the history request.
    */
   final void requestPromotingOffers() {
      try {
         if (NetworkUtil.isConnected(this.context)) {
            this.showWaitDialog(this.adConfig.loadingText, false);
            String query = this.requestParams.buildQuery(this.context, 0, "");
            this.requestManager.request(12, this.promotingOffersUrl, query, this);
         } else {
            this.showErrorMessage(this.adConfig.networkErrorMessage, this.adConfig.closeButton, false);
         }
      } catch (Exception e) {
         this.dismissWaitDialog();
      }

   }

   /**
    * Request type 18, handled by onPremiumCampaigns.
    */
   final void requestPremiumOffers() {
      try {
         if (NetworkUtil.isConnected(this.context)) {
            this.showWaitDialog(this.adConfig.loadingText, false);
            // Reset here because onPremiumCampaigns counts the type-23 follow-up requests it sends
            // from this value.
            this.pendingRequests = 0;
            String query = this.requestParams.buildQuery(this.context, 0, "");
            this.requestManager.request(18, this.premiumOffersUrl, query, this);
         } else {
            this.showErrorMessage(this.adConfig.networkErrorMessage, this.adConfig.closeButton, false);
         }
      } catch (Exception e) {
         this.dismissWaitDialog();
      }

   }

   /**
    * Shows the OfferDialog for currentAd with the parsed steps and description. Here orientation
    * comes from the device configuration, unlike most layout choices, and each orientation
    * attaches its own dismiss listener.
    */
   final void showParticipateDialog() {
      this.dismissWaitDialog();

      try {
         if (this.isLandscape(this.context, true)) {
            this.offerDialog = new OfferDialog(this.context, this.dialogTheme, this.currentAd, this.adConfig, this.dialogClickListener, this.participationStep, this.campaignDescription, true);
            this.offerDialog.show();
            this.offerDialog.setOnDismissListener(new DismissDialogResetListener(this));
         } else {
            this.offerDialog = new OfferDialog(this.context, this.dialogTheme, this.currentAd, this.adConfig, this.dialogClickListener, this.participationStep, this.campaignDescription, false);
            this.offerDialog.show();
            this.offerDialog.setOnDismissListener(new DismissResetListener(this));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Shows the last promotion detail dialog again; does nothing if none has been built.
    */
   final void showPromotingDetailDialog() {
      if (this.promotionDetailDialog != null) {
         this.promotionDetailDialog.show();
      }

   }

   /**
    * Sends the install-completion report as request type 3, handled by onParticipateResult. The
    * sign uses campaignKey and authKey, so onCampaignParticipate and a participation response must
    * already have set them. Failures are only logged, which leaves any wait dialog open.
    */
   final void requestSignedAuth() {
      String authKey = this.authKey;
      String campaignKey = this.campaignKey;

      try {
         String sign = NetworkUtil.sign(campaignKey, authKey);
         String query = String.format("authkey=%s&sign=%s&network=%s", this.authKey, sign, NetworkUtil.getNetwork(this.context));
         this.requestManager.request(3, this.completeAppInstallUrl, query, this);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Shown when the pre-check behind onCampaignParticipate fails. Both back and outside taps are
    * disabled; retry goes to RefreshClickListener.
    */
   private void showParticipateFailDialog() {
      try {
         this.dismissWaitDialog();
         this.dismissLoadingDialog();
         String title = this.adConfig.errorTitle;
         String message = this.adConfig.participateCheckFailMessage;
         String closeButton = this.adConfig.closeButton;
         String retryButton = this.adConfig.retryButton;
         this.messageDialog = new MessageDialog(this.context, this.dialogTheme, title, message, 0.4F, closeButton, new HideClickListener(this), retryButton, new RefreshClickListener(this), this.isLandscape(this.context, false), null);
         this.messageDialog.setCancelable(false);
         this.messageDialog.setCanceledOnTouchOutside(false);
         this.messageDialog.show();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Non-cancelable two-button notice; ok uses CloseRefreshClickListener and later uses
    * BackClickListener.
    */
   final void showPromotionNoticeDialog() {
      try {
         this.dismissLoadingDialog();
         String title = this.adConfig.errorTitle;
         String message = this.adConfig.promotionNoticeMessage;
         String okButton = this.adConfig.okButton;
         String laterButton = this.adConfig.laterButton;
         this.messageDialog = new MessageDialog(this.context, this.dialogTheme, title, message, 0.4F, okButton, new CloseRefreshClickListener(this), laterButton, new BackClickListener(this), this.isLandscape(this.context, false), null);
         this.messageDialog.setCancelable(false);
         this.messageDialog.show();
      } catch (Exception e) {
         ;
      }

   }

   /**
    * Builds a '#AARRGGBB' string with black RGB, using the decimal digits of 99 × ratio as the
    * alpha digits. For ratio 0.5, 49.5 truncates to 49 and gives '#49000000'; for 0.05 it gives 4,
    * padded to '#04000000'. Ratios should stay within 0..1 so the alpha stays two digits.
    */
   final String formatPercentColor(float ratio) {
      int alpha = (int) (99.0F * ratio);
      String color = alpha < 10 ? "#0" + alpha : "#" + alpha;
      return (new StringBuilder(String.valueOf(color))).append("000000").toString();
   }

   /**
    * Restyles all four tabs and swaps which content container is visible. The chosen tab gets the
    * dark theme text, a white background and fake bold. The others get white text (-1),
    * theme-colored backgrounds and the bold bit cleared: -33 is ~32, the value of
    * Paint.FAKE_BOLD_TEXT_FLAG. Each branch tracks a click event, so building the tab bar records
    * one for tab 0. Values outside 0..3 change nothing.
    */
   final void selectTab(int tab) {
      if (tab == 0) {
         this.offerTab.setTextColor(Color.parseColor(this.themeDarkColor));
         this.offerTab.setBackgroundDrawable(this.tabFirstSelected);
         this.offerTab.setPaintFlags(this.offerTab.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
         this.premiumTab.setTextColor(-1);
         // The premium frame gets the right-rounded drawable only when it is the last tab.
         if (this.lastTabIndex == 1) {
            this.premiumTabFrame.setBackgroundDrawable(this.tabLastNormal);
         } else {
            this.premiumTabFrame.setBackgroundDrawable(this.premiumTabNormal);
         }

         this.premiumTab.setPaintFlags(this.premiumTab.getPaintFlags() & -33);
         this.promotionTab.setTextColor(-1);
         if (this.lastTabIndex == 2) {
            this.promotionTabFrame.setBackgroundDrawable(this.tabLastNormal);
         } else {
            this.promotionTabFrame.setBackgroundDrawable(this.promotionTabNormal);
         }

         this.promotionTab.setPaintFlags(this.promotionTab.getPaintFlags() & -33);
         this.historyTab.setTextColor(-1);
         this.historyTab.setBackgroundDrawable(this.tabLastNormal);
         this.historyTab.setPaintFlags(this.historyTab.getPaintFlags() & -33);
         this.offerTabSelected = true;
         this.offerContainer.setVisibility(View.VISIBLE);
         this.promotionContainer.setVisibility(View.INVISIBLE);
         this.historyContainer.setVisibility(View.INVISIBLE);
         this.premiumContainer.setVisibility(View.INVISIBLE);
         this.setTestModeVisible(true);
         this.sdkManager.trackEvent("click_offerwall_tab", "");
      } else if (tab == 1) {
         this.offerTab.setTextColor(-1);
         this.offerTab.setBackgroundDrawable(this.tabFirstNormal);
         this.offerTab.setPaintFlags(this.offerTab.getPaintFlags() & -33);
         this.premiumTab.setTextColor(Color.parseColor(this.themeDarkColor));
         if (this.lastTabIndex == 1) {
            this.premiumTabFrame.setBackgroundDrawable(this.tabLastSelected);
         } else {
            this.premiumTabFrame.setBackgroundDrawable(this.tabMiddleSelected);
         }

         this.premiumTab.setPaintFlags(this.premiumTab.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
         this.promotionTab.setTextColor(-1);
         if (this.lastTabIndex == 2) {
            this.promotionTabFrame.setBackgroundDrawable(this.tabLastNormal);
         } else {
            this.promotionTabFrame.setBackgroundDrawable(this.promotionTabNormal);
         }

         this.promotionTab.setPaintFlags(this.promotionTab.getPaintFlags() & -33);
         this.historyTab.setTextColor(-1);
         this.historyTab.setBackgroundDrawable(this.tabLastNormal);
         this.historyTab.setPaintFlags(this.historyTab.getPaintFlags() & -33);
         this.offerTabSelected = false;
         this.offerContainer.setVisibility(View.INVISIBLE);
         this.promotionContainer.setVisibility(View.INVISIBLE);
         this.historyContainer.setVisibility(View.INVISIBLE);
         this.premiumContainer.setVisibility(View.VISIBLE);
         // Opening the premium tab hides its new-items badge.
         if (this.premiumBadge != null) {
            this.premiumBadge.setVisibility(View.GONE);
         }

         this.setTestModeVisible(true);
         this.sdkManager.trackEvent("click_premium_tab", "");
      } else if (tab == 2) {
         this.offerTab.setTextColor(-1);
         this.offerTab.setBackgroundDrawable(this.tabFirstNormal);
         this.offerTab.setPaintFlags(this.offerTab.getPaintFlags() & -33);
         this.premiumTab.setTextColor(-1);
         if (this.lastTabIndex == 1) {
            this.premiumTabFrame.setBackgroundDrawable(this.tabLastNormal);
         } else {
            this.premiumTabFrame.setBackgroundDrawable(this.premiumTabNormal);
         }

         this.premiumTab.setPaintFlags(this.premiumTab.getPaintFlags() & -33);
         this.promotionTab.setTextColor(Color.parseColor(this.themeDarkColor));
         if (this.lastTabIndex == 2) {
            this.promotionTabFrame.setBackgroundDrawable(this.tabLastSelected);
         } else {
            this.promotionTabFrame.setBackgroundDrawable(this.tabMiddleSelected);
         }

         this.promotionTab.setPaintFlags(this.promotionTab.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
         this.historyTab.setTextColor(-1);
         this.historyTab.setBackgroundDrawable(this.tabLastNormal);
         this.historyTab.setPaintFlags(this.historyTab.getPaintFlags() & -33);
         // Tab 2 also sets offerTabSelected, so the promotion tab counts as the offer tab for
         // reloadOffers and the test-mode label.
         this.offerTabSelected = true;
         this.offerContainer.setVisibility(View.INVISIBLE);
         this.promotionContainer.setVisibility(View.VISIBLE);
         this.historyContainer.setVisibility(View.INVISIBLE);
         this.premiumContainer.setVisibility(View.INVISIBLE);
         if (this.promotionBadge != null) {
            this.promotionBadge.setVisibility(View.GONE);
         }

         this.setTestModeVisible(true);
         this.sdkManager.trackEvent("click_promotion_tab", "");
      } else if (tab == 3) {
         this.offerTab.setTextColor(-1);
         this.offerTab.setBackgroundDrawable(this.tabFirstNormal);
         this.offerTab.setPaintFlags(this.offerTab.getPaintFlags() & -33);
         this.premiumTab.setTextColor(-1);
         if (this.lastTabIndex == 1) {
            this.premiumTabFrame.setBackgroundDrawable(this.tabLastNormal);
         } else {
            this.premiumTabFrame.setBackgroundDrawable(this.premiumTabNormal);
         }

         this.premiumTab.setPaintFlags(this.premiumTab.getPaintFlags() & -33);
         this.promotionTab.setTextColor(-1);
         if (this.lastTabIndex == 2) {
            this.promotionTabFrame.setBackgroundDrawable(this.tabLastNormal);
         } else {
            this.promotionTabFrame.setBackgroundDrawable(this.promotionTabNormal);
         }

         this.promotionTab.setPaintFlags(this.promotionTab.getPaintFlags() & -33);
         this.historyTab.setTextColor(Color.parseColor(this.themeDarkColor));
         this.historyTab.setBackgroundDrawable(this.tabLastSelected);
         this.historyTab.setPaintFlags(this.historyTab.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
         this.offerTabSelected = false;
         this.offerContainer.setVisibility(View.INVISIBLE);
         this.promotionContainer.setVisibility(View.INVISIBLE);
         this.historyContainer.setVisibility(View.VISIBLE);
         this.premiumContainer.setVisibility(View.INVISIBLE);
         // The history tab always hides the test-mode label.
         this.setTestModeVisible(false);
         this.sdkManager.trackEvent("click_history_tab", "");
      }

   }

   /**
    * Handles request type 0, the participation check. On success it stores the auth key and
    * status, then branches on campaignType: 1–2 show the offer or a finished-reward notice, 3–5
    * fetch SNS services, 6, 7 and 23 call the campaign's check URL, 9 with status 50 checks the
    * purchase, and all other types show the offer. An error, an empty body or bad JSON ends in a
    * message dialog.
    */
   private void onCheckParticipate(ApiResponse response) {
      if (response != null && response.isError()) {
         this.dismissWaitDialog();
         this.showMessage(this.adConfig.serverErrorMessage, this.adConfig.requestFailMessage, true);
      } else if (response != null && response.getBody().length() > 0) {
         try {
            DebugLogger.log(this.context, this.logTag, "return string = " + response.getBody(), 3);
            JSONObject json = new JSONObject(response.getBody());
            int resultCode = json.getInt("ResultCode");
            boolean result = json.getBoolean("Result");
            // getBoolean and getInt throw JSONException when a key is missing, so any absent field
            // leads to the catch and the generic server error.
            this.isOverseaOffer = json.getBoolean("IsOverseaOffer");
            if (result) {
               this.authKey = json.getString("Auth");
               this.participateStatus = json.getInt("Status");
               this.campaignType = this.currentAd.getCampaignType();
               String key = this.currentAd.getCampaignKey();
               // If the campaign's 'completeFlag' preference is set, it is cleared and the list is
               // rebuilt, so the campaign moves from the completed tail back among the open
               // offers.
               if (this.context.getSharedPreferences("completeFlag", 0).getBoolean(key, false)) {
                  SdkPreferences.getInstance().clearCompleteFlag(this.context, key);
                  this.applyOfferList(false);
               }

               // Info-only campaigns stop after the check; no dialog follows.
               if (this.currentAd.isInfoOnly()) {
                  this.dismissWaitDialog();
               } else {
                  switch (this.campaignType) {
                  case 1:
                  case 2:
                     this.dismissWaitDialog();
                     // For types 1 and 2, statuses 0, 50 and 125 show the offer; any other status
                     // shows the reward-complete notice (1004).
                     if (this.participateStatus != 0 && this.participateStatus != 50 && this.participateStatus != 125) {
                        this.showRewardDialog(1004);
                        break;
                     }

                     this.showParticipateDialog();
                     break;
                  case 3:
                  case 4:
                  case 5:
                     // The flag tells onJoin that the services were already requested.
                     this.snsServicesRequested = true;
                     this.requestManager.request(4, this.snsServicesUrl, "mediaKey=" + AssetImageLoader.urlEncode(this.requestParams.getMediaKey()) + "&usn=" + this.requestParams.getUsn(), this);
                     break;
                  case 6:
                  case 7:
                  case 23:
                     this.checkUrl = this.currentAd.getCheckUrl();
                     // 'PRE' is the request body; the answer returns as type 2 to
                     // onParticipateCheck.
                     this.requestManager.request(2, this.checkUrl, "PRE", this);
                     break;
                  case 9:
                     // Only status 50 checks the purchase, sending authKey as tid; other statuses
                     // show the offer dialog.
                     if (this.participateStatus == 50) {
                        this.requestManager.request(8, this.checkPurchaseUrl, "tid=" + this.authKey, this);
                        break;
                     }

                     this.showParticipateDialog();
                     break;
                  default:
                     this.showParticipateDialog();
                     break;
                  }
               }
            } else {
               this.dismissWaitDialog();
               // ResultCode 2000 is handled as already completed: the returned Data is marked
               // complete locally and the list is rebuilt.
               if (resultCode == 2000) {
                  String data = json.getString("Data");
                  SdkPreferences.getInstance().markCompleted(this.context, data);
                  this.showMessage(this.adConfig.noticeTitle, this.adConfig.alreadyCompletedMessage, true);
                  this.applyOfferList(false);
               } else {
                  this.showMessage(this.adConfig.serverErrorMessage, this.adConfig.participateFailMessage, true);
               }
            }
         } catch (JSONException e) {
            this.dismissWaitDialog();
            this.showMessage(this.adConfig.errorTitle, this.adConfig.serverErrorMessage, true);
            e.printStackTrace();
         }
      } else {
         this.dismissWaitDialog();
         this.showMessage(this.adConfig.errorTitle, this.adConfig.networkErrorMessage, true);
      }

   }

   /**
    * Builds the detail dialog for selectedPromotion from the parsed detail;
    * PromotionDetailDismissListener runs when it closes.
    */
   private void showPromotionDetailDialog(PromotionDetail detail) {
      this.dismissWaitDialog();

      try {
         this.promotionDetailDialog = new PromotionDetailDialog(this.context, this.dialogTheme, this.selectedPromotion, detail, this.adConfig);
         this.promotionDetailDialog.show();
         this.promotionDetailDialog.setOnDismissListener(new PromotionDetailDismissListener(this));
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Portrait path for reward video. screenWidth is passed so the dialog can size itself;
    * DismissStateListener runs on close.
    */
   private void showVideoInfoDialog(VideoAdInfo info) {
      try {
         this.videoInfoDialog = new VideoInfoDialog(this.context, this.dialogTheme, this.screenWidth, info, this.adConfig);
         this.videoInfoDialog.show();
         this.videoInfoDialog.setOnDismissListener(new DismissStateListener(this));
      } catch (Exception e) {
         ;
      }

   }

   /**
    * Landscape path for reward video: starts ApVideoAdActivity directly with each value as a named
    * intent extra. fromVideoAPI is always false here.
    */
   private void startVideoAd(String campaignKey, String participationId, double averageRating, String landscapeImageUrl, String clickAction, String description, String iconImageUrl, String campaignName, String downloadCount, String redirectUrl, String videoUrl, int adType, boolean autoRedirect, String rewardName) {
      try {
         Intent intent = (new Intent(this.context, ApVideoAdActivity.class)).putExtra("cKey", campaignKey).putExtra("ptid", participationId).putExtra("averageRating", averageRating).putExtra("landscapeImageURL", landscapeImageUrl).putExtra("clickAction", clickAction).putExtra("campaignDescription", description).putExtra("iconImageURL", iconImageUrl).putExtra("campaignName", campaignName).putExtra("numberOfDownloads", downloadCount).putExtra("redirectURL", redirectUrl).putExtra("videoURL", videoUrl).putExtra("ADType", adType).putExtra("AutoRedirect", autoRedirect).putExtra("fromVideoAPI", false).putExtra("rewardName", rewardName);
         this.context.startActivity(intent);
      } catch (Exception e) {
         ;
      }

   }

   /**
    * finishOnConfirm is handed to ActionClickListener, so the single button can also close the
    * screen. Both tracked dialogs are closed first so only this one remains.
    */
   final void showErrorMessage(String message, String buttonText, boolean finishOnConfirm) {
      try {
         this.dismissWaitDialog();
         this.dismissLoadingDialog();
         String title = this.adConfig.errorTitle;
         this.messageDialog = new MessageDialog(this.context, this.dialogTheme, title, message, 0.4F, buttonText, new ActionClickListener(this, finishOnConfirm), this.isLandscape(this.context, false), null);
         this.messageDialog.setCancelable(false);
         this.messageDialog.show();
      } catch (Exception e) {
         ;
      }

   }

   /**
    * Returns true only for PackageManager.PERMISSION_GRANTED (0). Any exception counts as not
    * granted.
    */
   final boolean checkPermission(String permission) {
      boolean granted = false;

      try {
         int state;
         // API 23 and above ask the context; older versions ask the package manager for this
         // package name.
         if (Build.VERSION.SDK_INT >= 23) {
            state = this.context.checkSelfPermission(permission);
         } else {
            state = this.context.getPackageManager().checkPermission(permission, this.context.getPackageName());
         }

         if (state == 0) {
            DebugLogger.log(this.context, this.logTag, "checkPermission : PERMISSION_GRANTED", 3);
            granted = true;
         } else {
            DebugLogger.log(this.context, this.logTag, "checkPermission : PERMISSION_DENIED", 3);
         }
      } catch (Exception e) {
         ;
      }

      return granted;
   }

   /**
    * Maps a reward code to a configured message and picks the button layout. Codes 1000, 1001,
    * 1002, 1004, 1005, 1006 and 1011 get one close button that passes the code to
    * ParticipateResultClickListener. 1003, 1007, 1008, 1010 and 1012 get participate, later and
    * help buttons. 1013 gets ok plus an app-launch button. Both tracked dialogs are closed first.
    */
   private void showRewardDialog(int code) {
      try {
         this.dismissLoadingDialog();
         this.dismissWaitDialog();
         String title = this.adConfig.noticeTitle;
         String message = "";
         if (code == 1000) {
            message = this.adConfig.rewardIneligibleMessage;
         } else if (code == 1001) {
            message = this.adConfig.rewardLimitMessage;
         } else if (code == 1002) {
            message = this.adConfig.notParticipatedMessage;
         } else if (code == 1004) {
            message = this.adConfig.rewardCompleteMessage;
         } else if (code == 1003) {
            message = this.adConfig.participateIncompleteMessage;
         } else if (code == 1005) {
            message = this.adConfig.alreadyCompletedMessage;
         } else if (code == 1006) {
            message = this.adConfig.snsRewardMessage;
         } else if (code == 1007) {
            message = this.adConfig.snsIncompleteMessage;
         } else if (code == 1009) {
            message = this.adConfig.snsFollowRewardMessage;
         } else if (code == 1008) {
            message = this.adConfig.snsFollowIncompleteMessage;
         } else if (code == 1011) {
            message = this.adConfig.snsShareRewardMessage;
         } else if (code == 1010) {
            message = this.adConfig.snsShareIncompleteMessage;
         } else if (code == 1012) {
            message = this.adConfig.purchaseCheckFailMessage;
         } else if (code == 1013) {
            message = this.adConfig.cpiCheckMessage;
         }

         // The outer test sends the single-button codes to the else branch; the inner test sends
         // the three-button codes to theirs.
         if (code != 1000 && code != 1001 && code != 1002 && code != 1004 && code != 1005 && code != 1006 && code != 1011) {
            if (code != 1003 && code != 1007 && code != 1008 && code != 1012 && code != 1010) {
               if (code == 1013) {
                  try {
                     String okButton = this.adConfig.okButton;
                     String actionButton = this.adConfig.cpiActionButton;
                     this.messageDialog = new MessageDialog(this.context, this.dialogTheme, title, message, 0.4F, okButton, new ConfirmClickListener(this), actionButton, new LaunchAppClickListener(this), this.isLandscape(this.context, false), null);
                     this.messageDialog.setCancelable(false);
                     this.messageDialog.show();
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
            } else {
               String okButton = this.adConfig.okButton;
               String extraButton = this.adConfig.extraButton;
               String laterButton = this.adConfig.laterButton;

               try {
                  this.messageDialog = new MessageDialog(this.context, this.dialogTheme, title, message, 0.4F, okButton, new ParticipateClickListener(this), laterButton, new BackClickListener(this), extraButton, new HelpButtonListener(this), this.isLandscape(this.context, false), null);
                  this.messageDialog.setCancelable(false);
                  this.messageDialog.setCanceledOnTouchOutside(false);
                  this.messageDialog.show();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         } else {
            String closeButton = this.adConfig.closeButton;

            try {
               this.messageDialog = new MessageDialog(this.context, this.dialogTheme, title, message, 0.4F, closeButton, new ParticipateResultClickListener(this, code), this.isLandscape(this.context, false), null);
               this.messageDialog.setCancelable(false);
               this.messageDialog.show();
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Handles request type 1, Join. On success it stores the new auth and status. A pending
    * joinAfterParticipate then sends the install report. Types 3–5 fetch SNS services unless that
    * was already done, and otherwise open a redirect. Type 10 launches the redirect value as a
    * package name. Type 16 loads reward video info. All other types open the app URL or the
    * redirect. Result codes 999 and 1000 show the duplicate-join text.
    */
   private void onJoin(ApiResponse response) {
      if (response != null && response.isError()) {
         this.dismissWaitDialog();
         this.showMessage(this.adConfig.serverErrorMessage, this.adConfig.requestFailMessage, false);
      } else if (response != null && response.getBody().length() > 0) {
         try {
            DebugLogger.log(this.context, this.logTag, "return string = " + response.getBody(), 3);
            JSONObject json = new JSONObject(response.getBody());
            boolean result = json.getBoolean("Result");
            String resultMessage = json.getString("ResultMsg");
            int resultCode = json.getInt("ResultCode");
            String redirectUrl = json.getString("RedirectURL");
            if (result) {
               DebugLogger.log(this.context, this.logTag, "callbackParticipateCampaign successfully, redirectURL = " + redirectUrl, 3);
               this.authKey = json.getString("Auth");
               this.participateStatus = json.getInt("Status");
               // Checked before the campaign type, so a join sent from onParticipateCheck always
               // ends in the install report.
               if (this.joinAfterParticipate) {
                  this.requestSignedAuth();
                  this.joinAfterParticipate = false;
               } else if (this.campaignType != 4 && this.campaignType != 3 && this.campaignType != 5) {
                  if (this.campaignType == 10) {
                     this.dismissWaitDialog();
                     this.launchApp(redirectUrl);
                  } else if (this.campaignType == 16) {
                     this.fetchRewardVideoInfo(false);
                  } else {
                     this.dismissWaitDialog();
                     try {
                        // Type 7 saves the check URL, auth, sign and key in SdkPreferences before
                        // the redirect is opened.
                        if (this.campaignType == 7) {
                           String authKey = this.authKey;
                           String sign = NetworkUtil.sign(this.campaignKey, authKey);
                           SdkPreferences.getInstance().saveCampaignAuth(this.context, this.currentAd.getCheckUrl(), this.authKey, sign, this.campaignKey);
                        }
                     } catch (Exception e) {
                        e.printStackTrace();
                     }

                     Intent intent = new Intent("android.intent.action.VIEW");
                     intent.setData(this.currentAd.hasAppUrl() ? Uri.parse(this.currentAd.getAppUrl()) : Uri.parse(redirectUrl));

                     try {
                        // The participated mark is written before startActivity, so it stays even
                        // if the launch fails.
                        SdkPreferences.getInstance().markParticipated(this.context, this.currentAd.getCampaignKey());
                        this.context.startActivity(intent);
                     } catch (Exception e) {
                        this.showMessage(this.adConfig.participateErrorTitle, this.adConfig.launchFailMessage, true);
                        e.printStackTrace();
                     }
                  }
               } else if (!this.snsServicesRequested) {
                  this.requestManager.request(4, this.snsServicesUrl, "mediaKey=" + AssetImageLoader.urlEncode(this.requestParams.getMediaKey()) + "&usn=" + this.requestParams.getUsn(), this);
               } else {
                  this.dismissWaitDialog();
                  Intent intent = new Intent("android.intent.action.VIEW");
                  // appRedirectUrl is used only when longer than 2 characters and not the text
                  // 'null'; for example 'null' or '' fall back to the server's RedirectURL.
                  intent.setData(this.appRedirectUrl != null && this.appRedirectUrl.length() > 2 && !this.appRedirectUrl.contentEquals("null") ? Uri.parse(this.appRedirectUrl) : Uri.parse(redirectUrl));

                  try {
                     SdkPreferences.getInstance().markParticipated(this.context, this.currentAd.getCampaignKey());
                     this.context.startActivity(intent);
                  } catch (Exception e) {
                     this.showMessage(this.adConfig.participateErrorTitle, this.adConfig.launchFailMessage, true);
                     e.printStackTrace();
                  }
               }
            } else {
               this.dismissWaitDialog();
               // Other failure codes show the server's own ResultMsg.
               if (resultCode != 999 && resultCode != 1000) {
                  this.showMessage(this.adConfig.participateErrorTitle, resultMessage, true);
               } else {
                  this.showMessage(this.adConfig.participateErrorTitle, this.adConfig.duplicateParticipateMessage, true);
               }
            }
         } catch (JSONException e) {
            this.dismissWaitDialog();
            this.showMessage(this.adConfig.serverErrorMessage, this.adConfig.requestFailMessage, false);
            e.printStackTrace();
         }
      } else {
         this.dismissWaitDialog();
         this.showMessage(this.adConfig.noticeTitle, this.adConfig.networkErrorMessage, false);
      }

   }

   /**
    * Standard single-button notice used by most handlers. Back and outside taps are both disabled,
    * and CloseClickListener handles the button.
    */
   final void showMessage(String title, String message, boolean finishOnClose) {
      this.dismissWaitDialog();
      this.dismissLoadingDialog();
      String closeButton = this.adConfig.closeButton;

      try {
         this.messageDialog = new MessageDialog(this.context, this.dialogTheme, title, message, 0.4F, closeButton, new CloseClickListener(this), this.isLandscape(this.context, false), null);
         this.messageDialog.setCancelable(false);
         this.messageDialog.setCanceledOnTouchOutside(false);
         this.messageDialog.show();
      } catch (Exception e) {
         ;
      }

   }

   /**
    * Shows a cancelable wait dialog and calls a.join with a PlusLockToggleCallback that carries
    * showPopup. If linking fails or the call throws, the wait dialog is closed.
    */
   final void joinPlusLock(boolean showPopup) {
      try {
         // progressDialog is built only once, with a Holo light dialog theme on API 11 and above.
         if (this.progressDialog == null) {
            if (Build.VERSION.SDK_INT >= 11) {
               this.progressDialog = new ProgressDialog(new ContextThemeWrapper(this.context, android.R.style.Theme_Holo_Light_Dialog));
            } else {
               this.progressDialog = new ProgressDialog(this.context);
            }
         }

         this.showWaitDialog(this.adConfig.processingText, true);
         a.join(this.context, showPopup, new PlusLockToggleCallback(this, showPopup));
      } catch (NoClassDefFoundError | NoSuchMethodError | Exception e) {
         this.dismissWaitDialog();
      }

   }

   /**
    * Checks the manifest, not the runtime grant. Returns false when the permission is not
    * requested or on any failure.
    */
   private boolean checkDeclaredPermission(String permission) {
      boolean declared = false;

      try {
         DebugLogger.log(this.context, this.logTag, "checkDeclaredPermission : " + permission, 3);
         // 4096 is PackageManager.GET_PERMISSIONS, which fills requestedPermissions. If the
         // manifest requests none the array is null, Arrays.asList throws, and the catch leaves
         // the result false.
         List permissions = Arrays.asList(this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 4096).requestedPermissions);
         if (permissions != null) {
            for (int index = 0; index < permissions.size(); ++index) {
               if (((String) permissions.get(index)).equals(permission)) {
                  declared = true;
                  break;
               }
            }
         }
      } catch (PackageManager.NameNotFoundException e) {
         ;
      } catch (Exception e) {
         ;
      }

      DebugLogger.log(this.context, this.logTag, "checkDeclaredPermission : " + declared, 3);
      return declared;
   }

   /**
    * Acts on the entry at the clicked position. Types 0 and 2 open CustomerServiceDialog, type 1
    * opens the label as a URL, and other types do nothing. A bad position throws and is only
    * logged.
    */
   final void openCsEntry(int position) {
      try {
         int type = ((ItemEntry) this.csEntries.get(position)).getType();
         String label = ((ItemEntry) this.csEntries.get(position)).getLabel();
         String key = ((ItemEntry) this.csEntries.get(position)).getKey();
         String title = ((ItemEntry) this.csEntries.get(position)).getTitle();
         String authKey = ((ItemEntry) this.csEntries.get(position)).getAuthKey();
         // A null label becomes '' so the 'etc' comparison and Uri.parse can run.
         if (label == null) {
            label = "";
         }

         if (type != 0 && type != 2) {
            if (type == 1) {
               Intent intent = new Intent("android.intent.action.VIEW");
               intent.setData(Uri.parse(label));
               this.context.startActivity(intent);
            }
         } else {
            // The dialog is told it is fullscreen only when the layout's dialog theme is the
            // platform translucent fullscreen theme.
            boolean fullscreen = this.dialogTheme == android.R.style.Theme_Translucent_NoTitleBar_Fullscreen;
            boolean etcEntry = label.equals("etc");
            this.customerServiceDialog = new CustomerServiceDialog(this.context, this.dialogTheme, this.isLandscape(this.context, false), this.adConfig, this.widthScale, this.heightScale, type, label, key, title, authKey, fullscreen, etcEntry);
            this.customerServiceDialog.show();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Handles request type 2, the campaign's own check URL; isCompleted picks the branch.
    * Completed: type 6 shows 'not participated' for status 0 and the offer for 50 or 125. Types 7
    * and 23 show 'not participated' for 0; for 50, 23 gets the app-check prompt and 7 the install
    * report; for 125 a Join is sent with joinAfterParticipate set. Not completed: type 6 shows the
    * offer; 7 and 23 show the offer for 0 and prompt 1003 for 50 or 125.
    */
   private void onParticipateCheck(ApiResponse response) {
      if (response != null && response.isCompleted()) {
         if (this.campaignType == 6) {
            this.dismissWaitDialog();
            if (this.participateStatus == 0) {
               this.showRewardDialog(1002);
            } else if (this.participateStatus == 50 || this.participateStatus == 125) {
               this.showParticipateDialog();
            }
         } else if (this.campaignType == 7 || this.campaignType == 23) {
            if (this.participateStatus == 0) {
               this.dismissWaitDialog();
               this.showRewardDialog(1002);
            } else if (this.participateStatus == 50) {
               if (this.campaignType == 23) {
                  this.dismissWaitDialog();
                  this.showRewardDialog(1013);
               } else {
                  this.requestSignedAuth();
               }
            } else if (this.participateStatus == 125) {
               this.joinAfterParticipate = true;
               this.sdkManager.trackEvent("click_participate_campaign", this.campaignKey);
               this.requestManager.request(1, this.joinUrl, this.authKey, this);
            }
         }
      } else {
         this.dismissWaitDialog();
         if (this.campaignType == 6) {
            if (this.participateStatus == 0 || this.participateStatus == 50 || this.participateStatus == 125) {
               this.showParticipateDialog();
            }
         } else if (this.campaignType == 7 || this.campaignType == 23) {
            if (this.participateStatus == 0) {
               this.showParticipateDialog();
            } else if (this.participateStatus == 50 || this.participateStatus == 125) {
               this.showRewardDialog(1003);
            }
         }
      }

   }

   /**
    * The info bar starts hidden (createInfoBar); loadOfferList hides it again when there is no
    * page to load.
    */
   private void setInfoBarHidden(boolean hidden) {
      if (hidden) {
         this.infoLayout.setVisibility(View.GONE);
      } else {
         this.infoLayout.setVisibility(View.VISIBLE);
      }

   }

   /**
    * Returns true the first time a key is seen in the current pass and records it; keys A, B, A
    * give true, true, false. With the map set to null every call returns true.
    */
   private boolean registerKey(String key) {
      boolean added;
      if (this.participatedKeys != null && this.participatedKeys.containsKey(key)) {
         added = false;
      } else {
         if (this.participatedKeys != null) {
            this.participatedKeys.put(key, key);
         }

         added = true;
      }

      return added;
   }

   /**
    * Finishes the host activity through its static instance. With hideHeader set, or with no live
    * instance, it does nothing.
    */
   final void finishActivity() {
      if (!this.hideHeader && ApOfferWallActivity_NT.instance != null) {
         ApOfferWallActivity_NT.instance.finish();
      }

   }

   /**
    * Handles request type 3, the install report. Type 23 stays silent: it marks the campaign
    * complete on success or code 2000 and shows nothing, even for errors. Other types show the
    * reward notice, rebuild the list and sync rewards on success; show the already-completed
    * notice for 2000; and otherwise show the server's ResultMsg.
    */
   private void onParticipateResult(ApiResponse response) {
      this.dismissWaitDialog();
      if (response != null && response.isError()) {
         // Type 23 suppresses the error dialog; the wait dialog was already closed above.
         if (this.campaignType != 23) {
            this.showMessage(this.adConfig.serverErrorMessage, this.adConfig.requestFailMessage, false);
         }
      } else if (response != null && response.getBody().length() > 0) {
         try {
            DebugLogger.log(this.context, this.logTag, "return string = " + response.getBody(), 3);
            JSONObject json = new JSONObject(response.getBody());
            boolean result = json.getBoolean("Result");
            int resultCode = json.getInt("ResultCode");
            String resultMessage = json.getString("ResultMsg");
            if (result) {
               if (this.campaignType == 23) {
                  SdkPreferences.getInstance().markCompleted(this.context, this.currentAd.getCampaignKey());
               } else {
                  this.showRewardDialog(1004);
                  SdkPreferences.getInstance().markCompleted(this.context, this.currentAd.getCampaignKey());
                  this.applyOfferList(false);
                  if (this.sdkManager != null) {
                     this.sdkManager.syncReward();
                  }
               }
            } else if (this.campaignType == 23) {
               if (resultCode == 2000) {
                  SdkPreferences.getInstance().markCompleted(this.context, this.currentAd.getCampaignKey());
               }
            } else if (resultCode == 2000) {
               this.showRewardDialog(1005);
               SdkPreferences.getInstance().markCompleted(this.context, this.currentAd.getCampaignKey());
               this.applyOfferList(false);
            } else {
               this.showMessage(this.adConfig.participateErrorTitle, resultMessage, true);
            }
         } catch (JSONException e) {
            if (this.campaignType != 23) {
               this.showMessage(this.adConfig.errorTitle, this.adConfig.serverErrorMessage, true);
            }

            e.printStackTrace();
         }
      } else if (this.campaignType != 23) {
         this.showMessage(this.adConfig.errorTitle, this.adConfig.networkErrorMessage, false);
      }

   }

   /**
    * getLaunchIntentForPackage returns null for a package with no launchable activity. The
    * resulting NullPointerException is caught and only logged, so nothing opens.
    */
   private void launchApp(String packageName) {
      try {
         Intent intent = this.context.getPackageManager().getLaunchIntentForPackage(packageName);
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         this.context.startActivity(intent);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * With showBadge the label is bare and the badge follows the manager's new-promotion flag.
    * Without it the label carries the count: 3 promotions give 'label(3)', none gives 'label(0)'.
    */
   private void updatePromotionTab(boolean showBadge) {
      if (showBadge) {
         if (this.sdkManager.hasNewPromotion()) {
            this.promotionTab.setText(this.adConfig.promotionTabLabel);
            this.promotionBadge.setVisibility(View.VISIBLE);
         } else {
            this.promotionTab.setText(this.adConfig.promotionTabLabel);
            this.promotionBadge.setVisibility(View.GONE);
         }
      } else if (this.promotionList != null && this.promotionList.size() > 0) {
         this.promotionTab.setText((new StringBuilder(String.valueOf(this.adConfig.promotionTabLabel))).append("(").append(this.promotionList.size()).append(")").toString());
      } else {
         this.promotionTab.setText((new StringBuilder(String.valueOf(this.adConfig.promotionTabLabel))).append("(0)").toString());
      }

   }

   /**
    * Handles request type 4. For types 3 and 4 it finds the 'facebook' entry, stores its user
    * number and asks whether it is favorited (request type 5). If none is found, for type 5, on
    * Result false or on an empty body, it shows the offer dialog instead.
    */
   private void onSnsServices(ApiResponse response) {
      boolean facebookFound = false;
      if (response != null && response.isError()) {
         this.dismissWaitDialog();
         this.showMessage(this.adConfig.serverErrorMessage, this.adConfig.requestFailMessage, false);
      } else if (response != null && response.getBody().length() > 0) {
         try {
            DebugLogger.log(this.context, this.logTag, "return string = " + response.getBody(), 3);
            JSONObject json = new JSONObject(response.getBody());
            if (json.getBoolean("Result")) {
               JSONArray services = json.getJSONArray("SNSServices");
               if (services.length() > 0) {
                  for (int index = 0; index < services.length(); index++) {
                     JSONObject service = services.getJSONObject(index);
                     String snsType = service.getString("SNSTypeString");
                     // Only the first matching entry is used, because the loop breaks on it.
                     if ((this.campaignType == 4 || this.campaignType == 3) && snsType.equals("facebook")) {
                        this.snsUserNo = service.getString("SNSUserNo");
                        facebookFound = true;
                        break;
                     }
                  }
               }
            }

            if (facebookFound) {
               this.requestManager.request(5, this.isFavoriteUrl, "sns_user_no=" + this.snsUserNo + "&favoriteKey=" + this.favoriteKey, this);
            } else {
               this.showParticipateDialog();
            }
         } catch (JSONException e) {
            this.dismissWaitDialog();
            this.showMessage(this.adConfig.errorTitle, this.adConfig.serverErrorMessage, true);
         }
      } else {
         this.showParticipateDialog();
      }

   }

   /**
    * labelOnly shows the bare label; otherwise the label carries the completed count, '(0)' when
    * empty.
    */
   private void updateHistoryTab(boolean labelOnly) {
      if (labelOnly) {
         this.historyTab.setText(this.adConfig.historyTabLabel);
      } else if (this.completedCampaigns != null && this.completedCampaigns.size() > 0) {
         this.historyTab.setText((new StringBuilder(String.valueOf(this.adConfig.historyTabLabel))).append("(").append(this.completedCampaigns.size()).append(")").toString());
      } else {
         this.historyTab.setText((new StringBuilder(String.valueOf(this.adConfig.historyTabLabel))).append("(0)").toString());
      }

   }

   /**
    * A missing GET_ACCOUNTS grant still passes when bit 1 of the manager's exception-permission
    * mask is set. Mask 9, for example, has bits 1 and 8 and passes both this and the storage
    * check. An exception in the grant check returns false; one in the mask lookup keeps the denied
    * result.
    */
   private boolean hasAccountPermission() {
      boolean granted;
      try {
         granted = this.checkPermission("android.permission.GET_ACCOUNTS");
      } catch (Exception e) {
         return false;
      }

      if (!granted) {
         try {
            int exceptionPermissions = AdPopcornManager.getInstance(this.context).getExceptionPermission();
            DebugLogger.log(this.context, this.logTag, "exceptionPermissionList : " + exceptionPermissions, 3);
            // '>= 1' is true exactly when the masked bit is set, since the mask leaves either 0 or
            // 1.
            if ((exceptionPermissions & 1) >= 1) {
               DebugLogger.log(this.context, this.logTag, "ExceptionPermissionList has GET_ACCOUNT", 3);
               return true;
            }
         } catch (Exception e) {
            return granted;
         }
      }

      return granted;
   }

   /**
    * Rebuilds completedCampaigns from 'CompletedCampaigns' and returns true. It returns false when
    * that key is absent or when any entry lacks Name, Type, Date or Item. The list is cleared
    * first, so an error partway through leaves the entries read so far.
    */
   private boolean parseCompletedCampaigns(String body) {
      try {
         JSONObject json = new JSONObject(body);
         if (json.has("CompletedCampaigns")) {
            JSONArray campaigns = json.getJSONArray("CompletedCampaigns");
            if (this.completedCampaigns != null) {
               this.completedCampaigns.clear();
            }

            for (int index = 0; index < campaigns.length(); ++index) {
               JSONObject campaign = campaigns.getJSONObject(index);
               String name = campaign.getString("Name");
               String type = campaign.getString("Type");
               String date = campaign.getString("Date");
               String item = campaign.getString("Item");
               CompletedEntry entry = new CompletedEntry();
               entry.setName(name);
               entry.setType(type);
               entry.setDate(date);
               entry.setItem(item);
               this.completedCampaigns.add(entry);
               // The tab label is rewritten after every entry, so it ends showing the full count.
               this.updateHistoryTab(false);
            }

            return true;
         }
      } catch (JSONException e) {
         ;
      }

      return false;
   }

   /**
    * Handles request type 5. If favorited: status 0 shows the SNS reward-done notice for types 4,
    * 3 and 5 (1005 for others), status 50 on types 3 and 4 requests the reward as type 6, and
    * other statuses show the offer. If not favorited: status 50 shows the SNS incomplete prompt
    * for the type, and other statuses show the offer.
    */
   private void onFavoriteCheck(ApiResponse response) {
      if (response != null && response.isError()) {
         this.dismissWaitDialog();
         this.showMessage(this.adConfig.serverErrorMessage, this.adConfig.requestFailMessage, false);
      } else if (response != null && response.getBody().length() > 0) {
         try {
            DebugLogger.log(this.context, this.logTag, "return string = " + response.getBody(), 3);
            if (new JSONObject(response.getBody()).getBoolean("Result")) {
               if (this.participateStatus == 0) {
                  this.dismissWaitDialog();
                  if (this.campaignType == 4) {
                     this.showRewardDialog(1006);
                  } else if (this.campaignType == 3) {
                     this.showRewardDialog(1009);
                  } else if (this.campaignType == 5) {
                     this.showRewardDialog(1011);
                  } else {
                     this.showRewardDialog(1005);
                  }
               } else if (this.participateStatus == 50) {
                  if (this.campaignType == 4 || this.campaignType == 3) {
                     // The sign source is the SNS user number followed by favoriteKey; user '123'
                     // and key 'fk' give '123fk'.
                     String signSource = (new StringBuilder(String.valueOf(this.snsUserNo))).append(this.favoriteKey).toString();
                     String campaignKey = this.campaignKey;

                     try {
                        String sign = NetworkUtil.sign(campaignKey, signSource);
                        String query = String.format("sns_user_no=%s&favoriteKey=%s&tid=%s&signValue=%s", this.snsUserNo, this.favoriteKey, this.authKey, sign);
                        this.requestManager.request(6, this.favoriteRewardUrl, query, this);
                     } catch (Exception e) {
                        e.printStackTrace();
                        this.dismissWaitDialog();
                     }
                  }
               } else {
                  this.showParticipateDialog();
               }
            } else if (this.participateStatus == 50) {
               this.dismissWaitDialog();
               if (this.campaignType == 4) {
                  this.showRewardDialog(1007);
               } else if (this.campaignType == 3) {
                  this.showRewardDialog(1008);
               } else if (this.campaignType == 5) {
                  this.showRewardDialog(1010);
               }
            } else {
               this.showParticipateDialog();
            }
         } catch (Exception e) {
            this.dismissWaitDialog();
            e.printStackTrace();
         }
      } else {
         this.dismissWaitDialog();
         this.showMessage(this.adConfig.errorTitle, this.adConfig.networkErrorMessage, false);
      }

   }

   /**
    * Reads description, steps and reward condition from a JSON string. Null, empty, the text
    * 'null' in any case, or malformed JSON all reset the three to ''. favoriteKey and
    * appRedirectUrl are then always read from currentAd, so currentAd must already be the chosen
    * campaign.
    */
   private void parseCampaignInfo(String info) {
      try {
         if (info != null && info.length() > 0) {
            // A literal 'null' string is treated as no info, so JSON parsing is skipped.
            if (info.equalsIgnoreCase("null")) {
               this.campaignDescription = "";
               this.participationStep = "";
               this.rewardCondition = "";
            } else {
               JSONObject json = new JSONObject(info);
               this.campaignDescription = json.getString("CampaignDescription");
               this.participationStep = json.getString("ParticipationStep");
               this.rewardCondition = json.getString("RewardCondition");
            }
         } else {
            this.campaignDescription = "";
            this.participationStep = "";
            this.rewardCondition = "";
         }
      } catch (Exception e) {
         e.printStackTrace();
         this.campaignDescription = "";
         this.participationStep = "";
         this.rewardCondition = "";
      }

      this.favoriteKey = this.currentAd.getFavoriteKey();
      this.appRedirectUrl = this.currentAd.getAppRedirectUrl();
   }

   /**
    * Premium counterpart of updatePromotionTab: badge mode follows the manager's new-premium flag;
    * count mode shows, for example, 'label(2)'.
    */
   private void updatePremiumTab(boolean showBadge) {
      if (showBadge) {
         if (this.sdkManager.hasNewPremium()) {
            this.premiumTab.setText(this.adConfig.premiumTabLabel);
            this.premiumBadge.setVisibility(View.VISIBLE);
         } else {
            this.premiumTab.setText(this.adConfig.premiumTabLabel);
            this.premiumBadge.setVisibility(View.GONE);
         }
      } else if (this.premiumList != null && this.premiumList.size() > 0) {
         this.premiumTab.setText((new StringBuilder(String.valueOf(this.adConfig.premiumTabLabel))).append("(").append(this.premiumList.size()).append(")").toString());
      } else {
         this.premiumTab.setText((new StringBuilder(String.valueOf(this.adConfig.premiumTabLabel))).append("(0)").toString());
      }

   }

   /**
    * Same rule as hasAccountPermission, using bit 8 of the exception mask for
    * WRITE_EXTERNAL_STORAGE.
    */
   private boolean hasStoragePermission() {
      boolean granted;
      try {
         granted = this.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE");
      } catch (Exception e) {
         return false;
      }

      if (!granted) {
         try {
            int exceptionPermissions = AdPopcornManager.getInstance(this.context).getExceptionPermission();
            DebugLogger.log(this.context, this.logTag, "exceptionPermissionList : " + exceptionPermissions, 3);
            // Mask 8 or 9 passes; mask 1 does not.
            if ((exceptionPermissions & 8) >= 1) {
               DebugLogger.log(this.context, this.logTag, "ExceptionPermissionList has WRITE_EXTERNAL_STORAGE", 3);
               return true;
            }
         } catch (Exception e) {
            return granted;
         }
      }

      return granted;
   }

   /**
    * Resets the load flags and paging, then fetches page 1 on a CampaignListThread unless a
    * request is already running; the thread reports back to this layout. Offline, it shows an
    * error whose button finishes the screen. If the manager's maximum page is below 1, no request
    * is made and the info bar is hidden.
    */
   private void loadOfferList() {
      this.offerLoaded = false;
      this.promotionLoaded = false;
      this.premiumLoaded = false;
      this.loadingMore = false;
      this.allCampaigns = this.sdkManager.getCampaigns();
      this.loadPage = 1;
      if (!this.loadingMore && this.loadPage <= this.sdkManager.getMaxPage()) {
         if (NetworkUtil.isConnected(this.context)) {
            this.showWaitDialog(this.adConfig.loadingText, false);
            // If params already report a request in flight, only the wait dialog is shown and the
            // running request is left to finish.
            if (!this.requestParams.isRequesting()) {
               (new CampaignListThread(true, this.context, this.loadPage, SdkPreferences.getInstance().getCampaignParams(this.context), this)).start();
            }
         } else {
            this.showErrorMessage(this.adConfig.networkErrorMessage, this.adConfig.closeButton, true);
         }
      } else {
         this.setInfoBarHidden(true);
      }
   }

   /**
    * Handles request type 6. Result true completes the campaign like the other reward paths. Code
    * 400 shows the server's Cause text. Any other failure, including a missing Code key, shows the
    * generic server error.
    */
   private void onFavoriteReward(ApiResponse response) {
      if (response != null && response.isError()) {
         this.dismissWaitDialog();
         this.showMessage(this.adConfig.serverErrorMessage, this.adConfig.requestFailMessage, false);
      } else if (response != null && response.getBody().length() > 0) {
         try {
            this.dismissWaitDialog();
            DebugLogger.log(this.context, this.logTag, "return string = " + response.getBody(), 3);
            JSONObject json = new JSONObject(response.getBody());
            if (json.getBoolean("Result")) {
               this.showRewardDialog(1004);
               SdkPreferences.getInstance().markCompleted(this.context, this.currentAd.getCampaignKey());
               this.applyOfferList(false);
               if (this.sdkManager != null) {
                  this.sdkManager.syncReward();
               }
            } else if (json.getInt("Code") == 400) {
               String cause = json.getString("Cause");
               this.showMessage(this.adConfig.errorTitle, cause, false);
            } else {
               this.showMessage(this.adConfig.errorTitle, this.adConfig.serverErrorMessage, false);
            }
         } catch (Exception e) {
            this.dismissWaitDialog();
            this.showMessage(this.adConfig.errorTitle, this.adConfig.serverErrorMessage, false);
            e.printStackTrace();
         }
      } else {
         this.dismissWaitDialog();
         this.showMessage(this.adConfig.errorTitle, this.adConfig.networkErrorMessage, false);
      }

   }

   /**
    * Opens the URL with ACTION_VIEW; a malformed URL or missing handler fails silently.
    */
   final void openUrl(String url) {
      try {
         Intent intent = new Intent("android.intent.action.VIEW");
         intent.setData(Uri.parse(url));
         this.context.startActivity(intent);
      } catch (Exception e) {
         ;
      }

   }

   /**
    * Rebuilds the offer list from the manager's current campaigns and refreshes the banner,
    * adapter and tab labels. A null or empty list shows the retry dialog, worded by loadFailed.
    * Any exception only closes the wait dialog.
    */
   final void applyOfferList(boolean loadFailed) {
      try {
         this.dismissWaitDialog();
         this.allCampaigns = this.sdkManager.getCampaigns();
         // Effectively true only when the list is non-null and non-empty.
         if (this.allCampaigns != null && (this.allCampaigns == null || this.allCampaigns.size() != 0)) {
            boolean signatureValid = this.requestParams.isSignatureValid();
            DebugLogger.log(this.context, this.logTag, "params.getSigResult() : " + signatureValid, 3);
            // An invalid request signature clears the stored session before the list is shown.
            if (!signatureValid) {
               SessionHelper.clear(this.context);
            }

            this.refreshOfferData();
            if (this.featuredCampaign != null) {
               if (this.isLandscape(this.context, false)) {
                  this.bannerLandscape.setVisibility(View.VISIBLE);
               } else {
                  this.bannerFrame.setVisibility(View.VISIBLE);
               }
            } else if (this.isLandscape(this.context, false)) {
               this.bannerLandscape.setVisibility(View.GONE);
            } else {
               this.bannerFrame.setVisibility(View.GONE);
            }

            if (this.isLandscape(this.context, false)) {
               // The adapter is attached only for page 1; later pages only notify it that data
               // changed.
               if (this.loadPage == 1) {
                  this.offerGrid.setAdapter(this.offerAdapter);
               }

               if (this.offerAdapter != null) {
                  this.offerAdapter.notifyDataSetChanged();
               }
            } else {
               if (this.loadPage == 1) {
                  this.offerListView.setAdapter(this.offerAdapter);
               }

               if (this.offerAdapter != null) {
                  this.offerAdapter.notifyDataSetChanged();
               }
            }

            this.updateTabCounts();
            this.updatePromotionTab(true);
            this.updatePremiumTab(true);
         } else {
            this.showOfferRetryDialog(loadFailed);
         }
      } catch (Exception e) {
         e.printStackTrace();
         this.dismissWaitDialog();
      }

   }

   /**
    * Order matters: fields, scales and theme first, then styler values and URLs, then the views
    * that read them. Any exception aborts silently and can leave the layout empty.
    */
   private void initLayouts() {
      try {
         this.initFields();
         StylerPreferences.apply(this.context);
         this.setServerUrls();
         this.buildLayouts();
      } catch (Exception e) {
         ;
      }

   }

   /**
    * Handles request type 7. When the pre-check completed, it records the campaign keys, tracks
    * the click and sends the participation check (request type 0); otherwise it shows the retry
    * dialog.
    */
   private void onCampaignParticipate(ApiResponse response) {
      if (response != null && response.isCompleted()) {
         this.campaignAuthKey = this.currentAd.getAuthKey();
         this.campaignKey = this.currentAd.getCampaignKey();
         this.sdkManager.trackEvent("click_campaign", this.campaignKey);
         this.requestManager.request(0, this.checkParticipateUrl, this.campaignAuthKey, this);
      } else {
         this.dismissWaitDialog();
         this.showParticipateFailDialog();
      }

   }

   /**
    * Starts a SENDTO intent to a mailto: URI with the configured body text; failures are
    * swallowed.
    */
   final void sendSupportEmail(String address) {
      try {
         Intent intent = new Intent("android.intent.action.SENDTO");
         intent.setType("text/plain");
         intent.putExtra("android.intent.extra.TEXT", this.adConfig.mailBodyText);
         intent.setData(Uri.parse("mailto:" + address));
         this.context.startActivity(intent);
      } catch (Exception e) {
         ;
      }

   }

   /**
    * Replaces the history header with a fresh one, removing the previous header first so only one
    * is attached. It then sets the adapter again and notifies it so the list redraws with the new
    * header. normalHeader picks the regular or notice text in the non-plus-lock header.
    */
   private void refreshHistoryHeader(boolean normalHeader) {
      if (this.isLandscape(this.context, false)) {
         if (this.historyHeader != null) {
            this.historyGrid.removeHeader(this.historyHeader);
         }

         this.historyGrid.addHeader(this.createHistoryHeader(normalHeader));
      } else {
         if (this.historyHeader != null) {
            this.historyListView.removeHeaderView(this.historyHeader);
         }

         this.historyListView.addHeaderView(this.createHistoryHeader(normalHeader));
      }

      if (this.isLandscape(this.context, false)) {
         this.historyGrid.setAdapter(this.historyAdapter);
         this.historyAdapter.notifyDataSetChanged();
      } else {
         this.historyListView.setAdapter(this.historyAdapter);
         this.historyAdapter.notifyDataSetChanged();
      }

   }

   /**
    * Builds the header and wires child views found by fixed ids 0–9. The plus-lock variant keeps
    * the reward views for updateRewardViews and loads gauge or plain reward art plus a tiled
    * background. On any exception the partly built header is still returned and stored.
    */
   private HistoryHeaderView createHistoryHeader(boolean normalHeader) {
      try {
         this.historyHeader = new HistoryHeaderView(this.context, this.screenWidth, this.widthScale, this.heightScale, this.plusLockIntegrated, this.plusLockRewardMode);
         if (this.plusLockIntegrated) {
            TextView titleView = (TextView) this.historyHeader.findViewById(0);
            TextView gaugeTextView = (TextView) this.historyHeader.findViewById(1);
            LinearLayout rewardLayout = (LinearLayout) this.historyHeader.findViewById(2);
            ImageView rewardImage = (ImageView) this.historyHeader.findViewById(3);
            this.rewardAmountView = (TextView) this.historyHeader.findViewById(4);
            this.rewardTotalView = (TextView) this.historyHeader.findViewById(5);
            this.rewardProgressBar = (ProgressBar) this.historyHeader.findViewById(6);
            this.rewardPercentView = (TextView) this.historyHeader.findViewById(7);
            TextView totalTitleView = (TextView) this.historyHeader.findViewById(9);
            titleView.setText(this.adConfig.plusLockRewardTitle);
            this.rewardAmountView.setText((new StringBuilder(String.valueOf(this.rewardAmountText))).toString());
            totalTitleView.setText(this.adConfig.plusLockTotalTitle);
            this.rewardTotalView.setText((new StringBuilder(String.valueOf(this.rewardTotalText))).toString());
            if (this.plusLockRewardMode) {
               gaugeTextView.setText(this.adConfig.plusLockGaugeText);
            } else {
               gaugeTextView.setText("");
            }

            Bitmap rewardBitmap;
            if (this.plusLockRewardMode) {
               rewardBitmap = AssetImageLoader.load(this.context, "com/igaworks/adpopcorn/pluslock/res/img_pluslock_reward_gauge.png");
            } else {
               rewardBitmap = AssetImageLoader.load(this.context, "com/igaworks/adpopcorn/pluslock/res/img_pluslock_reward.png");
            }

            if (rewardBitmap != null) {
               rewardImage.setImageBitmap(rewardBitmap);
            }

            Bitmap backgroundBitmap = AssetImageLoader.load(this.context, "com/igaworks/adpopcorn/pluslock/res/lock_reward_bg.png");
            if (backgroundBitmap != null) {
               ShapeDrawable background = new ShapeDrawable();
               // REPEAT in both directions tiles the bitmap across the whole reward area instead
               // of stretching it.
               BitmapShader shader = new BitmapShader(backgroundBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
               background.getPaint().setShader(shader);
               rewardLayout.setBackgroundDrawable(background);
            }

            AssetImageLoader.scaleProgress(this.rewardProgressBar, this.context, this.widthScale, this.heightScale);
            this.rewardProgressBar.setProgress(this.rewardPercent);
         } else {
            TextView headerText = (TextView) this.historyHeader.findViewById(0);
            ((ImageView) this.historyHeader.findViewById(1)).setBackgroundColor(Color.parseColor(this.themeColor));
            if (normalHeader) {
               headerText.setText(this.adConfig.historyHeaderText);
               headerText.setBackgroundColor(-1);
            } else {
               headerText.setText(this.adConfig.historyHeaderNotice);
               // -256 is Color.YELLOW, which marks the notice header; the normal header uses white
               // (-1).
               headerText.setBackgroundColor(-256);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return this.historyHeader;
   }

   /**
    * Sets everything the view builders read: manager, params, config, list instances, screen width
    * and scales, theme colors, dialog theme, tab drawables and the plus-lock flag. It must run
    * before buildLayouts.
    */
   private void initFields() {
      this.sdkManager = AdPopcornManager.getInstance(this.context);
      this.requestParams = this.sdkManager.getParams();
      BitmapCache.init(this.context);
      this.adConfig = AdConfig.load(this.context);
      this.adConfig.init();
      this.loadPage = 1;
      this.offerTabSelected = true;
      this.loadingMore = false;
      this.isOverseaOffer = false;
      this.lastPageLoaded = false;
      this.menuOpened = false;
      this.plusLockAvailable = false;
      this.plusLockRewardMode = false;
      this.offerList = new ArrayList();
      this.completedOfferList = new ArrayList();
      this.premiumCampaigns = new ArrayList();
      this.featuredCampaign = new AdItem();
      this.topCampaigns = new ArrayList();
      this.promotionList = new ArrayList();
      // Width is measured before padding is applied, then reduced by the styler's side padding;
      // 1080 px with 20 px on each side gives 1040.
      this.screenWidth = ((WindowManager) this.context.getSystemService("window")).getDefaultDisplay().getWidth();
      this.setPadding(StylerPreferences.Padding.paddingLeft, StylerPreferences.Padding.paddingTop, StylerPreferences.Padding.paddingRight, StylerPreferences.Padding.paddingBottom);
      this.screenWidth = this.screenWidth - StylerPreferences.Padding.paddingLeft - StylerPreferences.Padding.paddingRight;
      if (this.requestManager == null) {
         this.requestManager = new RequestManager(this.context);
      }

      // A custom header color is used for both the normal and dark theme strings; 0xff336699, for
      // example, gives '#ff336699'.
      if (StylerPreferences.Colors.headerColor != StylerPreferences.Colors.defaultHeaderColor) {
         this.themeColor = "#" + Integer.toHexString(StylerPreferences.Colors.headerColor);
         this.themeColorValue = StylerPreferences.Colors.headerColor;
         this.themeDarkColor = this.themeColor;
      } else {
         this.themeColor = "#ff49bb6d";
         this.themeColorValue = -11945107;
         this.themeDarkColor = "#207552";
      }

      this.dialogTheme = DialogThemes.getTheme(this.context);
      ScreenUtil.update((Activity) this.context);
      this.widthScale = ScreenUtil.getWidthScale();
      this.heightScale = ScreenUtil.getHeightScale();
      // The corner radius scales with width: widthScale 1.5 gives 12 px. Radius arrays list x,y
      // pairs clockwise from top-left, so the 'First' arrays round the left corners and the 'Last'
      // arrays round the right corners.
      int radius = (int) (8.0D * this.widthScale);
      this.tabFirstSelected = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{-1, -1});
      this.tabFirstSelected.setShape(0);
      this.tabFirstSelected.setCornerRadii(new float[]{(float) radius, (float) radius, 0.0F, 0.0F, 0.0F, 0.0F, (float) radius, (float) radius});
      this.tabFirstSelected.setGradientType(0);
      this.tabFirstSelected.setStroke(2, Color.parseColor("#ffffff"));
      this.tabMiddleSelected = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{-1, -1});
      this.tabMiddleSelected.setShape(0);
      this.tabMiddleSelected.setGradientType(0);
      this.tabMiddleSelected.setStroke(2, Color.parseColor("#ffffff"));
      this.tabLastSelected = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{-1, -1});
      this.tabLastSelected.setShape(0);
      this.tabLastSelected.setCornerRadii(new float[]{0.0F, 0.0F, (float) radius, (float) radius, (float) radius, (float) radius, 0.0F, 0.0F});
      this.tabLastSelected.setGradientType(0);
      this.tabLastSelected.setStroke(2, Color.parseColor("#ffffff"));
      this.tabFirstNormal = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{this.themeColorValue, this.themeColorValue});
      this.tabFirstNormal.setShape(0);
      this.tabFirstNormal.setCornerRadii(new float[]{(float) radius, (float) radius, 0.0F, 0.0F, 0.0F, 0.0F, (float) radius, (float) radius});
      this.tabFirstNormal.setGradientType(0);
      this.tabFirstNormal.setStroke(2, Color.parseColor("#ffffff"));
      GradientDrawable promotionFill = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{this.themeColorValue, this.themeColorValue});
      promotionFill.setShape(0);
      promotionFill.setGradientType(0);
      GradientDrawable promotionBorder = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{-1, -1});
      promotionBorder.setShape(0);
      promotionBorder.setGradientType(0);
      // Layer 0 is white and layer 1, the theme fill, is inset 2 px at top and bottom, leaving
      // thin white lines above and below the square middle tabs.
      Drawable[] promotionLayers = new Drawable[]{promotionBorder, promotionFill};
      this.promotionTabNormal = new LayerDrawable(promotionLayers);
      this.promotionTabNormal.setLayerInset(0, 0, 0, 0, 0);
      this.promotionTabNormal.setLayerInset(1, 0, 2, 0, 2);
      GradientDrawable premiumFill = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{this.themeColorValue, this.themeColorValue});
      premiumFill.setShape(0);
      premiumFill.setGradientType(0);
      GradientDrawable premiumBorder = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{-1, -1});
      premiumBorder.setShape(0);
      premiumBorder.setGradientType(0);
      Drawable[] premiumLayers = new Drawable[]{premiumBorder, premiumFill};
      this.premiumTabNormal = new LayerDrawable(premiumLayers);
      this.premiumTabNormal.setLayerInset(0, 0, 0, 0, 0);
      this.premiumTabNormal.setLayerInset(1, 0, 2, 0, 2);
      this.tabLastNormal = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{this.themeColorValue, this.themeColorValue});
      this.tabLastNormal.setShape(0);
      this.tabLastNormal.setCornerRadii(new float[]{0.0F, 0.0F, (float) radius, (float) radius, (float) radius, (float) radius, 0.0F, 0.0F});
      this.tabLastNormal.setGradientType(0);
      this.tabLastNormal.setStroke(2, Color.parseColor("#ffffff"));
      this.circleDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{-1, -1});
      this.circleDrawable.setShape(1);
      this.circleDrawable.setGradientType(0);
      this.circleDrawable.setStroke(2, Color.parseColor("#ffffffff"));
      int roundRadius = (int) (10.0D * this.widthScale);
      this.roundDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{-1, -1});
      this.roundDrawable.setShape(0);
      this.roundDrawable.setCornerRadii(new float[]{(float) roundRadius, (float) roundRadius, (float) roundRadius, (float) roundRadius, (float) roundRadius, (float) roundRadius, (float) roundRadius, (float) roundRadius});
      this.roundDrawable.setGradientType(0);
      this.roundDrawable.setStroke(2, Color.parseColor("#ffffffff"));
      // Plus-lock stays integrated only when its class loads, the manifest declares both
      // permissions, the manager does not hide it and the stored UI flag is true; any failing test
      // clears the flag.
      this.plusLockIntegrated = true;

      try {
         Class.forName("com.igaworks.adpopcorn.pluslock.a");
      } catch (NoClassDefFoundError | NoSuchMethodError | Exception e) {
         this.plusLockIntegrated = false;
      }

      // Uses the manifest check, so a declared but not yet granted permission still allows
      // integration here.
      if (!this.checkDeclaredPermission("android.permission.WRITE_EXTERNAL_STORAGE") || !this.checkDeclaredPermission("android.permission.GET_ACCOUNTS")) {
         this.plusLockIntegrated = false;
      }

      if (this.sdkManager.isPlusLockHidden()) {
         this.plusLockIntegrated = false;
      }

      if (!SdkPreferences.getInstance().getFlag(this.context, "adpopcorn_sdk_flag", "pluslock_ui_visibility", true)) {
         this.plusLockIntegrated = false;
      }

      DebugLogger.log(this.context, this.logTag, "integratedPlusLock : " + this.plusLockIntegrated, 3);
      // Writes a persistent boolean flag each time fields are initialized.
      SdkPreferences.getInstance().setFlag(this.context, "adpopcorn_sdk_flag", "isAdPopcornUser", true);
   }

   /**
    * Handles request type 8. The reward is granted only when Result, IsPuidProdIdMatchMdn,
    * IsPurchaseComplete and IsCPICheckComplete are all true and IsAlreadyPurchase is false. Every
    * other successful response shows the purchase-check notice (1012); Result false shows the
    * generic server error.
    */
   private void onPurchaseCheck(ApiResponse response) {
      this.dismissWaitDialog();
      if (response != null && response.isError()) {
         this.showMessage(this.adConfig.serverErrorMessage, this.adConfig.requestFailMessage, false);
      } else if (response != null && response.getBody().length() > 0) {
         try {
            DebugLogger.log(this.context, this.logTag, "return string = " + response.getBody(), 3);
            JSONObject json = new JSONObject(response.getBody());
            boolean result = json.getBoolean("Result");
            boolean mdnMatched = json.getBoolean("IsPuidProdIdMatchMdn");
            if (result) {
               if (mdnMatched) {
                  if (json.getBoolean("IsAlreadyPurchase")) {
                     this.showRewardDialog(1012);
                  } else if (json.getBoolean("IsPurchaseComplete")) {
                     if (json.getBoolean("IsCPICheckComplete")) {
                        this.showRewardDialog(1004);
                        SdkPreferences.getInstance().markCompleted(this.context, this.currentAd.getCampaignKey());
                        this.applyOfferList(false);
                        if (this.sdkManager != null) {
                           this.sdkManager.syncReward();
                        }
                     } else {
                        this.showRewardDialog(1012);
                     }
                  } else {
                     this.showRewardDialog(1012);
                  }
               } else {
                  this.showRewardDialog(1012);
               }
            } else {
               this.showMessage(this.adConfig.errorTitle, this.adConfig.serverErrorMessage, false);
            }
         } catch (JSONException e) {
            this.showMessage(this.adConfig.errorTitle, this.adConfig.serverErrorMessage, true);
            e.printStackTrace();
         }
      } else {
         this.showMessage(this.adConfig.errorTitle, this.adConfig.networkErrorMessage, false);
      }

   }

   /**
    * The manager's static testMode flag picks the staging or live host for every endpoint. It is
    * called from initLayouts and onConfigurationChanged, so a change of testMode applies at the
    * next rebuild.
    */
   final void setServerUrls() {
      if (AdPopcornManager.testMode) {
         this.checkParticipateUrl = "http://staging.offers.example/ap/v3/sdk/media/mediaservice.svc/CheckParticipate?authKey=";
         this.joinUrl = "http://staging.offers.example/ap/v3/sdk/media/mediaservice.svc/Join?authKey=";
         this.completeAppInstallUrl = "http://staging.offers.example/ap/v3/cmm/conversion/conversionservice.svc/CompleteAppInstall?";
         this.isFavoriteUrl = "http://contents.social.example/offers/2/web/contents/view/StageSocial/IsFavorite?";
         this.snsServicesUrl = "http://contents.social.example/offers/2/web/contents/view/StageSocial/GetSNSServices?";
         this.favoriteRewardUrl = "http://contents.social.example/offers/2/web/contents/view/StageSocial/FavoriteCheckAndReward?";
         this.checkPurchaseUrl = "http://staging.store.example/offers/2/service/skplanet/SKPlanetService.svc/CheckPurchase?";
         this.offersHistoryUrl = "http://staging.offers.example/ap/v3/sdk/media/mediaservice.svc/OffersHistoryBEQ?q=";
         this.promotingOffersUrl = "http://staging.offers.example/ap/v3/sdk/media/mediaservice.svc/PromotingOffersBEQ";
         this.promotingHostDetailUrl = "http://staging.offers.example/ap/v3/sdk/media/mediaservice.svc/PromotingHostDetail?authkey=";
         this.rewardVideoInfoUrl = "http://staging.offers.example/ap/v3/sdk/video/videoservice.svc/GetRewardVideoInfo?authkey=";
         this.premiumOffersUrl = "http://staging.offers.example/ap/v3/sdk/media/MediaService.svc/PremiumOffersBEQ";
         this.dailyRetentionCompleteUrl = "http://staging.offers.example/ap/v3/cmm/conversion/conversionservice.svc/CompleteDailyRetention?";
         this.postDailyRetentionUrl = "http://staging.offers.example/ap/v3/sdk/media/MediaService.svc/PostDailyRetentionBEQ";
         this.csUrl = "http://support.offers.example/CS/test/index.html?q=";
      } else {
         this.checkParticipateUrl = "http://api.offers.example/ap/v3/sdk/media/mediaservice.svc/CheckParticipate?authKey=";
         this.joinUrl = "http://api.offers.example/ap/v3/sdk/media/mediaservice.svc/Join?authKey=";
         this.completeAppInstallUrl = "http://api.offers.example/ap/v3/cmm/conversion/conversionservice.svc/CompleteAppInstall?";
         this.isFavoriteUrl = "http://contents.social.example/offers/2/web/contents/view/Social/IsFavorite?";
         this.snsServicesUrl = "http://contents.social.example/offers/2/web/contents/view/Social/GetSNSServices?";
         this.favoriteRewardUrl = "http://contents.social.example/offers/2/web/contents/view/Social/FavoriteCheckAndReward?";
         this.checkPurchaseUrl = "http://live.store.example/offers/2/service/skplanet/SKPlanetService.svc/CheckPurchase?";
         this.offersHistoryUrl = "http://api.offers.example/ap/v3/sdk/media/mediaservice.svc/OffersHistoryBEQ?q=";
         this.promotingOffersUrl = "http://api.offers.example/ap/v3/sdk/media/mediaservice.svc/PromotingOffersBEQ";
         this.promotingHostDetailUrl = "http://api.offers.example/ap/v3/sdk/media/mediaservice.svc/PromotingHostDetail?authkey=";
         this.rewardVideoInfoUrl = "http://api.offers.example/ap/v3/sdk/video/videoservice.svc/GetRewardVideoInfo?authkey=";
         this.premiumOffersUrl = "http://api.offers.example/ap/v3/sdk/media/MediaService.svc/PremiumOffersBEQ";
         this.dailyRetentionCompleteUrl = "http://api.offers.example/ap/v3/cmm/conversion/conversionservice.svc/CompleteDailyRetention?";
         this.postDailyRetentionUrl = "http://api.offers.example/ap/v3/sdk/media/MediaService.svc/PostDailyRetentionBEQ";
         this.csUrl = "http://support.offers.example/CS/index.html?q=";
      }

   }

   /**
    * Handles request type 11. On a valid list it clears the history container, rebuilds the
    * header, adds the list or grid back and, when there are no entries, adds an empty-state text
    * below it. Every failure path shows the history error dialog.
    */
   private void onHistoryLoaded(ApiResponse response) {
      this.dismissWaitDialog();
      if (response != null && response.isError()) {
         this.showHistoryErrorDialog();
      } else if (response != null && response.getBody().length() > 0) {
         try {
            JSONObject json = new JSONObject(response.getBody());
            if (json.getBoolean("Result")) {
               if (this.parseCompletedCampaigns(json.toString())) {
                  if (this.historyContainer != null) {
                     this.historyContainer.removeAllViews();
                  }

                  if (this.historyAdapter != null) {
                     this.refreshHistoryHeader(false);
                  }

                  this.updateRewardViews();
                  if (this.isLandscape(this.context, false)) {
                     if (this.completedCampaigns != null && this.completedCampaigns.size() > 0) {
                        this.historyGrid.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                     }

                     // removeAllViews above detached the grid, so it is added back every time.
                     this.historyContainer.addView(this.historyGrid);
                     this.historyAdapter.notifyDataSetChanged();
                  } else {
                     this.historyContainer.addView(this.historyListView);
                     this.historyAdapter.notifyDataSetChanged();
                  }

                  // The empty-state text is added after the list, not in place of it, so the
                  // header still shows.
                  if (this.completedCampaigns != null && this.completedCampaigns.size() == 0) {
                     LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
                     params.leftMargin = (int) (this.widthScale * 26.0D);
                     params.rightMargin = (int) (this.widthScale * 26.0D);
                     TextView emptyView = new TextView(this.context);
                     emptyView.setLayoutParams(params);
                     emptyView.setText(this.adConfig.emptyHistoryMessage);
                     // Text size is 32 px scaled by height: heightScale 1.5 gives 48 px.
                     emptyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ((int) (32.0D * this.heightScale)));
                     emptyView.setGravity(Gravity.CENTER);
                     emptyView.setTypeface(Typeface.DEFAULT);
                     emptyView.setTextColor(Color.parseColor(this.themeColor));
                     this.historyContainer.addView(emptyView);
                  }
               } else {
                  this.showHistoryErrorDialog();
               }
            } else {
               this.showHistoryErrorDialog();
            }
         } catch (Exception e) {
            e.printStackTrace();
            this.showHistoryErrorDialog();
         }
      } else {
         if (this.historyContainer != null) {
            this.historyContainer.removeAllViews();
         }

         this.showHistoryErrorDialog();
      }

   }

   /**
    * loadFailed chooses the load-failure wording; otherwise the empty-list wording is used. Both
    * add the retry hint on a new line.
    */
   private void showOfferRetryDialog(boolean loadFailed) {
      try {
         this.dismissWaitDialog();
         this.dismissLoadingDialog();
         String title = this.adConfig.errorTitle;
         String emptyMessage = (new StringBuilder(String.valueOf(this.adConfig.emptyListMessage))).append("\n").append(this.adConfig.retryHintMessage).toString();
         String closeButton = this.adConfig.closeButton;
         String retryButton = this.adConfig.retryButton;
         String message = loadFailed ? (new StringBuilder(String.valueOf(this.adConfig.offerLoadFailMessage))).append("\n").append(this.adConfig.retryHintMessage).toString() : emptyMessage;
         this.messageDialog = new MessageDialog(this.context, this.dialogTheme, title, message, 0.4F, closeButton, new CloseAndFinishClickListener(this), retryButton, new ToggleClickListener(this), this.isLandscape(this.context, false), null);
         this.messageDialog.setCancelable(false);
         this.messageDialog.show();
      } catch (Exception e) {
         ;
      }

   }

   /**
    * Builds the view tree. rootLayout holds mainLayout (optional title bar, tab bar and content
    * frame) and a dim overlay. The content frame stacks the four tab containers, offer container
    * last so it starts on top, plus the info bar. Landscape builds grids and portrait builds
    * lists. The menu view is added to this layout before rootLayout, so rootLayout covers it.
    * onConfigurationChanged calls this again after removing all views.
    */
   private void buildLayouts() {
      this.rootLayout = new FrameLayout(this.context);
      this.rootLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
      if (!this.hideHeader) {
         this.rootLayout.setOnTouchListener(new ListTouchListener(this));
      }

      this.mainLayout = new LinearLayout(this.context);
      FrameLayout.LayoutParams mainParams = new FrameLayout.LayoutParams(-1, -1);
      this.mainLayout.setLayoutParams(mainParams);
      this.mainLayout.setOrientation(LinearLayout.VERTICAL);
      this.mainLayout.setBackgroundColor(Color.parseColor(this.themeColor));
      this.contentLayout = new FrameLayout(this.context);
      this.contentLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
      this.offerContainer = new LinearLayout(this.context);
      FrameLayout.LayoutParams offerParams = new FrameLayout.LayoutParams(-1, -1);
      this.offerContainer.setOrientation(LinearLayout.VERTICAL);
      this.offerContainer.setBackgroundColor(Color.parseColor("#e5e8eb"));
      this.offerContainer.setLayoutParams(offerParams);
      this.offerContainer.setPadding((int) (this.widthScale * 20.0D), (int) (this.heightScale * 20.0D), (int) (this.widthScale * 20.0D), 0);
      this.promotionContainer = new LinearLayout(this.context);
      FrameLayout.LayoutParams promotionParams = new FrameLayout.LayoutParams(-1, -1);
      this.promotionContainer.setOrientation(LinearLayout.VERTICAL);
      this.promotionContainer.setBackgroundColor(Color.parseColor("#e5e8eb"));
      this.promotionContainer.setLayoutParams(promotionParams);
      this.promotionContainer.setPadding((int) (this.widthScale * 20.0D), (int) (this.heightScale * 20.0D), (int) (this.widthScale * 20.0D), 0);
      this.historyContainer = new LinearLayout(this.context);
      FrameLayout.LayoutParams historyParams = new FrameLayout.LayoutParams(-1, -1);
      this.historyContainer.setOrientation(LinearLayout.VERTICAL);
      this.historyContainer.setBackgroundColor(Color.parseColor("#e5e8eb"));
      this.historyContainer.setLayoutParams(historyParams);
      this.historyContainer.setPadding((int) (this.widthScale * 20.0D), (int) (this.heightScale * 20.0D), (int) (this.widthScale * 20.0D), 0);
      this.premiumContainer = new LinearLayout(this.context);
      FrameLayout.LayoutParams premiumParams = new FrameLayout.LayoutParams(-1, -1);
      this.premiumContainer.setOrientation(LinearLayout.VERTICAL);
      this.premiumContainer.setBackgroundColor(Color.parseColor("#e5e8eb"));
      this.premiumContainer.setLayoutParams(premiumParams);
      this.premiumContainer.setPadding((int) (this.widthScale * 20.0D), (int) (this.heightScale * 20.0D), (int) (this.widthScale * 20.0D), 0);
      // Later children draw above earlier ones in a FrameLayout, so the offer container and info
      // bar end up on top.
      this.contentLayout.addView(this.historyContainer);
      this.contentLayout.addView(this.promotionContainer);
      this.contentLayout.addView(this.premiumContainer);
      this.contentLayout.addView(this.offerContainer);
      this.contentLayout.addView(this.createInfoBar());
      if (!this.hideHeader) {
         this.mainLayout.addView(this.createTitleBar());
      }

      this.mainLayout.addView(this.createTabBar());
      // The tab bar is built and styled but kept hidden.
      this.tabBar.setVisibility(View.GONE);
      this.mainLayout.addView(this.contentLayout);
      this.rootLayout.addView(this.mainLayout);
      this.dimLayer = new LinearLayout(this.context);
      this.dimLayer.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
      this.dimLayer.setOrientation(LinearLayout.VERTICAL);
      // Transparent and invisible until animateMenuIn shows it and gives it a touch listener.
      this.dimLayer.setBackgroundColor(Color.parseColor("#00000000"));
      this.dimLayer.setVisibility(View.INVISIBLE);
      this.rootLayout.addView(this.dimLayer);
      FrameLayout.LayoutParams listParams = new FrameLayout.LayoutParams(-1, -1);
      if (this.isLandscape(this.context, false)) {
         this.offerGrid = new ItemGridView(this.context);
         this.offerGrid.setLayoutParams(listParams);
         this.offerGrid.setNumColumns(2);
         this.offerGrid.setSelector(new StateListDrawable());
         this.offerGrid.setHorizontalSpacing((int) (this.widthScale * 20.0D));
         // The banner goes in as a header so it scrolls with the offers.
         this.offerGrid.addHeader(this.createBanner());
         if (this.hideHeader) {
            this.offerGrid.addFooter(this.buildFooter());
         }

         this.offerContainer.addView(this.offerGrid);
         this.offerAdapter = new OfferAdapter(this.context, this.screenWidth, this.offerList, this.adConfig, true);
         this.offerGrid.setOnItemClickListener(this.offerItemClickListener);
         this.offerGrid.setOnScrollListener(this.offerScrollListener);
         this.promotionGrid = new ItemGridView(this.context);
         this.promotionGrid.setHorizontalSpacing((int) (this.widthScale * 20.0D));
         this.promotionGrid.setLayoutParams(listParams);
         this.promotionGrid.setNumColumns(2);
         if (this.hideHeader) {
            this.promotionGrid.addFooter(this.buildFooter());
         }

         this.promotionGrid.setSelector(new StateListDrawable());
         this.promotionAdapter = new PromotionAdapter(this.context, this.screenWidth, this.promotionList, this.adConfig, true);
         this.promotionContainer.addView(this.promotionGrid);
         this.historyGrid = new ItemGridView(this.context);
         this.historyGrid.setHorizontalSpacing((int) (this.widthScale * 20.0D));
         this.historyGrid.setNumColumns(2);
         this.historyGrid.setSelector(new StateListDrawable());
         this.historyAdapter = new HistoryAdapter(this.context, this.completedCampaigns, this.adConfig, true);
         this.historyContainer.addView(this.historyGrid);
         this.premiumGrid = new ItemGridView(this.context);
         this.premiumGrid.setLayoutParams(listParams);
         this.premiumGrid.setVerticalSpacing((int) (10.0D * this.heightScale));
         this.premiumGrid.setNumColumns(1);
         if (this.hideHeader) {
            this.premiumGrid.addFooter(this.buildFooter());
         }

         this.premiumAdapter = new PremiumAdapter(this.context, this.screenWidth, this.premiumList, this.adConfig, true, this.premiumClickListener);
         this.premiumGrid.setSelector(new StateListDrawable());
         this.premiumContainer.addView(this.premiumGrid);
      } else {
         this.offerListView = new ListView(this.context);
         this.offerListView.setVerticalScrollBarEnabled(false);
         this.offerListView.setLayoutParams(listParams);
         this.offerListView.addHeaderView(this.createBanner());
         if (this.hideHeader) {
            this.offerListView.addFooterView(this.buildFooter());
         }

         this.offerContainer.addView(this.offerListView);
         this.offerAdapter = new OfferAdapter(this.context, this.screenWidth, this.offerList, this.adConfig, false);
         this.offerListView.setDivider(null);
         this.offerListView.setOnItemClickListener(this.offerItemClickListener);
         this.offerListView.setOnScrollListener(this.offerScrollListener);
         this.promotionListView = new ListView(this.context);
         this.promotionListView.setVerticalScrollBarEnabled(false);
         this.promotionListView.setLayoutParams(listParams);
         if (this.hideHeader) {
            this.promotionListView.addFooterView(this.buildFooter());
         }

         this.promotionAdapter = new PromotionAdapter(this.context, this.screenWidth, this.promotionList, this.adConfig, false);
         this.promotionContainer.addView(this.promotionListView);
         this.historyListView = new ListView(this.context);
         this.historyListView.setVerticalScrollBarEnabled(false);
         this.historyListView.setDivider(null);
         this.historyContainer.addView(this.historyListView);
         this.historyAdapter = new HistoryAdapter(this.context, this.completedCampaigns, this.adConfig, false);
         this.premiumListView = new ListView(this.context);
         this.premiumListView.setVerticalScrollBarEnabled(false);
         this.premiumListView.setDivider(null);
         this.premiumAdapter = new PremiumAdapter(this.context, this.screenWidth, this.premiumList, this.adConfig, false, this.premiumClickListener);
         this.premiumContainer.addView(this.premiumListView);
      }

      // Built only with the header, whose menu button is the only entry point in this layout.
      if (!this.hideHeader) {
         this.addView(this.createMenuView());
      }

      this.addView(this.rootLayout);
   }

   /**
    * Handles request type 12. A valid body replaces promotionList. An empty list or error code
    * 1000 shows the empty text; a non-empty list re-adds the grid or list, attaches the adapter
    * and updates the tab count. A request error shows the retry dialog with connection wording;
    * any other failure uses the request-failure wording.
    */
   private void onPromotionsLoaded(ApiResponse response) {
      this.dismissWaitDialog();
      if (response != null && response.isError()) {
         this.showPromotionRetryDialog(true);
      } else if (response != null && response.getBody().length() > 0) {
         try {
            String body = response.getBody();
            if (PromotionParser.isValid(body)) {
               this.promotionList = PromotionParser.parse(body);
               if (this.promotionContainer != null) {
                  this.promotionContainer.removeAllViews();
               }

               if (this.promotionList != null && this.promotionList.size() == 0) {
                  LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
                  params.leftMargin = (int) (this.widthScale * 26.0D);
                  params.rightMargin = (int) (this.widthScale * 26.0D);
                  params.bottomMargin = (int) (this.heightScale * 100.0D);
                  TextView emptyView = new TextView(this.context);
                  emptyView.setLayoutParams(params);
                  emptyView.setText(this.adConfig.emptyListMessage);
                  emptyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ((int) (this.heightScale * 32.0D)));
                  emptyView.setGravity(Gravity.CENTER);
                  emptyView.setTypeface(Typeface.DEFAULT);
                  emptyView.setTextColor(Color.parseColor(this.themeColor));
                  this.promotionContainer.addView(emptyView);
               } else {
                  // promotionLoaded is set only for a non-empty list.
                  this.promotionLoaded = true;
                  if (this.promotionAdapter != null) {
                     this.setPromotionAdapter();
                  }

                  if (this.isLandscape(this.context, false)) {
                     this.promotionContainer.addView(this.promotionGrid);
                  } else {
                     this.promotionContainer.addView(this.promotionListView);
                  }

                  if (this.promotionAdapter != null) {
                     this.promotionAdapter.setItems(this.promotionList);
                     this.promotionAdapter.notifyDataSetChanged();
                  }

                  this.updatePromotionTab(false);
               }
            } else {
               if (this.promotionContainer != null) {
                  this.promotionContainer.removeAllViews();
               }

               // Error code 1000 is shown as an empty list rather than as a failure.
               if (PromotionParser.errorCode(body) == 1000) {
                  LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
                  params.leftMargin = (int) (this.widthScale * 26.0D);
                  params.rightMargin = (int) (this.widthScale * 26.0D);
                  params.bottomMargin = (int) (this.heightScale * 100.0D);
                  TextView emptyView = new TextView(this.context);
                  emptyView.setLayoutParams(params);
                  emptyView.setText(this.adConfig.emptyListMessage);
                  emptyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ((int) (this.heightScale * 32.0D)));
                  emptyView.setGravity(Gravity.CENTER);
                  emptyView.setTypeface(Typeface.DEFAULT);
                  emptyView.setTextColor(Color.parseColor(this.themeColor));
                  this.promotionContainer.addView(emptyView);
               } else {
                  this.showPromotionRetryDialog(false);
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
            this.showPromotionRetryDialog(false);
         }
      } else {
         this.showPromotionRetryDialog(false);
      }

   }

   /**
    * connectionFailed picks the connection wording over the generic request failure; ok uses
    * CloseRefreshClickListener.
    */
   private void showPromotionRetryDialog(boolean connectionFailed) {
      try {
         this.dismissLoadingDialog();
         String title = this.adConfig.errorTitle;
         String message = connectionFailed ? this.adConfig.connectionFailMessage : this.adConfig.requestFailMessage;
         String okButton = this.adConfig.okButton;
         String cancelButton = this.adConfig.cancelButton;
         this.messageDialog = new MessageDialog(this.context, this.dialogTheme, title, message, 0.4F, okButton, new CloseRefreshClickListener(this), cancelButton, new DismissClickListener(this), this.isLandscape(this.context, false), null);
         this.messageDialog.setCancelable(false);
         this.messageDialog.show();
      } catch (Exception e) {
         ;
      }

   }

   /**
    * Footer added when hideHeader is set: FAQ, mail and lock links with icons, then a logo pushed
    * to the right end. Text is 22 px scaled by height, reduced to 16 px for Japanese or English
    * locales; heightScale 2 gives 44 or 32 px.
    */
   private LinearLayout buildFooter() {
      String language = Locale.getDefault().getLanguage();
      LinearLayout footer = new LinearLayout(this.context);
      // AbsListView.LayoutParams because the footer becomes a footer of a list or grid.
      footer.setLayoutParams(new AbsListView.LayoutParams(-1, (int) (60.0D * this.heightScale)));
      footer.setBackgroundColor(Color.parseColor("#d0d0d2"));
      footer.setPadding((int) (26.0D * this.widthScale), 0, (int) (26.0D * this.widthScale), 0);
      footer.setOrientation(LinearLayout.HORIZONTAL);
      footer.setGravity(Gravity.CENTER_VERTICAL);
      ImageView faqIcon = new ImageView(this.context);
      LinearLayout.LayoutParams faqIconParams = new LinearLayout.LayoutParams((int) (36.0D * this.widthScale), (int) (36.0D * this.widthScale));
      faqIconParams.rightMargin = (int) (4.0D * this.widthScale);
      faqIcon.setLayoutParams(faqIconParams);
      faqIcon.setOnClickListener(new FaqClickListener2(this));
      Bitmap faqBitmap = AssetImageLoader.load(this.context, "com/igaworks/adpopcorn/res/ic_bottom_faq.png");
      if (faqBitmap != null) {
         faqIcon.setImageBitmap(faqBitmap);
      }

      TextView faqText = new TextView(this.context);
      faqText.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
      faqText.setGravity(Gravity.CENTER);
      faqText.setText(this.adConfig.faqLabel);
      faqText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ((int) (22.0D * this.heightScale)));
      // contains works on the bare language code, for example 'en' or 'ja'.
      if (language.contains("ja") || language.contains("en")) {
         faqText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ((int) (16.0D * this.heightScale)));
      }

      faqText.setTypeface(Typeface.DEFAULT);
      faqText.setTextColor(Color.parseColor("#586066"));
      faqText.setOnClickListener(new FaqClickListener(this));
      ImageView mailIcon = new ImageView(this.context);
      LinearLayout.LayoutParams mailIconParams = new LinearLayout.LayoutParams((int) (36.0D * this.widthScale), (int) (36.0D * this.widthScale));
      mailIconParams.leftMargin = (int) (20.0D * this.widthScale);
      mailIconParams.rightMargin = (int) (4.0D * this.widthScale);
      mailIcon.setLayoutParams(mailIconParams);
      mailIcon.setOnClickListener(new ButtonClickListener(this));
      Bitmap mailBitmap = AssetImageLoader.load(this.context, "com/igaworks/adpopcorn/res/ic_bottom_mail.png");
      if (mailBitmap != null) {
         mailIcon.setImageBitmap(mailBitmap);
      }

      TextView mailText = new TextView(this.context);
      LinearLayout.LayoutParams mailTextParams = new LinearLayout.LayoutParams(-2, -1);
      mailText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
      mailText.setLayoutParams(mailTextParams);
      mailText.setGravity(Gravity.CENTER);
      mailText.setText(this.adConfig.mailLabel);
      mailText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ((int) (22.0D * this.heightScale)));
      if (language.contains("ja") || language.contains("en")) {
         mailText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ((int) (16.0D * this.heightScale)));
      }

      mailText.setTypeface(Typeface.DEFAULT);
      mailText.setTextColor(Color.parseColor("#586066"));
      mailText.setOnClickListener(new DetailClickListener(this));
      ImageView lockIcon = new ImageView(this.context);
      LinearLayout.LayoutParams lockIconParams = new LinearLayout.LayoutParams((int) (36.0D * this.widthScale), (int) (36.0D * this.widthScale));
      lockIconParams.leftMargin = (int) (20.0D * this.widthScale);
      lockIconParams.rightMargin = (int) (4.0D * this.widthScale);
      lockIcon.setLayoutParams(lockIconParams);
      lockIcon.setOnClickListener(new RefreshClickListener2(this));
      Bitmap lockBitmap = AssetImageLoader.load(this.context, "com/igaworks/adpopcorn/res/ic_bottom_lock.png");
      if (lockBitmap != null) {
         lockIcon.setImageBitmap(lockBitmap);
      }

      TextView lockText = new TextView(this.context);
      lockText.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
      lockText.setGravity(Gravity.CENTER);
      lockText.setText(this.adConfig.lockLabel);
      lockText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ((int) (22.0D * this.heightScale)));
      if (language.contains("ja") || language.contains("en")) {
         lockText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ((int) (16.0D * this.heightScale)));
      }

      lockText.setTypeface(Typeface.DEFAULT);
      lockText.setTextColor(Color.parseColor("#586066"));
      lockText.setOnClickListener(new RefreshClickListener2(this));
      LinearLayout logoLayout = new LinearLayout(this.context);
      // Width 0 with weight 1 gives the logo holder all remaining width, so right gravity places
      // the logo at the end.
      logoLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0F));
      logoLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
      ImageView logoView = new ImageView(this.context);
      logoView.setLayoutParams(new LinearLayout.LayoutParams((int) (126.0D * this.widthScale), (int) (26.0D * this.heightScale)));
      Bitmap logoBitmap = AssetImageLoader.load(this.context, "com/igaworks/adpopcorn/res/ic_bottom_logo.png");
      if (logoBitmap != null) {
         logoView.setImageBitmap(logoBitmap);
      }

      logoLayout.addView(logoView);
      footer.addView(faqIcon);
      footer.addView(faqText);
      footer.addView(mailIcon);
      footer.addView(mailText);
      footer.addView(lockIcon);
      footer.addView(lockText);
      footer.addView(logoLayout);
      return footer;
   }

   /**
    * Handles request type 13. A valid parsed detail opens the detail dialog; every failure shows a
    * message.
    */
   private void onPromotionDetailLoaded(ApiResponse response) {
      this.dismissWaitDialog();
      if (response != null && response.isError()) {
         this.showMessage(this.adConfig.errorTitle, this.adConfig.connectionFailMessage, true);
      } else if (response != null && response.getBody().length() > 0) {
         try {
            PromotionDetail detail = PromotionDetailParser.parse(response.getBody());
            if (detail != null && detail.isValid()) {
               this.showPromotionDetailDialog(detail);
            } else {
               this.showMessage(this.adConfig.errorTitle, this.adConfig.participateFailMessage, true);
            }
         } catch (Exception e) {
            e.printStackTrace();
            this.showMessage(this.adConfig.errorTitle, this.adConfig.participateFailMessage, true);
         }
      } else {
         this.showMessage(this.adConfig.errorTitle, this.adConfig.participateFailMessage, true);
      }

   }

   /**
    * Premium counterpart of showPromotionRetryDialog, with CloseTabClickListener and
    * CancelClickListener2.
    */
   private void showPremiumRetryDialog(boolean connectionFailed) {
      try {
         this.dismissLoadingDialog();
         String title = this.adConfig.errorTitle;
         String message = connectionFailed ? this.adConfig.connectionFailMessage : this.adConfig.requestFailMessage;
         String okButton = this.adConfig.okButton;
         String cancelButton = this.adConfig.cancelButton;
         this.messageDialog = new MessageDialog(this.context, this.dialogTheme, title, message, 0.4F, okButton, new CloseTabClickListener(this), cancelButton, new CancelClickListener2(this), this.isLandscape(this.context, false), null);
         this.messageDialog.setCancelable(false);
         this.messageDialog.show();
      } catch (Exception e) {
         ;
      }

   }

   /**
    * Three cases. If plus-lock is active, it asks for confirmation. Otherwise, if both permissions
    * are granted, it shows help to a registered user or starts joining with a popup. Otherwise it
    * explains the missing permissions and offers a settings button.
    */
   final void checkPlusLockPermissions() {
      if (this.isPlusLockAvailable()) {
         try {
            this.dismissLoadingDialog();
            String title = this.adConfig.noticeTitle;
            String message = this.adConfig.plusLockActiveMessage;
            String confirmButton = this.adConfig.plusLockConfirmButton;
            String cancelButton = this.adConfig.plusLockCancelButton;
            this.messageDialog = new MessageDialog(this.context, this.dialogTheme, title, message, 0.4F, confirmButton, new PlusLockConfirmListener(this), cancelButton, new ReturnClickListener(this), this.isLandscape(this.context, false), null);
            this.messageDialog.setCancelable(false);
            this.messageDialog.show();
         } catch (Exception e) {
            ;
         }
      } else if (this.checkPermission("android.permission.GET_ACCOUNTS") && this.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
         if (SdkPreferences.getInstance().isPlusLockRegistered(this.context)) {
            try {
               this.plusLockDialog = new HelpDialog(this.context, DialogThemes.getTheme(this.context), this.isLandscape(this.context, true), new PlusLockHelpListener(this));
               this.plusLockDialog.show();
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else {
            this.joinPlusLock(true);
         }
      } else {
         try {
            String title = this.adConfig.permissionTitle;
            String message = this.adConfig.plusLockPermissionMessage;
            String closeButton = this.adConfig.closeButton;
            String settingsButton = this.adConfig.settingsButton;
            this.messageDialog = new MessageDialog(this.context, this.dialogTheme, title, message, 0.4F, closeButton, new CloseDialogClickListener(this), settingsButton, new SettingsClickListener(this), this.isLandscape(this.context, false), null);
            this.messageDialog.setCancelable(false);
            this.messageDialog.show();
         } catch (Exception e) {
            ;
         }
      }
   }

   /**
    * Handles request type 15. Landscape starts the video activity directly; portrait fills in the
    * participation id, campaign key and reward name, then shows VideoInfoDialog. A request error
    * uses connection wording in the retry dialog; Result false, unparsable info or bad JSON use
    * request-failure wording.
    */
   private void onVideoInfoLoaded(ApiResponse response) {
      if (response != null && response.isError()) {
         this.showVideoRetryDialog(true);
      } else if (response != null && response.getBody().length() > 0) {
         try {
            DebugLogger.log(this.context, this.logTag, "return string = " + response.getBody(), 3);
            if (new JSONObject(response.getBody()).getBoolean("Result")) {
               VideoAdInfo info = VideoInfoParser.parse(response.getBody());
               if (info != null) {
                  // The landscape path reads reward name from currentAd directly, without the null
                  // check used in portrait.
                  if (this.isLandscape(this.context, false)) {
                     this.startVideoAd(this.currentAd.getCampaignKey(), this.authKey, info.getAverageRating(), info.getLandscapeImageUrl(), info.getClickAction(), info.getDescription(), info.getIconImageUrl(), info.getCampaignName(), info.getDownloadCount(), info.getRedirectUrl(), info.getVideoUrl(), info.getAdType(), info.isAutoRedirect(), this.currentAd.getRewardName());
                  } else {
                     info.setParticipationId(this.authKey);
                     info.setCampaignKey(this.currentAd.getCampaignKey());
                     if (this.currentAd != null && this.currentAd.getRewardName() != null) {
                        info.setRewardName(this.currentAd.getRewardName());
                     }

                     this.showVideoInfoDialog(info);
                  }
               } else {
                  this.showVideoRetryDialog(false);
               }
            } else {
               this.showVideoRetryDialog(false);
            }
         } catch (JSONException e) {
            this.showVideoRetryDialog(false);
         }
      } else {
         this.showVideoRetryDialog(false);
      }

   }

   /**
    * Creates the centered label once on first use and adds it to contentLayout. It is visible only
    * when visible is true, offerTabSelected is set and test mode is on.
    */
   private void setTestModeVisible(boolean visible) {
      try {
         if (this.testModeLabel == null) {
            this.testModeLabel = new TextView(this.context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
            params.gravity = Gravity.CENTER;
            this.testModeLabel.setLayoutParams(params);
            this.testModeLabel.setGravity(Gravity.CENTER);
            this.testModeLabel.setText("Test Mode");
            this.testModeLabel.setTextColor(Color.parseColor(this.themeColor));
            this.testModeLabel.setTextSize(20.0F);
            this.contentLayout.addView(this.testModeLabel);
         }

         if (visible) {
            if (!this.offerTabSelected) {
               this.testModeLabel.setVisibility(View.INVISIBLE);
            } else if (AdPopcornManager.testMode) {
               this.testModeLabel.setVisibility(View.VISIBLE);
            } else {
               this.testModeLabel.setVisibility(View.INVISIBLE);
            }
         } else {
            this.testModeLabel.setVisibility(View.INVISIBLE);
         }
      } catch (Exception e) {
         ;
      }

   }

   /**
    * Handles request type 18. Each premium item that is not joined and has a pending daily check
    * or retention post gets a type-19 post and is marked. Each joined item with a pending daily
    * check gets a signed type-23 completion counted in pendingRequests. The wait dialog stays
    * until onDailyRetention has counted every type-23 response. Type 19 has no case in
    * onItemResult, so its responses are not handled and not counted.
    */
   private void onPremiumCampaigns(ApiResponse response) {
      if (response != null && response.isError()) {
         this.updatePremiumTab(true);
         this.dismissWaitDialog();
      } else if (response != null && response.getBody().length() > 0) {
         try {
            String body = response.getBody();
            DebugLogger.log(this.context, this.logTag, "return callbackPremiumCampaign string = " + body, 3);
            if (PremiumParser.isValid(body)) {
               this.premiumList = PremiumParser.parse(this.context, body);
               if (this.premiumContainer != null) {
                  this.premiumContainer.removeAllViews();
               }

               if (this.premiumList != null && this.premiumList.size() == 0) {
                  this.dismissWaitDialog();
                  LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
                  params.leftMargin = (int) (this.widthScale * 26.0D);
                  params.rightMargin = (int) (this.widthScale * 26.0D);
                  params.bottomMargin = (int) (100.0D * this.heightScale);
                  TextView emptyView = new TextView(this.context);
                  emptyView.setLayoutParams(params);
                  emptyView.setText(this.adConfig.emptyListMessage);
                  emptyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ((int) (this.heightScale * 32.0D)));
                  emptyView.setGravity(Gravity.CENTER);
                  emptyView.setTypeface(Typeface.DEFAULT);
                  emptyView.setTextColor(Color.parseColor(this.themeColor));
                  this.premiumContainer.addView(emptyView);
               } else {
                  try {
                     this.pendingRequests = 0;

                     for (int index = 0; index < this.premiumList.size(); ++index) {
                        // 'Not joined and (daily pending or post pending)' sends the post; 'joined
                        // and daily pending' sends the completion; other items send nothing.
                        if (!((AppItem) this.premiumList.get(index)).isJoined() && (((AppItem) this.premiumList.get(index)).isDailyCheckPending() || ((AppItem) this.premiumList.get(index)).isRetentionPostPending())) {
                           String query = "authkey=" + ((AppItem) this.premiumList.get(index)).getRetentionAuthKey();
                           this.requestManager.request(19, this.postDailyRetentionUrl, query, this);
                           ((AppItem) this.premiumList.get(index)).setRetentionPosted(true);
                           ((AppItem) this.premiumList.get(index)).setRequested(true);
                        } else if (((AppItem) this.premiumList.get(index)).isJoined() && ((AppItem) this.premiumList.get(index)).isDailyCheckPending()) {
                           String itemAuthKey = ((AppItem) this.premiumList.get(index)).getAuthKey();
                           String mainCampaignKey = ((AppItem) this.premiumList.get(index)).getMainCampaignKey();

                           try {
                              ++this.pendingRequests;
                              String sign = NetworkUtil.sign(mainCampaignKey, itemAuthKey);
                              String query = "authkey=" + ((AppItem) this.premiumList.get(index)).getAuthKey() + "&sign=" + sign + "&network=" + NetworkUtil.getNetwork(this.context);
                              this.requestManager.request(23, this.dailyRetentionCompleteUrl, query, this);
                           } catch (Exception e) {
                              e.printStackTrace();
                           }
                        }
                     }

                     // With no type-23 request outstanding nothing would close the wait dialog
                     // later, so it is closed here.
                     if (this.pendingRequests < 1) {
                        this.dismissWaitDialog();
                     }
                  } catch (Exception e) {
                     this.dismissWaitDialog();
                  }

                  // Set even if sending the retention requests threw.
                  this.premiumLoaded = true;
                  if (this.premiumAdapter != null) {
                     this.setPremiumAdapter();
                  }

                  if (this.isLandscape(this.context, false)) {
                     this.premiumContainer.addView(this.premiumGrid);
                  } else {
                     this.premiumContainer.addView(this.premiumListView);
                  }

                  if (this.premiumAdapter != null) {
                     this.premiumAdapter.setItems(this.premiumList);
                     this.premiumAdapter.notifyDataSetChanged();
                  }

                  this.updatePremiumTab(false);
               }
            } else {
               this.dismissWaitDialog();
               if (this.premiumContainer != null) {
                  this.premiumContainer.removeAllViews();
               }

               if (PremiumParser.errorCode(body) == 1000) {
                  LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
                  params.leftMargin = (int) (this.widthScale * 26.0D);
                  params.rightMargin = (int) (this.widthScale * 26.0D);
                  params.bottomMargin = (int) (100.0D * this.heightScale);
                  TextView emptyView = new TextView(this.context);
                  emptyView.setLayoutParams(params);
                  emptyView.setText(this.adConfig.emptyListMessage);
                  emptyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ((int) (this.heightScale * 32.0D)));
                  emptyView.setGravity(Gravity.CENTER);
                  emptyView.setTypeface(Typeface.DEFAULT);
                  emptyView.setTextColor(Color.parseColor(this.themeColor));
                  this.premiumContainer.addView(emptyView);
               } else {
                  this.showPremiumRetryDialog(false);
               }
            }
         } catch (Exception e) {
            this.dismissWaitDialog();
            e.printStackTrace();
            this.showPremiumRetryDialog(false);
         }
      } else {
         this.dismissWaitDialog();
         this.showPremiumRetryDialog(false);
      }

   }

   /**
    * Request type 15, handled by onVideoInfoLoaded. onJoin calls it without the wait dialog
    * because one is already showing; the caller passes true to show it.
    */
   final void fetchRewardVideoInfo(boolean showProgress) {
      try {
         if (showProgress) {
            this.showWaitDialog(this.adConfig.processingText, false);
         }

         if (this.requestManager == null) {
            this.requestManager = new RequestManager(this.context);
         }

         this.requestManager.request(15, this.rewardVideoInfoUrl, this.authKey, this);
      } catch (Exception e) {
         this.dismissWaitDialog();
      }

   }

   /**
    * Calls a.isActive and stores the answer in plusLockAvailable. If the call fails to link or
    * throws, it returns false and leaves the stored value unchanged.
    */
   private boolean isPlusLockAvailable() {
      boolean available = false;

      try {
         available = a.isActive(this.context);
         this.plusLockAvailable = available;
      } catch (NoClassDefFoundError | NoSuchMethodError | Exception e) {
      }

      return available;
   }

   /**
    * Handles request type 20, the premium participation check. On success it stores status and
    * auth, then calls the premium item's check URL as type 22; code 2000 shows already-completed.
    */
   private void onPremiumParticipateInfo(ApiResponse response) {
      if (response != null && response.isError()) {
         this.dismissWaitDialog();
         this.showMessage(this.adConfig.serverErrorMessage, this.adConfig.requestFailMessage, true);
      } else if (response != null && response.getBody().length() > 0) {
         try {
            DebugLogger.log(this.context, this.logTag, "return callbackPremiumParticipateInfo string = " + response.getBody(), 3);
            JSONObject json = new JSONObject(response.getBody());
            int resultCode = json.getInt("ResultCode");
            if (json.getBoolean("Result")) {
               this.premiumStatus = json.getInt("Status");
               this.premiumAuthKey = json.getString("Auth");
               this.premiumCheckUrl = this.currentPremium.getCheckUrl();
               // 'PRE' is the request body, as for the normal campaign check.
               this.requestManager.request(22, this.premiumCheckUrl, "PRE", this);
            } else {
               this.dismissWaitDialog();
               if (resultCode == 2000) {
                  this.showMessage(this.adConfig.noticeTitle, this.adConfig.alreadyCompletedMessage, true);
               } else {
                  this.showMessage(this.adConfig.serverErrorMessage, this.adConfig.participateFailMessage, true);
               }
            }
         } catch (JSONException e) {
            this.dismissWaitDialog();
            this.showMessage(this.adConfig.errorTitle, this.adConfig.serverErrorMessage, true);
            e.printStackTrace();
         }
      } else {
         this.dismissWaitDialog();
         this.showMessage(this.adConfig.errorTitle, this.adConfig.networkErrorMessage, true);
      }

   }

   /**
    * connectionFailed picks the connection wording; the second button goes to VideoRetryListener.
    */
   private void showVideoRetryDialog(boolean connectionFailed) {
      try {
         this.dismissWaitDialog();
         this.dismissLoadingDialog();
         String title = this.adConfig.errorTitle;
         String closeButton = this.adConfig.closeButton;
         String secondaryButton = this.adConfig.secondaryButton;
         String message = connectionFailed ? this.adConfig.connectionFailMessage : this.adConfig.requestFailMessage;
         this.messageDialog = new MessageDialog(this.context, this.dialogTheme, title, message, 0.4F, closeButton, new CloseClickListener(this), secondaryButton, new VideoRetryListener(this), this.isLandscape(this.context, false), null);
         this.messageDialog.setCancelable(false);
         this.messageDialog.setCanceledOnTouchOutside(false);
         this.messageDialog.show();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Reads a JSON model from the plus-lock preferences and returns true only when
    * ValidDateTimeTicks converts to a time after now. A missing key, an empty model or a parse
    * failure returns false. Mode 4 (MODE_MULTI_PROCESS) on API 11 and above makes the preferences
    * reload when another process has changed the file.
    */
   final boolean isPlusLockCampaignValid() {
      boolean valid = false;

      try {
         String info = (Build.VERSION.SDK_INT >= 11 ? this.context.getSharedPreferences("com.igaworks.adpopcorn.pluslock", 4) : this.context.getSharedPreferences("com.igaworks.adpopcorn.pluslock", 0)).getString("pluslock_all_info_model", "");
         if (info != null && info.length() > 0) {
            try {
               JSONObject json = new JSONObject(info);
               long validUntil;
               if (json.has("ValidDateTimeTicks")) {
                  // .NET ticks (100 ns since 0001-01-01) converted to Unix epoch milliseconds
                  validUntil = (json.getLong("ValidDateTimeTicks") - 621355968000000000L) / 10000L;
               } else {
                  validUntil = 0L;
               }

               long now = Calendar.getInstance().getTimeInMillis();
               if (validUntil != 0L && now != 0L) {
                  // The formatter is used only for the two debug log lines.
                  SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                  Date campaignDate = new Date(validUntil);
                  Date currentDate = new Date(now);
                  if (campaignDate.after(currentDate)) {
                     valid = true;
                  }

                  DebugLogger.log(this.context, this.logTag, "checkPlusLockCampaignValidation campaignDate : " + format.format(campaignDate), 3);
                  DebugLogger.log(this.context, this.logTag, "checkPlusLockCampaignValidation currentDate : " + format.format(currentDate), 3);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      } catch (Exception e) {
         ;
      }

      return valid;
   }

   /**
    * Marks the menu open, runs a 500 ms slide on rootLayout and shows the dim layer. The layer
    * sits above mainLayout, so taps on the content go to OverlayTouchListener.
    */
   final void animateMenuIn() {
      Animation animation = new SlideInAnimation(this);
      this.menuOpened = true;
      animation.setDuration(500L);
      this.rootLayout.startAnimation(animation);
      this.dimLayer.setVisibility(View.VISIBLE);
      this.dimLayer.setOnTouchListener(new OverlayTouchListener(this));
   }

   /**
    * Handles request type 21, the premium join. On success it stores auth and status, then either
    * sends the install report (premiumJoinAfterParticipate) or records participation and opens the
    * redirect. Codes 999 and 1000 show the duplicate-join text.
    */
   private void onPremiumParticipateCampaign(ApiResponse response) {
      if (response != null && response.isError()) {
         this.dismissWaitDialog();
         this.showMessage(this.adConfig.serverErrorMessage, this.adConfig.requestFailMessage, false);
      } else if (response != null && response.getBody().length() > 0) {
         try {
            DebugLogger.log(this.context, this.logTag, "return string = " + response.getBody(), 3);
            JSONObject json = new JSONObject(response.getBody());
            boolean result = json.getBoolean("Result");
            String resultMessage = json.getString("ResultMsg");
            int resultCode = json.getInt("ResultCode");
            String redirectUrl = json.getString("RedirectURL");
            if (result) {
               DebugLogger.log(this.context, this.logTag, "callbackPremiumParticipateCampaign successfully, redirectURL = " + redirectUrl, 3);
               this.premiumAuthKey = json.getString("Auth");
               this.premiumStatus = json.getInt("Status");
               // Flag set in onPremiumCheck for status 125 and cleared as soon as it is used.
               if (this.premiumJoinAfterParticipate) {
                  this.requestSignedAuth();
                  this.premiumJoinAfterParticipate = false;
               } else {
                  this.dismissWaitDialog();
                  // Records the main campaign key as joined in the 'participateFlag' preferences;
                  // commit writes synchronously before the redirect opens.
                  SharedPreferences.Editor editor = this.context.getSharedPreferences("participateFlag", 0).edit();
                  editor.putBoolean(this.currentPremium.getMainCampaignKey(), true);
                  editor.commit();
                  Intent intent = new Intent("android.intent.action.VIEW");
                  intent.setData(Uri.parse(redirectUrl));

                  try {
                     this.context.startActivity(intent);
                  } catch (Exception e) {
                     this.showMessage(this.adConfig.participateErrorTitle, this.adConfig.launchFailMessage, true);
                     e.printStackTrace();
                  }
               }
            } else {
               this.dismissWaitDialog();
               if (resultCode != 999 && resultCode != 1000) {
                  this.showMessage(this.adConfig.participateErrorTitle, resultMessage, true);
               } else {
                  this.showMessage(this.adConfig.participateErrorTitle, this.adConfig.duplicateParticipateMessage, true);
               }
            }
         } catch (JSONException e) {
            this.dismissWaitDialog();
            this.showMessage(this.adConfig.serverErrorMessage, this.adConfig.requestFailMessage, false);
            e.printStackTrace();
         }
      } else {
         this.dismissWaitDialog();
         this.showMessage(this.adConfig.noticeTitle, this.adConfig.networkErrorMessage, false);
      }

   }

   /**
    * Builds the slide-out menu and wires its child views, found by fixed ids 0–20: plus-lock row,
    * three menu items, privacy item, logos and a back button. Missing icon assets leave the image
    * empty; any exception still returns the menu.
    */
   private LinearLayout createMenuView() {
      MoreMenuView menuView = new MoreMenuView(this.context, this.widthScale, this.heightScale, this.themeColor);

      try {
         TextView titleText = (TextView) menuView.findViewById(0);
         ImageView backButton = (ImageView) menuView.findViewById(1);
         LinearLayout plusLockLayout = (LinearLayout) menuView.findViewById(2);
         ImageView plusLockIcon = (ImageView) menuView.findViewById(3);
         TextView plusLockTitle = (TextView) menuView.findViewById(4);
         this.plusLockStatusText = (TextView) menuView.findViewById(5);
         ImageView plusLockArrow = (ImageView) menuView.findViewById(6);
         LinearLayout firstItem = (LinearLayout) menuView.findViewById(7);
         ImageView firstItemIcon = (ImageView) menuView.findViewById(8);
         TextView firstItemText = (TextView) menuView.findViewById(9);
         LinearLayout secondItem = (LinearLayout) menuView.findViewById(10);
         ImageView secondItemIcon = (ImageView) menuView.findViewById(11);
         TextView secondItemText = (TextView) menuView.findViewById(12);
         LinearLayout lockItem = (LinearLayout) menuView.findViewById(13);
         ImageView lockItemIcon = (ImageView) menuView.findViewById(14);
         TextView lockItemText = (TextView) menuView.findViewById(15);
         ImageView logoView = (ImageView) menuView.findViewById(16);
         ImageView poweredView = (ImageView) menuView.findViewById(17);
         LinearLayout lastItem = (LinearLayout) menuView.findViewById(18);
         ImageView lastItemIcon = (ImageView) menuView.findViewById(19);
         TextView lastItemText = (TextView) menuView.findViewById(20);
         // The plus-lock row follows the integration flag computed in initFields.
         if (this.plusLockIntegrated) {
            plusLockLayout.setVisibility(View.VISIBLE);
         } else {
            plusLockLayout.setVisibility(View.GONE);
         }

         firstItem.setOnClickListener(new HelpDialogClickListener(this));
         secondItem.setOnClickListener(new DetailViewClickListener(this));
         lockItem.setOnClickListener(new RefreshClickListener2(this));
         lastItem.setOnClickListener(new PrivacyPolicyClickListener(this));
         titleText.setText(this.adConfig.menuTitle);
         plusLockTitle.setText(this.adConfig.menuPlusLockTitle);
         // When the header is shown, buildLayouts builds the title bar first, whose
         // isPlusLockAvailable call has just refreshed this flag.
         if (this.plusLockAvailable) {
            this.plusLockStatusText.setText(this.adConfig.plusLockOnText);
            this.plusLockStatusText.setTextColor(Color.parseColor("#4b79cd"));
         } else {
            this.plusLockStatusText.setText(this.adConfig.plusLockOffText);
            this.plusLockStatusText.setTextColor(Color.parseColor("#323232"));
         }

         firstItemText.setText(this.adConfig.menuFirstItemLabel);
         secondItemText.setText(this.adConfig.menuSecondItemLabel);
         lastItemText.setText(this.adConfig.menuLastItemLabel);
         lockItemText.setText(this.adConfig.lockLabel);
         Bitmap backBitmap = AssetImageLoader.load(this.context, "com/igaworks/adpopcorn/res/ic_back.png");
         if (backBitmap != null) {
            backButton.setImageBitmap(backBitmap);
         }

         backButton.setOnClickListener(new OverlayCloseListener(this));
         Bitmap plusLockBitmap = AssetImageLoader.load(this.context, "com/igaworks/adpopcorn/res/ic_more_01.png");
         if (plusLockBitmap != null) {
            plusLockIcon.setImageBitmap(plusLockBitmap);
         }

         Bitmap arrowBitmap = AssetImageLoader.load(this.context, "com/igaworks/adpopcorn/res/ic_more_05.png");
         if (arrowBitmap != null) {
            plusLockArrow.setImageBitmap(arrowBitmap);
         }

         Bitmap firstBitmap = AssetImageLoader.load(this.context, "com/igaworks/adpopcorn/res/ic_more_02.png");
         if (firstBitmap != null) {
            firstItemIcon.setImageBitmap(firstBitmap);
         }

         Bitmap secondBitmap = AssetImageLoader.load(this.context, "com/igaworks/adpopcorn/res/ic_more_03.png");
         if (secondBitmap != null) {
            secondItemIcon.setImageBitmap(secondBitmap);
         }

         Bitmap lockBitmap = AssetImageLoader.load(this.context, "com/igaworks/adpopcorn/res/ic_more_04.png");
         if (lockBitmap != null) {
            lockItemIcon.setImageBitmap(lockBitmap);
         }

         Bitmap lastBitmap = AssetImageLoader.load(this.context, "com/igaworks/adpopcorn/res/ic_more_06.png");
         if (lastBitmap != null) {
            lastItemIcon.setImageBitmap(lastBitmap);
         }

         Bitmap logoBitmap = AssetImageLoader.load(this.context, "com/igaworks/adpopcorn/res/ic_bottom_logo.png");
         if (logoBitmap != null) {
            logoView.setImageBitmap(logoBitmap);
         }

         Bitmap poweredBitmap = AssetImageLoader.load(this.context, "com/igaworks/adpopcorn/res/ic_bottom_powered.png");
         if (poweredBitmap != null) {
            poweredView.setImageBitmap(poweredBitmap);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return menuView;
   }

   /**
    * Handles request type 22, the premium check URL. Completed: status 0 shows 'not participated';
    * type 20 joins for status 50 or 125; type 19 sends the install report for 50 and joins with
    * the follow-up flag for 125. Not completed: it still sends the premium join.
    */
   private void onPremiumCheck(ApiResponse response) {
      if (response != null && response.isCompleted()) {
         if (this.premiumType == 20) {
            if (this.premiumStatus == 0) {
               this.dismissWaitDialog();
               this.showRewardDialog(1002);
            } else if (this.premiumStatus == 50 || this.premiumStatus == 125) {
               this.requestManager.request(21, this.joinUrl, this.premiumAuthKey, this);
            }
         } else if (this.premiumType == 19) {
            if (this.premiumStatus == 0) {
               this.dismissWaitDialog();
               this.showRewardDialog(1002);
            } else if (this.premiumStatus == 50) {
               this.requestSignedAuth();
            } else if (this.premiumStatus == 125) {
               this.premiumJoinAfterParticipate = true;
               this.requestManager.request(21, this.joinUrl, this.premiumAuthKey, this);
            }
         }
      } else {
         this.dismissWaitDialog();
         // An incomplete check still goes on to the premium join, which the completed branch also
         // ends in.
         this.requestManager.request(21, this.joinUrl, this.premiumAuthKey, this);
      }

   }

   /**
    * The bar's layout (id 0) starts hidden; id 1 gets the configured info text.
    */
   private InfoBarView createInfoBar() {
      InfoBarView infoBar = new InfoBarView(this.context, this.widthScale, this.heightScale);
      this.infoLayout = (LinearLayout) infoBar.findViewById(0);
      TextView infoText = (TextView) infoBar.findViewById(1);
      this.infoLayout.setVisibility(View.GONE);
      infoText.setText(this.adConfig.infoText);
      return infoBar;
   }

   /**
    * Handles request type 23, a daily retention completion. On success it copies the completed day
    * and rewards into the premium item whose main key matches, ignoring case, and syncs rewards.
    * Failures show a message only for a request error. In all cases it then counts down
    * pendingRequests and refreshes the premium list.
    */
   private void onDailyRetention(ApiResponse response) {
      try {
         if (response != null && response.isError()) {
            this.showMessage(this.adConfig.serverErrorMessage, this.adConfig.requestFailMessage, false);
         } else if (response != null && response.getBody().length() > 0) {
            try {
               DebugLogger.log(this.context, this.logTag, "return string = " + response.getBody(), 3);
               JSONObject json = new JSONObject(response.getBody());
               boolean result = json.getBoolean("Result");
               int completedDay = json.getInt("CompletedDay");
               String mainCampaignKey = json.getString("MainCampaignKey");
               String totalRewarded = json.getString("TotalRewarded");
               String todayRewarded = json.getString("TodayRewarded");
               if (result) {
                  // Only the first matching item is updated, because the loop breaks on it.
                  if (mainCampaignKey != null) {
                     try {
                        for (int index = 0; index < this.premiumList.size(); ++index) {
                           String itemKey = ((AppItem) this.premiumList.get(index)).getMainCampaignKey();
                           if (itemKey != null && itemKey.equalsIgnoreCase(mainCampaignKey)) {
                              ((AppItem) this.premiumList.get(index)).setCompletedDay(completedDay);
                              ((AppItem) this.premiumList.get(index)).setTodayRewarded(todayRewarded);
                              ((AppItem) this.premiumList.get(index)).setTotalRewarded(totalRewarded);
                              ((AppItem) this.premiumList.get(index)).setDailyCheckPending(false);
                              break;
                           }
                        }
                     } catch (Exception e) {
                        ;
                     }
                  }

                  if (this.sdkManager != null) {
                     this.sdkManager.syncReward();
                  }
               }
            } catch (JSONException e) {
               e.printStackTrace();
            }
         }
      } catch (Exception e) {
         ;
      }

      // Decremented for every response, success or not, so the last outstanding response always
      // closes the wait dialog.
      --this.pendingRequests;
      if (this.pendingRequests < 1) {
         this.dismissWaitDialog();
      }

      if (this.premiumAdapter != null) {
         this.premiumAdapter.notifyDataSetChanged();
      }

   }

   /**
    * Builds the title bar and wires ids 0–2: menu button, plus-lock toggle (only when integrated)
    * and close button, which is hidden when hideCloseButton is set.
    */
   private RelativeLayout createTitleBar() {
      TitleBarView titleBar = new TitleBarView(this.context, this.widthScale, this.heightScale, this.plusLockIntegrated, this.isPlusLockAvailable(), this.themeColor);
      ImageView menuButton = (ImageView) titleBar.findViewById(0);
      this.plusLockToggle = (ImageView) titleBar.findViewById(1);
      ImageView closeButton = (ImageView) titleBar.findViewById(2);
      menuButton.setOnClickListener(new PaymentClickListener(this));
      if (this.plusLockIntegrated) {
         this.plusLockToggle.setOnClickListener(new RefreshClickListener2(this));
      }

      closeButton.setOnClickListener(new ReloadClickListener(this));
      // INVISIBLE rather than GONE keeps the button's space, so the other items stay in place.
      if (this.hideCloseButton) {
         closeButton.setVisibility(View.INVISIBLE);
      }

      return titleBar;
   }

   /**
    * Finds the tab views by fixed ids 0–8, wires their clicks, sets the first labels and then
    * selects tab 0. selectTab needs contentLayout and sdkManager, so this must run after both
    * exist.
    */
   private LinearLayout createTabBar() {
      this.tabBar = new TabBarView(this.context, this.widthScale, this.heightScale, this.isLandscape(this.context, false), this.themeColor);
      this.offerTab = (TextView) this.tabBar.findViewById(0);
      this.promotionTabFrame = (LinearLayout) this.tabBar.findViewById(1);
      this.promotionTab = (TextView) this.tabBar.findViewById(2);
      this.promotionBadge = (ImageView) this.tabBar.findViewById(3);
      this.historyTab = (TextView) this.tabBar.findViewById(4);
      this.premiumTabFrame = (LinearLayout) this.tabBar.findViewById(5);
      this.premiumTab = (TextView) this.tabBar.findViewById(6);
      this.premiumBadge = (ImageView) this.tabBar.findViewById(7);
      this.tabBadge = (ImageView) this.tabBar.findViewById(8);
      this.updateTabCounts();
      this.offerTab.setOnClickListener(new TabSelectClickListener(this));
      this.promotionTabFrame.setOnClickListener(new TabTwoClickListener(this));
      this.updatePromotionTab(true);
      this.updateHistoryTab(true);
      this.historyTab.setOnClickListener(new TabThreeClickListener(this));
      this.updatePremiumTab(true);
      this.premiumTabFrame.setOnClickListener(new TabOneClickListener(this));
      // Selecting tab 0 here also adds the test-mode label to contentLayout for the first time.
      this.selectTab(0);
      return this.tabBar;
   }

   /**
    * Sets the offer tab label with its count. In landscape, topCampaigns' items are added back
    * because refreshOfferData moved them out of offerList; 8 listed plus 2 on top give
    * 'label(10)'.
    */
   private void updateTabCounts() {
      try {
         if (this.offerList != null && this.offerList.size() > 0) {
            if (this.isLandscape(this.context, false)) {
               if (this.topCampaigns != null && this.topCampaigns.size() > 0) {
                  this.offerTab.setText((new StringBuilder(String.valueOf(this.adConfig.offerTabLabel))).append("(").append(this.offerList.size() + this.topCampaigns.size()).append(")").toString());
               } else {
                  this.offerTab.setText((new StringBuilder(String.valueOf(this.adConfig.offerTabLabel))).append("(").append(this.offerList.size()).append(")").toString());
               }
            } else {
               this.offerTab.setText((new StringBuilder(String.valueOf(this.adConfig.offerTabLabel))).append("(").append(this.offerList.size()).append(")").toString());
            }
         } else if (this.isLandscape(this.context, false)) {
            if (this.topCampaigns != null && this.topCampaigns.size() > 0) {
               this.offerTab.setText((new StringBuilder(String.valueOf(this.adConfig.offerTabLabel))).append("(").append(this.topCampaigns.size()).append(")").toString());
            } else {
               this.offerTab.setText((new StringBuilder(String.valueOf(this.adConfig.offerTabLabel))).append("(0)").toString());
            }
         } else {
            this.offerTab.setText((new StringBuilder(String.valueOf(this.adConfig.offerTabLabel))).append("(0)").toString());
         }
      } catch (Exception e) {
         ;
      }

   }

   /**
    * Splits allCampaigns, in order and without duplicate keys, into open and completed offers
    * using the 'completeFlag' preference, then appends the completed ones last. Featured open
    * items also go to premiumCampaigns, and the first one becomes featuredCampaign. In landscape,
    * when there is a featured item, the first two offers move to topCampaigns for the banner. On
    * page 1 it rebuilds one banner image per featured item and starts the five-second rotation
    * once.
    */
   private void refreshOfferData() {
      if (this.featuredCampaign != null) {
         this.featuredCampaign = null;
      }

      if (this.premiumCampaigns != null) {
         this.premiumCampaigns.clear();
      }

      if (this.offerList.size() != 0) {
         this.offerList.clear();
      }

      if (this.completedOfferList.size() != 0) {
         this.completedOfferList.clear();
      }

      if (this.participatedKeys != null) {
         this.participatedKeys.clear();
      }

      // A(featured), B, C(completed), B gives offerList A, B, C, premiumCampaigns A and
      // featuredCampaign A.
      for (int index = 0; index < this.allCampaigns.size(); ++index) {
         AdItem item = (AdItem) this.allCampaigns.get(index);
         if (this.context.getSharedPreferences("completeFlag", 0).getBoolean(item.getCampaignKey(), false)) {
            if (this.registerKey(item.getCampaignKey())) {
               this.completedOfferList.add(item);
            }
         } else if (item.isFeatured()) {
            this.premiumCampaigns.add(item);
            // Size 1 right after the add means this is the first featured item. Featured items
            // join premiumCampaigns before the duplicate check.
            if (this.premiumCampaigns != null && this.premiumCampaigns.size() <= 1) {
               this.featuredCampaign = item;
               if (this.registerKey(item.getCampaignKey())) {
                  this.offerList.add(item);
               }
            } else if (this.registerKey(item.getCampaignKey())) {
               this.offerList.add(item);
            }
         } else if (this.registerKey(item.getCampaignKey())) {
            this.offerList.add(item);
         }
      }

      // completed campaigns are listed after the open ones
      if (this.completedOfferList != null && this.completedOfferList.size() > 0) {
         // Completed items go after all open ones, whatever their original position.
         this.offerList.addAll(this.completedOfferList);
      }

      // These moves happen after the completed tail is appended, so with few open offers a
      // completed one can move into the banner.
      if (this.isLandscape(this.context, false)) {
         if (this.topCampaigns != null) {
            this.topCampaigns.clear();
         }

         if (this.featuredCampaign != null) {
            if (this.offerList != null && this.offerList.size() > 0) {
               this.topCampaigns.add((AdItem) this.offerList.get(0));
               this.offerList.remove(0);
            }

            if (this.offerList != null && this.offerList.size() > 0) {
               this.topCampaigns.add((AdItem) this.offerList.get(0));
               this.offerList.remove(0);
            }

            this.bannerView.setItems(this.topCampaigns);
         }
      }

      if (this.loadPage == 1 && this.bannerFlipper != null) {
         this.bannerFlipper.removeAllViews();
      }

      // Each banner image view is added to the flipper and then filled asynchronously by
      // BitmapCache from the campaign's banner URL.
      if (this.premiumCampaigns != null && this.loadPage == 1) {
         this.bannerIndex = 0;

         for (int index = 0; index < this.premiumCampaigns.size(); ++index) {
            ImageView bannerImage = new ImageView(this.context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
            bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
            bannerImage.setLayoutParams(params);
            this.bannerFlipper.addView(bannerImage);
            BitmapCache.load(((AdItem) this.premiumCampaigns.get(index)).getBannerImageUrl(), bannerImage, 0, 0, null);
         }
      }

      try {
         // rotate the featured banners every five seconds
         if (this.premiumCampaigns != null && this.premiumCampaigns.size() > 1 && this.slideRunnable == null) {
            // The null check keeps a single rotation loop alive across list refreshes.
            this.slideRunnable = new ReloadRunnable(this);
            this.slideHandler = new Handler(Looper.getMainLooper());
            this.slideHandler.postDelayed(this.slideRunnable, 5000L);
         }
      } catch (Exception e) {
         ;
      }

   }

   /**
    * Advances to the next featured campaign, wraps to 0, flips the banner and posts the same
    * runnable again for another five seconds. With three items, index 2 moves to 3 and wraps to 0.
    * With one or no featured items it stops without posting again.
    */
   final void showNextBanner() {
      try {
         ++this.bannerIndex;
         if (this.premiumCampaigns != null && this.premiumCampaigns.size() > 1) {
            if (this.bannerIndex >= this.premiumCampaigns.size()) {
               this.bannerIndex = 0;
            }

            this.featuredCampaign = (AdItem) this.premiumCampaigns.get(this.bannerIndex);
            if (this.featuredCampaign != null) {
               this.bannerFlipper.showNext();
               this.slideHandler.postDelayed(this.slideRunnable, 5000L);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Builds the banner header. The child ids depend on orientation: landscape 0 layout, 1 frame, 2
    * flipper; portrait 0 frame, 1 flipper. Any exception returns an empty zero-height view so the
    * caller can still add it as a header.
    */
   private View createBanner() {
      View banner;
      try {
         if (this.isLandscape(this.context, false)) {
            if (this.bannerLandscape != null) {
               this.bannerLandscape.removeAllViews();
               this.offerListView.removeHeaderView(this.bannerLandscape);
               this.bannerLandscape = null;
            }
         } else if (this.bannerFrame != null) {
            this.bannerFrame.removeAllViews();
            this.offerListView.removeHeaderView(this.bannerFrame);
            this.bannerFrame = null;
         }

         this.bannerView = new AdItemView(this.context, this.screenWidth, this.widthScale, this.heightScale, this.isLandscape(this.context, false), this.adConfig, new SpecialCampaignClickListener(this));
         if (this.isLandscape(this.context, false)) {
            this.bannerLandscape = (LinearLayout) this.bannerView.findViewById(0);
            this.bannerFrame = (FrameLayout) this.bannerView.findViewById(1);
            this.bannerFlipper = (ViewFlipper) this.bannerView.findViewById(2);
         } else {
            this.bannerFrame = (FrameLayout) this.bannerView.findViewById(0);
            this.bannerFlipper = (ViewFlipper) this.bannerView.findViewById(1);
         }

         // Type 1 is Animation.RELATIVE_TO_SELF: the new banner slides in from one width to the
         // right while the old one slides one width to the left, each over one second.
         TranslateAnimation inAnimation = new TranslateAnimation(1, 1.0F, 1, 0.0F, 1, 0.0F, 1, 0.0F);
         inAnimation.setFillAfter(true);
         inAnimation.setDuration(1000L);
         TranslateAnimation outAnimation = new TranslateAnimation(1, 0.0F, 1, -1.0F, 1, 0.0F, 1, 0.0F);
         outAnimation.setFillAfter(false);
         outAnimation.setDuration(1000L);
         this.bannerFlipper.setInAnimation(inAnimation);
         this.bannerFlipper.setOutAnimation(outAnimation);
         banner = this.bannerView;
      } catch (Exception e) {
         e.printStackTrace();
         banner = new View(this.context);
         banner.setLayoutParams(new FrameLayout.LayoutParams(-1, 0));
      }

      return banner;
   }

   /**
    * Attaches the promotion adapter and click listener to whichever view matches the orientation;
    * portrait also removes list dividers.
    */
   private void setPromotionAdapter() {
      if (this.isLandscape(this.context, false)) {
         this.promotionGrid.setAdapter(this.promotionAdapter);
         this.promotionGrid.setOnItemClickListener(this.promotionItemClickListener);
      } else {
         this.promotionListView.setAdapter(this.promotionAdapter);
         this.promotionListView.setDivider(null);
         this.promotionListView.setOnItemClickListener(this.promotionItemClickListener);
      }

   }

   /**
    * Premium items handle their own clicks through the listener given to PremiumAdapter, so no
    * item listener is set here.
    */
   private void setPremiumAdapter() {
      if (this.isLandscape(this.context, false)) {
         this.premiumGrid.setAdapter(this.premiumAdapter);
      } else {
         this.premiumListView.setAdapter(this.premiumAdapter);
         this.premiumListView.setDivider(null);
      }

   }

   /**
    * Posts the two values to the main looper in a ProgressRunnable, so the work runs on the UI
    * thread whichever thread calls this.
    */
   @Override
   public void onResult(int first, int second) {
      (new Handler(Looper.getMainLooper())).post(new ProgressRunnable(this, first, second));
   }

   /**
    * Dispatches each response by the request type it was sent with; the case numbers match the
    * first argument of the requestManager.request calls in this class. Types without a case, such
    * as 19 from the retention post, are ignored.
    */
   @Override
   public void onItemResult(int type, ApiResponse response) {
      switch (type) {
      case 0:
         this.onCheckParticipate(response);
         break;
      case 1:
         this.onJoin(response);
         break;
      case 2:
         this.onParticipateCheck(response);
         break;
      case 3:
         this.onParticipateResult(response);
         break;
      case 4:
         this.onSnsServices(response);
         break;
      case 5:
         this.onFavoriteCheck(response);
         break;
      case 6:
         this.onFavoriteReward(response);
         break;
      case 7:
         this.onCampaignParticipate(response);
         break;
      case 8:
         this.onPurchaseCheck(response);
         break;
      case 11:
         this.onHistoryLoaded(response);
         break;
      case 12:
         this.onPromotionsLoaded(response);
         break;
      case 13:
         this.onPromotionDetailLoaded(response);
         break;
      case 15:
         this.onVideoInfoLoaded(response);
         break;
      case 18:
         this.onPremiumCampaigns(response);
         break;
      case 20:
         this.onPremiumParticipateInfo(response);
         break;
      case 21:
         this.onPremiumParticipateCampaign(response);
         break;
      case 22:
         this.onPremiumCheck(response);
         break;
      case 23:
         this.onDailyRetention(response);
         break;
      default:
         break;
      }

   }

   /**
    * Replaces any current wait dialog. It is skipped while the activity is finishing, since a
    * dialog cannot attach to a window being torn down.
    */
   public void showWaitDialog(String message, boolean cancelable) {
      try {
         this.dismissWaitDialog();
         // The cast requires the context to be an Activity; any other context throws and is only
         // logged.
         if (!((Activity) this.context).isFinishing()) {
            this.waitDialog = new WaitDialog(this.context, this.dialogTheme);
            this.waitDialog.setCancelable(cancelable);
            this.waitDialog.show();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Syncs rewards, then reloads offers if both permissions pass (granted or exempted by the
    * mask). forceLoad always reloads; otherwise it reloads only on the offer tab with no promotion
    * detail showing. Without the permissions, API 23 and above asks the system once and afterwards
    * shows a settings dialog; older versions show a message whose button finishes the screen.
    */
   public void reloadOffers(boolean forceLoad) {
      try {
         if (this.sdkManager != null) {
            this.sdkManager.syncReward();
         }

         if (this.hasAccountPermission() && this.hasStoragePermission()) {
            if (this.messageDialog != null && this.messageDialog.isShowing()) {
               this.messageDialog.dismiss();
            }

            // An open message dialog is closed first so the reload's own dialogs are not stacked
            // under it.
            if (forceLoad) {
               this.loadOfferList();
            } else if (this.offerTabSelected && (this.promotionDetailDialog == null || !this.promotionDetailDialog.isShowing())) {
               this.loadOfferList();
            }
         } else if (Build.VERSION.SDK_INT >= 23) {
            SdkPreferences preferences = SdkPreferences.getInstance();
            // The stored flag makes the system prompt appear only once; later calls show the
            // settings dialog instead.
            boolean alreadyAsked = preferences.getFlag(this.context, "adpopcorn_parameter", "asked_get_account_permission", false);
            Activity activity = (Activity) this.context;
            if (!alreadyAsked) {
               preferences.setFlag(this.context, "adpopcorn_parameter", "asked_get_account_permission", true);
               activity.requestPermissions(new String[]{"android.permission.GET_ACCOUNTS", "android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
            } else {
               this.dismissLoadingDialog();
               String title = this.adConfig.permissionTitle;
               String message = this.adConfig.permissionMessage;
               String closeButton = this.adConfig.closeButton;
               String settingsButton = this.adConfig.settingsButton;
               this.messageDialog = new MessageDialog(this.context, this.dialogTheme, title, message, 0.4F, closeButton, new ActionFinishClickListener(this), settingsButton, new SettingsClickListener(this), this.isLandscape(this.context, false), null);
               this.messageDialog.setCancelable(false);
               this.messageDialog.show();
            }
         } else {
            this.dismissLoadingDialog();
            String title = this.adConfig.permissionTitle;
            String message = this.adConfig.permissionMessageLegacy;
            String closeButton = this.adConfig.closeButton;
            this.messageDialog = new MessageDialog(this.context, this.dialogTheme, title, message, 0.4F, closeButton, new ActionFinishClickListener(this), this.isLandscape(this.context, false), null);
            this.messageDialog.setCancelable(false);
            this.messageDialog.show();
         }
      } catch (Exception e) {
         ;
      }

   }

   /**
    * Entry point after construction: stores the flags, then builds everything. The flags are set
    * first because buildLayouts, createTitleBar and finishActivity read them.
    */
   public void initWithFlags(boolean hideHeader, boolean hideCloseButton) {
      this.hideHeader = hideHeader;
      this.hideCloseButton = hideCloseButton;
      this.initLayouts();
   }

   /**
    * Returns false when it used the press to close the open menu, and true when the caller should
    * handle back as usual.
    */
   public boolean handleBackPressed() {
      boolean handledBySystem;
      if (this.menuOpened) {
         this.animateMenuOut();
         handledBySystem = false;
      } else {
         handledBySystem = true;
      }

      return handledBySystem;
   }

   /**
    * fromConfiguration reads the device configuration, which needs an Activity context; otherwise
    * it returns the orientation set through setApOfferWallOrientation.
    */
   public boolean isLandscape(Context context, boolean fromConfiguration) {
      boolean landscape;
      if (fromConfiguration) {
         Configuration configuration = ((Activity) context).getResources().getConfiguration();
         // 2 is Configuration.ORIENTATION_LANDSCAPE.
         landscape = configuration != null && configuration.orientation == 2;
      } else {
         landscape = this.landscapeMode;
      }

      return landscape;
   }

   /**
    * Teardown: stops the banner rotation, closes the tracked dialogs, drops duplicate-key state,
    * releases adapters and image caches, and stops tracking. Any exception skips the remaining
    * steps.
    */
   public void releaseResources() {
      try {
         this.dismissWaitDialog();
         if (this.slideHandler != null) {
            this.slideHandler.removeCallbacks(this.slideRunnable);
         }

         if (this.offerDialog != null && this.offerDialog.isShowing()) {
            this.offerDialog.dismiss();
            this.offerDialog = null;
         }

         if (this.videoInfoDialog != null && this.videoInfoDialog.isShowing()) {
            this.videoInfoDialog.dismiss();
            this.videoInfoDialog = null;
         }

         if (this.promotionDetailDialog != null && this.promotionDetailDialog.isShowing()) {
            this.promotionDetailDialog.dismiss();
            this.promotionDetailDialog = null;
         }

         if (this.secondaryMessageDialog != null && this.secondaryMessageDialog.isShowing()) {
            this.secondaryMessageDialog.dismiss();
            this.secondaryMessageDialog = null;
         }

         if (this.plusLockDialog != null && this.plusLockDialog.isShowing()) {
            this.plusLockDialog.dismiss();
            this.plusLockDialog = null;
         }

         if (this.customerServiceDialog != null && this.customerServiceDialog.isShowing()) {
            this.customerServiceDialog.dismiss();
            this.customerServiceDialog = null;
         }

         // The map is cleared and set to null only when it holds keys; an empty map is kept.
         if (this.participatedKeys != null && this.participatedKeys.size() > 0) {
            this.participatedKeys.clear();
            this.participatedKeys = null;
         }

         if (this.offerAdapter != null) {
            this.offerAdapter.release();
         }

         if (this.promotionAdapter != null) {
            this.promotionAdapter.release();
         }

         AssetImageLoader.release();
         BitmapCache.release();
         this.sdkManager.stopTracking();
      } catch (Exception e) {
         ;
      }

   }

   /**
    * Marks the menu closed and runs a 500 ms slide on rootLayout; the dim layer is not hidden
    * here.
    */
   public void animateMenuOut() {
      Animation animation = new SlideOutAnimation(this);
      this.menuOpened = false;
      animation.setDuration(500L);
      this.rootLayout.startAnimation(animation);
   }

   /**
    * Rebuilds the whole layout for the new configuration. It remeasures width and scales, resets
    * paging, reapplies styling and URLs, closes the offer, video and plus-lock dialogs, removes
    * all children, rebuilds and force-reloads. The new layout still reads landscapeMode, so the
    * host should update it through setApOfferWallOrientation first.
    */
   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      this.screenWidth = ((WindowManager) this.context.getSystemService("window")).getDefaultDisplay().getWidth();
      this.setPadding(StylerPreferences.Padding.paddingLeft, StylerPreferences.Padding.paddingTop, StylerPreferences.Padding.paddingRight, StylerPreferences.Padding.paddingBottom);
      this.screenWidth = this.screenWidth - StylerPreferences.Padding.paddingLeft - StylerPreferences.Padding.paddingRight;
      ScreenUtil.update((Activity) this.context);
      this.widthScale = ScreenUtil.getWidthScale();
      this.heightScale = ScreenUtil.getHeightScale();
      this.loadPage = 1;
      this.offerTabSelected = true;
      this.loadingMore = false;
      StylerPreferences.apply(this.context);
      this.setServerUrls();
      if (this.offerDialog != null && this.offerDialog.isShowing()) {
         this.offerDialog.dismiss();
         this.offerDialog = null;
      }

      if (this.videoInfoDialog != null && this.videoInfoDialog.isShowing()) {
         this.videoInfoDialog.dismiss();
         this.videoInfoDialog = null;
      }

      if (this.plusLockDialog != null && this.plusLockDialog.isShowing()) {
         this.plusLockDialog.dismiss();
         this.plusLockDialog = null;
      }

      // Old children must go before buildLayouts adds a new menu and rootLayout, or both versions
      // would be stacked.
      this.removeAllViewsInLayout();
      this.removeAllViews();
      this.invalidate();
      this.buildLayouts();
      this.reloadOffers(true);
   }

   /**
    * Only stores the flag; nothing is rebuilt until initWithFlags or onConfigurationChanged runs.
    */
   public void setApOfferWallOrientation(boolean isLandscape) {
      this.landscapeMode = isLandscape;
   }
}
