package com.umeng.socialize.bean;

import android.app.Activity;

import com.umeng.socialize.controller.UMSsoHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Umeng social share SDK's configuration (no registry serves the SDK): the
 * single-sign-on handlers by their request code.
 */
public class SocializeConfig {
	private final Map<Integer, UMSsoHandler> ssoHandlers = new HashMap<Integer, UMSsoHandler>();

	public void setSsoHandler(UMSsoHandler handler) {
		ssoHandlers.put(handler.getRequestCode(), handler);
	}

	public UMSsoHandler getSsoHandler(int requestCode) {
		return ssoHandlers.get(requestCode);
	}

	/** QQ is always offered here: there is nothing to switch on. */
	public void supportQQPlatform(Activity activity, String targetUrl) {
	}
}
