package com.talrador.hema;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Review OK: opens this app's store listing and closes the review page.
 */
class GameUpdater implements View.OnClickListener {
	final ReviewPage page;
	GameUpdater(ReviewPage reviewPage) {
		page = reviewPage;
	}

	public void onClick(View v) {
		Handler handler = new GameUpdateHandler(this);
		Message msg = handler.obtainMessage();
		handler.sendMessage(msg);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + page.getPackageName()));
		try {
			page.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// No store app installed; just close the review page.
		}
		page.finish();
	}
}
