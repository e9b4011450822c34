package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.ShareContent;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Umeng social share SDK's share service (no registry serves the SDK, and the
 * platforms can't be reached). It keeps the general share text and each platform's content, and
 * a share calls the listener as the SDK does: onStart, then onComplete with code 200.
 */
public class UMSocialService {
	private final SocializeConfig config = new SocializeConfig();
	private final Map<Class<?>, ShareContent> contents = new HashMap<Class<?>, ShareContent>();
	private String shareText;

	UMSocialService() {
	}

	public SocializeConfig getConfig() {
		return config;
	}

	public void setShareContent(String text) {
		shareText = text;
	}

	public void setShareMedia(ShareContent content) {
		contents.put(content.getClass(), content);
	}

	public void postShare(Context context, SHARE_MEDIA platform, SnsPostListener listener) {
		listener.onStart();
		listener.onComplete(platform, 200, new SocializeEntity());
	}
}
