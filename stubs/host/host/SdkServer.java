/*
 * Stand-in for the game SDK's own server (auth, orders, order results, role reports), which can't be had here:
 * a small working replacement on loopback. The JVM settings http.proxyHost/http.proxyPort send every request that
 * the code makes to its fixed hosts here, and it answers by path. Each signed request is checked with the app key
 * from the shipped settings; user ids, tokens and order ids are issued from the request; role reports are recorded.
 * Order results say unpaid unless a test's own call marks the order paid.
 */
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class SdkServer {

	public static final String SETTINGS = "src/main/assets/YINHU_CONFIGS.ini";

	private final HttpServer server;
	private final Map<String, String> settings = new HashMap<String, String>();
	private final String appKey;
	private final Map<String, Integer> users = new ConcurrentHashMap<String, Integer>();
	private final Map<String, Boolean> orders = new ConcurrentHashMap<String, Boolean>();
	private final List<Map<String, String>> reports = new CopyOnWriteArrayList<Map<String, String>>();
	private final AtomicInteger sequence = new AtomicInteger();
	private final AtomicInteger failingReports = new AtomicInteger();

	/** Starts on a loopback port, checking signs with the app key of the shipped settings. */
	public static SdkServer start() throws IOException {
		return new SdkServer(null);
	}

	/** Starts checking signs with another app key (a test's own call: every sign of the app is then refused). */
	public SdkServer(String appKey) throws IOException {
		for (String line : Files.readAllLines(Paths.get(SETTINGS), StandardCharsets.UTF_8)) {
			int index = line.indexOf('=');
			if (!line.startsWith(";") && index > 0) {
				settings.put(line.substring(0, index).trim(), line.substring(index + 1).trim());
			}
		}
		this.appKey = appKey != null ? appKey : settings.get("YINHU_APPKEY");
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext(URI.create(settings.get("YINHU_AUTH_URL")).getPath(), this::auth);
		server.createContext("//api/getToken_XM.html", this::auth);
		server.createContext("//pay/getOrderNo.html", exchange -> order(exchange, "orderNo"));
		server.createContext("//pay/getOrderUrl.html", exchange -> order(exchange, "orderUrl"));
		server.createContext("//pay/getOrderID.html", exchange -> order(exchange, "order"));
		server.createContext("//api/orderResult.html", this::orderResult);
		server.createContext("//log/levelFlow.html", this::report);
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public void stop() {
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** A test's own call: the order is paid from now on. */
	public void markPaid(String orderID) {
		orders.put(orderID, true);
	}

	/** A test's own call: the next role reports are answered with a failure. */
	public void failReports(int count) {
		failingReports.set(count);
	}

	public List<Map<String, String>> getReports() {
		return reports;
	}

	private void auth(HttpExchange exchange) throws IOException {
		Map<String, String> p = query(exchange);
		// the app URL-encodes the session id once more before the request encodes it
		String sid = URLDecoder.decode(p.getOrDefault("extension", ""), StandardCharsets.UTF_8);
		String expected = md5("appID=" + p.get("appID") + "channelID=" + p.get("channelID") + "extension=" + sid
				+ appKey);
		if (!expected.equals(p.get("sign")) || !settings.get("YINHU_APPID").equals(p.get("appID"))) {
			answer(exchange, "{\"state\":0}");
			return;
		}
		int userID = users.computeIfAbsent(sid, s -> 1000 + users.size() + 1);
		String token = md5(userID + sid + appKey);
		answer(exchange, "{\"state\":1,\"data\":{\"userID\":" + userID + ",\"username\":\"uc" + userID
				+ "\",\"token\":\"" + token + "\",\"extension\":\"" + sid + "\"}}");
	}

	private void order(HttpExchange exchange, String kind) throws IOException {
		Map<String, String> p = query(exchange);
		String expected = md5("appID=" + p.get("appID") + "channelID=" + p.get("channelID") + "money=" + p.get("money")
				+ "productID=" + p.get("productID") + appKey);
		if (!expected.equals(p.get("sign")) || !settings.get("YINHU_APPID").equals(p.get("appID"))) {
			answer(exchange, "{\"state\":0}");
			return;
		}
		String orderID = p.get("appID") + System.currentTimeMillis() + String.format("%04d", sequence.incrementAndGet());
		orders.put(orderID, false);
		String data;
		if (kind.equals("orderUrl")) {
			data = "\"others\":\"http://pay.example:8980//pay/page.html?orderID=" + orderID + "\"";
		} else if (kind.equals("orderNo")) {
			data = "\"flag\":\"r1\",\"checkY\":\"\",\"extension\":\"" + p.get("extension") + "\"";
		} else {
			data = "\"productID\":\"" + p.get("productID") + "\",\"extension\":\"" + p.get("extension") + "\"";
		}
		answer(exchange, "{\"state\":1,\"data\":{\"orderID\":\"" + orderID + "\"," + data + "}}");
	}

	private void orderResult(HttpExchange exchange) throws IOException {
		String orderID = query(exchange).get("orderID");
		answer(exchange, orderID != null && orders.getOrDefault(orderID, false) ? "success" : "fail");
	}

	private void report(HttpExchange exchange) throws IOException {
		Map<String, String> p = query(exchange);
		if (failingReports.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
			answer(exchange, "fail");
			return;
		}
		reports.add(p);
		answer(exchange, "success");
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> p = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int index = pair.indexOf('=');
				if (index > 0) {
					p.put(URLDecoder.decode(pair.substring(0, index), StandardCharsets.UTF_8),
							URLDecoder.decode(pair.substring(index + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return p;
	}

	private static void answer(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
