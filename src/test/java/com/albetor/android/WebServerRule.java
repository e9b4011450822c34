package com.albetor.android;

import com.albetor.stub.WebServer;

import org.junit.rules.ExternalResource;

/**
 * Test helper: the web stand-in, serving size bytes in chunks delayMs apart, as the JVM's HTTP proxy
 * for one test (the pom points plain HTTP at this machine); the pom's proxy port is restored after it.
 */
public class WebServerRule extends ExternalResource {
	public final WebServer web;
	private final String proxyPort = System.getProperty("http.proxyPort");

	public WebServerRule(int size, int chunk, long delayMs) {
		web = new WebServer(size, chunk, delayMs);
	}

	@Override
	protected void before() throws Throwable {
		web.start();
		System.setProperty("http.proxyPort", String.valueOf(web.getPort()));
	}

	@Override
	protected void after() {
		if (proxyPort == null) {
			System.clearProperty("http.proxyPort");
		} else {
			System.setProperty("http.proxyPort", proxyPort);
		}
		web.stop();
	}
}
