/*
 * Holds a registration request: the four client auth fields are declared directly rather than
 * inherited from ClientAuthData, plus a UserInfo payload.
 */
package com.dalvebex.http;

import com.dalvebex.domain.UserInfo;

/**
 * This is not a ClientAuthData subtype, so code typed to that base class cannot accept it.
 */
public class RegisterRequest  {
	private String timestamp;
	private String authKey;
	private String imei;
	private String clientVersion;
	private UserInfo userInfo;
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
	public UserInfo getUserInfo() {
		return userInfo;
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
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
	/**
	 * Lists clientVersion first and omits userInfo, so the printed text never shows the user
	 * details.
	 */
	@Override
	public String toString() {
		return "RegisterRequest [clientVersion=" + clientVersion
				+ ", timestamp=" + timestamp + ", authKey=" + authKey
				+ ", imei=" + imei + "]";
	}
	
	
	
}
