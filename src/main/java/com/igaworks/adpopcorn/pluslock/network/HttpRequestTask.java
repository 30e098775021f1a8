/*
 * Runs one HTTP GET on its own thread and delivers the response body to the controller. The params
 * map is joined into key=value pairs separated by '&' and appended directly to the request URL.
 * The connection is opened with 3-second connect and read timeouts, and redirects are resolved
 * through controller.followRedirects. The body is then read line by line into one string, and any
 * failure along the way yields an empty string. The result, with requestCode and extra, goes to
 * controller.notifyCallback, which posts it to the main thread. A constructor may show a
 * LoadingDialog, which run dismisses before delivering.
 */
package com.igaworks.adpopcorn.pluslock.network;

import android.os.Build;

import com.igaworks.adpopcorn.pluslock.csdialog.LoadingDialog;
import com.igaworks.adpopcorn.pluslock.csdialog.ThemeResolver;
import com.igaworks.adpopcorn.pluslock.common.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * HTTP GET 요청을 처리하는 스레드 클래스.
 *
 * 백그라운드에서 서버로 HTTP GET 요청을 전송하고 응답을 받습니다.
 *
 * **주요 기능**:
 * - HTTP GET 요청 전송
 * - 응답 데이터 수집 및 결과 콜백 전달
 * - 타임아웃 처리 (3초)
 * - 리다이렉트 처리
 * - 진행 상태 표시 (로딩 다이얼로그)
 * - 스트림 관리
 *
 * **사용 예**:
 * ```java
 * HttpRequestTask task = new HttpRequestTask(controller, true, url, params, requestCode);
 * task.start();
 * ```
 *
 * @see PlusLockController 이 태스크를 생성하는 컨트롤러
 */
/**
 * Thread class for handling HTTP GET requests.
 * Sends HTTP requests to the server in background and receives responses.
 */
public class HttpRequestTask extends Thread {
    /**
     * The loading dialog is created only when this is false; in the controller, only the
     * saved-point request passes false.
     */
    private boolean showProgress;
    /**
     * Handed back unchanged as the third argument of ResponseCallback.onResponse; the
     * unlock-screen request puts its start time here.
     */
    private long extra = 0;
    private String requestUrl = "";
    /**
     * Keys and values are cast to String in run, so any other type throws there and the result
     * becomes an empty string.
     */
    private Map params;
    /**
     * Key that CallbackDispatcher uses to find the callback registered for this request.
     */
    private int requestCode;
    private LoadingDialog progressDialog;
    final PlusLockController controller;

