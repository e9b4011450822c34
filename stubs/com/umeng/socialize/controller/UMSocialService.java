package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.ShareContent;

/**
 * Stand-in for the Umeng social share SDK's share service (no registry serves the SDK, and the
 * platforms can't be reached). The share text and contents given are not kept; a share calls the
 * listener as the SDK does: onStart, then onComplete with code 200.
 */
public class UMSocialService {
	private final SocializeConfig config = new SocializeConfig();

	UMSocialService() {
	}

	public SocializeConfig getConfig() {
		return config;
	}

	public void setShareContent(String text) {
	}

	public void setShareMedia(ShareContent content) {
	}

	public void postShare(Context context, SHARE_MEDIA platform, SnsPostListener listener) {
		listener.onStart();
		listener.onComplete(platform, 200, new SocializeEntity());
	}
}
