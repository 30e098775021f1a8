/*
 * Builds and dispatches the SDK's server requests. A caller passes an integer request type to
 * request or requestWithDelay. The matching private method picks an endpoint from ServerUrls, runs
 * buildParams to add device fields and optionally pack the query into one Base64 "q" parameter,
 * then starts an HttpRequestTask under the same code. The task uses followRedirects to get its
 * input stream and hands the body to notifyCallback, which posts a CallbackDispatcher to the main
 * thread. That dispatcher reads the shared callbacks map, so each public entry point registers its
 * callback before starting the task.
 */
package com.igaworks.adpopcorn.pluslock.network;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.igaworks.adpopcorn.pluslock.common.Logger;
import com.igaworks.adpopcorn.pluslock.util.SdkInfo;
import com.igaworks.codec.Base64Encoder;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 서버 통신을 관리하는 컨트롤러 클래스.
 *
 * PlusLock SDK의 모든 네트워크 요청을 중앙에서 처리하는 클래스입니다.
 *
 * **주요 기능**:
 * - 다양한 서비스 URL에 대한 네트워크 요청 처리
 * - 콜백 관리 및 결과 전달
 * - 요청 파라미터 구성 및 인코딩
 * - OneStore 설치 여부 확인
 * - 리다이렉트 처리
 *
 * **지원하는 요청 타입**:
 * - 플러스락 활성화 (ActivatePlusLockBEQ)
 * - 콘텐츠 정보 조회 (GetContentsBEQ)
 * - 디스플레이 광고 조회 (getdisplayadcontentsbeq)
 * - 언락 규칙 조회 (GetUnlockRuleBEQ)
 * - 저장된 포인트 조회 (GetPlusLockSavedPointBEQ)
 * - 언락 스크린 (UnlockScreenBEQ)
 * - 앱 설치 완료 (PlusLockCompleteAppInstall)
 * - 리워드 비디오 정보 (GetRewardVideoInfo)
 * - 리워드 비디오 완료 (CompleteRewardVideo)
 * - 키워드 수집 (collectkeywordbeq)
 * - 인하우스 광고 (completepluslockInhouse)
 * - 플러스락 가입 (JoinPlusLock)
 *
 * **사용 예시**:
 * ```java
 * PlusLockController controller = new PlusLockController(context);
 * controller.request(0, params, false, callback);
 * ```
 *
 * @see HttpRequestTask 실제 HTTP 요청을 처리하는 태스크
 * @see ServerUrls 서버 URL 관리 클래스
 */
/**
 * Controller class for managing server communication.
 * Handles all PlusLock SDK network requests across different service endpoints.
 */
public class PlusLockController {
    /**
     * Used for system services, package and permission checks, logging, and by HttpRequestTask for
     * its loading dialog.
     */
    Context context;
    /**
     * Log tag shared by this controller and every HttpRequestTask it starts.
     */
    String tag = "PlusLockController";

    /**
     * Created lazily on the first non-null registration. It is keyed by request type, so each type
     * holds at most one callback. Insertion order lets registerCallback evict the oldest entry
     * first, and CallbackDispatcher removes an entry after calling it on a matching code.
     */
    LinkedHashMap<Integer, ResponseCallback> callbacks;

    /**
     * Static handler shared by all controllers and bound to the main looper, so callbacks run on
     * the UI thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Five store package names checked by isOneStoreInstalled; finding any one of them counts as
     * installed.
     */
    private final String sktPackage = "com.skt.skaf.A000Z00040";
    private final String kotStorePackage = "com.kt.olleh.storefront";
    private final String kotIstorePackage = "com.kt.olleh.istore";
    private final String lguPackage = "com.lguplus.appstore";
    private final String lgtPackage = "android.lgt.appstore";

    public PlusLockController(Context context) {
        this.context = context;
    }

