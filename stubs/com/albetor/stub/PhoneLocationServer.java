package com.albetor.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the phone-number location web service that PhoneLocationQuery posts its SOAP 1.2
 * getMobileCodeInfo request to (a fixed host on the internet). Plain JDK, so it also runs on its
 * own: {@code java com.albetor.stub.PhoneLocationServer [port]}. It listens on 127.0.0.1:18081,
 * the HTTP proxy that every test run names ({@code http.proxyHost}/{@code http.proxyPort} in the
 * pom), so the app keeps its URL as written and the request never leaves this machine. It answers
 * {@code getMobileCodeInfoResult} as {@code number：province city operator}, worked out from the
 * number it is sent with the prefix tables below; an unknown number gets a reply without "：".
 */
public class PhoneLocationServer {
	public static final int PORT = 18081;

	/** The first seven digits of a mobile number give its home area. */
	private static final Map<String, String> AREAS = new LinkedHashMap<String, String>();
	/** The first three digits give the network operator. */
	private static final Map<String, String> OPERATORS = new LinkedHashMap<String, String>();
	static {
		AREAS.put("1380013", "北京 北京");
		AREAS.put("1391234", "广东 广州");
		AREAS.put("1502100", "上海 上海");
		AREAS.put("1860571", "浙江 杭州");
		AREAS.put("1300123", "北京 北京");
		AREAS.put("1550288", "四川 成都");
		AREAS.put("1890731", "湖南 长沙");
		AREAS.put("1330991", "新疆 乌鲁木齐");
		for (String p : "134 135 136 137 138 139 147 150 151 152 157 158 159 178 182 183 184 187 188".split(" "))
			OPERATORS.put(p, "中国移动");
		for (String p : "130 131 132 145 155 156 166 175 176 185 186".split(" "))
			OPERATORS.put(p, "中国联通");
		for (String p : "133 149 153 173 177 180 181 189 199".split(" "))
			OPERATORS.put(p, "中国电信");
	}

	private static final Pattern MOBILE_CODE = Pattern.compile("<mobileCode>\\s*([^<]*?)\\s*</mobileCode>");

	private final int port;
	private HttpServer server;

	public PhoneLocationServer() {
		this(PORT);
	}

	public PhoneLocationServer(int port) {
		this.port = port;
	}

	public static void main(String[] args) throws IOException {
		new PhoneLocationServer(args.length > 0 ? Integer.parseInt(args[0]) : PORT).start();
		System.out.println("phone-location stand-in listening on 127.0.0.1:" + (args.length > 0 ? args[0] : PORT));
	}

	public synchronized void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		server.createContext("/WebServices/MobileCodeWS.asmx", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				answer(exchange);
			}
		});
		server.start();
	}

	public synchronized void stop() {
		if (server != null)
			server.stop(0);
		server = null;
	}

	/** What the service says about a number. */
	static String lookUp(String number) {
		if (!number.matches("1\\d{10}"))
			return "手机号码错误";
		String area = AREAS.get(number.substring(0, 7));
		String operator = OPERATORS.get(number.substring(0, 3));
		if (area == null || operator == null)
			return "没有此号码记录";
		return number + "：" + area + " " + operator;
	}

	private void answer(HttpExchange exchange) throws IOException {
		String request = new String(readAll(exchange.getRequestBody()), "UTF-8");
		Matcher m = MOBILE_CODE.matcher(request);
		if (!"POST".equals(exchange.getRequestMethod()) || !m.find()) {
			exchange.sendResponseHeaders(400, -1);
			exchange.close();
			return;
		}
		String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soap12:Envelope xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\"><soap12:Body>"
				+ "<getMobileCodeInfoResponse xmlns=\"http://WebXml.com.cn/\">"
				+ "<getMobileCodeInfoResult>" + lookUp(m.group(1)) + "</getMobileCodeInfoResult>"
				+ "</getMobileCodeInfoResponse></soap12:Body></soap12:Envelope>";
		byte[] bytes = body.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/soap+xml; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) != -1;)
			buf.write(b, 0, n);
		return buf.toByteArray();
	}
}
