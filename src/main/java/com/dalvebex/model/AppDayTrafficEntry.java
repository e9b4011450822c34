package com.dalvebex.model;

import android.graphics.drawable.Drawable;

/**
 * 应用今日的 2G/3G 流量（字节），从大到小排序
 */
public class AppDayTrafficEntry implements Comparable<AppDayTrafficEntry> {
	private Drawable icon;
	private String label;
	private String packageName;
	private long dayUsed;
	private int uid;
	private long mobileTraffic;
	private long wifiTraffic;

	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public String getAppName() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setDayUsed(long dayUsed) {
		this.dayUsed = dayUsed;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public long getTraffic() {
		return dayUsed;
	}

	public long getTrafficBytes() {
		return dayUsed;
	}

	public void setMobileTraffic(long mobileTraffic) {
		this.mobileTraffic = mobileTraffic;
	}

	public void setWifiTraffic(long wifiTraffic) {
		this.wifiTraffic = wifiTraffic;
	}

	@Override
	public int compareTo(AppDayTrafficEntry another) {
		return Long.compare(another.dayUsed, dayUsed);
	}
}
