package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

/**
 * Stand-in for the Umeng social share SDK's listener types (no registry serves the SDK).
 */
public class SocializeListeners {

	/** Told when a share starts and when it ends; eCode 200 means it was shared. */
	public static interface SnsPostListener {
		void onStart();

		void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity);
	}
}
