package com.umeng.fb.model;

/**
 * Stand-in for a reply of the Umeng feedback SDK's conversation (no registry serves the SDK):
 * a message written by the user, with the time it was written.
 */
public class Reply {
	String content;
	long time;

	Reply(String content, long time) {
		this.content = content;
		this.time = time;
	}

	public String getContent() {
		return content;
	}

	public long getTime() {
		return time;
	}
}
