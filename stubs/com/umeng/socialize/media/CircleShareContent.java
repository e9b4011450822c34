package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng social share SDK's WeChat Moments share content (no registry serves the SDK).
 */
public class CircleShareContent extends ShareContent {
	public CircleShareContent(UMImage image) {
		super(image);
	}
}
