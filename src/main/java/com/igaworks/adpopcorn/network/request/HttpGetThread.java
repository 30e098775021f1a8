/*
 * Runs one GET for RequestManager on its own thread, reads the body through
 * RequestManager.openFollowingRedirects, and then reports an ApiResponse with the body and a
 * timeout flag through dispatchResult. The caller's listener receives it on the main thread.
 */
package com.igaworks.adpopcorn.network.request;

import android.util.Log;

import com.igaworks.adpopcorn.image.DebugLogger;
import com.igaworks.adpopcorn.core.model.ApiResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.apache.http.conn.ConnectTimeoutException;

class HttpGetThread extends Thread {

	final RequestManager owner;

	private final String tag;

	private int requestType;

	private String url;

	private String errorInfo;

	private boolean timedOut;
	/**
	 * Stays empty when the request fails or openFollowingRedirects returns null, so listeners see
	 * "" rather than null.
	 */
	private String response;

	HttpGetThread(RequestManager owner, int requestType, String url) {
		super();
		this.tag = "GetHttpRequestThread";
		this.response = "";
		this.url = "";
		this.errorInfo = "";

		this.owner = owner;
		this.requestType = requestType;
		this.url = url;
		this.errorInfo = "";
		this.timedOut = false;
	}

	@Override
	public void run() {
		InputStream is = null;
		HttpURLConnection urlConnection = null;
		super.run();

		try {
			DebugLogger.log(owner.context, this.tag, "requestType = " + this.requestType, 3);
			DebugLogger.log(owner.context, this.tag, "url = " + this.url, 3);
			URL url = new URL(this.url);
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setRequestMethod("GET");
			urlConnection.setDoInput(true);
			urlConnection.setReadTimeout(3000);
			// Three-second connect and read limits; when one runs out, the timeout catches below
			// handle it.
			urlConnection.setConnectTimeout(3000);

			is = owner.openFollowingRedirects(urlConnection);

			if(is != null) {
				StringBuilder sb = new StringBuilder();
				BufferedReader reader = new BufferedReader(new InputStreamReader(is));

				String line = null;

				// Lines are joined without separators, which drops the line breaks.
				while((line = reader.readLine()) != null) {
					sb.append(line);
				}

				response = sb.toString();
				DebugLogger.log(owner.context, "IGAW_QA", "httpResponseString: " + response, Log.DEBUG);
			}
		} catch (SocketTimeoutException e){
			timedOut = true;
		} catch (ConnectTimeoutException e){
			timedOut = true;
		} catch(Exception e){
			e.printStackTrace();
		} finally {
			try {
				if(is != null)
					is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Turns off keep-alive on old API levels before the connection is released.
			owner.disableKeepAliveOnOldSdk();
			if(urlConnection != null)
				urlConnection.disconnect();
		}

		ApiResponse appAgentResult = new ApiResponse();
		appAgentResult.setTimedOut(this.timedOut);
		appAgentResult.setResponse(this.response);
		if (this.errorInfo != null && this.errorInfo.length() > 0) {
			appAgentResult.setErrorInfo(this.errorInfo);
		}

		// The result is dispatched after cleanup, whatever the outcome.
		owner.dispatchResult(this.requestType, appAgentResult);
	}
}
