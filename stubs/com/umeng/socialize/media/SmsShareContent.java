package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng social share SDK's SMS share content (no registry serves the SDK).
 */
public class SmsShareContent extends ShareContent {
	public SmsShareContent(UMImage image) {
		super(image);
	}
}
