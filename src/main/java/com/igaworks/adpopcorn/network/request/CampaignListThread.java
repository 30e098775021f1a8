/*
 * Fetches one page of the offerwall campaign list by POSTing a query built from the shared
 * AdPopcornParameter settings, then hands the raw response to ResponseRunnable on the main thread.
 * For page 1 with uninitialized settings, run only requests ad info, and the POST is then sent
 * from AdInfoListener or AdInfoTimeoutTask on their own threads, coordinated through
 * waitingForResult and timeoutCount. Other pages, and page 1 once initialized, POST directly on
 * this thread. The settings' requesting flag is raised in run and cleared by ResponseRunnable.
 */
package com.igaworks.adpopcorn.network.request;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.igaworks.core.DeeplinkHelper;
import com.igaworks.adpopcorn.core.AdPopcornManager;
import com.igaworks.adpopcorn.core.AdPopcornParameter;
import com.igaworks.adpopcorn.image.DebugLogger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Timer;

public class CampaignListThread extends Thread {
	private final String tag = "APGetCampaignListThread";

	/**
	 * Shared settings from AdPopcornManager; they supply the advertising id and the request query.
	 */
	AdPopcornParameter adSettings;

	Context context;

	private String parameters;

	int pageIndex;

	/**
	 * May be null; ResponseRunnable checks it before each callback.
	 */
	ResultCallback listener;
	/**
	 * Chooses between result 1 and results 2 or 3 when ResponseRunnable reports a failure.
	 */
	boolean cacheEnabled = false;

	public CampaignListThread(boolean cacheEnabled, Context context, int pageIndex, String parameters, ResultCallback listener) {
		this.cacheEnabled = cacheEnabled;
		this.context = context;
		adSettings = AdPopcornManager.getInstance(context).getConfig();
		connectionFailed = false;

		this.pageIndex = pageIndex;
		this.parameters = parameters;
		timeoutCount = 0;
		waitingForResult = true;

		this.listener = listener;
	}

	/**
	 * Follows redirects by hand, at most five and only to http or https. Returns null for a
	 * missing Location, a non-http target or a sixth redirect, and null after an exception.
	 */
	private InputStream openFollowingRedirects(URLConnection conn) {
		InputStream is = null;
		boolean follow = true;
		try {
			URL url;
			for (int redirectCount = 0; follow; ++redirectCount) {
				// We want to follow redirects ourselves
				if (conn instanceof HttpURLConnection) {
					((HttpURLConnection) conn).setInstanceFollowRedirects(false);
				}
				// Call the getInputStream() method to trigger the response
				is = conn.getInputStream();
				follow = false;
				if (conn instanceof HttpURLConnection) {
					HttpURLConnection httpConn = (HttpURLConnection) conn;
					int response = httpConn.getResponseCode();
					DebugLogger.log(context, "IGAW_QA", "URL status: " + response, 3);
					// Treats 300 to 307, except 304 and 306, as redirects; a relative Location is
					// resolved against the current URL.
					if (response >= HttpURLConnection.HTTP_MULT_CHOICE && response <= 307 && response != 306 && response != HttpURLConnection.HTTP_NOT_MODIFIED) {
						url = httpConn.getURL();
						String loc = httpConn.getHeaderField("Location");
						if (loc != null) {
							url = new URL(url, loc);
						} else {
							url = null;
						}
						httpConn.disconnect();
						if (url != null && (url.getProtocol().equals("http") || url.getProtocol().equals("https"))
								&& redirectCount < 5) {
							follow = true;
							// A fresh connection starts with default timeouts and method, so the
							// timeouts are copied over and the POST body is not sent again to the
							// redirect target.
							int connectTimeout = conn.getConnectTimeout();
							int readTimeout = conn.getReadTimeout();
							conn = url.openConnection();
							conn.setConnectTimeout(connectTimeout);
							conn.setReadTimeout(readTimeout);
						} else {
							DebugLogger.log(context, "IGAW_QA", "illegal URL redirect", 3);
							return null;
						}
					}
				}
			}
		} catch (SocketTimeoutException e) {
			// Marks a timeout so ResponseRunnable can report result 2 when caching is enabled.
			connectionFailed = true;
			is = null;
		} catch (Exception e) {
			is = null;
		}

		return is;
	}

