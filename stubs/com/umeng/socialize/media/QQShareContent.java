package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng social share SDK's QQ share content (no registry serves the SDK).
 */
public class QQShareContent extends ShareContent {
	public QQShareContent() {
	}
}
