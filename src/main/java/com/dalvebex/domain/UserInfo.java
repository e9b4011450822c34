package com.dalvebex.domain;

/**
 * The device and carrier details sent with the register request.
 */
public class UserInfo {
	private String carrier;
	private String language;
	private String mobileCountryCode;
	private String mobileNetworkCode;
	private String model;
	private String systemName;
	private String systemVersion;
	public String getCarrier() {
		return carrier;
	}
	public String getLanguage() {
		return language;
	}
	public String getMobileCountryCode() {
		return mobileCountryCode;
	}
	public String getMobileNetworkCode() {
		return mobileNetworkCode;
	}
	public String getModel() {
		return model;
	}
	public String getSystemName() {
		return systemName;
	}
	public String getSystemVersion() {
		return systemVersion;
	}
	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public void setMobileCountryCode(String mobileCountryCode) {
		this.mobileCountryCode = mobileCountryCode;
	}
	public void setMobileNetworkCode(String mobileNetworkCode) {
		this.mobileNetworkCode = mobileNetworkCode;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}
	public void setSystemVersion(String systemVersion) {
		this.systemVersion = systemVersion;
	}
}
