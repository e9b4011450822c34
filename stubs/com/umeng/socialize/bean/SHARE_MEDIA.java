package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng social share SDK's platform list (no registry serves the SDK): the
 * platforms the app shares to.
 */
public enum SHARE_MEDIA {
	TENCENT, RENREN, SINA, QQ, DOUBAN
}
