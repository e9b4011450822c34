package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng social share SDK's per-platform share content (no registry serves the
 * SDK): text, title, image and target URL.
 */
public abstract class ShareContent {
	String text;
	String title;
	String targetUrl;
	UMImage image;

	protected ShareContent() {
	}

	protected ShareContent(UMImage image) {
		this.image = image;
	}

	public void setShareContent(String text) {
		this.text = text;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public void setShareImage(UMImage image) {
		this.image = image;
	}
}
