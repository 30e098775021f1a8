/*
 * Loads one fixed page into a WebView when it is created. Back closes the activity and sends one
 * message to a CafePageHandler.
 */
package com.talrador.hema;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.talrador.hemagrow.R;

/**
 * Community page, reached only from the Korean-only cafe button.
 */
public class CafePage extends Activity {
	WebView cafeView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cafepage);

		cafeView = (WebView) findViewById(R.id.web_cafe);
		cafeView.loadUrl("https://cafe.example/hema");

	}

	@Override
	public void onBackPressed() {
		// The message is sent after finish(), which does not end the activity at once.
		finish();
		Handler handler = new CafePageHandler(this);
		handler.sendMessage(handler.obtainMessage());

	}

}
