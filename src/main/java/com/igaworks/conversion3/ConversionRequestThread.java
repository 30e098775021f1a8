/*
 * Performs one HTTP exchange: the constructor only stores its arguments, start() runs run() on a
 * new thread, and run() hands the result of request to the callback on that thread. request is
 * static and blocking, so ConversionTracker also calls it directly and waits for the answer.
 */
package com.igaworks.conversion3;

import android.content.Context;

import com.igaworks.net.ResponseCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

/**
 * Sends one request to the conversion server and hands the answer's body to the callback (null
 * when the request failed or the server did not answer 200). method 1 posts the parameters as a
 * form, 0 puts them in the query.
 */
class ConversionRequestThread extends Thread {

	private final int method;
	private final String url;
	private final Map params;
	private final ResponseCallback callback;
	private final boolean useCaches;
	private final boolean followRedirects;

	ConversionRequestThread(Context context, int method, String url, Map params, ResponseCallback callback, boolean useCaches, boolean followRedirects) {
		super("Sdk.ConversionRequest");
		this.method = method;
		this.url = url;
		this.params = params;
		this.callback = callback;
		this.useCaches = useCaches;
		this.followRedirects = followRedirects;
	}

	@Override
	public void run() {
		callback.onResponse(request(method, url, params, useCaches, followRedirects));
	}

	static String request(int method, String url, Map params, boolean useCaches, boolean followRedirects) {
		HttpURLConnection connection = null;
		try {
			StringBuilder form = new StringBuilder();
			for (Iterator it = params.entrySet().iterator(); it.hasNext(); ) {
				Map.Entry entry = (Map.Entry) it.next();
				// Entries are URL-encoded as UTF-8 and joined with '&', so a key "k" with "a b"
				// and a key "n" with 3 give k=a+b&n=3, in the map's own order. A non-String key
				// throws and ends in null, and a null value is sent as "null".
				form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode((String) entry.getKey(), "UTF-8"))
						.append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
			}
			// Any method but 1 appends the form to the URL, so empty params leave a trailing '?'.
			connection = (HttpURLConnection) new URL(method == 1 ? url : url + "?" + form).openConnection();
			// Connecting and each read wait at most 10 seconds; a timeout throws and ends in null.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setUseCaches(useCaches);
			connection.setInstanceFollowRedirects(followRedirects);
			if (method == 1) {
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = connection.getOutputStream();
				out.write(form.toString().getBytes("UTF-8"));
				out.close();
			}
			// Any status but 200, even another 2xx, gives null.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0; ) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} catch (Exception e) {
			return null;
		} finally {
			// Runs on every return, the null ones too, so an opened connection is released after a
			// failure as well.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
