package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng social share SDK's e-mail share content (no registry serves the SDK).
 */
public class MailShareContent extends ShareContent {
	public MailShareContent(UMImage image) {
		super(image);
	}
}
