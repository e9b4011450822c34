package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for the Umeng social share SDK's share image (no registry serves the SDK): an image
 * given by URL, drawable resource or bitmap, with the URL a tap on it opens.
 */
public class UMImage {
	String url;
	int resource;
	Bitmap bitmap;
	String targetUrl;

	public UMImage(Context context, String url) {
		this.url = url;
	}

	public UMImage(Context context, int resource) {
		this.resource = resource;
	}

	public UMImage(Context context, Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}
}
