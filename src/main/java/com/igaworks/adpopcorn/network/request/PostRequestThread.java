/*
 * Runs one HTTP POST on its own thread. The data goes out as UTF-8 and the reply is read through
 * the owner's openFollowingRedirects. The outcome (a body, a timeout or error text) goes into one
 * ApiResponse handed to the owner's dispatchResult.
 */
package com.igaworks.adpopcorn.network.request;

import com.igaworks.adpopcorn.core.model.ApiResponse;
import com.igaworks.adpopcorn.image.DebugLogger;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * Performs one POST of data to url with 3-second timeouts, like HttpGetThread does a GET, and
 * dispatches the outcome through RequestManager.
 */
class PostRequestThread extends Thread {
	final RequestManager owner;
	private final int requestType;
	private final String url;
	private final String data;

	PostRequestThread(RequestManager owner, int requestType, String url, String data) {
		this.owner = owner;
		this.requestType = requestType;
		this.url = url;
		this.data = data;
	}

	@Override
	public void run() {
		ApiResponse result = new ApiResponse();
		HttpURLConnection conn = null;
		try {
			DebugLogger.log(owner.context, "PostHttpRequestThread", "url = " + url, 3);
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoInput(true);
			conn.setDoOutput(true);
			// A 3000 ms connect or read timeout ends in the SocketTimeoutException branch, so the
			// result is flagged as timed out rather than given error text.
			conn.setReadTimeout(3000);
			conn.setConnectTimeout(3000);
			OutputStream os = conn.getOutputStream();
			os.write(data.getBytes("UTF-8"));
			os.close();
			InputStream is = owner.openFollowingRedirects(conn);
			if (is != null) {
				StringBuilder sb = new StringBuilder();
				BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
				// readLine drops line breaks, so a multi-line body is joined into one string.
				for (String line; (line = reader.readLine()) != null; )
					sb.append(line);
				reader.close();
				result.setResponse(sb.toString());
			}
		} catch (SocketTimeoutException e) {
			result.setTimedOut(true);
		} catch (Exception e) {
			result.setErrorInfo(String.valueOf(e));
		} finally {
			if (conn != null)
				conn.disconnect();
		}
		// Reached after the finally block for a body, a timeout or any Exception, and runs on this
		// worker thread.
		owner.dispatchResult(requestType, result);
	}
}
