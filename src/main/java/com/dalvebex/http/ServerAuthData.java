/*
 * Base bean for server replies that carry a timestamp, auth key, int return code and message;
 * subclasses add their payload fields.
 */
package com.dalvebex.http;

public class ServerAuthData {
	private String timestamp;
	private String authKey;
	private int returnCode;
	private String message;

	public String getAuthKey() {
		return authKey;
	}

	public String getMessage() {
		return message;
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

	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * Subclasses that don't override this, such as CheckVersionResponse, print with the
	 * ServerAuthData label and without their own fields.
	 */
	@Override
	public String toString() {
		return "ServerAuthData [timestamp=" + timestamp + ", authKey="
				+ authKey + ", returnCode=" + returnCode + ", message="
				+ message + "]";
	}

	

}
