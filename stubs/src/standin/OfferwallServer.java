/*
 * Stand-in for the offerwall's ad service (api.offerwall.example and api.offers.example), for tests and local runs
 * only; served through StandIn. It answers from the campaign data file (system property standin.campaigns, default
 * stubs/data/campaigns.json) and from its own state, in the JSON the offerwall's parsers read: OffersBEQ (POST
 * q=URL-encoded fields with the user's usn) gives {"Result":true,"ResultCode":1,"MaxPage":1,"Campaigns":[...]}, each
 * campaign's AuthKey made the user's own as "AuthKey.usn" (the later requests carry only that key, not the usn);
 * PremiumOffersBEQ the "Premium" list as "Campaigns"; PromotingOffersBEQ the "Promotions". CheckParticipate?authKey=k
 * (k a campaign's or premium campaign's AuthKey, a user's key, or a CampaignId) answers {"Result":true,"Auth":k (the
 * data's AuthKey for a CampaignId),"Status":0, or 50 once that user's key has joined,"IsOverseaOffer":false,...};
 * Join?authKey=k keeps k as joined and answers {"Result":true,"RedirectURL":its RedirectUrl,"Auth":k,"Status":50,...};
 * GetRewardVideoInfo?authkey=k (k a video campaign's key) {"Result":true,"Video":its "Video"};
 * PromotingHostDetail?authkey=k (k a promotion's PromotionKey) its "Detail" ({"Title","Description","ShareText"});
 * an unknown key {"Result":false,"ResultCode":2,...}. CompleteAppInstall?authkey=k&sign=... (the reward of an install)
 * and CompleteRewardVideo?authkey=k&sign=... (the reward of a video watched to its end) reward a user's key once:
 * {"Result":true}, then {"Result":false,"ResultCode":2000} (already completed), and the reward becomes a row
 * {"Date":today,"Name":Title,"Item":Reward RewardName,"Type":"install"/"video"} of that user's "CompletedCampaigns",
 * which OffersHistoryBEQ?q=Base64("usn=u&...") answers. PostCSBEQ (a customer-service inquiry; the posted body is the
 * Base64 of the URL-encoded authkey, msg, email and etc) answers {"Result":true}. A path ending in .mp4 (a campaign's
 * video) gets a 16-byte placeholder. Every request it got is kept in requests (path + query and body) so that tests
 * can see what the offerwall sent; reset() forgets requests, joins and rewards.
 */
package standin;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OfferwallServer {

	private static final String[] HOSTS = { "api.offerwall.example", "api.offers.example" };
	/** "path?query body" of every request, oldest first. */
	public static final List<String> requests = new CopyOnWriteArrayList<>();
	/** The user's keys (AuthKey.usn) that joined, and those rewarded with their history rows, oldest first. */
	private static final Set<String> joined = new HashSet<>();
	private static final Map<String, JSONObject> rewarded = new LinkedHashMap<>();

	private OfferwallServer() {
	}

	/** Forgets every request, join and reward. */
	public static synchronized void reset() {
		requests.clear();
		joined.clear();
		rewarded.clear();
	}

	public static void register() {
		for (String host : HOSTS) {
			StandIn.handle(host, new StandIn.Handler() {
				public StandIn.Response serve(StandIn.Request request) throws Exception {
					requests.add(request.path + "?" + request.query + " " + new String(request.body, StandardCharsets.UTF_8));
					if (request.path.endsWith(".mp4"))
						return new StandIn.Response(200, "video/mp4", new byte[16]);
					String answer = answer(request.path.substring(request.path.lastIndexOf('/') + 1), request.query,
							new String(request.body, StandardCharsets.UTF_8));
					return answer == null ? null : StandIn.Response.text(answer);
				}
			});
		}
	}

	static synchronized String answer(String page, String query, String body) throws Exception {
		JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty("standin.campaigns",
				"stubs/data/campaigns.json"))), StandardCharsets.UTF_8));
		JSONObject reply = new JSONObject().put("Result", true).put("ResultCode", 1).put("ResultMsg", "");
		switch (page) {
		case "OffersBEQ":
			JSONArray campaigns = data.getJSONArray("Campaigns");
			String user = usn(URLDecoder.decode(body.substring(body.indexOf('=') + 1), "UTF-8"));
			for (int i = 0; i < campaigns.length(); i++)
				campaigns.getJSONObject(i).put("AuthKey", campaigns.getJSONObject(i).getString("AuthKey") + "." + user);
			return reply.put("MaxPage", 1).put("Campaigns", campaigns).toString();
		case "PremiumOffersBEQ":
			return reply.put("Campaigns", data.getJSONArray("Premium")).toString();
		case "PromotingOffersBEQ":
			return reply.put("Promotions", data.getJSONArray("Promotions")).toString();
		case "OffersHistoryBEQ":
			String usn = usn(new String(Base64.getDecoder().decode(query.substring(query.indexOf('=') + 1)), StandardCharsets.UTF_8));
			JSONArray history = new JSONArray();
			for (Map.Entry<String, JSONObject> reward : rewarded.entrySet())
				if (reward.getKey().substring(reward.getKey().indexOf('.') + 1).equals(usn))
					history.put(reward.getValue());
			return reply.put("CompletedCampaigns", history).toString();
		case "CheckParticipate":
		case "Join":
			String key = query == null ? "" : query.substring(query.indexOf('=') + 1);
			JSONObject campaign = find(data.getJSONArray("Campaigns"), key, page);
			if (campaign == null)
				campaign = find(data.getJSONArray("Premium"), key, page);
			if (campaign == null)
				return reply.put("Result", false).put("ResultCode", 2).put("ResultMsg", "unknown campaign")
						.put("IsOverseaOffer", false).put("RedirectURL", "").toString();
			if (page.equals("Join"))
				joined.add(key);
			return reply.put("Auth", key.contains(".") ? key : campaign.getString("AuthKey")).put("Status", joined.contains(key) ? 50 : 0)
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
			String auth = query == null ? "" : query.substring(query.indexOf('=') + 1).split("&")[0];
			JSONObject done = find(data.getJSONArray("Campaigns"), auth, page);
			if (done == null)
				return reply.put("Result", false).put("ResultCode", 2).put("ResultMsg", "unknown campaign").toString();
			if (rewarded.containsKey(auth))
				return reply.put("Result", false).put("ResultCode", 2000).put("ResultMsg", "already completed").toString();
			rewarded.put(auth, new JSONObject().put("Date", LocalDate.now().toString()).put("Name", done.getString("Title"))
					.put("Item", done.getString("Reward") + " " + done.getString("RewardName")).put("Type", page.equals("CompleteAppInstall") ? "install" : "video"));
			return reply.toString();
		case "PostCSBEQ":
			return reply.toString();
		default:
			return null;
		}
	}

	/** The usn field of "k=v&k=v..." (URL-encoded values), or "". */
	private static String usn(String fields) throws Exception {
		for (String field : fields.split("&"))
			if (field.startsWith("usn="))
				return URLDecoder.decode(field.substring(4), "UTF-8");
		return "";
	}

	/** The campaign whose AuthKey (a user's key: AuthKey.usn; or, for CheckParticipate, CampaignId) is key, or null. */
	private static JSONObject find(JSONArray campaigns, String key, String page) throws Exception {
		for (int i = 0; i < campaigns.length(); i++) {
			JSONObject c = campaigns.getJSONObject(i);
			if (c.getString("AuthKey").equals(key.split("\\.", 2)[0]) || (page.equals("CheckParticipate") && c.optString("CampaignId").equals(key)))
				return c;
		}
		return null;
	}
}
