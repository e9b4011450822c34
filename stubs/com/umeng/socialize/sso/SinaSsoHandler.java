package com.umeng.socialize.sso;

import com.umeng.socialize.controller.UMSsoHandler;

/**
 * Stand-in for the Umeng social share SDK's Sina Weibo sign-on handler (no registry serves the
 * SDK).
 */
public class SinaSsoHandler extends UMSsoHandler {
	public SinaSsoHandler() {
		super(1001);
	}
}