    /**
     * Follows HTTP redirects with safety limit
     */
    InputStream followRedirects(URLConnection conn) {
        // Up to 5 redirects are followed. If a sixth redirect response arrives while redir_count
        // is already 5, null is returned.
        final int maxRedirects = 5;
        boolean goAgain = false;
        int redir_count = 0;
        URLConnection con = conn;
        InputStream is = null;
        try {
            do {
                goAgain = false;
                if (con instanceof HttpURLConnection) {
                    HttpURLConnection ht = (HttpURLConnection) con;

                    // Automatic redirects are turned off so that each 3xx response reaches this
                    // loop and is checked for scheme and count.
                    ht.setInstanceFollowRedirects(false);
                }
                is = con.getInputStream();

                // getInputStream has already been called at this point. For an error status such
                // as 404, HttpURLConnection throws there, which lands in the catch and returns
                // null.
                if (con instanceof HttpURLConnection) {
                    HttpURLConnection ht = (HttpURLConnection) con;
                    int responseStatus = ht.getResponseCode();

                    Logger.log(context, tag, "URL status: " + responseStatus, 2);

                    // Treated as final: anything below 300, above 307, or equal to 304 or 306.
                    // Only 300, 301, 302, 303, 305 and 307 are followed; for example, 302 loops
                    // again while 308 returns its stream.
                    if (responseStatus < 300 || responseStatus > 307 || responseStatus == 306
                            || responseStatus == 304) {

                        goAgain = false;

                    } else {
                            URL base = ht.getURL();
                            String locStr = ht.getHeaderField("Location");
                            URL target = null;

                            if (locStr != null) {
                                // Location is resolved against the current URL, so a relative path
                                // keeps the current host and scheme.
                                target = new URL(base, locStr);
                            }
                            ht.disconnect();

                            // Rejects a missing Location header, any scheme other than http or
                            // https, and a redirect arriving once the count has reached the limit.
                            if (target == null || !(target.getProtocol().equals("http") || target.getProtocol().equals("https"))
                                    || redir_count >= maxRedirects) {
                                Logger.log(context, tag, "illegal URL redirect", 2);
                                return null;

                            } else  {
                                // The new connection inherits the previous timeouts. Because it is
                                // an HttpURLConnection, the next pass also disables its automatic
                                // redirects.
                                int connectTimeout = con.getConnectTimeout();
                                int readTimeout = con.getReadTimeout();
                                con = target.openConnection();
                                con.setConnectTimeout(connectTimeout);
                                con.setReadTimeout(readTimeout);
                                redir_count++;
                                goAgain = true;
                            }
                    }
                }
            } while (goAgain);
        } catch (Exception e) {
            // Any exception, including an error status thrown by getInputStream, makes the method
            // return null.
            Logger.log(context, tag, "followRedirects error: " + e.toString(), 2);
            return null;
        }
        return is;
    }

