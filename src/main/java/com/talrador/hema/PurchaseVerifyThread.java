/*
 * Sends a completed purchase to the game server for checking, off the UI thread. It POSTs the
 * saved player id with the product id, order id, signed purchase data and signature to the script
 * named by activity.billPhpPath. The reply is split on '&' into activity.unusedItems, and its
 * first field is copied to purchaseResult. That field decides activity.purchasing: exactly "false"
 * clears the flag, and any other value sets it. If an exception is thrown before the reply is
 * read, these fields keep their earlier values.
 */
package com.talrador.hema;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

class PurchaseVerifyThread extends Thread {
	final MarKetBuyCash activity;
	private final String sku;
	private final String orderId;
	private final String signedData;
	private final String signature;

	/**
	 * Argument order is product id, order id, signed data, signature; mixing them up sends values
	 * under the wrong form fields.
	 */
	PurchaseVerifyThread(MarKetBuyCash m, String sk, String o, String s, String sg) {
		activity = m;
		sku = sk;
		orderId = o;
		signedData = s;
		signature = sg;
	}

	@Override
	public void run() {
		try {
			// URL설정
			URL url = new URL("https://game-server.example/" + activity.billPhpPath);
			HttpURLConnection http = (HttpURLConnection) url
					.openConnection();
			// 전송모드 설정 - 기본적인 설정들
			http.setDefaultUseCaches(false);
			http.setDoInput(true);
			http.setDoOutput(true);
			http.setRequestMethod("POST");
			// 서버에게 웹에서 <Form>으로 값이 넘어온 것과 같은 방식으로 처리하라는 걸 알려준다
			StringBuffer buffer = new StringBuffer();
			// The player id comes from saved preferences and is empty when none has been stored.
			String id = activity.prefs.getString("id", "");
			// Form fields mId, mSku, mOrderId, signed_data and signature are each URL-encoded in
			// UTF-8, so any '&' or '=' inside the signed JSON cannot split a field.
			buffer.append("mId").append("=").append(URLEncoder.encode(id, "utf-8")).append("&").append("mSku").append("=").append(URLEncoder.encode(sku, "utf-8")).append("&").append("mOrderId").append("=").append(URLEncoder.encode(orderId, "utf-8")).append("&").append("signed_data").append("=").append(URLEncoder.encode(signedData, "utf-8")).append("&").append("signature").append("=").append(URLEncoder.encode(signature, "utf-8"));
			Log.i("buffer", buffer.toString());
			OutputStreamWriter outStream = new OutputStreamWriter(http.getOutputStream(), "utf-8");
			PrintWriter writer = new PrintWriter(outStream);
			writer.write(buffer.toString());
			writer.flush();
			// 여기까지 서버에 요청을 보내는 부분
			// 저기서부터 데이터를 받아오는 부분
			InputStreamReader tmp = new InputStreamReader(http.getInputStream(), "utf-8");
			BufferedReader reader = new BufferedReader(tmp);
			StringBuilder builder = new StringBuilder();
			String str;
			while ((str = reader.readLine()) != null) {
				builder.append(str);
			}

			// Example: the reply "true&itemA&itemB" gives unusedItems ["true","itemA","itemB"], so
			// purchaseResult becomes "true" and purchasing is set.
			activity.unusedItems = builder.toString().split("&");
			for (int i = 0; i < activity.unusedItems.length; i++) {
				System.out.println(activity.unusedItems[i]);
			}
			// 텍스트로 출력해주는 부분
			activity.purchaseResult = "";
			activity.purchaseResult += activity.unusedItems[0];
			// Only the exact string "false" counts as a failed check; an empty reply splits to a
			// single "" and still sets purchasing to true.
			if(activity.purchaseResult.equals("false")) {
				activity.purchasing = false;
			} else {
				activity.purchasing = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
