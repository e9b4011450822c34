/*
 * Holds a SpeedCompare upload, with the four client auth fields declared directly instead of
 * inherited from ClientAuthData.
 */
package com.dalvebex.http;

/**
 * This is not a ClientAuthData subtype; speedCompare stays null until it is set, and no toString
 * is defined.
 */
public class UploadSpeedMeasure {
	private String timestamp;
	private String authKey;
	private String imei;
	private String clientVersion;
	private SpeedCompare speedCompare;
	
	public String getAuthKey() {
		return authKey;
	}
	public String getClientVersion() {
		return clientVersion;
	}
	public String getImei() {
		return imei;
	}
	public SpeedCompare getSpeedCompare() {
		return speedCompare;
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
	public void setSpeedCompare(SpeedCompare speedCompare) {
		this.speedCompare = speedCompare;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	
}
