/*
 * Describes one speed measurement: network, device and location strings, plus direct speed, proxy
 * speed and speedRadio as doubles; UploadSpeedMeasure holds one of these.
 */
package com.dalvebex.http;

/**
 * No toString is defined, so printing an instance gives the default Object text rather than the
 * field values.
 */
public class SpeedCompare {
	/**
	 * String fields start as null and are stored as given, with no format check on the codes or
	 * types.
	 */
	private String countryCode;
	private String networkCode;
	private String networkType;
	private String carrier;
	private String systemVersion;
	private String language;
	private String model;
	private String location;
	private String app;
	/**
	 * The three doubles default to 0.0 and are set independently. speedRadio is not derived from
	 * the other two, so setting directSpeed to 2.0 and proxySpeed to 4.0 leaves speedRadio at 0.0
	 * until it is set as well.
	 */
	private double directSpeed;
	private double proxySpeed;
	private double speedRadio;
	public String getApp() {
		return app;
	}
	public String getCarrier() {
		return carrier;
	}
	public String getCountryCode() {
		return countryCode;
	}
	public double getDirectSpeed() {
		return directSpeed;
	}
	public String getLanguage() {
		return language;
	}
	public String getLocation() {
		return location;
	}
	public String getModel() {
		return model;
	}
	public String getNetworkCode() {
		return networkCode;
	}
	public String getNetworkType() {
		return networkType;
	}
	public double getProxySpeed() {
		return proxySpeed;
	}
	public double getSpeedRadio() {
		return speedRadio;
	}
	public String getSystemVersion() {
		return systemVersion;
	}
	public void setApp(String app) {
		this.app = app;
	}
	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	public void setDirectSpeed(double directSpeed) {
		this.directSpeed = directSpeed;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public void setNetworkCode(String networkCode) {
		this.networkCode = networkCode;
	}
	public void setNetworkType(String networkType) {
		this.networkType = networkType;
	}
	public void setProxySpeed(double proxySpeed) {
		this.proxySpeed = proxySpeed;
	}
	public void setSpeedRadio(double speedRadio) {
		this.speedRadio = speedRadio;
	}
	public void setSystemVersion(String systemVersion) {
		this.systemVersion = systemVersion;
	}
	
	
}
