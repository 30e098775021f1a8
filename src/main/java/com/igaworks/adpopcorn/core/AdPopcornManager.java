/*
 * Holds the process-wide ad manager. It reads the app key, hash key, market and reward mode from
 * manifest meta-data, restores a saved user id and market from preferences, and primes the request
 * URL builder and report sender with them. Video reward ads pass through it: a load response fills
 * videoAdList, a reward-server reply picks the campaign at videoIndex and shows it as a
 * full-screen activity or a dialog, and each shown or failed ad moves videoIndex on, wrapping to 0
 * after the last. Client-side rewards start with syncReward's background request, and parsed item
 * lists and completion results are forwarded to the registered RewardItemCallbackListener. It also
 * forwards session and custom events to a conversion tracker and locks an activity's orientation
 * from stored flags.
 */
package com.igaworks.adpopcorn.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import com.igaworks.adpopcorn.activity.ApVideoAdActivity;
import com.igaworks.adpopcorn.activity.dialog.DialogThemes;
import com.igaworks.adpopcorn.activity.dialog.LoadingDialog;
import com.igaworks.adpopcorn.activity.dialog.VideoRewardDialog;
import com.igaworks.adpopcorn.core.model.ApiResponse;
import com.igaworks.adpopcorn.core.model.VideoCampaign;
import com.igaworks.adpopcorn.network.request.RequestManager;
import com.igaworks.adpopcorn.core.params.report.ReportParameter;
import com.igaworks.adpopcorn.core.params.request.RequestUrlBuilder;
import com.igaworks.adpopcorn.core.params.request.RewardResultState;
import com.igaworks.adpopcorn.core.parser.RewardCompleteResult;
import com.igaworks.adpopcorn.core.parser.RewardItemListResult;
import com.igaworks.adpopcorn.core.parser.VideoAdParser;
import com.igaworks.adpopcorn.image.AdConfig;
import com.igaworks.adpopcorn.core.util.AdPopcornResult;
import com.igaworks.adpopcorn.image.DebugLogger;
import com.igaworks.adpopcorn.core.util.DeviceUtil;
import com.igaworks.adpopcorn.image.ScreenUtil;
import com.igaworks.adpopcorn.core.util.SdkVersion;
import com.igaworks.adpopcorn.listener.DismissListener;
import com.igaworks.adpopcorn.listener.ExtendedLoadListener;
import com.igaworks.adpopcorn.listener.ItemResultListener;
import com.igaworks.adpopcorn.listener.LoadListener;
import com.igaworks.adpopcorn.network.parser.CampaignListParser;
import com.igaworks.common.DeeplinkHelper;
import com.igaworks.conversion2.ConversionManager;
import com.igaworks.conversion.ConversionProvider;
import com.igaworks.interfaces.RewardItem;
import com.igaworks.interfaces.RewardItemCallbackListener;
import com.igaworks.interfaces.UsnListener;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdPopcornManager implements UsnListener, RewardItemCallbackListener {
    /**
     * Set by the constructor itself, so the most recently built manager is the one getInstance
     * returns, even when it was built directly rather than through getInstance.
     */
    private static AdPopcornManager instance = null;
    public static boolean debugEnabled = false;
    /** true points the offerwall at the staging servers. */
    public static boolean testMode = false;

    /**
     * Static, so one reward item list is shared by every manager in the process; updateRewardList
     * replaces or extends it, and getRewardItems hands out this same list object.
     */
    private static List rewardItems = null;
    /**
     * Log tags: the general tag is used for session logging, the client-reward tag for
     * reward-server and item-callback logs, and the video tag for the video ad flow.
     */
    private final String sdkTag = "IGAW_ADPOPCORN";
    private final String clientRewardTag = "IGAW_ADPOPCORN_CLIENT_REWARD";
    private final String videoAdTag = "IGAW_VIDEO_AD";
    /**
     * Same object the caller passed in; getConfig and getParams return it directly, and updateUsn,
     * setMarket and getInstance change it in place.
     */
    private AdPopcornParameter config;
    /**
     * Whatever context the constructor received; the video dialog path casts it to Activity and
     * starts the video activity from it.
     */
    Context appContext;
    ItemResultListener callbackListener;
    /**
     * Both this handler and the callback above are created before the try block, so they exist
     * even when the rest of initialization fails; the handler is given the main looper.
     */
    Handler mainHandler;

    private ConversionManager analyticsTracker;
    private AdConfig settings;

    private DismissListener offerWallCloseListener = null;
    private RewardItemCallbackListener commonListener = null;

    private RequestUrlBuilder requestBuilder = new RequestUrlBuilder();
    private ReportParameter reportSender = new ReportParameter();
    /**
     * Holds the result fields of the last parsed reward item list; fetchRewardItems writes them
     * and dispatchRewardItems reads success and message right afterwards.
     */
    private RewardResultState rewardState = new RewardResultState();

    private RequestManager adRequester;

    private boolean clientRewardEnabled = false;
    /**
     * Stored as given and only read back by getPageType.
     */
    private int pageType = 1;

    private String usn = "";

    private LoadingDialog loadingDialog;

    private boolean rewardCheckEnabled = true;
    private boolean videoAdEnabled = true;
    private boolean redirectEnabled = true;
    private boolean offerWallEnabled = false;
    private boolean videoRewardEnabled = false;
    private boolean rewardPending = false;
    /**
     * 0 means no value is held in memory, which makes getExceptionPermission fall back to the
     * stored preference.
     */
    private int exceptionPermission = 0;

    /**
     * Replaced only by a load response whose Result is true; videoIndex points into it.
     */
    private List videoAdList;
    private LoadListener videoAdListener;
    private ExtendedLoadListener rewardListener;
    VideoRewardDialog videoRewardDialog;
    /**
     * Position of the next video to show. It runs from 0 to size-1 and wraps to 0 after the last,
     * e.g. with three videos it goes 0, 1, 2, 0.
     */
    private int videoIndex = 0;

    /**
     * Registers with the tracker and loads cached settings, then copies device info into config
     * and primes the URL builder and report sender with the app key, hash key and user id. An
     * exception in that block is swallowed, so construction still completes with those helpers
     * left uninitialized.
     */
    public AdPopcornManager(Context context, AdPopcornParameter config) {

        mainHandler = new MainThreadHandler(this, Looper.getMainLooper());
        callbackListener = new RequestResultCallback(this);

        this.appContext = context;
        // Published before the rest of initialization, so code reached from the steps below that
        // calls getInstance sees this partly built object.
        instance = this;

        this.analyticsTracker = ConversionProvider.getInstance();
        if (this.analyticsTracker != null)
            this.analyticsTracker.registerListener(this);

        this.settings = AdConfig.getInstance(context);

        if (this.settings != null)
            this.settings.load();

        try {
            this.appContext = context;
            this.config = config;
            this.config.setDeviceInfo(DeviceUtil.getDeviceInfo(context));

            if (requestBuilder == null)
                requestBuilder = new RequestUrlBuilder();
            requestBuilder.init(this.config.getAppKey(), this.config.getHashKey(), this.config.getUsn(), this.appContext);
            if (reportSender == null)
                reportSender = new ReportParameter();
            reportSender.init(this.config.getAppKey(), this.config.getUsn(), this.appContext);
        } catch (Exception e) {
        }
        // The game's user id reaches the offerwall's requests through OnCommonSetUsn.
        com.igaworks.a_2.setUsnListener(this);
        Log.d("IGAW_QA", "adpopcorn sdk version : " + SdkVersion.VERSION);
        Log.d("IGAW_QA", "adpopcorn sdk media key : " + config.getAppKey());
    }

    public AdPopcornParameter getConfig() {
        return config;
    }

    /**
     * Returns the same config object, seen through its RequestParams type.
     */
    public RequestParams getParams() {
        return config;
    }

    /**
     * Accumulates campaigns across pages; getCampaigns returns this live list.
     */
    private List campaigns = new java.util.ArrayList();

    /** Page 1 replaces the campaign list, later pages add to it. */
    public void setCampaignList(List list, int page) {
        // Any page value of 1 or less, including 0, starts the list over; e.g. page 1 with 20
        // items, then page 2 with 20 items, leaves 40.
        if (page <= 1)
            campaigns.clear();
        campaigns.addAll(list);
    }

    public List getCampaigns() {
        return campaigns;
    }

    /**
     * These getters read static fields set by CampaignListParser, so they reflect the last
     * campaign list parsed in the process rather than state on this instance.
     */
    public int getMaxPage() {
        return CampaignListParser.maxPage;
    }

    public boolean hasNewPromotion() {
        return CampaignListParser.newPromotion;
    }

    public boolean hasNewPremium() {
        return CampaignListParser.newPremium;
    }

    public boolean isCsWebMode() {
        return CampaignListParser.csWebMode;
    }

    public boolean isPlusLockHidden() {
        return CampaignListParser.plusLockHidden;
    }

    /**
     * return valid instance of AdPopcornManager class
     *
     * @param context is parent object(activity)
     * @return valid instance
     */
    public static AdPopcornManager getInstance(Context context) {
        // Only the first call builds a manager. Later calls return it unchanged and ignore their
        // context, so manifest values and store detection are read once per process.
        if (instance == null) {
            AdPopcornParameter newConfig = new AdPopcornParameter(context);

            // Stays false when the manifest lacks the entry or the lookup throws, which leaves the
            // server reward mode in place.
            Boolean clientReward = false;
            try {

                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                // Values are turned into strings by concatenation, so a numeric meta-data value
                // such as 12345 becomes the key "12345". An app with no meta-data at all has a
                // null metaData, and the resulting exception is caught below, leaving the config's
                // defaults.
                if (ai.metaData.containsKey("igaworks_app_key"))
                    newConfig.setAppKey("" + ai.metaData.get("igaworks_app_key"));

                if (ai.metaData.containsKey("igaworks_hash_key"))
                    newConfig.setHashKey(ai.metaData.get("igaworks_hash_key") + "");

                if (ai.metaData.containsKey("igaworks_market_info"))
                    newConfig.setMarket(ai.metaData.get("igaworks_market_info") + "");

                String rewardServerType = "";
                if (ai.metaData.containsKey("igaworks_reward_server_type"))
                    rewardServerType = ai.metaData.getString("igaworks_reward_server_type");

                // Only the exact value "client" switches to client rewards; any other value, or
                // none, means server rewards.
                if (rewardServerType != null && rewardServerType.equals("client")) {
                    clientReward = true;
                    Log.d("IGAW_QA", "adpopcron sdk reward type : sdk(client)");
                } else {
                    clientReward = false;
                    Log.d("IGAW_QA", "reward server type : server");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            instance = new AdPopcornManager(context, newConfig);

            if (clientReward)
                instance.setClientRewardEnabled(clientReward);

            // Saved user id and market are applied after construction, so values stored in
            // preferences override the market read from the manifest above.
            instance.restoreUsn(context);
            instance.restoreMarket(context);

            // Checks five store package names in turn and stops at the first installed one;
            // getApplicationInfo throws when a package is absent, and each catch turns that into
            // false.
            PackageManager pm = context.getPackageManager();
            boolean isInKoreaStore = false;
            // 로컬 패키지를 대상으로 체크한다.
            try {
                // SKT
                pm.getApplicationInfo("com.skt.skaf.A000Z00040", 0);
                isInKoreaStore = true;
            } catch (Exception e) {
                isInKoreaStore = false;
            }
            if (isInKoreaStore == false) {
                try {
                    // KT
                    pm.getApplicationInfo("com.kt.olleh.storefront", 0);
                    isInKoreaStore = true;
                } catch (Exception e) {
                    isInKoreaStore = false;
                }
            }
            if (isInKoreaStore == false) {
                try {
                    // KT
                    pm.getApplicationInfo("com.kt.olleh.istore", 0);
                    isInKoreaStore = true;
                } catch (Exception e) {
                    isInKoreaStore = false;
                }
            }
            if (isInKoreaStore == false) {
                try {
                    // LG U+
                    pm.getApplicationInfo("com.lguplus.appstore", 0);
                    isInKoreaStore = true;
                } catch (Exception e) {
                    isInKoreaStore = false;
                }
            }
            if (isInKoreaStore == false) {
                try {
                    // LG U+
                    pm.getApplicationInfo("android.lgt.appstore", 0);
                    isInKoreaStore = true;
                } catch (Exception e) {
                    isInKoreaStore = false;
                }
            }
            // Set on newConfig after the manager exists; the manager holds this same config
            // object, so it sees the flag.
            newConfig.setKoreanMarketInstalled(isInKoreaStore);
        }
        return instance;
    }

    /**
     * Follows HTTP redirects by hand, opening a new connection to each Location. Statuses 300 to
     * 307, except 304 and 306, count as redirects. The target must be http or https, and count
     * allows five hops, so a sixth redirect returns null.
     */
    InputStream openStreamFollowingRedirects(URLConnection connection) {
        InputStream in = null;
        boolean redirect;
        int count = 0;
        try {
            do {
                redirect = false;
                // Automatic following is turned off on every connection, so each hop passes
                // through the checks below.
                if (connection instanceof HttpURLConnection)
                    ((HttpURLConnection) connection).setInstanceFollowRedirects(false);

                in = connection.getInputStream();
                if (connection instanceof HttpURLConnection) {
                    HttpURLConnection http = (HttpURLConnection) connection;
                    int statusCode = http.getResponseCode();
                    DebugLogger.log(appContext, "IGAW_QA", "URL status: " + statusCode, 3);
                    if (statusCode >= HttpURLConnection.HTTP_MULT_CHOICE
                            && statusCode <= 307
                            && statusCode != 306
                            && statusCode != HttpURLConnection.HTTP_NOT_MODIFIED) {

                        URL base = http.getURL();
                        String location = http.getHeaderField("Location");
                        URL target = null;
                        if (location != null) {
                            // A relative Location is resolved against the URL that sent it.
                            target = new URL(base, location);
                        }
                        http.disconnect();
                        // A missing Location, a non-http(s) target, or count already at 5 each end
                        // the chain with null; the connection is disconnected before this check in
                        // all of these cases.
                        if (target == null
                                || !(target.getProtocol().equals("http") || target
                                .getProtocol().equals("https"))
                                || count >= 5) {
                            DebugLogger.log(appContext, "IGAW_QA", "illegal URL redirect", 3);
                            return null;
                        }
                        redirect = true;
                        // Timeouts are read from the old connection before it is replaced, so
                        // every hop keeps the caller's limits.
                        int connectTimeout = connection.getConnectTimeout();
                        int readTimeout = connection.getReadTimeout();
                        connection = target.openConnection();
                        connection.setConnectTimeout(connectTimeout);
                        connection.setReadTimeout(readTimeout);
                        count++;
                    }

                }
            } while (redirect);
        } catch (Exception e) {
            in = null;
        }
        // Any exception ends the loop silently, and the caller gets null.
        return in;
    }

    /**
     * Shows one video campaign and then advances the rotation. Landscape, and any orientation that
     * is neither portrait nor landscape, opens the full-screen video activity; portrait opens the
     * dialog. The impression URL, if present, is sent as request type 24, and rewardListener hears
     * onComplete before the index moves.
     */
    private void showVideoRewardAd(Context context, VideoCampaign video) {
        try {
            // A context that is not an Activity throws here, and the outer catch prints it, so
            // nothing is shown and videoIndex does not move.
            Activity act = (Activity) context;
            boolean isLandscape = true;
            try {
                int ori = act.getResources().getConfiguration().orientation;
                switch (ori) {
                    case Configuration.ORIENTATION_PORTRAIT:
                        isLandscape = false;
                        break;
                    case Configuration.ORIENTATION_LANDSCAPE:
                        isLandscape = true;
                        break;
                    default:
                        isLandscape = true;
                        break;
                }
            } catch (Exception e) {
            }

            if (isLandscape) {

                startVideoRewardActivity(video.getCampaignKey(),
                        video.getPtid(),
                        video.getAverageRating(),
                        video.getLandscapeImageUrl(),
                        video.getClickAction(),
                        video.getCampaignDescription(),
                        video.getIconImageUrl(),
                        video.getCampaignName(),
                        video.getNumberOfDownloads(),
                        video.getRedirectUrl(),
                        video.getVideoUrl(),
                        video.getAdType(),
                        video.isAutoRedirect(), video.getRewardName());
            } else {

                showVideoRewardDialog(video);
            }

            final String clickUrl = video.getImpressionUrl();
            if (clickUrl != null && clickUrl.length() > 0) {
                if (adRequester == null)
                    adRequester = new RequestManager(context);
                adRequester.request(24, clickUrl, "", callbackListener);
            }

            if (rewardListener != null) {
                rewardListener.onComplete();
            }

            // With three loaded videos, index 2 meets size-1, wraps to 0 and reports code 5005;
            // indexes 0 and 1 step forward and report onComplete.
            if (videoIndex >= videoAdList.size() - 1) {
                videoIndex = 0;
                if (videoAdListener != null) {
                    AdPopcornResult resultObject = new AdPopcornResult(5005, "All loaded video shown");
                    videoAdListener.onItemLoaded(resultObject);
                }
            } else {
                videoIndex++;
                if (videoAdListener != null) {
                    videoAdListener.onComplete();
                }
            }

            // The event title is plain show_video_ad, because the volume passed is empty.
            trackEvent("show_video_ad", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the reward server's reply to a video reward request. Result true updates the current
     * campaign's redirect URL and auth from the body and shows it; every other outcome shows the
     * cached error message as a toast and reports a code to rewardListener. Each JSON field is
     * read only if present, so a missing field keeps its default, and a body that fails to parse
     * counts as Result false with code 0.
     */
    void handleRewardResult(ApiResponse httpResult) {
        try {
            // The loading dialog is closed first, so it goes away on every path, failures
            // included.
            dismissLoadingDialog();

            if (httpResult != null && httpResult.isError()) {
                Toast.makeText(appContext, settings.errorMessage, Toast.LENGTH_LONG).show();

                if (rewardListener != null) {
                    AdPopcornResult resultObject = new AdPopcornResult(9999, "Unknwon excepton");
                    rewardListener.onItemLoaded(resultObject);
                }
            } else if (httpResult != null && httpResult.getBody().length() > 0) {
                DebugLogger.log(appContext, videoAdTag, "return string = " + httpResult.getBody(), 3);

                String redirectURL = "";
                String UID = "";
                boolean result = false;
                int errorCode = 0;

                try {
                    JSONObject jsonObject = new JSONObject(httpResult.getBody());

                    if (jsonObject.has("Result"))
                        result = jsonObject.getBoolean("Result");

                    if (jsonObject.has("RedirectURL"))
                        redirectURL = jsonObject.getString("RedirectURL");

                    if (jsonObject.has("Auth"))
                        UID = jsonObject.getString("Auth");

                    if (jsonObject.has("ResultCode"))
                        errorCode = jsonObject.getInt("ResultCode");
                } catch (Exception e) {
                }

                if (result) {
                    DebugLogger.log(appContext, videoAdTag, "callbackJoinRewardVideo successfully, redirectURL = " + redirectURL, 3);

                    VideoCampaign video = (VideoCampaign) videoAdList.get(videoIndex);

                    if (redirectURL != null && redirectURL.length() > 0)
                        video.setRedirectUrl(redirectURL);
                    if (UID != null && UID.length() > 0)
                        video.setAuth(UID);

                    showVideoRewardAd(appContext, video);
                    // Returns early because showVideoRewardAd already advances videoIndex; falling
                    // through would advance it a second time and skip a video.
                    return;

                } else {
                    Toast.makeText(appContext, settings.errorMessage, Toast.LENGTH_LONG).show();

                    if (rewardListener != null) {

                        // Server codes 980 and 999 both map to 999, 2000 passes through, and
                        // anything else, including 0 from an unparsable body, becomes 9999.
                        if (errorCode == 980 || errorCode == 999) {
                            AdPopcornResult resultObject = new AdPopcornResult(999, "Terminated or invalid campaign");
                            rewardListener.onItemLoaded(resultObject);

                        } else if (errorCode == 2000) {
                            AdPopcornResult resultObject = new AdPopcornResult(2000, "Already completed campaign");
                            rewardListener.onItemLoaded(resultObject);

                        } else {
                            AdPopcornResult resultObject = new AdPopcornResult(9999, "Unknwon excepton");
                            rewardListener.onItemLoaded(resultObject);
                        }
                    }

                }

            } else {

                Toast.makeText(appContext, settings.errorMessage, Toast.LENGTH_LONG).show();

                if (rewardListener != null) {
                    AdPopcornResult resultObject = new AdPopcornResult(9999, "Unknwon excepton");
                    rewardListener.onItemLoaded(resultObject);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

            Toast.makeText(appContext, settings.errorMessage, Toast.LENGTH_LONG).show();

            if (rewardListener != null) {
                AdPopcornResult resultObject = new AdPopcornResult(9999, "Unknwon excepton");
                rewardListener.onItemLoaded(resultObject);
            }
        }

        // Failed attempts also advance the rotation, so a refused campaign is not offered again
        // until the list wraps.
        if (videoIndex >= videoAdList.size() - 1) {
            videoIndex = 0;
            if (videoAdListener != null) {
                AdPopcornResult resultObject = new AdPopcornResult(5005, "All loaded video shown");
                videoAdListener.onItemLoaded(resultObject);
            }
        } else {
            videoIndex++;
            if (videoAdListener != null) {
                videoAdListener.onComplete();
            }
        }

    }

    /**
     * Builds the portrait dialog, sized to the display width, with the theme chosen for the
     * context. appContext must be an Activity for the cast below; otherwise the exception is
     * printed and no dialog appears.
     */
    private void showVideoRewardDialog(VideoCampaign video) {
        try {
            DebugLogger.log(appContext, videoAdTag, "showVideoRewardAdDialog", 3);
            WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            final Display display = wm.getDefaultDisplay();
            int screenWidth = display.getWidth();
            ScreenUtil.getScreenHeight((Activity) appContext);

            int choosenStyle = DialogThemes.getTheme(appContext);
            videoRewardDialog = new VideoRewardDialog(appContext, choosenStyle,
                    screenWidth, video, settings);

            videoRewardDialog.show();
            // The dismiss listener is attached only after show(), and it is given this manager.
            videoRewardDialog.setOnDismissListener(new VideoDialogDismissListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Packs every campaign field into extras for ApVideoAdActivity, whose reads must use these
     * same keys; on this path fromVideoAPI is always true. Any failure to start the activity is
     * swallowed silently.
     */
    private void startVideoRewardActivity(String cKey,
                                         String ptid, double averageRating, String landscapeImageURL, String clickAction,
                                         String campaignDescription, String iconImageURL, String campaignName,
                                         String numberOfDownloads, String redirectURL, String videoURL, int adPage, boolean autoRedirect, String rewardName) {
        try {
            DebugLogger.log(appContext, videoAdTag, "showVideoRewardAdActivity", 3);

            Intent i = new Intent(appContext, ApVideoAdActivity.class)
                    .putExtra("cKey", cKey)
                    .putExtra("ptid", ptid)
                    .putExtra("averageRating", averageRating)
                    .putExtra("landscapeImageURL", landscapeImageURL)
                    .putExtra("clickAction", clickAction)
                    .putExtra("campaignDescription", campaignDescription)
                    .putExtra("iconImageURL", iconImageURL)
                    .putExtra("campaignName", campaignName)
                    .putExtra("numberOfDownloads", numberOfDownloads)
                    .putExtra("redirectURL", redirectURL)
                    .putExtra("videoURL", videoURL)
                    .putExtra("ADType", adPage)
                    .putExtra("AutoRedirect", autoRedirect)
                    .putExtra("fromVideoAPI", true)
                    .putExtra("rewardName", rewardName);
            appContext.startActivity(i);

        } catch (Exception e) {
            ;
        }
    }

    /**
     * Builds the reward URL from the given parameter and runs the request on a daemon thread with
     * request type 25, so it never keeps the process alive; a null URL sends nothing.
     */
    void connectRewardServer(String endPoint) {
        try {
            String rewardURL = requestBuilder.buildRewardUrl(endPoint);
            DebugLogger.log(appContext, clientRewardTag, "CONNECT TO ADPOPCORN REWARD SERVER by URL : " + rewardURL, 3);
            if (rewardURL != null) {
                RewardServerThread connector = new RewardServerThread(this, rewardURL, 25);
                connector.setDaemon(true);
                connector.start();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a video ad load response. Only Result true with at least one parsed campaign calls
     * onComplete. Otherwise the listener gets the server's ResultCode and ResultMsg, which stay 0
     * and empty when the body is not valid JSON, and an exception outside the parsing block
     * reports 9999.
     */
    void handleVideoAdLoadResult(String httpString) {
        try {
            DebugLogger.log(appContext, videoAdTag, "callbackLoadVideoAd httpString : " + httpString, 3);

            String returnMessage = "";
            boolean returnResult = false;
            int errorCode = 0;
            try {
                JSONObject jsonObject = new JSONObject(httpString);
                if (jsonObject.has("Result"))
                    returnResult = jsonObject.getBoolean("Result");
                if (jsonObject.has("ResultCode"))
                    errorCode = jsonObject.getInt("ResultCode");
                if (jsonObject.has("ResultMsg"))
                    returnMessage = jsonObject.getString("ResultMsg");
            } catch (Exception e) {
            }

            if (returnResult) {
                // Assigned before the size check, so an empty or null parse result also replaces
                // the previous list.
                videoAdList = VideoAdParser.parseVideoAdList(httpString);
                if (videoAdList != null && videoAdList.size() > 0) {

                    if (videoAdListener != null)
                        videoAdListener.onComplete();

                } else {
                    if (videoAdListener != null) {
                        AdPopcornResult resultObject = new AdPopcornResult(errorCode, returnMessage);
                        videoAdListener.onItemLoaded(resultObject);
                    }
                }

            } else {
                if (videoAdListener != null) {
                    AdPopcornResult resultObject = new AdPopcornResult(errorCode, returnMessage);
                    videoAdListener.onItemLoaded(resultObject);
                }
            }

        } catch (Exception e) {
            if (videoAdListener != null) {
                AdPopcornResult resultObject = new AdPopcornResult(9999, "Unknwon excepton");
                videoAdListener.onItemLoaded(resultObject);
            }
        }
    }

    /**
     * Nulls the field after dismissing, so repeated calls do nothing.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Does nothing when no close listener is registered.
     */
    public void onOfferWallClosed() {
        if (offerWallCloseListener != null) {
            Log.d("IGAW_QA", "called onClosedOfferWallPage");
            offerWallCloseListener.onDismiss();
        }
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setOfferWallCloseListener(DismissListener offerWallCloseListener) {
        this.offerWallCloseListener = offerWallCloseListener;
    }

    public void setCommonListener(RewardItemCallbackListener listener) {
        this.commonListener = listener;
    }

    /**
     * Receives the shared user id. updateUsn puts it into config and the URL builder, not into the
     * usn field that getUsn returns.
     */
    @Override
    public void OnCommonSetUsn(String usn) {
        Log.d("IGAW_QA", "AdPopcorn OnCommonSetUsn :" + usn);
        updateUsn(usn);
    }

    /**
     * Parses the item list, which also records success and message in rewardState, then passes the
     * items with that state to onRewardItemsReceived. A null or empty list sends nothing, so the
     * listener hears only about non-empty deliveries; parse errors are logged at level 0.
     */
    public void dispatchRewardItems(String itemListString, Context context) {
        try {
            List list = fetchRewardItems(itemListString);
            if (list == null) {
                DebugLogger.log(context, clientRewardTag, "rewardItem null", 0);
            }

            if (list != null && list.size() > 0) {

                // The cast relies on toArray returning an array of its argument's type, here
                // RewardItem[].
                RewardItem[] rItems = (RewardItem[]) list.toArray(new RewardItem[0]);
                onRewardItemsReceived(rewardState.isSuccess(), rewardState.getResultMessage(), rItems);
            }
        } catch (Exception e) {
            DebugLogger.log(context, clientRewardTag, "아이템 지급 요청 실패 = \n " + e.getMessage(), 0);
            e.printStackTrace();
        }
    }

    /**
     * Appends the volume with an underscore when one is given, e.g. action "buy" and volume "100"
     * give "buy_100". The event is sent under the adpopcorn group with the SDK version. Nothing is
     * sent without a tracker, and tracker failures are swallowed.
     */
    public void trackEvent(String actionTitle, String goodsVolume) {

        String eventTitle = actionTitle;
        String sdkVersion = SdkVersion.VERSION;
        try {
            if (goodsVolume != null && goodsVolume.length() > 0) {
                eventTitle = (new StringBuilder(String.valueOf(eventTitle))).append("_").append(goodsVolume).toString();
            }
            if (this.analyticsTracker != null) {
                this.analyticsTracker.trackCustomEvent("adpopcorn", eventTitle, sdkVersion);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Parses the completion body and forwards success, message, code and the caller's request id
     * unchanged; any exception, including a parse failure, is logged, and no result reaches the
     * listener.
     */
    public void callbackOnRewardCompleted(String httpResponse, String requestId, Context context) {
        try {
            DebugLogger.log(context, clientRewardTag, "callbackOnRewardCompleted", 3);

            RewardCompleteResult result = fetchRewardResult(httpResponse);
            boolean isSuccess = result.isSuccess();
            int errorCode = result.getResultCode();
            String errorMsg = result.getResultMessage();

            DebugLogger.log(context, clientRewardTag, "callback On Reward Completed " + isSuccess + "/" + errorMsg + "/" + errorCode + "/" + requestId, 3);
            onRewardRequestResult(isSuccess, errorMsg, errorCode, requestId);

        } catch (Exception e) {
            DebugLogger.log(context, clientRewardTag, "callbackOnRewardCompleted Exception - \n" + e.getMessage(), 0);
            e.printStackTrace();
        }
    }

    /**
     * Refresh type 1 replaces the shared list and any other type appends to it. A null or empty
     * list with type 1 empties the current list; with another type it leaves the list alone.
     */
    public void updateRewardList(List list, int refreshType) {
        try {
            if (list == null) {
                if (rewardItems != null && refreshType == 1) {
                    rewardItems.clear();
                }
            } else if (list != null && list.size() > 0) {
                if (refreshType == 1) {
                    if (rewardItems != null)
                        rewardItems.clear();
                    // The given list object itself becomes the shared list, so later appends write
                    // into the caller's list.
                    rewardItems = list;
                } else {
                    rewardItems.addAll(list);
                }
            } else {
                if (refreshType == 1 && rewardItems != null)
                    rewardItems.clear();
            }
        } catch (Exception e) {
        }
    }

    /**
     * The session log line goes out at level 2 before the tracker call; without a tracker, only
     * the log line is written.
     */
    public void trackSession(boolean isStartApplication) {
        try {
            if (isStartApplication) {
                DebugLogger.log(appContext, sdkTag, "adbrix_start_session", 2);
            } else {
                DebugLogger.log(appContext, sdkTag, "adbrix_end_session", 2);
            }

            if (analyticsTracker != null) {
                if (isStartApplication)
                    analyticsTracker.startSession(appContext);
                else
                    analyticsTracker.endSession();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Both callback methods only forward to commonListener; when none is set, the result is
     * dropped.
     */
    @Override
    public void onRewardRequestResult(boolean isSuccess, String message, int errorCode, String requestID) {
        if (commonListener != null) {
            commonListener.onRewardRequestResult(isSuccess, message, errorCode, requestID);
        }
    }

    @Override
    public void onRewardItemsReceived(boolean isSuccess, String message, RewardItem[] itemList) {
        if (commonListener != null) {
            commonListener.onRewardItemsReceived(isSuccess, message, itemList);
        }
    }

    //When want fixed landscape setting, Be sure to set the your activity to "android:screenOrientation='landscape'" in manifest or to your activity class (Activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); )
    public boolean applyScreenOrientation(Activity activity) {
        // Reports whether the activity is landscape and, unless the activity already asks for a
        // specific orientation, locks it to its current one. An activity whose requested
        // orientation is anything but unspecified is only read, never changed. Otherwise the
        // allScreenOrientation flag in the adpopcorn_sdk_flag preferences leaves rotation free,
        // and without that flag landscape or portrait is locked. Orientations that are neither
        // portrait nor landscape return false.
        boolean isLandscape = true;
        try {
            Log.d("IGAW_QA", "activity.getRequestedOrientation() : " + activity.getRequestedOrientation());
            if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                switch (activity.getResources().getConfiguration().orientation) {
                    case Configuration.ORIENTATION_LANDSCAPE:
                        isLandscape = true;
                        break;
                    case Configuration.ORIENTATION_PORTRAIT:
                        isLandscape = false;
                        break;
                    default:
                        isLandscape = false;
                        break;
                }
                return isLandscape;
            }
        } catch (Exception e) {
        }

        boolean isAllscreenOrientation = PreferenceHelper.getInstance().getBoolean(appContext, "adpopcorn_sdk_flag", "allScreenOrientation", false);

        if (!isAllscreenOrientation) {
            switch (activity.getResources().getConfiguration().orientation) {
                case Configuration.ORIENTATION_LANDSCAPE:
                    isLandscape = true;
                    boolean useSensor = PreferenceHelper.getInstance().getBoolean(appContext, "adpopcorn_sdk_flag", "landscape_sensor", false);
                    // The sensor variant lets the device turn to either landscape side; below API
                    // 9 it falls back to plain landscape. Portrait below uses portrait_sensor the
                    // same way.
                    if (useSensor) {
                        //allow all landscape orientations
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        } else {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }
                    } else {
                        //main landscape only (default)
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                    break;
                case Configuration.ORIENTATION_PORTRAIT:
                    isLandscape = false;
                    boolean usePortraitSensor = PreferenceHelper.getInstance().getBoolean(appContext, "adpopcorn_sdk_flag", "portrait_sensor", false);
                    if (usePortraitSensor) {
                        //allow all portrait orientations
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                        } else {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                    } else {
                        //main portrait only (default)
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    break;
                default:
                    isLandscape = false;
                    break;
            }
        } else {
            switch (activity.getResources().getConfiguration().orientation) {
                case Configuration.ORIENTATION_LANDSCAPE:
                    isLandscape = true;
                    break;
                case Configuration.ORIENTATION_PORTRAIT:
                    isLandscape = false;
                    break;
                default:
                    isLandscape = false;
                    break;
            }
        }
        return isLandscape;
    }

    /**
     * The sentinel default marks a user id that was never saved, in which case nothing changes; a
     * saved id goes through updateUsn into config and the URL builder.
     */
    public void restoreUsn(Context context) {
        try {
            String USN = context.getSharedPreferences("adpopcorn_parameter", 0).getString("adpopcorn_sdk_usn", "__UNDEFINED__USN__");
            if (!USN.equals("__UNDEFINED__USN__")) {
                Log.d("IGAW_QA", "restoreUsn : " + USN);
                updateUsn(USN);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Re-initializes the URL builder with the config's keys, so later request URLs carry the new
     * id; a null config skips both steps.
     */
    public void updateUsn(String USN) {
        try {
            if (config != null)
                config.setUsn(USN);
            if (requestBuilder != null && config != null)
                requestBuilder.init(config.getAppKey(), config.getHashKey(), config.getUsn(), appContext);
        } catch (Exception e) {
        }
    }

    /**
     * syncReward reads this flag and does nothing while it is false.
     */
    public void setClientRewardEnabled(boolean clientRewardEnabled) {
        this.clientRewardEnabled = clientRewardEnabled;
    }

    public void stopTracking() {
        try {
            if (analyticsTracker != null)
                analyticsTracker.stop();
        } catch (Exception e) {
        }
    }

    /**
     * Same sentinel scheme as restoreUsn, using the adpopcorn_sdk_market key.
     */
    public void restoreMarket(Context context) {
        try {
            String market = context.getSharedPreferences("adpopcorn_parameter", 0).getString("adpopcorn_sdk_market", "__UNDEFINED__MARKET__");
            if (!market.equals("__UNDEFINED__MARKET__")) {
                setMarket(market);
            }
        } catch (Exception e) {
        }
    }

    public void setMarket(String market) {
        if (config != null)
            config.setMarket(market);
    }

    public void setOfferWallEnabled(boolean offerWallEnabled) {
        this.offerWallEnabled = offerWallEnabled;
    }

    public List getRewardItems() {
        return rewardItems;
    }

    /**
     * Re-reads the reward mode from the manifest and, in client mode, requires a reward callback
     * listener, adopting one from ConversionManager when available. Without one it logs, shows a
     * toast and throws RuntimeException to stop the caller. It also creates the singleton through
     * getInstance if none exists yet.
     */
    public void checkClientRewardSetting(Context context) throws PackageManager.NameNotFoundException {
        ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        Boolean clientReward = false;
        String rewardServerType = "";
        if (ai.metaData.containsKey("igaworks_reward_server_type"))
            rewardServerType = ai.metaData.getString("igaworks_reward_server_type");

        if (rewardServerType != null && rewardServerType.equals("client")) {
            clientReward = true;

        } else {
            clientReward = false;
        }

        if (clientReward != null && clientReward == true) {
            AdPopcornManager am = AdPopcornManager.getInstance(context);
            if (am.hasCommonListener() == false) {
                DebugLogger.logWithStack(context, "Environment setting fail", new Throwable().getStackTrace(), "you should set IAdPOPcornRewardItemCallbackListener. Because 'igaworks_reward_server_type' property is set 'client' in your 'AndroidManifest.xml'", 0);
                DebugLogger.showToast("you should set IAdPOPcornRewardItemCallbackListener. Because 'igaworks_reward_server_type' property is set 'client' in your 'AndroidManifest.xml'", context);
                throw new RuntimeException("you should set IAdPOPcornRewardItemCallbackListener. Because 'igaworks_reward_server_type' property is set 'client' in your 'AndroidManifest.xml'");
            }
        }
    }

    /**
     * Sets only the field that getUsn returns; request URLs keep using the id held in config.
     */
    public void setUsn(String usn) {
        this.usn = usn;
    }

    public void setVideoRewardEnabled(boolean videoRewardEnabled) {
        this.videoRewardEnabled = videoRewardEnabled;
    }

    public int getPageType() {
        return pageType;
    }

    /**
     * Parses a reward item response and copies its status, message, code, reward key, campaign key
     * and transaction id into rewardState before returning the items. Callers should read
     * rewardState only after this returns.
     */
    protected List fetchRewardItems(String rawResponse) throws JSONException {
        RewardItemListResult httpResult = new RewardItemListResult(appContext, rawResponse);
        List itemList = httpResult.getItems();

        rewardState.setSuccess(httpResult.isSuccess());
        rewardState.setResultMessage(httpResult.getResultMessage());
        rewardState.setResultCode(httpResult.getResultCode());

        rewardState.setRewardKey(httpResult.getRewardKey());
        rewardState.setCampaignKey(httpResult.getCampaignKey());
        rewardState.setTransactionId(httpResult.getTransactionId());

        return itemList;
    }

    public void setVideoAdEnabled(boolean videoAdEnabled) {
        this.videoAdEnabled = videoAdEnabled;
    }

    /**
     * Logs the raw body with its call site at level 2, then parses it. The declared JSONException
     * passes to callers, which here catch it as Exception.
     */
    protected RewardCompleteResult fetchRewardResult(String httpResponseString) throws JSONException {

        String desc = "HTTP JSON Response = " + httpResponseString;
        StackTraceElement logLocation[] = new Throwable().getStackTrace();
        DebugLogger.logWithStack(appContext, clientRewardTag, logLocation, desc, 2);

        RewardCompleteResult httpResult = new RewardCompleteResult(appContext, httpResponseString);
        httpResult.parse();
        return httpResult;
    }

    public String getUsn() {
        return usn;
    }

    public void setRewardCheckEnabled(boolean rewardCheckEnabled) {
        this.rewardCheckEnabled = rewardCheckEnabled;
    }

    public void setRedirectEnabled(boolean redirectEnabled) {
        this.redirectEnabled = redirectEnabled;
    }

    /**
     * When none is set here, adopts the listener registered with ConversionManager, so a listener
     * set there also satisfies the checks in syncReward and checkClientRewardSetting.
     */
    public boolean hasCommonListener() {
        if (this.commonListener == null) {

            if (ConversionManager.getRewardItemCallbackListener() != null) {
                setCommonListener(ConversionManager.getRewardItemCallbackListener());
            }
        }
        if (commonListener != null)
            return true;
        else
            return false;
    }

    /**
     * Runs only in client reward mode with a listener; ready parameters go straight to
     * connectRewardServer.
     */
    public void syncReward() {
        try {
            if (clientRewardEnabled && hasCommonListener()) {

                if (config.isParameterReady()) {
                    connectRewardServer(config.getRequestParameter());
                } else {
                    // the reward server is contacted from the callback once the parameters are loaded
                    DeeplinkHelper.getInstance(appContext).request(appContext, new ParameterReadyCallback(this));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setRewardPending(boolean rewardPending) {
        this.rewardPending = rewardPending;
    }

    public boolean isClientRewardEnabled() {
        return clientRewardEnabled;
    }

    public boolean isOfferWallEnabled() {
        return offerWallEnabled;
    }

    public boolean isVideoRewardEnabled() {
        return videoRewardEnabled;
    }

    public boolean isVideoAdEnabled() {
        return videoAdEnabled;
    }

    public boolean isRewardCheckEnabled() {
        return rewardCheckEnabled;
    }

    public boolean isRedirectEnabled() {
        return redirectEnabled;
    }

    /**
     * A non-zero value held in memory wins. 0 falls back to the exceptionPermissionList int in the
     * adpopcorn_sdk_flag preferences, which is itself 0 when absent.
     */
    public int getExceptionPermission() {

        if (exceptionPermission == 0) {
            SharedPreferences pref = appContext.getSharedPreferences("adpopcorn_sdk_flag", 0);
            return pref.getInt("exceptionPermissionList", 0);
        } else {
            return exceptionPermission;
        }
    }

    /**
     * Tells the reward listener the request failed; without a listener, nothing happens.
     */
    public void dismissRewardListener() {
        if (rewardListener != null)
            rewardListener.onFailed();
    }

    public boolean isRewardPending() {
        return rewardPending;
    }

}
