package com.umeng.socialize.controller;

import android.content.Intent;

/**
 * Stand-in for the Umeng social share SDK's single-sign-on handler (no registry serves the SDK).
 * Sign-in to the platforms can't be had here: no authorization is ever started, so a result that
 * comes back is only handed over and changes nothing.
 */
public abstract class UMSsoHandler {
	private final int requestCode;

	protected UMSsoHandler(int requestCode) {
		this.requestCode = requestCode;
	}

	public int getRequestCode() {
		return requestCode;
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
