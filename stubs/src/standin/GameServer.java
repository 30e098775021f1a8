/*
 * Stand-in for the game's own server (the hema/*.php pages on game-server.example, server.example,
 * hema-server.example and ranking.example), for tests and local runs only; served through StandIn.
 * It does the work itself with an in-memory store: users (one table for the Korean pages, one for the _notk/nok
 * pages), three rankings (mode 1, other mode, _notk), presents handed out, and purchase orders the billing stand-in
 * told it of (knowOrder). Answers are the texts the game's threads parse: id check "yes"/"no"; log-in
 * "yes#id#x#grade#weight#gold#item1..item10#itemC1..itemC4" plus "#x#resetToken" on the Korean page, or "no";
 * ranking view "rank#id#grade#weight&...&myRank" (999 = not ranked); key: 11 '#'-fields whose even ones make
 * BILLING_KEY; bill: "true" for a known order, else "false". The save pages' shared secret (mStrStr) is not checked.
 */
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class GameServer {

	/** Key handed out by hema_key.php (a stand-in, not a real public key). */
	public static final String BILLING_KEY = "standin-key-not-a-real-rsa-key";
	/** Reset token sent as field 21 of the Korean log-in answer; tests may change it. */
	public static volatile String resetToken = "12345";

	private static final String[] HOSTS = { "game-server.example", "server.example", "hema-server.example",
			"ranking.example" };
	/** A user's record, in the order of the log-in answer's fields 3..19. */
	private static final String[] FIELDS = { "mGrade", "mWeight", "mGold", "mItem1", "mItem2", "mItem3", "mItem4",
			"mItem5", "mItem6", "mItem7", "mItem8", "mItem9", "mItem10", "mItemC1", "mItemC2", "mItemC3", "mItemC4" };

	private static final Map<String, Map<String, Map<String, String>>> users = new HashMap<>();
	private static final Map<String, Map<String, String[]>> rankings = new HashMap<>();
	private static final List<String> presents = new ArrayList<>();
	private static final Set<String> orders = new HashSet<>();

	private GameServer() {
	}

	static void register() {
		for (String host : HOSTS) {
			StandIn.handle(host, new StandIn.Handler() {
				public StandIn.Response serve(StandIn.Request request) throws Exception {
					return GameServer.serve(request.path, request.form());
				}
			});
		}
	}

	/** Empties the store and sets the reset token back to its default. */
	public static synchronized void reset() {
		users.clear();
		rankings.clear();
		presents.clear();
		orders.clear();
		resetToken = "12345";
	}

	/** Called by the billing stand-in for each purchase it made: hema_bill.php then answers "true" for it. */
	public static synchronized void knowOrder(String orderId) {
		orders.add(orderId);
	}

	/** A copy of the stored record of a user ("ko" or "notk" table), or null if there is none. */
	public static synchronized Map<String, String> user(String table, String id) {
		Map<String, String> user = table(table).get(id);
		return user == null ? null : new HashMap<>(user);
	}

	/** Ids that won a present (hema_present.php), in order. */
	public static synchronized List<String> presents() {
		return new ArrayList<>(presents);
	}

	private static synchronized StandIn.Response serve(String path, Map<String, String> form) {
		if (!path.startsWith("/hema/")) return null;
		String page = path.substring("/hema/".length());
		boolean notk = page.contains("notk") || page.endsWith("nok.php");
		Map<String, Map<String, String>> table = table(notk ? "notk" : "ko");
		String id = form.get("mId");
		Map<String, String> user = id == null ? null : table.get(id);
		switch (page) {
		case "hema_jongbok.php":
		case "hema_jongboknok.php":
			return StandIn.Response.text(user == null ? "yes" : "no");
		case "hema_total.php":
		case "hema_total_notk.php":
			if (id == null || user != null) return StandIn.Response.text("no");
			user = new HashMap<>();
			for (String field : FIELDS) user.put(field, "0");
			user.put("mGrade", "아기해마");
			user.put("mPw", "");
			write(user, form, "mPw", "mGrade", "mWeight");
			table.put(id, user);
			return StandIn.Response.text("yes");
		case "hema_login.php":
		case "hema_login_notk.php":
			if (user == null || !user.get("mPw").equals(form.get("mPw"))) return StandIn.Response.text("no");
			StringBuilder answer = new StringBuilder("yes#").append(id).append("#x");
			for (String field : FIELDS) answer.append('#').append(user.get(field));
			if (!notk) answer.append("#x#").append(resetToken);
			return StandIn.Response.text(answer.toString());
		case "hema_save.php":
		case "hema_save_notk.php":
			if (user == null) return StandIn.Response.text("no");
			write(user, form, FIELDS);
			return StandIn.Response.text("yes");
		case "hema_ranking.php":
		case "hema_ranking_Mode1.php":
		case "hema_ranking_notk.php":
			String grade = form.get("mGrade"), weight = form.get("mWeight");
			if (id == null || grade == null || weight == null) return StandIn.Response.text("no");
			try {
				Float.parseFloat(weight);
			} catch (NumberFormatException e) {
				return StandIn.Response.text("no");
			}
			ranking(page, notk).put(id, new String[] { grade, weight });
			return StandIn.Response.text("yes");
		case "hema_rankingview.php":
		case "hema_rankingview_mode1.php":
		case "hema_rankingview_notk.php":
			return StandIn.Response.text(rankingView(ranking(page, notk), id));
		case "hema_present.php":
			if (user == null) return StandIn.Response.text("no");
			presents.add(id);
			return StandIn.Response.text("yes#" + id);
		case "hema_key.php":
			// Six pieces of five letters at fields 0, 2, ..., 10; the odd fields are fillers.
			StringBuilder key = new StringBuilder();
			for (int i = 0; i < 6; i++) {
				if (i > 0) key.append("#x").append(i).append('#');
				key.append(BILLING_KEY.substring(i * 5, i * 5 + 5));
			}
			return StandIn.Response.text(key.toString());
		case "hema_bill.php":
			return StandIn.Response.text(orders.contains(form.get("mOrderId")) ? "true" : "false");
		default:
			return null;
		}
	}

	private static Map<String, Map<String, String>> table(String name) {
		if (!users.containsKey(name)) users.put(name, new HashMap<String, Map<String, String>>());
		return users.get(name);
	}

	private static Map<String, String[]> ranking(String page, boolean notk) {
		String name = notk ? "notk" : page.toLowerCase(Locale.ROOT).contains("mode1") ? "mode1" : "other";
		if (!rankings.containsKey(name)) rankings.put(name, new LinkedHashMap<String, String[]>());
		return rankings.get(name);
	}

	/** Posted fields that are present and not empty replace the stored ones. */
	private static void write(Map<String, String> user, Map<String, String> form, String... fields) {
		for (String field : fields) {
			String value = form.get(field);
			if (value != null && !value.isEmpty()) user.put(field, value);
		}
	}

	private static String rankingView(Map<String, String[]> ranking, String id) {
		List<Map.Entry<String, String[]>> entries = new ArrayList<>(ranking.entrySet());
		Collections.sort(entries, new Comparator<Map.Entry<String, String[]>>() {
			public int compare(Map.Entry<String, String[]> a, Map.Entry<String, String[]> b) {
				return Float.compare(Float.parseFloat(b.getValue()[1]), Float.parseFloat(a.getValue()[1]));
			}
		});
		StringBuilder answer = new StringBuilder();
		int myRank = 999;
		for (int i = 0; i < entries.size(); i++) {
			Map.Entry<String, String[]> entry = entries.get(i);
			if (entry.getKey().equals(id)) myRank = i + 1;
			answer.append(i + 1).append('#').append(entry.getKey()).append('#').append(entry.getValue()[0]).append('#')
					.append(entry.getValue()[1]).append('&');
		}
		return answer.append(myRank).toString();
	}
}
