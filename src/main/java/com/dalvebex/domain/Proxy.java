package com.dalvebex.domain;

/**
 * The compression proxy address the register response gives. The port is text, as the server
 * sends it.
 */
public class Proxy {
	private String host;
	private String port;
	public String getHost() {
		return host;
	}
	public String getPort() {
		return port;
	}
	public void setHost(String host) {
		this.host = host;
	}
	public void setPort(String port) {
		this.port = port;
	}
}
