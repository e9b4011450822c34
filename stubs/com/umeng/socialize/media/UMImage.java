package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for the Umeng social share SDK's share image (no registry serves the SDK): made from a
 * URL, drawable resource or bitmap, none of which is kept, as no platform receives it.
 */
public class UMImage {
	public UMImage(Context context, String url) {
	}

	public UMImage(Context context, int resource) {
	}

	public UMImage(Context context, Bitmap bitmap) {
	}

	public void setTargetUrl(String targetUrl) {
	}
}
