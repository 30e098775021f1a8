/*
 * Starts one worker thread per request and routes each result back to the listener registered for
 * its type. request caches the listener in an insertion-ordered map keyed by type, then starts a
 * CarrierAppCheckThread, SchemaCheckThread, HttpGetThread or PostRequestThread. Workers call
 * dispatchResult, which posts a ResultDispatchRunnable to the main thread to pick the listener.
 * The class also supplies the redirect handling and keep-alive switch that HttpGetThread uses.
 */
package com.igaworks.adpopcorn.network.request;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.igaworks.adpopcorn.listener.ItemResultListener;
import com.igaworks.adpopcorn.core.model.ApiResponse;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedHashMap;

public class RequestManager {

	Context context;
	/**
	 * Maps request type to ItemResultListener, oldest first; it is created lazily and read and
	 * changed by ResultDispatchRunnable.
	 */
	LinkedHashMap listeners;
	public RequestManager(Context context){
		this.context = context;
	}

	/**
	 * Follows up to five http or https redirects by hand. Returns null for a missing or non-http
	 * target or a sixth redirect. A failed connection (a timeout, an HTTP error) is thrown to the
	 * caller; null after any other exception.
	 */
	final InputStream openFollowingRedirects(URLConnection conn) throws IOException {
		InputStream is = null;
		boolean follow = true;

		try {
			URL url;
			for(int redirectCount = 0; follow; ++redirectCount) {
				if(conn instanceof HttpURLConnection) {
					((HttpURLConnection)conn).setInstanceFollowRedirects(false);
				}
				is = conn.getInputStream();
				follow = false;
				if(conn instanceof HttpURLConnection) {
					HttpURLConnection httpConn = (HttpURLConnection)conn;
					int response = httpConn.getResponseCode();
					// Same redirect rule as CampaignListThread: 300 to 307, but not 304 or 306.
					if(response >= 300 && response <= 307 && response != 306 && response != HttpURLConnection.HTTP_NOT_MODIFIED) {
						url = httpConn.getURL();
						String loc = httpConn.getHeaderField("Location");
						if(loc != null) {
							url = new URL(url, loc);
						} else {
							url = null;
						}

						httpConn.disconnect();
						if(url != null && (url.getProtocol().equals("http") || url.getProtocol().equals("https")) && redirectCount < 5) {
							follow = true;
							// The new connection gets the old timeouts, because openConnection
							// starts with defaults.
							int connectTimeout = conn.getConnectTimeout();
							int readTimeout = conn.getReadTimeout();
							conn = url.openConnection();
							conn.setConnectTimeout(connectTimeout);
							conn.setReadTimeout(readTimeout);
						}else{return null;}

					}
				}
			}
		} catch (IOException e) {
			// HttpGetThread catches SocketTimeoutException, a subtype, to set its timeout flag.
			throw e;
		} catch (Exception e) {
			is = null;
		}

		return is;
	}

	/**
	 * Build.VERSION.SDK holds the API level as text; below FROYO, keep-alive is disabled for the
	 * whole process.
	 */
	final void disableKeepAliveOnOldSdk() {
		if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.FROYO)
			System.setProperty("http.keepAlive", "false");
	}

	private static Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Posts to the main looper so listeners run on the UI thread; if posting fails, the result is
	 * dropped silently.
	 */
	void dispatchResult(int requestType, ApiResponse appAgentResult) {
		try {
			if (mainHandler == null){
				mainHandler = new Handler(Looper.getMainLooper());
			}
				mainHandler.post(new ResultDispatchRunnable(this, requestType, appAgentResult));
		}catch (Exception e){}
	}

	/**
	 * Keeps at most 16 entries. With 16 stored, the oldest is removed first, so the size goes from
	 * 16 to 15 and back to 16 after the put. Eviction happens even when the type is already
	 * stored, and putting an existing type again keeps its old position in the order.
	 */
	private void cacheListener(int requestType, ItemResultListener listener) {
		if (listeners == null) {
			listeners = new LinkedHashMap();
		}

		// Drop the oldest entry once more than 15 listeners are kept
		if (listeners.size() > 15) {
			int firstKey = ((Integer) listeners.keySet().iterator().next()).intValue();
			listeners.remove(Integer.valueOf(firstKey));
		}

		// Stores the listener unless the same instance is already mapped to this type.
		if (listeners.get(requestType) == null || listeners.get(requestType) != listener) {
			listeners.put(requestType, listener);
		}
	}

	/**
	 * Caches the listener before routing, so an unknown type still registers it but starts no
	 * thread. Types 2 and 22 pass data1 as the package name and data2 as the load type. GET types
	 * use data1 + data2 as the URL. Types 12, 18, 19 and 29 pass both values separately to
	 * PostRequestThread.
	 */
	public void request(int requestType, String data1, String data2, ItemResultListener listener) {
		cacheListener(requestType, listener);

		switch (requestType) {
			case 7:
				new CarrierAppCheckThread(this, context, 7).start();
				return;
			case 22:
				new SchemaCheckThread(this, context, 22, data1, data2).start();
				return;
			case 1:
				new HttpGetThread(this, 1, data1 + data2).start();
				return;
			case 2:
				new SchemaCheckThread(this, context, 2, data1, data2).start();
				return;
			case 0:
				new HttpGetThread(this, 0, data1 + data2).start();
				return;
			case 3:
				new HttpGetThread(this, 3, data1 + data2).start();
				return;
			case 4:
				new HttpGetThread(this, 4, data1 + data2).start();
				return;
			case 5:
				new HttpGetThread(this, 5, data1 + data2).start();
				return;
			case 6:
				new HttpGetThread(this, 6, data1 + data2).start();
				return;
			case 8:
				new HttpGetThread(this, 8, data1 + data2).start();
				return;
			case 9:
				new HttpGetThread(this, 9, data1 + data2).start();
				return;
			case 10:
				new HttpGetThread(this, 10, data1 + data2).start();
				return;
			case 11:
				new HttpGetThread(this, 11, data1 + data2).start();
				return;
			case 13:
				new HttpGetThread(this, 13, data1 + data2).start();
				return;
			case 21:
				new HttpGetThread(this, 21, data1 + data2).start();
				return;
			case 14:
				new HttpGetThread(this, 14, data1 + data2).start();
				return;
			case 15:
				new HttpGetThread(this, 15, data1 + data2).start();
				return;
			case 16:
				new HttpGetThread(this, 16, data1 + data2).start();
				return;
			case 20:
				new HttpGetThread(this, 20, data1 + data2).start();
				return;
			case 23:
				new HttpGetThread(this, 23, data1 + data2).start();
				return;
			case 24:
				new HttpGetThread(this, 24, data1 + data2).start();
				return;
			case 28:
				new HttpGetThread(this, 28, data1 + data2).start();
				return;
			case 12:
				new PostRequestThread(this, 12, data1, data2).start();
				return;
			case 18:
				new PostRequestThread(this, 18, data1, data2).start();
				return;
			case 19:
				new PostRequestThread(this, 19, data1, data2).start();
				return;
			case 29:
				new PostRequestThread(this, 29, data1, data2).start();
				return;
			default:
				return;
		}
	}
}
