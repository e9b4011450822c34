/*
 * Holds a ComboDetail upload, with the four client auth fields declared directly instead of
 * inherited from ClientAuthData.
 */
package com.dalvebex.http;

import com.dalvebex.domain.ComboDetail;

/**
 * This is not a ClientAuthData subtype and has no toString, so it prints as the default Object
 * text; comboDetail is null until it is set.
 */
public class UploadComboDetail {
	private String timestamp;
	private String authKey;
	private String imei;
	private String clientVersion;
	private ComboDetail comboDetail;
	
	public String getAuthKey() {
		return authKey;
	}
	public String getClientVersion() {
		return clientVersion;
	}
	public ComboDetail getComboDetail() {
		return comboDetail;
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
	public void setComboDetail(ComboDetail comboDetail) {
		this.comboDetail = comboDetail;
	}
	public void setImei(String imei) {
		this.imei = imei;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	
}