    /**
     * Constructs an HttpRequestTask with default extra parameter
     */
    public HttpRequestTask(PlusLockController controller, boolean showProgress,
                           String url, Map params, int requestCode) {
        this.controller = controller;
        this.showProgress = showProgress;
        this.requestUrl = url;
        this.params = params;
        this.extra = 0;
        this.requestCode = requestCode;
        // The dialog branch runs when showProgress is false. A failure to create or show the
        // dialog is swallowed, leaving progressDialog null so run skips the dismiss.
        if (this.showProgress == false) {
            try {
                if (this.progressDialog != null)
                    this.progressDialog.dismiss();
                // Create and show loading dialog
                int dialogTheme = android.R.style.Theme_Translucent_NoTitleBar;
                try {
                    // If theme resolution throws, the dialog keeps the translucent no-title
                    // platform theme.
                    dialogTheme = ThemeResolver.resolveThemeResId(controller.context);
                } catch (Exception e) {
                }

                this.progressDialog = new LoadingDialog(controller.context, dialogTheme, true);
                this.progressDialog.show();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Constructs an HttpRequestTask with an extra value passed back to the callback
     */
    public HttpRequestTask(PlusLockController controller, boolean showProgress,
                           String url, long extra, Map params, int requestCode) {
        // Same setup as the other constructor, except that extra comes from the caller instead of
        // being 0.
        this.controller = controller;
        this.showProgress = showProgress;
        this.requestUrl = url;
        this.params = params;
        this.extra = extra;
        this.requestCode = requestCode;
        if (this.showProgress == false) {
            try {
                if (this.progressDialog != null)
                    this.progressDialog.dismiss();
                int dialogTheme = android.R.style.Theme_Translucent_NoTitleBar;
                try {
                    // Falls back to the translucent no-title theme when resolution throws.
                    dialogTheme = ThemeResolver.resolveThemeResId(controller.context);
                } catch (Exception e) {
                }

                this.progressDialog = new LoadingDialog(controller.context, dialogTheme, true);
                this.progressDialog.show();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void run() {
        InputStream in = null;
        String ret = "";
        HttpURLConnection connection = null;
        // Thread.run with no Runnable target does nothing, so this call has no effect on the
        // request.
        super.run();
        try {
            String qrstr = "";
            int idx = 0;

            // Pairs follow the map's iteration order. For example, a map holding a=1 then b=2
            // yields "a=1&b=2", and a map packed by buildParams yields just "q=" plus the encoded
            // text.
            Set keySet = this.params.entrySet();
            Iterator iterator = keySet.iterator();

            while (iterator.hasNext()) {
                Map.Entry mapEntry = (Map.Entry) iterator.next();
                String key = (String) mapEntry.getKey();
                String value = (String) mapEntry.getValue();

                qrstr += key + "=" + value;

                // Adds '&' only between entries: with three entries, it is added after indexes 0
                // and 1 but not after index 2.
                if (idx < this.params.size() - 1) {
                    qrstr += "&";
                }

                idx++;
            }

            Logger.log(controller.context, controller.tag, "httpurl: " + this.requestUrl, 2);
            Logger.log(controller.context, controller.tag, "qrstr: " + qrstr, 2);

            // The query is concatenated directly, so the base URL must already end in '?'. Every
            // controller-built endpoint, including activateUrl, does.
            URL httpUrl = new URL(this.requestUrl + qrstr);
            connection = (HttpURLConnection) httpUrl.openConnection();
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            // Both limits are 3000 ms; followRedirects copies them onto every redirected
            // connection.
            connection.setReadTimeout(3000);
            connection.setConnectTimeout(3000);

            in = controller.followRedirects(connection);

            // A null stream means followRedirects rejected a redirect, exceeded its limit or hit
            // an exception; the callback then receives an empty string.
            if (in != null) {
                StringBuilder receiveStr = new StringBuilder();
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                String tmpStr;

                // readLine drops line terminators, so a multi-line body arrives as one string with
                // no newlines.
                while ((tmpStr = br.readLine()) != null) {
                    receiveStr.append(tmpStr);
                }

                ret = receiveStr.toString();

            } else {
                ret = "";
            }

        } catch (SocketTimeoutException e) {
            // Timeouts, like every other exception, produce an empty result, so a callback cannot
            // tell a failure from an empty body.
            ret = "";
        } catch (Exception e) {
            ret = "";
        } finally {
            if (in != null)
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            // Build.VERSION.SDK is the API level as a string. Below level 8, HTTP keep-alive is
            // switched off process-wide for later connections.
            if (Integer.parseInt(Build.VERSION.SDK) < 8)
                System.setProperty("http.keepAlive", "false");

            if (connection != null)
                connection.disconnect();
        }

        // Captured as final after the finally block, so the dialog dismiss and the callback happen
        // even when the request failed.
        final String jsonStr = ret;
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Logger.log(controller.context, controller.tag, "onPostExecute : " + jsonStr, 2);
            // Posts a CallbackDispatcher to the main looper; exceptions thrown while delivering
            // are ignored.
            controller.notifyCallback(requestCode, jsonStr, extra);
        } catch (Exception e) {
            // Ignore exceptions while delivering the result
        }
    }
}
