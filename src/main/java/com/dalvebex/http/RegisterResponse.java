/*
 * Holds a registration reply: timestamp, auth key, return code and message are declared directly
 * rather than inherited from ServerAuthData, plus a Proxy.
 */
package com.dalvebex.http;

import com.dalvebex.domain.Proxy;

public class RegisterResponse {
	private String timestamp;
	private String authKey;
	private int returnCode;
	private String message;
	/**
	 * Null until it is set; returnCode defaults to 0 and message to null.
	 */
	private Proxy proxy;
	public String getAuthKey() {
		return authKey;
	}
	public String getMessage() {
		return message;
	}
	public Proxy getProxy() {
		return proxy;
	}
	public int getReturnCode() {
		return returnCode;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public void setAuthKey(String authKey) {
		this.authKey = authKey;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setProxy(Proxy proxy) {
		this.proxy = proxy;
	}
	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	/**
	 * Leaves the proxy out of the printed text and prints only the four result fields.
	 */
	@Override
	public String toString() {
		return "RegisterResponse [timestamp=" + timestamp + ", authKey="
				+ authKey + ", returnCode=" + returnCode + ", message="
				+ message + "]";
	}
	
}
