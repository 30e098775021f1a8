/*
 * Checks the offerwall as reached from the game against OfferwallServer. openOfferwall grants the
 * permissions, clears the recorded requests, presses the gold button, builds the offerwall it
 * started and waits for a first campaign title. shown polls the visible view tree through waitFor
 * until a text starting with the given words appears, so each lookup is also a wait that fails by
 * timeout. The tests cover the tabs, joining a campaign, the gold read back from the server on
 * close, and the parsers' handling of broken replies.
 */
package com.talrador.hema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import com.igaworks.adpopcorn.activity.ApOfferWallActivity_NT;
import com.igaworks.adpopcorn.activity.dialog.OfferDialog;
import com.igaworks.adpopcorn.core.parser.PremiumParser;
import com.igaworks.adpopcorn.core.parser.PromotionDetailParser;
import com.igaworks.adpopcorn.core.parser.PromotionParser;
import com.igaworks.adpopcorn.core.parser.VideoInfoParser;
import com.igaworks.adpopcorn.image.AdConfig;
import com.igaworks.adpopcorn.network.parser.CampaignListParser;
import com.talrador.hemagrow.R;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import org.json.JSONException;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import standin.OfferwallServer;

/** The offerwall from the game's gold button, against the ad service stand-in (stubs/data/campaigns.json). */
public class OfferwallTest extends GameTest {

	/** Presses the gold button and opens the offerwall it starts; the player has allowed its permissions. */
	static ActivityController<ApOfferWallActivity_NT> openOfferwall(GamePage game) throws Exception {
		// Both permissions are granted before the click, as a player who had already allowed them
		// would have.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// Cleared so later checks see only the requests of this offerwall.
		OfferwallServer.requests.clear();
		game.findViewById(R.id.btn_gold).performClick();
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(ApOfferWallActivity_NT.class.getName(), intent.getComponent().getClassName());
		ActivityController<ApOfferWallActivity_NT> offerwall = Robolectric.buildActivity(ApOfferWallActivity_NT.class, intent).setup().visible();
		// Returns only after the first campaign title is shown, so the list has loaded.
		shown(offerwall.get(), "River Quest");
		return offerwall;
	}

	/** Waits until a shown view's text starts with text, and gives it. */
	static View shown(final ApOfferWallActivity_NT offerwall, final String text) throws Exception {
		// A one-element array lets the lambda hand the found view out of waitFor.
		final View[] found = new View[1];
		waitFor(() -> (found[0] = find(offerwall.getWindow().getDecorView(), text)) != null);
		return found[0];
	}

	private static View find(View view, String text) {
		// Only shown views count and hints are ignored, so text on a hidden tab never matches.
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().startsWith(text)) return view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) return found;
		}
		return null;
	}

	@Test
	public void goldButtonOpensTheOfferwallWithTheCampaignsForTheGamesId() throws Exception {
		ApOfferWallActivity_NT offerwall = openOfferwall(GameButtonsTest.openGame()).get();
		shown(offerwall, "Apple Farm");
		// The tab's title carries the count of loaded campaigns, here 3.
		shown(offerwall, "Offers(3)");
		String requests = OfferwallServer.requests.toString();
		// %3D is the URL-encoded =, so the request carried usn set to the ANDROID_ID from
		// GameTest.
		assertTrue(requests, requests.contains("OffersBEQ") && requests.contains("usn%3D0123456789abcdef"));
	}

	@Test
	public void tabsShowPremiumPromotionAndHistoryCampaigns() throws Exception {
		ApOfferWallActivity_NT offerwall = openOfferwall(GameButtonsTest.openGame()).get();
		((View) shown(offerwall, "Premium").getParent()).performClick();
		shown(offerwall, "Sky Castle");
		((View) shown(offerwall, "Promotion").getParent()).performClick();
		shown(offerwall, "Sea Week");
		shown(offerwall, "History").performClick();
		// A new player's history tab shows AdConfig's empty-history message.
		shown(offerwall, AdConfig.getInstance(offerwall).emptyHistoryMessage);
		shown(offerwall, "Offers").performClick();
		shown(offerwall, "Apple Farm");
	}

	@Test
	public void takingPartChecksJoinsAndOpensTheCampaignsPage() throws Exception {
		ApOfferWallActivity_NT offerwall = openOfferwall(GameButtonsTest.openGame()).get();
		View row = shown(offerwall, "Apple Farm");
		while (!(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
		AdapterView list = (AdapterView) row.getParent();
		list.performItemClick(row, list.getPositionForView(row), 0);
		// Clicking the row shows an OfferDialog, whose join view is clicked next.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof OfferDialog);
		ShadowDialog.getLatestDialog().findViewById(1).performClick();
		final Intent[] opened = new Intent[1];
		waitFor(() -> (opened[0] = shadowOf(offerwall).getNextStartedActivity()) != null);
		assertEquals("http://apps.offers.example/apple", opened[0].getDataString());
		String requests = OfferwallServer.requests.toString();
		// Both the participation check and the join must have been sent with the campaign's key.
		assertTrue(requests, requests.contains("CheckParticipate?authKey=auth-apple") && requests.contains("Join?authKey=auth-apple"));
	}

	@Test
	public void closingTheOfferwallShowsTheGoldTheServerNowHolds() throws Exception {
		// alice is playing on the game server; the local gold of 250 must show on the server as
		// mGold once the offerwall opens.
		GamePage game = ServerJobsTest.playing("alice");
		GamePage.gold = 250;
		ActivityController<ApOfferWallActivity_NT> offerwall = openOfferwall(game);
		waitFor(() -> "250".equals(ServerJobsTest.user("alice").get("mGold")));
		// the ad service's reward, paid to the player on the game's server
		String page = LoginPage.languageCode == 1 ? "hema_save.php" : "hema_save_notk.php";
		HttpURLConnection save = (HttpURLConnection) new URL("http://server.example/hema/" + page).openConnection();
		save.setDoOutput(true);
		try (OutputStream out = save.getOutputStream()) {
			out.write("mId=alice&mGold=800".getBytes("UTF-8"));
		}
		// The post sets alice's server gold to 800 and must answer 200.
		assertEquals(200, save.getResponseCode());
		// the close button of the title bar, above the tabs
		View tabs = (View) shown(offerwall.get(), "Offers").getParent();
		((ViewGroup) tabs.getParent()).getChildAt(0).findViewById(2).performClick();
		assertTrue(offerwall.get().isFinishing());
		// The offerwall is taken through pause, stop and destroy; afterwards GamePage.gold must
		// become the server's 800, not the local 250.
		offerwall.pause().stop().destroy();
		waitFor(() -> GamePage.gold == 800);
	}

	@Test
	public void parsersTurnBrokenRepliesIntoFailures() throws Exception {
		// An HTML page is not valid premium data: it gives error code 0 and an empty list.
		assertFalse(PremiumParser.isValid("<html>"));
		assertEquals(0, PremiumParser.errorCode("<html>"));
		assertTrue(PremiumParser.parse(null, "<html>").isEmpty());
		// Replies that carry only Result give an empty list, an invalid detail or null instead of
		// throwing.
		assertTrue(PromotionParser.parse("{\"Result\":true}").isEmpty());
		assertFalse(PromotionDetailParser.parse("not json").isValid());
		assertNull(VideoInfoParser.parse("{\"Result\":true}"));
		try {
			// The campaign list parser throws JSONException when ResultCode is missing, and the
			// test expects that.
			CampaignListParser.parse(null, "{\"Campaigns\":[]}");
			throw new AssertionError("a list without ResultCode was read");
		} catch (JSONException expected) {
		}
	}
}
