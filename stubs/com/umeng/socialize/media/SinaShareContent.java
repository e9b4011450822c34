package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng social share SDK's Sina Weibo share content (no registry serves the SDK).
 */
public class SinaShareContent extends ShareContent {
	public SinaShareContent(UMImage image) {
		super(image);
	}
}
