package com.albetor.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the web sites the speed test downloads from (the fixed download URL in
 * SpeedMeasureActivity and the sites of web.txt), which can't be reached here. A plain JDK HTTP
 * server on 127.0.0.1 meant to be the JVM's HTTP proxy ({@code http.proxyHost=127.0.0.1},
 * {@code http.proxyPort=getPort()}), so the app's URLs stay as written. Every GET, whatever its
 * URL, is answered with {@code size} bytes sent {@code chunk} bytes at a time, {@code delayMs}
 * apart; it keeps the URLs asked for and counts the bytes sent.
 */
public class WebServer {
	private final int size;
	private final int chunk;
	private final long delayMs;
	private final List<String> requested = new ArrayList<String>();
	private long bytesSent;
	private HttpServer server;

	public WebServer(int size, int chunk, long delayMs) {
		this.size = size;
		this.chunk = chunk;
		this.delayMs = delayMs;
	}

	public synchronized void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				serve(ex);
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

	/** The URLs asked for, oldest first. */
	public synchronized List<String> getRequested() {
		return new ArrayList<String>(requested);
	}

	public synchronized long getBytesSent() {
		return bytesSent;
	}

	private void serve(HttpExchange ex) throws IOException {
		synchronized (this) {
			requested.add(ex.getRequestURI().toString());
		}
		ex.sendResponseHeaders(200, size);
		OutputStream out = ex.getResponseBody();
		byte[] data = new byte[chunk];
		try {
			for (int sent = 0; sent < size; sent += chunk) {
				int n = Math.min(chunk, size - sent);
				out.write(data, 0, n);
				out.flush();
				synchronized (this) {
					bytesSent += n;
				}
				if (sent + n < size) {
					Thread.sleep(delayMs);
				}
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} finally {
			out.close();
		}
	}
}
