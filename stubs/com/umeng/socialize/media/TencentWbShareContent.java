package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng social share SDK's Tencent Weibo share content (no registry serves the SDK).
 */
public class TencentWbShareContent extends ShareContent {
	public TencentWbShareContent(UMImage image) {
		super(image);
	}
}
