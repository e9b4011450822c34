package com.albetor.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonToken;
import org.codehaus.jackson.Version;
import org.codehaus.jackson.map.DeserializationContext;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.deser.std.UntypedObjectDeserializer;
import org.codehaus.jackson.map.module.SimpleModule;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Stand-in for the app's API server (the real one can't be had). JDK and the app's Jackson; it also
 * runs on its own: {@code mvn -q compile exec:java -Dexec.mainClass=com.albetor.stub.ApiServer
 * -Dexec.arguments=dataDir} (not exec.args: that would also replace aapt's arguments). It listens
 * on 127.0.0.1 and speaks the
 * app's protocol: a POST whose body is gzip'd JSON, answered with HTTP 200 and a gzip'd JSON body
 * that carries {@code timestamp}, {@code authKey = md5(timestamp + "SIGNATURE_SALT" + imei)} for
 * the asking device's IMEI, {@code returnCode} and {@code message}. A request whose own
 * {@code authKey} is not {@code md5(timestamp + "YOUR_AUTH_SALT" + imei)} gets returnCode -1.
 *
 * <p>Its settings are {@code dataDir/server.properties} (UTF-8): {@code port} (18080, the app's
 * server_url), {@code proxy.host} and {@code proxy.port} (the compression proxy it hands out),
 * {@code latest.version}, {@code latest.message} ({@code $} is a line break) and
 * {@code latest.apk} (the file served for download, relative to dataDir). What it is sent is
 * kept in {@code dataDir/<request>.jsonl}, one JSON request a line. The traffic queries sum
 * {@code dataDir/traffic.txt}, the compression server's log: one record a line,
 * {@code yyyy-MM-dd imei package original optimized} (bytes), {@code #} starts a comment.
 */
public class ApiServer {
	public static final String NO_UPDATE = "没有版本更新!";
	/** Reads as leniently as the app's own mapper, whole numbers as Long. */
	static final ObjectMapper JSON = new ObjectMapper()
			.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true)
			.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true)
			.configure(JsonParser.Feature.ALLOW_BACKSLASH_ESCAPING_ANY_CHARACTER, true)
			.withModule(new SimpleModule("ApiServer", Version.unknownVersion()).addDeserializer(Object.class, new UntypedObjectDeserializer() {
				public Object deserialize(JsonParser p, DeserializationContext c) throws IOException {
					return p.getCurrentToken() == JsonToken.VALUE_NUMBER_INT ? p.getLongValue() : super.deserialize(p, c);
				}
			}));

	private final File dataDir;
	private final Properties settings = new Properties();
	private final Set<String> registered = new HashSet<String>();
	private final Map<String, String> compression = new HashMap<String, String>();
	private HttpServer server;

	public ApiServer(File dataDir) {
		this.dataDir = dataDir;
	}

	public static void main(String[] args) throws IOException {
		ApiServer s = new ApiServer(new File(args.length > 0 ? args[0] : "server-data"));
		s.start();
		System.out.println("API server stand-in listening on 127.0.0.1:" + s.getPort() + ", data in " + s.dataDir.getAbsolutePath());
	}

	public synchronized void start() throws IOException {
		dataDir.mkdirs();
		File props = new File(dataDir, "server.properties");
		if (props.exists()) {
			Reader r = new InputStreamReader(new FileInputStream(props), "UTF-8");
			try {
				settings.load(r);
			} finally {
				r.close();
			}
		}
		for (Map<String, Object> req : readStore("register")) {
			registered.add(imeiOf(req));
		}
		for (Map<String, Object> req : readStore("set_para")) {
			Object s = req.get("settings");
			if (s instanceof Map) {
				compression.put(imeiOf(req), (String) ((Map<?, ?>) s).get("compression"));
			}
		}
		int port = Integer.parseInt(settings.getProperty("port", "18080"));
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		server.createContext("/api/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				handleApi(ex);
			}
		});
		server.createContext("/download/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				handleDownload(ex);
			}
		});
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public synchronized void stop() {
		server.stop(0);
	}

	/** The compression level the device last set, or null. */
	public synchronized String getCompression(String imei) {
		return compression.get(imei);
	}

	/** What was sent to /api/name, oldest first. */
	public synchronized List<Map<String, Object>> readStore(String name) throws IOException {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		File f = new File(dataDir, name + ".jsonl");
		if (!f.exists()) {
			return list;
		}
		BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(f), "UTF-8"));
		try {
			for (String line; (line = r.readLine()) != null;) {
				if (line.trim().length() > 0) {
					list.add(asMap(JSON.readValue(line, Map.class)));
				}
			}
		} finally {
			r.close();
		}
		return list;
	}

	void handleApi(HttpExchange ex) throws IOException {
		String name = ex.getRequestURI().getPath().substring("/api/".length());
		Map<String, Object> req;
		try {
			req = asMap(JSON.readValue(new String(gunzip(readAll(ex.getRequestBody())), "UTF-8"), Map.class));
		} catch (Exception e) {
			send(ex, 400, new byte[0]);
			return;
		}
		String imei = imeiOf(req);
		Map<String, Object> resp = new LinkedHashMap<String, Object>();
		String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		resp.put("timestamp", timestamp);
		resp.put("authKey", md5Hex(timestamp + "SIGNATURE_SALT" + imei));
		if (!md5Hex(req.get("timestamp") + "YOUR_AUTH_SALT" + imei).equalsIgnoreCase(String.valueOf(req.get("authKey")))) {
			resp.put("returnCode", -1);
			resp.put("message", "authentication failed");
		} else if (!answer(name, req, imei, resp, ex)) {
			send(ex, 404, new byte[0]);
			return;
		}
		send(ex, 200, gzip(JSON.writeValueAsString(resp).getBytes("UTF-8")));
	}

	private synchronized boolean answer(String name, Map<String, Object> req, String imei, Map<String, Object> resp, HttpExchange ex) throws IOException {
		if (name.equals("register")) {
			store(name, req);
			registered.add(imei);
			Map<String, Object> proxy = new LinkedHashMap<String, Object>();
			proxy.put("host", settings.getProperty("proxy.host", "127.0.0.1"));
			proxy.put("port", settings.getProperty("proxy.port", "8080"));
			resp.put("returnCode", 0);
			resp.put("proxy", proxy);
		} else if (name.equals("set_para")) {
			if (!registered.contains(imei)) {
				resp.put("returnCode", -3);
				resp.put("message", "unknown user");
			} else {
				store(name, req);
				compression.put(imei, (String) asMap(req.get("settings")).get("compression"));
				resp.put("returnCode", 0);
			}
		} else if (name.equals("check_version")) {
			String latest = settings.getProperty("latest.version");
			resp.put("returnCode", 0);
			if (latest != null && compareVersions(latest, String.valueOf(req.get("clientVersion"))) > 0) {
				resp.put("newVersion", latest);
				resp.put("message", settings.getProperty("latest.message", latest));
				resp.put("url", "http://" + ex.getRequestHeaders().getFirst("Host") + "/download/"
						+ new File(settings.getProperty("latest.apk", "update.apk")).getName());
			} else {
				resp.put("message", NO_UPDATE);
			}
		} else if (name.equals("feedback") || name.equals("upload_combo_detail") || name.equals("upload_speed_measure")) {
			store(name, req);
			resp.put("returnCode", 0);
		} else if (name.equals("query_total_traffic") || name.equals("query_app_traffic")) {
			String from = String.valueOf(req.get("startTime"));
			String to = String.valueOf(req.get("endTime"));
			long original = 0, optimized = 0;
			Set<String> days = new TreeSet<String>();
			Map<String, long[]> apps = new TreeMap<String, long[]>();
			File f = new File(dataDir, "traffic.txt");
			if (f.exists()) {
				BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(f), "UTF-8"));
				try {
					for (String line; (line = r.readLine()) != null;) {
						String[] rec = line.replaceAll("#.*", "").trim().split("\\s+");
						if (rec.length < 5 || !rec[1].equals(imei) || (req.get("startTime") != null && from.length() > 0 && rec[0].compareTo(from) < 0)
								|| (req.get("endTime") != null && to.length() > 0 && rec[0].compareTo(to) > 0)) {
							continue;
						}
						long o = Long.parseLong(rec[3]), p = Long.parseLong(rec[4]);
						original += o;
						optimized += p;
						days.add(rec[0]);
						long[] sum = apps.get(rec[2]);
						if (sum == null) {
							apps.put(rec[2], sum = new long[2]);
						}
						sum[0] += o;
						sum[1] += p;
					}
				} finally {
					r.close();
				}
			}
			resp.put("returnCode", 0);
			if (name.equals("query_total_traffic")) {
				Map<String, Object> total = new LinkedHashMap<String, Object>();
				total.put("original", original);
				total.put("optimized", optimized);
				resp.put("totalTrafficData", total);
				resp.put("dayUsed", days.size());
			} else {
				List<Object> list = new ArrayList<Object>();
				for (Map.Entry<String, long[]> e : apps.entrySet()) {
					Map<String, Object> app = new LinkedHashMap<String, Object>();
					app.put("appName", e.getKey());
					app.put("original", e.getValue()[0]);
					app.put("optimized", e.getValue()[1]);
					list.add(app);
				}
				resp.put("appTrafficDatas", list);
			}
		} else {
			return false;
		}
		return true;
	}

	void handleDownload(HttpExchange ex) throws IOException {
		File apk = new File(dataDir, settings.getProperty("latest.apk", "update.apk"));
		String name = ex.getRequestURI().getPath().substring("/download/".length());
		if (!apk.getName().equals(name) || !apk.isFile()) {
			send(ex, 404, new byte[0]);
			return;
		}
		InputStream in = new FileInputStream(apk);
		try {
			send(ex, 200, readAll(in));
		} finally {
			in.close();
		}
	}

	private void store(String name, Map<String, Object> req) throws IOException {
		Writer w = new OutputStreamWriter(new FileOutputStream(new File(dataDir, name + ".jsonl"), true), "UTF-8");
		try {
			w.write(JSON.writeValueAsString(req) + "\n");
		} finally {
			w.close();
		}
	}

	private static String imeiOf(Map<String, Object> req) {
		return String.valueOf(req.get("imei"));
	}

	/** Compares dotted versions part by part, numerically where both parts are numbers. */
	static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			String p = i < x.length ? x[i] : "0", q = i < y.length ? y[i] : "0";
			int c;
			if (p.matches("\\d+") && q.matches("\\d+")) {
				c = Long.valueOf(p).compareTo(Long.valueOf(q));
			} else {
				c = p.compareTo(q);
			}
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}

	static String md5Hex(String s) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
				hex.append(String.format("%02x", b & 0xFF));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) != -1;) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	private static byte[] gunzip(byte[] data) throws IOException {
		return readAll(new GZIPInputStream(new java.io.ByteArrayInputStream(data)));
	}

	private static byte[] gzip(byte[] data) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream gz = new GZIPOutputStream(out);
		gz.write(data);
		gz.close();
		return out.toByteArray();
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> asMap(Object o) throws IOException {
		if (!(o instanceof Map)) {
			throw new IOException("not a JSON object");
		}
		return (Map<String, Object>) o;
	}
}
