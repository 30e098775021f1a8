/*
 * Stand-in for the ad analytics server of the bundled analytics SDK (com.igaworks: conversions, tracking uploads,
 * demographics on api.rewardads.example/ap/v3/cmm/...), for tests and local runs only; served through StandIn.
 * It keeps what it receives in memory, one entry per request: the service's last path segment (Tracking, Demographic,
 * ThirdPartyConversion, ReEngagementConversion, DeeplinkConversion) and the posted form. It answers as the SDK reads:
 * {"Result":true,...}, for a third-party conversion with the server time and an organic user (referralKey -1, user_no 1).
 * While a test sets failing, every request gets HTTP 500 instead, as a server that is down.
 */
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AdServer {

	public static final String HOST = "api.rewardads.example";

	/** A request it received: the service (last path segment) and the posted form. */
	public static final class Received {
		public final String service;
		public final Map<String, String> form;

		Received(String service, Map<String, String> form) {
			this.service = service;
			this.form = form;
		}
	}

	/** While true, every request is answered 500. */
	public static volatile boolean failing;

	private static final List<Received> received = new ArrayList<>();

	private AdServer() {
	}

	static void register() {
		StandIn.handle(HOST, new StandIn.Handler() {
			public StandIn.Response serve(StandIn.Request request) throws Exception {
				return AdServer.serve(request.path, request.form());
			}
		});
	}

	/** Forgets what it received and answers again. */
	public static synchronized void reset() {
		received.clear();
		failing = false;
	}

	/** What it received, in order (failed requests are not kept). */
	public static synchronized List<Received> received() {
		return new ArrayList<>(received);
	}

	static synchronized StandIn.Response serve(String path, Map<String, String> form) {
		if (!path.startsWith("/ap/v3/cmm/conversion/ConversionService.svc/")
				&& !path.startsWith("/ap/v3/cmm/tracking/TrackingService.svc/")) {
			return null;
		}
		if (failing) {
			return new StandIn.Response(500, "text/plain; charset=UTF-8", "unavailable".getBytes());
		}
		String service = path.substring(path.lastIndexOf('/') + 1);
		received.add(new Received(service, form));
		if (service.equals("ThirdPartyConversion")) {
			return StandIn.Response.text("{\"Result\":true,\"BaseTime\":" + System.currentTimeMillis()
					+ ",\"Data\":{\"referralKey\":-1,\"user_no\":1}}");
		}
		return StandIn.Response.text("{\"Result\":true}");
	}
}
