/*
 * Stand-in for PlusLock's services (the lock screen of the offerwall SDK: com.igaworks.adpopcorn.pluslock), for tests
 * and local runs only; served through StandIn, registered after AdServer, whose host api.rewardads.example it shares
 * (what it does not know goes on to AdServer). Its campaigns come from stubs/data/pluslock.json (system property
 * standin.pluslock); the rest is its own state, per user id (usn): switched on or off, and saved points. The SDK sends
 * its fields as q=Base64("k=v&k=v...") (the customer-service form: Base64 of the URL-encoded fields, posted). It answers
 * in the JSON PlusLock reads ({"Result":bool,"ResultCode":int,"ResultMsg":"",...}):
 *   .../pluslock/pluslockservice.svc/ActivatePlusLockBEQ  is_activate true/false switches the user on/off; on gives
 *       "Auth" (pl-auth-<usn>) and "ValidDateTimeTicks" (.NET ticks, 30 days on)
 *   .../GetContentsBEQ          "Contents": the campaigns, from the next one on (each request moves next on by one);
 *                               Result false (ResultCode 3) for a user who is off
 *   .../UnlockScreenBEQ         an unlock: +1 point (unlock_type 0), +2 (1, the campaign's page was opened); "Point"
 *   .../GetPlusLockSavedPointBEQ  "RewardAmount" (points + " P"), "RewardTotal", "RewardPercent" (points % 100), "RewardMode"
 *   .../pluslocktracking/pluslocktrackingservice.svc/collectkeywordbeq  the search words, kept
 *   /ap/v3/cmm/conversion/ConversionService.svc/CompleteRewardVideo?authkey=k&sign=s  the reward of a video campaign
 *       (+10 points, "CampaignKey"); once per authkey, then ResultCode 2000
 *   /pluslock/img/*.png, and https://cdn.example/... (the help's pictures)   a placeholder image
 *   https://api.service.example/ap/v3/sdk/media/MediaService.svc/PostCSBEQ  the customer-service form, kept
 * While failing is set, it answers 500. Every request it answers is kept in requests as "Page field=value&..." (fields decoded) for the tests.
 */
package standin;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlusLockServer {

	/** "Page field=value&..." of every request answered, oldest first. */
	public static final List<String> requests = new CopyOnWriteArrayList<>();
	/** Index of the campaign the next GetContentsBEQ starts with. */
	public static volatile int next;
	/** While true, every PlusLock request is answered 500, as a server that is down. */
	public static volatile boolean failing;
	private static final Map<String, Boolean> active = new HashMap<>();
	private static final Map<String, Integer> points = new HashMap<>();
	private static final Set<String> rewarded = new HashSet<>();

	private PlusLockServer() {
	}

	static void register() {
		StandIn.handle(AdServer.HOST, new StandIn.Handler() {
			public StandIn.Response serve(StandIn.Request request) throws Exception {
				StandIn.Response response = PlusLockServer.serve(request);
				return response != null ? response : AdServer.serve(request.path, request.form());
			}
		});
		StandIn.handle("cdn.example", new StandIn.Handler() {
			public StandIn.Response serve(StandIn.Request request) throws Exception {
				return PlusLockServer.serve(request);
			}
		});
		StandIn.handle("api.service.example", new StandIn.Handler() {
			public StandIn.Response serve(StandIn.Request request) throws Exception {
				return PlusLockServer.serve(request);
			}
		});
	}

	/** Forgets every user, request and reward, answers again, and starts the campaigns from the first. */
	public static synchronized void reset() {
		requests.clear();
		failing = false;
		active.clear();
		points.clear();
		rewarded.clear();
		next = 0;
	}

	private static synchronized StandIn.Response serve(StandIn.Request request) throws Exception {
		String page = request.path.substring(request.path.lastIndexOf('/') + 1);
		if (request.path.startsWith("/pluslock/img/") || request.host.equals("cdn.example"))
			return new StandIn.Response(200, "image/png", Files.readAllBytes(Paths.get("src/main/resources/com/igaworks/adpopcorn/pluslock/res/bg_360x640.png")));
		if (!request.path.startsWith("/ap/v3/sdk/pluslock") && !page.equals("PostCSBEQ") && !page.equals("CompleteRewardVideo"))
			return null;
		if (failing)
			return new StandIn.Response(500, "text/plain; charset=UTF-8", "unavailable".getBytes(StandardCharsets.UTF_8));
		Map<String, String> fields = fields(page.equals("PostCSBEQ") ? new String(request.body, StandardCharsets.UTF_8) : request.query, page.equals("PostCSBEQ"));
		requests.add(page + " " + fields);
		String usn = fields.getOrDefault("usn", "");
		JSONObject reply = new JSONObject().put("Result", true).put("ResultCode", 1).put("ResultMsg", "");
		switch (page) {
		case "ActivatePlusLockBEQ":
			boolean on = Boolean.parseBoolean(fields.get("is_activate"));
			active.put(usn, on);
			if (on)
				reply.put("Auth", "pl-auth-" + usn).put("ValidDateTimeTicks", (System.currentTimeMillis() + 30L * 86400000L) * 10000L + 621355968000000000L);
			return StandIn.Response.text(reply.toString());
		case "GetContentsBEQ":
			if (!active.getOrDefault(usn, false))
				return StandIn.Response.text(reply.put("Result", false).put("ResultCode", 3).put("ResultMsg", "PlusLock is off").toString());
			JSONArray all = new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty("standin.pluslock", "stubs/data/pluslock.json"))),
					StandardCharsets.UTF_8)).getJSONArray("Contents");
			JSONArray contents = new JSONArray();
			for (int i = 0; i < all.length(); i++)
				contents.put(all.get((next + i) % all.length()));
			next = (next + 1) % all.length();
			return StandIn.Response.text(reply.put("Contents", contents).toString());
		case "UnlockScreenBEQ":
			int point = "1".equals(fields.get("unlock_type")) ? 2 : 1;
			points.merge(usn, point, Integer::sum);
			return StandIn.Response.text(reply.put("Point", point).toString());
		case "GetPlusLockSavedPointBEQ":
			int saved = points.getOrDefault(usn, 0);
			return StandIn.Response.text(reply.put("RewardAmount", saved + " P").put("RewardTotal", saved + " P").put("RewardPercent", saved % 100)
					.put("RewardMode", true).toString());
		case "CompleteRewardVideo":
			String key = fields.getOrDefault("authkey", "");
			if (!rewarded.add(key))
				return StandIn.Response.text(reply.put("Result", false).put("ResultCode", 2000).put("ResultMsg", "already rewarded").put("CampaignKey", key).toString());
			return StandIn.Response.text(reply.put("CampaignKey", key).toString());
		case "collectkeywordbeq":
		case "PostCSBEQ":
			return StandIn.Response.text(reply.toString());
		default:
			return null;
		}
	}

	/** The fields of a query or body: q=Base64 of them (URL-encoded for the form), or plain k=v pairs. */
	private static Map<String, String> fields(String text, boolean form) throws Exception {
		Map<String, String> fields = new HashMap<>();
		if (text == null)
			return fields;
		if (text.startsWith("q=")) {
			String q = URLDecoder.decode(text.substring(2).replace("+", "%2B"), "UTF-8");
			text = new String(Base64.getDecoder().decode(q), StandardCharsets.UTF_8);
			if (form)
				text = URLDecoder.decode(text, "UTF-8");
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				fields.put(pair.substring(0, eq), pair.substring(eq + 1));
		}
		return fields;
	}
}
