/*
 * Bundles a user feedback entry, its contact details and a device description into one mutable
 * bean; FeedbackRequest wraps it with the client auth fields, and toString prints all ten fields.
 */
package com.dalvebex.http;

public class Feedback {
	/**
	 * This is an unchecked int that defaults to 0. No constants here say which values are valid,
	 * so any int passes through unchanged.
	 */
	private int type;
	/**
	 * String fields start as null, and a null value shows as the text null in toString rather than
	 * being skipped.
	 */
	private String content;
	private String email;
	private String phone;
	private String systemName;
	private String systemVersion;
	private String apnName;
	private String fault;
	private String model;
	/**
	 * Held as a single String, so any structure inside it is up to the code that builds and reads
	 * it.
	 */
	private String evaluations;
	public String getApnName() {
		return apnName;
	}
	public String getContent() {
		return content;
	}
	public String getEmail() {
		return email;
	}
	public String getEvaluations() {
		return evaluations;
	}
	public String getFault() {
		return fault;
	}
	public String getModel() {
		return model;
	}
	public String getPhone() {
		return phone;
	}
	public String getSystemName() {
		return systemName;
	}
	public String getSystemVersion() {
		return systemVersion;
	}
	public int getType() {
		return type;
	}
	public void setApnName(String apnName) {
		this.apnName = apnName;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setEvaluations(String evaluations) {
		this.evaluations = evaluations;
	}
	public void setFault(String fault) {
		this.fault = fault;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}
	public void setSystemVersion(String systemVersion) {
		this.systemVersion = systemVersion;
	}
	public void setType(int type) {
		this.type = type;
	}
	
	@Override
	public String toString() {
		return "Feedback [type=" + type + ", content=" + content + ", email="
				+ email + ", phone=" + phone + ", systemName=" + systemName
				+ ", systemVersion=" + systemVersion + ", apnName=" + apnName
				+ ", fault=" + fault + ", model=" + model + ", evaluations="
				+ evaluations + "]";
	}
	
}
