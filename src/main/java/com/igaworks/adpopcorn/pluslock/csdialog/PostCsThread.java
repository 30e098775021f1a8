/*
 * Background thread that sends one customer-support inquiry and hands the reply back to the UI.
 * The constructor picks the staging or production endpoint from the stored test-mode flag. run
 * posts a Base64-wrapped, URL-encoded parameter string, reads the reply through openWithRedirects
 * into responseBody, then calls postResult. postResult dismisses CsDialog's loading dialog and
 * posts a ResultRunnable to the shared main-thread handler, which reads responseBody; a failed
 * request leaves it as the empty string.
 */
package com.igaworks.adpopcorn.pluslock.csdialog;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.igaworks.adpopcorn.pluslock.common.Logger;
import com.igaworks.adpopcorn.pluslock.util.PlusLockManager;
import com.igaworks.codec.Base64Encoder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

class PostCsThread extends Thread {
    private String authKey;
    private String message;
    private String email;
    String responseBody;
    final CsDialog dialog;
    private boolean testMode;
    private String requestUrl;

    public PostCsThread(CsDialog dialog, String authKey, String message, String email) {
        // Starts empty, so a request that fails or yields no stream reaches ResultRunnable as an
        // empty body and produces the error toast.
        this.responseBody = "";
        this.requestUrl = "";
        this.dialog = dialog;
        this.authKey = authKey;
        this.message = message;
        this.email = email;
        try {
            // If reading the stored flag throws, testMode stays false and the production endpoint
            // is used.
            this.testMode = PlusLockManager.getInstance(this.dialog.context).loadBooleanData(this.dialog.context, "pluslock_test_mode", false);
        } catch(Exception e) {

        }

        if(this.testMode) {
            this.requestUrl = "https://staging.service.example/ap/v3/sdk/media/MediaService.svc/PostCSBEQ?";
        } else {
            this.requestUrl = "https://api.service.example/ap/v3/sdk/media/MediaService.svc/PostCSBEQ?";
        }

    }

    // Follows at most 5 http/https redirects by hand; returns null on an illegal redirect.
    private InputStream openWithRedirects(URLConnection connection) {
        InputStream stream = null;
        boolean redirected = false;
        int redirectCount = 0;

        try {
            do {
                if(connection instanceof HttpURLConnection) {
                    ((HttpURLConnection)connection).setInstanceFollowRedirects(false);
                }

                stream = connection.getInputStream();
                if(connection instanceof HttpURLConnection) {
                    HttpURLConnection httpConnection = (HttpURLConnection)connection;
                    int responseCode = httpConnection.getResponseCode();
                    Logger.log(this.dialog.context, "CSDialog", "URL status: " + responseCode, 2);
                    // Treats 300–303, 305 and 307 as redirects; 304 and 306 are not, and any other
                    // code ends the loop with the stream already opened. For example a 302 whose
                    // Location is "/next" resolves against the current URL to the same host with
                    // path /next.
                    if(responseCode >= 300 && responseCode <= 307 && responseCode != 306 && responseCode != 304) {
                        URL baseUrl = httpConnection.getURL();
                        String location = httpConnection.getHeaderField("Location");
                        URL target = null;
                        if(location != null) {
                            target = new URL(baseUrl, location);
                        }

                        httpConnection.disconnect();
                        // redirectCount is checked before it is incremented, so counts 0 to 4 pass
                        // and the redirect met at a count of 5 returns null. A missing Location or
                        // a target that is neither http nor https also returns null.
                        if(target == null || !target.getProtocol().equals("http") && !target.getProtocol().equals("https") || redirectCount >= 5) {
                            Logger.log(this.dialog.context, "CSDialog", "illegal URL redirect", 2);
                            return null;
                        }

                        // Only the timeouts carry over to the new connection; the request method
                        // and body are not reapplied.
                        int connectTimeout = connection.getConnectTimeout();
                        int readTimeout = connection.getReadTimeout();
                        connection = target.openConnection();
                        connection.setConnectTimeout(connectTimeout);
                        connection.setReadTimeout(readTimeout);
                        ++redirectCount;
                        redirected = true;
                        continue;
                    }
                }

                redirected = false;
            } while(redirected);
        } catch (Exception e) {
            // Any exception yields null, which run treats like no reply, so responseBody stays
            // empty.
            stream = null;
        }
        return stream;
    }

    public void postResult() {
        this.dialog.dismissLoading();
        // Recreates the shared handler if the static field was set to null.
        if(CsDialog.mainHandler == null) {
            CsDialog.mainHandler = new Handler(Looper.getMainLooper());
        }

        // ResultRunnable reads responseBody on the main thread after this thread has finished
        // writing it.
        CsDialog.mainHandler.post(new ResultRunnable(this));
    }

    public void run() {
        super.run();

        URL url;
        HttpURLConnection connection = null;
        InputStream stream = null;

        try {
            url = new URL(this.requestUrl);
            connection = (HttpURLConnection)url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setReadTimeout(1000 * 5);
            connection.setConnectTimeout(1000 * 5);
            if(this.message != null && this.message.length() > 0) {
                // Keeps an "&" typed by the user from being read as the separator between the
                // key=value pairs built below.
                this.message = this.message.replace("&", "and");
            }

            String format = "authkey=%s&msg=%s&email=%s&etc=%b";
            String parameters = String.format(format, new Object[]{this.authKey, this.message, this.email, Boolean.valueOf(true)});
            Logger.log(this.dialog.context, "CSDialog", "PostCSService: parameterFormat built", 2);
            String encodedParameters = URLEncoder.encode(parameters, "UTF-8");
            Logger.log(this.dialog.context, "CSDialog", "PostCSService: URLEncoder parameterFormat built", 2);
            String body = "q=" + Base64Encoder.encode(encodedParameters);
            Logger.log(this.dialog.context, "CSDialog", "PostCSService: IgawBase64 param built", 2);
            OutputStream outputStream = connection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            writer.write(body);
            writer.flush();
            // The body is fully written and the writer closed before any response is read.
            writer.close();
            outputStream.close();
            // Reads the response through openWithRedirects, which may swap in a new connection
            // when redirected.
            stream = this.openWithRedirects(connection);
            if(stream != null) {
                StringBuilder builder = new StringBuilder();
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));

                String line;
                // Lines are joined with no separator, so a multi-line reply becomes one string
                // before JSON parsing.
                while((line = reader.readLine()) != null) {
                    builder.append(line);
                }

                this.responseBody = builder.toString();
                Logger.log(this.dialog.context, "CSDialog", "httpResponseString: " + this.responseBody, 2);
            }
        } catch (Exception e) {
            // Dismisses the loading dialog early; the later dismissLoading in postResult then
            // finds no dialog and does nothing.
            this.dialog.dismissLoading();
            e.printStackTrace();
        } finally {
            if(stream != null) {
                try {
                    stream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }

            // Below API level 8 this turns off HTTP keep-alive through a system property, which
            // affects every later connection in the process.
            if(Integer.parseInt(Build.VERSION.SDK) < 8) {
                System.setProperty("http.keepAlive", "false");
            }

            connection.disconnect();
        }

        // Runs after a caught exception as well as on success, so the user sees either the
        // completion or the error toast.
        this.postResult();
    }


}
