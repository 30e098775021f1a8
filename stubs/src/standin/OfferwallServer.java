/*
 * Stand-in for the offerwall's ad service (api.offerwall.example and api.offers.example), for tests and local runs
 * only; served through StandIn. It answers from the campaign data file (system property standin.campaigns, default
 * stubs/data/campaigns.json), in the JSON the offerwall's parsers read: OffersBEQ (POST q=...) gives
 * {"Result":true,"ResultCode":1,"MaxPage":1,"Campaigns":[...]}; PremiumOffersBEQ the "Premium" list as "Campaigns";
 * PromotingOffersBEQ the "Promotions"; OffersHistoryBEQ the "CompletedCampaigns". CheckParticipate?authKey=k (k a
 * campaign's or premium campaign's AuthKey or CampaignId) answers {"Result":true,"Auth":its AuthKey,"Status":0,
 * "IsOverseaOffer":false,...}; Join?authKey=k (k an AuthKey) {"Result":true,"RedirectURL":its RedirectUrl,"Auth":k,
 * "Status":50,...}; GetRewardVideoInfo?authkey=k (k a video campaign's AuthKey) {"Result":true,"Video":its "Video"};
 * PromotingHostDetail?authkey=k (k a promotion's PromotionKey) its "Detail" ({"Title","Description","ShareText"});
 * an unknown key {"Result":false,"ResultCode":2,...}. CompleteAppInstall (the reward of an install), CompleteRewardVideo
 * (the reward of a video watched to its end) and PostCSBEQ (a customer-service inquiry; the posted body is the Base64
 * of the URL-encoded authkey, msg, email and etc) answer {"Result":true}. A path ending in .mp4 (a campaign's video)
 * gets a 16-byte placeholder. Every request it got is kept in requests (path + query and body) so that tests can see
 * what the offerwall sent.
 */
package standin;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OfferwallServer {

	private static final String[] HOSTS = { "api.offerwall.example", "api.offers.example" };
	/** "path?query body" of every request, oldest first. */
	public static final List<String> requests = new CopyOnWriteArrayList<>();

	private OfferwallServer() {
	}

	static void register() {
		for (String host : HOSTS) {
			StandIn.handle(host, new StandIn.Handler() {
				public StandIn.Response serve(StandIn.Request request) throws Exception {
					requests.add(request.path + "?" + request.query + " " + new String(request.body, StandardCharsets.UTF_8));
					if (request.path.endsWith(".mp4"))
						return new StandIn.Response(200, "video/mp4", new byte[16]);
					String answer = answer(request.path.substring(request.path.lastIndexOf('/') + 1), request.query);
					return answer == null ? null : StandIn.Response.text(answer);
				}
			});
		}
	}

	static String answer(String page, String query) throws Exception {
		JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty("standin.campaigns",
				"stubs/data/campaigns.json"))), StandardCharsets.UTF_8));
		JSONObject reply = new JSONObject().put("Result", true).put("ResultCode", 1).put("ResultMsg", "");
		switch (page) {
		case "OffersBEQ":
			return reply.put("MaxPage", 1).put("Campaigns", data.getJSONArray("Campaigns")).toString();
		case "PremiumOffersBEQ":
			return reply.put("Campaigns", data.getJSONArray("Premium")).toString();
		case "PromotingOffersBEQ":
			return reply.put("Promotions", data.getJSONArray("Promotions")).toString();
		case "OffersHistoryBEQ":
			return reply.put("CompletedCampaigns", data.getJSONArray("CompletedCampaigns")).toString();
		case "CheckParticipate":
		case "Join":
			String key = query == null ? "" : query.substring(query.indexOf('=') + 1);
			JSONObject campaign = find(data.getJSONArray("Campaigns"), key, page);
			if (campaign == null)
				campaign = find(data.getJSONArray("Premium"), key, page);
			if (campaign == null)
				return reply.put("Result", false).put("ResultCode", 2).put("ResultMsg", "unknown campaign")
						.put("IsOverseaOffer", false).put("RedirectURL", "").toString();
			return reply.put("Auth", campaign.getString("AuthKey")).put("Status", page.equals("Join") ? 50 : 0)
					.put("IsOverseaOffer", false).put("RedirectURL", campaign.optString("RedirectUrl")).toString();
		case "GetRewardVideoInfo":
			JSONObject video = find(data.getJSONArray("Campaigns"), query == null ? "" : query.substring(query.indexOf('=') + 1), page);
			if (video == null || !video.has("Video"))
				return reply.put("Result", false).put("ResultCode", 2).put("ResultMsg", "unknown campaign").toString();
			return reply.put("Video", video.getJSONObject("Video")).toString();
		case "PromotingHostDetail":
			JSONArray promotions = data.getJSONArray("Promotions");
			for (int i = 0; i < promotions.length(); i++)
				if (promotions.getJSONObject(i).getString("PromotionKey").equals(query.substring(query.indexOf('=') + 1)))
					return new JSONObject(promotions.getJSONObject(i).getJSONObject("Detail").toString()).put("Result", true).toString();
			return reply.put("Result", false).put("ResultCode", 2).put("ResultMsg", "unknown promotion").toString();
		case "CompleteAppInstall":
		case "CompleteRewardVideo":
		case "PostCSBEQ":
			return reply.toString();
		default:
			return null;
		}
	}

	/** The campaign whose AuthKey (or, for CheckParticipate, CampaignId) is key, or null. */
	private static JSONObject find(JSONArray campaigns, String key, String page) throws Exception {
		for (int i = 0; i < campaigns.length(); i++) {
			JSONObject c = campaigns.getJSONObject(i);
			if (c.getString("AuthKey").equals(key) || (page.equals("CheckParticipate") && c.optString("CampaignId").equals(key)))
				return c;
		}
		return null;
	}
}
