/*
 * Base bean for requests that carry a timestamp, auth key, imei and client version, all as plain
 * strings with no parsing or validation; subclasses add their payload fields.
 */
package com.dalvebex.http;

/**
 * No toString is defined here, so a subclass without its own prints the default Object identity
 * text.
 */
public class ClientAuthData {
	private String timestamp;
	private String authKey;
	private String imei;
	private String clientVersion;
	
	public String getAuthKey() {
		return authKey;
	}
	public String getClientVersion() {
		return clientVersion;
	}
	public String getImei() {
		return imei;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public void setAuthKey(String authKey) {
		this.authKey = authKey;
	}
	public void setClientVersion(String clientVersion) {
		this.clientVersion = clientVersion;
	}
	public void setImei(String imei) {
		this.imei = imei;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	
}
