/*
 * Holds the sender address and body of one SMS so they can be passed through a Handler message,
 * and keeps a reference to the observer that created it.
 */
package com.dalvebex.service;

public final class SmsInfo {
	final SmsContentObserver owner;

	public SmsInfo(SmsContentObserver owner) {
		this.owner = owner;
	}

	private String address;
	private String body;

	public final String getAddress() {
		return this.address;
	}

	public final void setAddress(String address) {
		this.address = address;
	}

	public final String getBody() {
		return this.body;
	}

	public final void setBody(String body) {
		this.body = body;
	}
}
