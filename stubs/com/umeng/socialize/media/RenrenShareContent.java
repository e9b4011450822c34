package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng social share SDK's Renren share content (no registry serves the SDK).
 */
public class RenrenShareContent extends ShareContent {
	public RenrenShareContent(UMImage image) {
		super(image);
	}
}
