package com.dalvebex.domain;

/**
 * Address of the compression proxy, as the register request last gave it. Until then the host
 * is the default one.
 */
public final class ProxyAddress {
	private static String defaultHost;
	private static String host;
	private static int port;

	public static void setDefaultHost(String host) {
		defaultHost = host;
	}

	public static void setHost(String newHost) {
		host = newHost;
	}

	public static void setPort(int newPort) {
		port = newPort;
	}

	public static String getHost() {
		return host == null || host.length() == 0 ? defaultHost : host;
	}

	public static int getPort() {
		return port;
	}
}