	/**
	 * Sends "q=" plus the settings' query as a UTF-8 body, with 3-second connect and read
	 * timeouts. Response lines are joined without separators. The success path and both catch
	 * blocks each pass one result to deliverResponse, with null meaning failure.
	 */
	final void postCampaignRequest() {
		InputStream is = null;
		HttpURLConnection urlConnection = null;
		try {
			URL url = new URL("https://api.offerwall.example/ap/v3/sdk/media/mediaservice.svc/OffersBEQ");
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setRequestMethod("POST");
			urlConnection.setDoInput(true);
			urlConnection.setDoOutput(true);
			urlConnection.setReadTimeout(3000);
			urlConnection.setConnectTimeout(3000);
			urlConnection.setRequestProperty("User-Agent", System.getProperty("http.agent"));

			String reqParam = "q=" + adSettings.getRequestQuery(context, pageIndex, parameters);
			DebugLogger.log(context, "IGAW_QA", this.tag + ": q : " + reqParam, 3);
			OutputStream os = urlConnection.getOutputStream();
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));

			writer.write(reqParam);
			writer.flush();
			writer.close();
			os.close();

			is = openFollowingRedirects(urlConnection);
			if (is != null) {
				StringBuilder sb = new StringBuilder();
				BufferedReader reader = new BufferedReader(new InputStreamReader(is));

				String line = null;

				while ((line = reader.readLine()) != null) {
					sb.append(line);
				}

				String httpResponseString = sb.toString();
				DebugLogger.log(context, "IGAW_QA", "httpResponseString: " + httpResponseString, 3);

				deliverResponse(httpResponseString);
			} else {
				deliverResponse(null);
			}
		} catch (SocketTimeoutException e) {
			connectionFailed = true;
			deliverResponse(null);
		} catch (Exception e) {
			e.printStackTrace();
			deliverResponse(null);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			// Build.VERSION.SDK holds the API level as text; below FROYO (8), connection reuse is
			// turned off for the whole process.
			if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.FROYO) {
				System.setProperty("http.keepAlive", "false");
			}
			urlConnection.disconnect();
		}
	}

	private static Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Posts the response to the main looper so that ResponseRunnable, and through it the listener,
	 * run on the UI thread. If posting throws, no result is delivered.
	 */
	private void deliverResponse(String httpResponseString) {
		try {
			if (mainHandler == null){
				mainHandler = new Handler(Looper.getMainLooper());
			}
			mainHandler.post(new ResponseRunnable(this, httpResponseString));
		}catch (Exception e){}
	}

	/**
	 * Set by socket timeouts in either request path, and read on the main thread by
	 * ResponseRunnable.
	 */
	boolean connectionFailed = false;

	@Override
	public void run() {
		super.run();
		try {
			// Cleared by ResponseRunnable when the result is handled.
			adSettings.setRequesting(true);

			if (pageIndex == 1) {
				if (adSettings.isInitialized()) {
					DebugLogger.log(context, this.tag, "AdPOPcornParameter already initialized", 3);
					// Reapplies the stored id before posting on this thread.
					adSettings.setAdvertisingId(context, adSettings.getAdvertisingId());
					postCampaignRequest();
				} else {
					DebugLogger.log(context, this.tag, "AdPOPcornParameter creating...", 3);
					// Without an immediate answer, fall back to a request without ad info after 3 seconds
					if (DeeplinkHelper.getInstance(context).requestAdInfo(context, new AdInfoListener(this)) == null) {
						try {
							Timer timer = new Timer();
							timer.schedule(new AdInfoTimeoutTask(this), 3000);
						} catch (Exception e) {
						}
					}
				}
			} else {
				DebugLogger.log(context, this.tag, "page index > 1 && already initialized", 3);
				postCampaignRequest();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shared with AdInfoListener and AdInfoTimeoutTask and read or written under this object's
	 * lock; a timeoutCount above zero means the timeout task has already sent the request.
	 */
	int timeoutCount = 0;
	boolean waitingForResult = true;

}
