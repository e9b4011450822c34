package com.dalvebex.firewall;

import android.graphics.drawable.Drawable;

/**
 * One row of the firewall list: the apps sharing one uid. "Allowed" means the uid is on the block
 * list of that network (prefs AllowedUidsWifi / AllowedUids3G), as the native tunnel reads them.
 * Traffic is in bytes.
 */
public final class FirewallApp {
	private final int uid;
	private String name;
	private Drawable icon;
	private long mobileTraffic;
	private long wifiTraffic;
	private boolean wifiAllowed;
	private boolean mobileAllowed;

	FirewallApp(int uid, String name, Drawable icon) {
		this.uid = uid;
		this.name = name;
		this.icon = icon;
	}

	public int getUid() {
		return uid;
	}

	public String getName() {
		return name;
	}

	/** Apps sharing a uid are shown as one row with their names joined. */
	void addName(String other) {
		name = name + ", " + other;
	}

	public Drawable getIcon() {
		return icon;
	}

	public long getMobileTraffic() {
		return mobileTraffic;
	}

	public long getWifiTraffic() {
		return wifiTraffic;
	}

	void setTraffic(long mobile, long wifi) {
		mobileTraffic = mobile;
		wifiTraffic = wifi;
	}

	public boolean isWifiAllowed() {
		return wifiAllowed;
	}

	public void setWifiAllowed(boolean wifiAllowed) {
		this.wifiAllowed = wifiAllowed;
	}

	public boolean isMobileAllowed() {
		return mobileAllowed;
	}

	public void setMobileAllowed(boolean mobileAllowed) {
		this.mobileAllowed = mobileAllowed;
	}
}
