/*
 * Stand-in for the servers the game calls (its own server and, later, others), for tests and local runs only.
 * It is not the game's server: it is one small HTTP server on 127.0.0.1:<standin.port> (default 18080) that the
 * JVM uses as its proxy (http.proxyHost/http.proxyPort and https.proxyHost/https.proxyPort = 127.0.0.1/that port),
 * so the code's fixed URLs reach it unchanged.
 * Plain requests come with an absolute URL in the request line. HTTPS comes as CONNECT host:443: it is answered 200,
 * then the socket is wrapped in TLS with the key of the PKCS12 keystore named by standin.keystore (default: the
 * javax.net.ssl.trustStore file, password standin.storepass, default javax.net.ssl.trustStorePassword or "changeit"),
 * whose certificate lists the host names as SAN. Each request is handed to the Handler registered for its host with
 * handle(host, handler), or to the one for "*"; GameServer registers the game's hosts. One request per connection.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class StandIn {

	/** Answers one request; null means "no such page" (404). */
	public interface Handler {
		Response serve(Request request) throws Exception;
	}

	public static final class Request {
		public final String method, host, path, query;
		/** Header names in lower case. */
		public final Map<String, String> headers;
		public final byte[] body;

		Request(String method, String host, String path, String query, Map<String, String> headers, byte[] body) {
			this.method = method;
			this.host = host;
			this.path = path;
			this.query = query;
			this.headers = headers;
			this.body = body;
		}

		/** Fields of the query and of a form-urlencoded body, decoded as UTF-8 (raw text passes as it is). */
		public Map<String, String> form() throws IOException {
			Map<String, String> fields = new HashMap<>();
			String all = (query == null ? "" : query + "&") + new String(body, "UTF-8");
			for (String pair : all.split("&")) {
				if (pair.isEmpty()) continue;
				int eq = pair.indexOf('=');
				String key = eq < 0 ? pair : pair.substring(0, eq);
				String value = eq < 0 ? "" : pair.substring(eq + 1);
				fields.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
			}
			return fields;
		}
	}

	public static final class Response {
		public final int status;
		public final String type;
		public final byte[] body;

		public Response(int status, String type, byte[] body) {
			this.status = status;
			this.type = type;
			this.body = body;
		}

		public static Response text(String text) {
			return new Response(200, "text/html; charset=UTF-8", text.getBytes(UTF8));
		}
	}

	private static final java.nio.charset.Charset UTF8 = java.nio.charset.Charset.forName("UTF-8");
	private static final Map<String, Handler> handlers = new ConcurrentHashMap<>();
	/** "host/path body" of each request that came without TLS, oldest first. */
	public static final List<String> plain = new CopyOnWriteArrayList<>();
	private static ServerSocket server;
	private static SSLSocketFactory tls;

	private StandIn() {
	}

	/** Registers the handler for a host name ("*" = any other host). */
	public static void handle(String host, Handler handler) {
		handlers.put(host.toLowerCase(Locale.ROOT), handler);
	}

	/** Starts the server once per JVM (daemon threads); later calls do nothing. */
	public static synchronized void start() {
		if (server != null) return;
		GameServer.register();
		OfferwallServer.register();
		AdServer.register();
		PlusLockServer.register();
		try {
			server = new ServerSocket(Integer.getInteger("standin.port", 18080), 50, InetAddress.getLoopbackAddress());
		} catch (IOException e) {
			throw new IllegalStateException("stand-in server cannot listen", e);
		}
		daemon(new Runnable() {
			public void run() {
				while (true) {
					try {
						final Socket socket = server.accept();
						daemon(new Runnable() {
							public void run() {
								serve(socket);
							}
						});
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	public static void main(String[] args) throws InterruptedException {
		start();
		System.out.println("stand-in server on 127.0.0.1:" + server.getLocalPort());
		Thread.sleep(Long.MAX_VALUE);
	}

	private static void daemon(Runnable r) {
		Thread t = new Thread(r, "standin");
		t.setDaemon(true);
		t.start();
	}

	private static void serve(Socket socket) {
		try {
			InputStream in = socket.getInputStream();
			OutputStream out = socket.getOutputStream();
			List<String> head = readHead(in);
			String tunnelHost = null;
			if (head.get(0).startsWith("CONNECT ")) {
				String target = head.get(0).split(" ")[1];
				tunnelHost = target.substring(0, target.lastIndexOf(':'));
				out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(UTF8));
				out.flush();
				SSLSocket ssl = (SSLSocket) tls().createSocket(socket, tunnelHost, socket.getPort(), true);
				ssl.setUseClientMode(false);
				in = ssl.getInputStream();
				out = ssl.getOutputStream();
				head = readHead(in);
			}
			Request request = parse(head, in, tunnelHost);
			if (tunnelHost == null) plain.add(request.host + request.path + " " + new String(request.body, UTF8));
			Response response = dispatch(request);
			String reason = response.status == 200 ? "OK" : response.status == 404 ? "Not Found" : "Error";
			out.write(("HTTP/1.1 " + response.status + " " + reason + "\r\nContent-Type: " + response.type
					+ "\r\nContent-Length: " + response.body.length + "\r\nConnection: close\r\n\r\n").getBytes(UTF8));
			out.write(response.body);
			out.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
				// already gone
			}
		}
	}

	/** Reads the request line and headers byte by byte, so nothing after them is taken from the stream. */
	private static List<String> readHead(InputStream in) throws IOException {
		List<String> lines = new ArrayList<>();
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		int b;
		while ((b = in.read()) >= 0) {
			if (b == '\n') {
				String text = new String(line.toByteArray(), UTF8).trim();
				if (text.isEmpty()) return lines;
				lines.add(text);
				line.reset();
			} else {
				line.write(b);
			}
		}
		throw new IOException("connection closed in the request head");
	}

	private static Request parse(List<String> head, InputStream in, String tunnelHost) throws IOException {
		String[] requestLine = head.get(0).split(" ");
		Map<String, String> headers = new HashMap<>();
		for (String h : head.subList(1, head.size())) {
			int colon = h.indexOf(':');
			if (colon > 0) headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
		}
		String target = requestLine[1];
		String host = tunnelHost != null ? tunnelHost : headers.get("host");
		int scheme = target.indexOf("://");
		if (scheme >= 0) {
			int slash = target.indexOf('/', scheme + 3);
			host = target.substring(scheme + 3, slash < 0 ? target.length() : slash);
			target = slash < 0 ? "/" : target.substring(slash);
		}
		if (host != null && host.indexOf(':') >= 0) host = host.substring(0, host.indexOf(':'));
		int q = target.indexOf('?');
		String length = headers.get("content-length");
		byte[] body = new byte[length == null ? 0 : Integer.parseInt(length)];
		for (int n = 0, r; n < body.length; n += r) {
			if ((r = in.read(body, n, body.length - n)) < 0) throw new IOException("connection closed in the body");
		}
		return new Request(requestLine[0], host == null ? "" : host.toLowerCase(Locale.ROOT),
				q < 0 ? target : target.substring(0, q), q < 0 ? null : target.substring(q + 1), headers, body);
	}

	private static Response dispatch(Request request) throws Exception {
		Handler handler = handlers.get(request.host);
		if (handler == null) handler = handlers.get("*");
		Response response = handler == null ? null : handler.serve(request);
		return response != null ? response : new Response(404, "text/plain; charset=UTF-8", "not found".getBytes(UTF8));
	}

	private static synchronized SSLSocketFactory tls() throws Exception {
		if (tls == null) {
			String file = System.getProperty("standin.keystore", System.getProperty("javax.net.ssl.trustStore"));
			char[] password = System.getProperty("standin.storepass",
					System.getProperty("javax.net.ssl.trustStorePassword", "changeit")).toCharArray();
			KeyStore keys = KeyStore.getInstance("PKCS12");
			try (InputStream in = new FileInputStream(file)) {
				keys.load(in, password);
			}
			KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			factory.init(keys, password);
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(factory.getKeyManagers(), null, null);
			tls = context.getSocketFactory();
		}
		return tls;
	}
}
