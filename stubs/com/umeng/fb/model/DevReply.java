package com.umeng.fb.model;

/**
 * Stand-in for a developer's reply in the Umeng feedback SDK's conversation (no registry serves
 * the SDK).
 */
public class DevReply extends Reply {

	DevReply(String content, long time) {
		super(content, time);
	}
}
