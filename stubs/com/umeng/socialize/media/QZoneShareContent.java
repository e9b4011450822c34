package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng social share SDK's QQ Zone share content (no registry serves the SDK).
 */
public class QZoneShareContent extends ShareContent {
	public QZoneShareContent(UMImage image) {
		super(image);
	}
}
