package com.talrador.hema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import com.igaworks.adpopcorn.core.AdPopcornManager;
import com.igaworks.adpopcorn.core.model.AdItem;
import com.igaworks.adpopcorn.core.model.ApiResponse;
import com.igaworks.adpopcorn.core.parser.PremiumParser;
import com.igaworks.adpopcorn.core.parser.PromotionDetailParser;
import com.igaworks.adpopcorn.core.parser.PromotionParser;
import com.igaworks.adpopcorn.core.parser.VideoInfoParser;
import com.igaworks.adpopcorn.listener.ItemResultListener;
import com.igaworks.adpopcorn.network.parser.CampaignListParser;
import com.igaworks.adpopcorn.network.request.CampaignListThread;
import com.igaworks.adpopcorn.network.request.RequestManager;
import com.igaworks.adpopcorn.network.request.ResultCallback;
import java.util.List;
import org.json.JSONException;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import standin.OfferwallServer;

/** The offerwall's requests against the ad service stand-in, and its close callback. */
public class OfferwallTest extends GameTest {

	@Test
	public void campaignListCarriesTheGamesIdAndListsTheStandInsCampaigns() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		com.igaworks.a_2.a("player-7");
		final int[] result = { -1 };
		new CampaignListThread(false, app, 1, "", new ResultCallback() {
			public void onResult(int first, int second) {
				result[0] = first;
			}
		}).start();
		waitFor(() -> result[0] >= 0);
		assertEquals(0, result[0]);
		List campaigns = AdPopcornManager.getInstance(app).getCampaigns();
		assertEquals(2, campaigns.size());
		assertEquals("Apple Farm", ((AdItem) campaigns.get(0)).getTitle());
		assertTrue(OfferwallServer.requests.toString(), OfferwallServer.requests.toString().contains("player-7"));
	}

	@Test
	public void historyReplyReachesTheListenerAsOneResultHolder() throws Exception {
		final ApiResponse[] got = new ApiResponse[1];
		new RequestManager(RuntimeEnvironment.getApplication()).request(11,
				"http://api.offers.example/ap/v3/sdk/media/mediaservice.svc/OffersHistoryBEQ?q=", "x", new ItemResultListener() {
					public void onItemResult(int code, ApiResponse response) {
						got[0] = response;
					}
				});
		waitFor(() -> got[0] != null);
		assertFalse(got[0].isError());
		assertTrue(got[0].getBody(), got[0].getBody().contains("Apple Farm"));
	}

	@Test
	public void closingTheOfferwallCallsTheGamesListener() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final int[] calls = { 0 };
		com.igaworks.adpopcorn.a_2.a(activity, new com.igaworks.adpopcorn.listener.c() {
			public void a() {
				calls[0]++;
			}
		});
		AdPopcornManager.getInstance(activity).onOfferWallClosed();
		assertEquals(1, calls[0]);
	}

	@Test
	public void parsersTurnBrokenRepliesIntoFailures() throws Exception {
		assertFalse(PremiumParser.isValid("<html>"));
		assertEquals(0, PremiumParser.errorCode("<html>"));
		assertTrue(PremiumParser.parse(null, "<html>").isEmpty());
		assertTrue(PromotionParser.parse("{\"Result\":true}").isEmpty());
		assertFalse(PromotionDetailParser.parse("not json").isValid());
		assertNull(VideoInfoParser.parse("{\"Result\":true}"));
		try {
			CampaignListParser.parse(null, "{\"Campaigns\":[]}");
			throw new AssertionError("a list without ResultCode was read");
		} catch (JSONException expected) {
		}
	}
}
