package com.igaworks.adpopcorn.pluslock.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.igaworks.adpopcorn.pluslock.animation.LockerScreen;
import com.igaworks.adpopcorn.pluslock.helper.SdkUtils;
import com.igaworks.adpopcorn.pluslock.model.AdSettings;
import com.igaworks.adpopcorn.pluslock.network.PlusLockController;
import com.igaworks.adpopcorn.pluslock.network.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The lock screen, shown over the keyguard by IgawPlusLockService. It asks the server for its
 * campaigns (GetContentsBEQ: {"Result":true,"Contents":[campaign,...]}, the first one is shown) and
 * reports each unlock (UnlockScreenBEQ) with how it was left. Its three pages are the unlock side
 * (0), the campaign (1) and the campaign's page side (2).
 */
public class PlusLockActivity extends Activity implements ResponseCallback {
	public static PlusLockActivity instance;
	/** Opens a campaign's page when its image is tapped. */
	public static AdClickHandler adClickHandler;

	LockerScreen locker;
	private View[] pages;
	public boolean panelShown;
	private AdSettings campaign;
	private String completedActionUrl;
	private long shownTime;

	public interface AdClickHandler {
		void onAdClick(String url);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_FULLSCREEN);
		instance = this;
		adClickHandler = new AdClickHandler() {
			public void onAdClick(String url) {
				unlock(url);
			}
		};
		shownTime = System.currentTimeMillis();
		locker = new LockerScreen(this);
		pages = new View[] { locker.unlockPage, locker.adManager, locker.actionPage };
		setContentView(locker);
		loadContents();
	}

	/** Asks the server for the lock screen's campaigns. */
	public void loadContents() {
		SdkUtils sdkUtils = SdkUtils.getInstance(this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("media_key", sdkUtils.getMediaKey(this));
		params.put("usn", sdkUtils.getUsn(this));
		params.put("google_ad_id", sdkUtils.getGoogleAdId(this));
		new PlusLockController(this).request(1, params, true, this);
	}

	@Override
	public void onResponse(int requestCode, String jsonStr, long extra) {
		if (requestCode != 1 || isFinishing())
			return;
		try {
			JSONObject json = new JSONObject(jsonStr);
			JSONArray contents = json.getJSONArray("Contents");
			if (json.getBoolean("Result") && contents.length() > 0) {
				campaign = AdSettings.parse(contents.getJSONObject(0));
				locker.showCampaign(campaign);
				return;
			}
		} catch (Exception e) {
			// an empty or broken reply shows the retry message
		}
		locker.showLoadError();
	}

	/** The page at index 0, 1 or 2. */
	public View getPage(int index) {
		return pages[index];
	}

	public void setPanelShown(boolean shown) {
		panelShown = shown;
	}

	/** After a lock screen video, its action page is what the campaign side opens. */
	public void onVideoCompleted(String actionUrl, String id) {
		completedActionUrl = actionUrl;
	}

	/** The campaign side: the video's action page once it was watched, else the given page. */
	public void openCampaign(String landingUrl) {
		unlock(completedActionUrl != null ? completedActionUrl : landingUrl);
	}

	/**
	 * Leaves the lock screen and reports it: with a page to open (unlock_type 1, the page is opened) or
	 * plainly (unlock_type 0, url null).
	 */
	public void unlock(String url) {
		SdkUtils sdkUtils = SdkUtils.getInstance(this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("media_key", sdkUtils.getMediaKey(this));
		params.put("usn", sdkUtils.getUsn(this));
		params.put("contents_key", campaign == null ? "" : campaign.getId());
		params.put("unlock_type", url == null ? "0" : "1");
		new PlusLockController(this).requestWithDelay(4, params, true, shownTime, null);
		if (url != null && url.length() > 0)
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		finish();
	}

	/** The lock screen is left by sliding, not by Back. */
	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
			adClickHandler = null;
		}
		super.onDestroy();
	}
}
