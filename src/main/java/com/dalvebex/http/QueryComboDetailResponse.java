/*
 * Holds a server reply carrying a ComboDetail, with the same four result fields as ServerAuthData
 * declared here directly instead of inherited.
 */
package com.dalvebex.http;

import com.dalvebex.domain.ComboDetail;

/**
 * Because this class does not extend ServerAuthData, code that accepts a ServerAuthData cannot
 * take it, and it has no toString of its own.
 */
public class QueryComboDetailResponse {
	private String timestamp;
	private String authKey;
	private int returnCode;
	private String message;
	private ComboDetail comboDetail;
	
	public String getAuthKey() {
		return authKey;
	}
	public ComboDetail getComboDetail() {
		return comboDetail;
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
	public void setComboDetail(ComboDetail comboDetail) {
		this.comboDetail = comboDetail;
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
	
}
