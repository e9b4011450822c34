package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng social share SDK's per-platform share content (no registry serves the
 * SDK). The platforms can't be reached, so the text, title, image and target URL given are not kept.
 */
public abstract class ShareContent {
	protected ShareContent() {
	}

	protected ShareContent(UMImage image) {
	}

	public void setShareContent(String text) {
	}

	public void setTitle(String title) {
	}

	public void setTargetUrl(String targetUrl) {
	}

	public void setShareImage(UMImage image) {
	}
}