    /**
     * Gets OneStore account information
     */
    private String getOneStoreAccounts(Context context) {
        // Returns the SHA-1 hex of each matching account name, joined by '|' (for example, "h1|h2"
        // for two accounts). It returns an empty string when the GET_ACCOUNTS permission is
        // missing, when no accounts match, or on an exception.
        String accountsString = "";
        try {
            String packageName = "";
            if (packageName == null || packageName.length() <= 0) {

                int permissionCheck = PackageManager.PERMISSION_DENIED;
                // From API 23 the check goes through Context.checkSelfPermission; older devices
                // ask PackageManager for this app's own package.
                if (Build.VERSION.SDK_INT >= 23) {
                    permissionCheck = context.checkSelfPermission(Manifest.permission.GET_ACCOUNTS);
                } else {
                    permissionCheck = context.getPackageManager().checkPermission(Manifest.permission.GET_ACCOUNTS, context.getPackageName());
                }

                if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                    AccountManager mAccountManager = AccountManager.get(context);
                    Account[] accounts = mAccountManager.getAccountsByType("com.one.onestore.android");
                    for(int i = 0; i < accounts.length; i++) {
                        if(i > 0) {
                            accountsString += "|";
                        }
                        accountsString += sha1(accounts[i].name);
                    }
                } else {
                    accountsString = "";
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return accountsString;
    }

    /**
     * Digests the UTF-8 bytes of data with SHA-1. The 20-byte hash becomes 40 lowercase hex
     * characters via toHex.
     */
    private String sha1(String data) {
        byte[] sha1hash = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.reset();
            sha1hash = md.digest(data.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return toHex(sha1hash);
    }

    private String toHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        // Each byte produces two characters, high nibble first. For byte 0xA3 (stored as -93), the
        // sign-extended int shifted right by 4 and masked gives 0xA, and the low mask gives 0x3,
        // so the output is "a3".
        for (int i = 0; i < bytes.length; i++) {
            for (int j = 0; j < 2; j++) {
                int c = 0;
                if (j == 0) {
                    c = (bytes[i] >>> 4) & 0x0f;
                } else {
                    c = bytes[i] & 0x0f;
                }

                if ((c >= 0) && (c <= 9)) {
                    sb.append((char)(0x30 + c)); // 0~9
                } else {
                    // 0x57 + 10 = 0x61, so nibble values 10 to 15 map to 'a' to 'f'.
                    sb.append((char)(0x57 + c)); // a~f
                }
            }
        }

        return sb.toString();
    }

    private void registerCallback(int requestCode, ResponseCallback res) {
        // A null callback is ignored, leaving any callback already registered under that code in
        // place.
        if(res != null) {
            if(callbacks == null) {
                callbacks = new LinkedHashMap<Integer, ResponseCallback>();
            }
            // Once the map holds 16 entries, the oldest insertion is evicted before the put, so
            // the map never exceeds 16 entries.
            if(callbacks.size() > 15) {
                int firstKey = callbacks.keySet().iterator().next();
                callbacks.remove(firstKey);
            }

            // Replaces any earlier callback for the same code, so overlapping requests of one type
            // all report to the latest callback.
            if(callbacks.get(requestCode) == null || callbacks.get(requestCode) != res) {
                callbacks.put(requestCode, res);
            }
        }
    }

    /**
     * The posted dispatcher calls and removes the callback registered under requestCode. If none
     * is registered under that code, it calls every registered callback with this result and
     * removes none of them.
     */
    void notifyCallback(int requestCode, String result, long extra) {
        // mainHandler is initialised statically, so this branch only acts as a guard.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        mainHandler.post(new CallbackDispatcher(this, requestCode, result, extra));
    }

    private void requestActivate(Map params) {
        // activateUrl is a fixed field of ServerUrls, so the test-mode switch does not change this
        // endpoint.
        String url = ServerUrls.getInstance(context).activateUrl;
        // Code 0 gets the device fields and is packed into a single "q" parameter.
        params = buildParams(params, 0, true);

        HttpRequestTask task = new HttpRequestTask(this, true, url,
                params, 0);
        task.start();
    }

    private void requestUnlockScreen(Map params, long startUnlockTime) {
        String url = ServerUrls.getInstance(context).pluslockUrl + "UnlockScreenBEQ?";
        params = buildParams(params, 4, true);

        // startUnlockTime travels as extra and comes back as the third argument of the callback
        // for code 4.
        HttpRequestTask task = new HttpRequestTask(this, true, url,
                startUnlockTime, params, 4);
        task.start();
    }

    private boolean isOneStoreInstalled() {
        PackageManager packageManager = context.getPackageManager();
        boolean isStoreInstalled = false;
        try {
            // getApplicationInfo throws when the package is absent, which leaves the flag false.
            // Later checks run only until one package is found.
            ApplicationInfo info = packageManager.getApplicationInfo(sktPackage, 0);
            isStoreInstalled = true;
        } catch (Exception e) { }

        if (!isStoreInstalled) {
            try {
                ApplicationInfo info = packageManager.getApplicationInfo(kotStorePackage, 0);
                isStoreInstalled = true;
            } catch (Exception e) { }
        }

        if (!isStoreInstalled) {
            try {
                ApplicationInfo info = packageManager.getApplicationInfo(kotIstorePackage, 0);
                isStoreInstalled = true;
            } catch (Exception e) { }
        }

        if (!isStoreInstalled) {
            try {
                ApplicationInfo info = packageManager.getApplicationInfo(lguPackage, 0);
                isStoreInstalled = true;
            } catch (Exception e) { }
        }

        if (!isStoreInstalled) {
            try {
                ApplicationInfo info = packageManager.getApplicationInfo(lgtPackage, 0);
                isStoreInstalled = true;
            } catch (Exception e) { }
        }
        return isStoreInstalled;
    }

    private String getNetworkType(final Context context) {
        // Returns "mobile" or "wifi" for a connected or connecting network, and "unknown" when
        // neither is. It returns "unKnown" for a null context, a missing service or an exception;
        // callers receive these exact spellings.
        String networkType = "unKnown";

        if (context == null) {
            return networkType;
        }
        ConnectivityManager connManager = null;
        try {
            if ((connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)) == null) {
                networkType = "unKnown";
            } else {
                NetworkInfo wifiNetworkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNetworkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // Mobile is checked before Wi-Fi, so a device with both connected reports
                // "mobile".
                if (mobileNetworkInfo != null  &&
                        (mobileNetworkInfo.getState() == NetworkInfo.State.CONNECTED || mobileNetworkInfo.getState() == NetworkInfo.State.CONNECTING)) {
                    return "mobile";
                } else if (wifiNetworkInfo != null &&
                        (wifiNetworkInfo.getState() == NetworkInfo.State.CONNECTED || wifiNetworkInfo.getState() == NetworkInfo.State.CONNECTING)) {
                    return "wifi";
                } else {
                    networkType = "unknown";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            networkType = "unKnown";
        }
        return networkType;
    }

    private void requestContents(Map params) {
        String url = ServerUrls.getInstance(context).pluslockUrl + "GetContentsBEQ?";
        params = buildParams(params, 1, true);

        HttpRequestTask task = new HttpRequestTask(this, true, url,
                params, 1);
        task.start();
    }

    private void requestUnlockRule(Map params) {
        String url = ServerUrls.getInstance(context).pluslockUrl + "GetUnlockRuleBEQ?";
        params = buildParams(params, 3, true);

        HttpRequestTask task = new HttpRequestTask(this, true, url,
                params, 3);
        task.start();
    }

    private void requestSavedPoint(Map params) {
        String url = ServerUrls.getInstance(context).pluslockUrl + "GetPlusLockSavedPointBEQ?";
        params = buildParams(params, 6, true);

        // The only request passing false, so it alone shows a LoadingDialog while it runs.
        HttpRequestTask task = new HttpRequestTask(this, false, url,
                params, 6);
        task.start();
    }

    private void requestUnlockLossCollect(Map params) {
        String url = ServerUrls.getInstance(context).pluslockUrl + "UnlockScreenLossCollectBEQ?";
        params = buildParams(params, 5, true);

        HttpRequestTask task = new HttpRequestTask(this, true, url,
                params, 5);
        task.start();
    }

    private void joinPlusLock(Map params) {
        String url = ServerUrls.getInstance(context).mediaUrl + "JoinPlusLock?";
        // Join, reward-video and conversion requests (codes 9 to 12 and 14) pass false, so their
        // parameters are not packed.
        params = buildParams(params, 9, false);

        HttpRequestTask task = new HttpRequestTask(this, true, url,
                params, 9);
        task.start();
    }

    private void requestRewardVideoInfo(Map params) {
        String url = ServerUrls.getInstance(context).videoUrl + "GetRewardVideoInfo?";
        params = buildParams(params, 10, false);

        HttpRequestTask task = new HttpRequestTask(this, true, url,
                params, 10);
        task.start();
    }

    private void completeAppInstall(Map params) {
        String url = ServerUrls.getInstance(context).conversionUrl + "PlusLockCompleteAppInstall?";
        params = buildParams(params, 11, false);

        HttpRequestTask task = new HttpRequestTask(this, true, url,
                params, 11);
        task.start();
    }

    private void completeRewardVideo(Map params) {
        String url = ServerUrls.getInstance(context).conversionUrl + "CompleteRewardVideo?";
        params = buildParams(params, 12, false);

        HttpRequestTask task = new HttpRequestTask(this, true, url,
                params, 12);
        task.start();
    }

    private void collectKeyword(Map params) {
        String url = ServerUrls.getInstance(context).trackingUrl + "collectkeywordbeq?";
        // Keyword collection (code 13) gets the device fields and is packed into "q", like codes 0
        // to 6.
        params = buildParams(params, 13, true);

        HttpRequestTask task = new HttpRequestTask(this, true, url,
                params, 13);
        task.start();
    }

    private void completeInhouse(Map params) {
        String url = ServerUrls.getInstance(context).conversionUrl + "completepluslockInhouse?";
        params = buildParams(params, 14, false);

        HttpRequestTask task = new HttpRequestTask(this, true, url,
                params, 14);
        task.start();
    }

    private void requestDisplayAdContents(Map params) {
        String url = ServerUrls.getInstance(context).pluslockUrl + "getdisplayadcontentsbeq?";
        params = buildParams(params, 2, true);

        HttpRequestTask task = new HttpRequestTask(this, true, url,
                params, 2);
        task.start();
    }

    /**
     * Synchronized on the controller and mutates the caller's map in place. It returns that map, a
     * new single-entry map when packing applies, or null on any exception, including a null
     * params. With a null result, HttpRequestTask fails on entrySet and the callback receives an
     * empty string.
     */
    public synchronized Map buildParams(Map params, int requestType, boolean base64Encode) {
        try {

            Locale locale = Locale.getDefault();
            String language = locale.getLanguage();

            // For Chinese, country CN gives "zh_cn" and any other country gives "zh_tw"; other
            // languages stay as the bare language code.
            if(language.contains("zh")){
                if(locale.getCountry().toLowerCase().equals("cn")){
                    language += "_" + "cn";
                }else {
                    language += "_" + "tw";
                }
            }

            // Direct URL, join, reward video and conversion requests skip the device parameters
            if (requestType != 7
                    && requestType != 8
                    && requestType != 11
                    && requestType != 12
                    && requestType != 14
                    && requestType != 9
                    && requestType != 10) {
                // Only types 0 to 6 and 13 reach here and receive country, language, SDK version,
                // OS, carrier and model.
                params.put("country", locale.getCountry());
                params.put("language", language);
                params.put("version", SdkInfo.version);

                if(Build.VERSION.RELEASE != null && !Build.VERSION.RELEASE.equalsIgnoreCase("")) {
                    params.put("os", "a_" + Build.VERSION.RELEASE);
                }

                String carrierName = null;

                try {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if(tm != null) {
                        carrierName = tm.getNetworkOperatorName();
                    } else {
                        carrierName = "unknown";
                    }
                    if(carrierName == null || carrierName.equalsIgnoreCase("")) {
                        carrierName = "unknown";
                    }
                } catch(Exception e) {
                    carrierName = "unknown";
                }
                // Only the carrier value is URL-encoded here, using the platform default charset;
                // the other values are added raw.
                params.put("carrier", URLEncoder.encode(carrierName));
                if(Build.MODEL != null && !Build.MODEL.equalsIgnoreCase("")) {
                    params.put("model", Build.MODEL);
                }
            }

            if (requestType == 1
                    || requestType == 2) {
                // Only content (1) and display-ad (2) requests report store presence and the
                // hashed store account names.
                params.put("has_one_store", isOneStoreInstalled() + "");
                params.put("one_store_acnt", getOneStoreAccounts(context));
            }

            if(requestType == 11 ||
                    requestType == 12 ||
                    requestType == 14) {
                // Only conversion-style requests (11, 12, 14) add the network type from
                // getNetworkType.
                params.put("network", getNetworkType(context) + "");

            }

            // Joins every entry as key=value with '&', for example "country=KR&language=ko". The
            // joined string goes through Base64Encoder.encode, and the request then carries only
            // "q".
            if (base64Encode && params != null && params.size() > 0) {

                Set keySet = params.entrySet();
                Iterator iterator = keySet.iterator();
                String qrstr = "";
                int idx = 0;

                while (iterator.hasNext()) {
                    Map.Entry mapEntry = (Map.Entry) iterator.next();
                    String key = (String) mapEntry.getKey();
                    String value = (String) mapEntry.getValue();

                    qrstr += key + "=" + value;

                    if (idx < params.size() - 1) {
                        qrstr += "&";
                    }

                    idx++;
                }

                Logger.log(context, tag, "qrstr: " + qrstr, 2);
                Map newParams = new HashMap();
                newParams.put("q", Base64Encoder.encode(qrstr));
                params = newParams;
            }
        } catch (Exception e) {
            params = null;
        }

        return params;
    }

    public void requestWithDelay(int requestType, Map params,
                                 boolean base64Encode, long extra, ResponseCallback responseCallback) {
        // Only type 4 starts a request. For any other type, the callback is registered but nothing
        // is sent.
        registerCallback(requestType, responseCallback);

        switch (requestType) {
            case 4:
                requestUnlockScreen(params, extra);
                break;
            default:
                break;
        }
    }

    public void request(int requestType, Map params,
                        boolean base64Encode, ResponseCallback responseCallback) {

        // Registering first lets a fast response find its callback. Types 4, 7, 8 and unknown
        // codes fall to default, so nothing is sent for them.
        registerCallback(requestType, responseCallback);
        switch (requestType) {
            case 0:
                requestActivate(params);
                break;
            case 1:
                requestContents(params);
                break;
            case 3:
                requestUnlockRule(params);
                break;
            case 5:
                requestUnlockLossCollect(params);
                break;
            case 6:
                requestSavedPoint(params);
                break;
            case 9:
                joinPlusLock(params);
                break;
            case 10:
                requestRewardVideoInfo(params);
                break;
            case 11:
                completeAppInstall(params);
                break;
            case 12:
                completeRewardVideo(params);
                break;
            case 13:
                collectKeyword(params);
                break;
            case 14:
                completeInhouse(params);
                break;
            case 2:
                requestDisplayAdContents(params);
                break;
            default:
                break;
        }
    }

    public void requestUrl(String url, Map params) {
        // Type 7 skips the device fields and packing, so the map is sent as given, and url must
        // end in '?' itself. No callback is registered, so unless one exists under code 7, the
        // dispatcher calls every registered callback with this result.
        params = buildParams(params, 7, false);
        HttpRequestTask task = new HttpRequestTask(this, true, url,
                params, 7);
        task.start();
    }

    public void requestAlternateUrl(String url, Map params) {
        // Same flow as requestUrl, but the result is delivered under code 8.
        params = buildParams(params, 8, false);
        HttpRequestTask task = new HttpRequestTask(this, true, url,
                params, 8);
        task.start();
    }
}
