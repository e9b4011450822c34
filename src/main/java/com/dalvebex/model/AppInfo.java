package com.dalvebex.model;

import android.graphics.drawable.Drawable;

/**
 * 应用本结算周期的流量（字节），按 2G/3G 流量从大到小排序
 */
public class AppInfo implements Comparable<AppInfo> {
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

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	/** 今日 2G/3G 流量 */
	public long getDayTraffic() {
		return dayUsed;
	}

	public void setDayUsed(long dayUsed) {
		this.dayUsed = dayUsed;
	}

	public int getUid() {
		return uid;
	}

	/** 日限额配置项（DayLimit、DayLimitBoolean）的后缀 */
	public int getKey() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	/** 本周期 2G/3G 流量 */
	public long getTraffic() {
		return mobileTraffic;
	}

	public long getTrafficBytes() {
		return mobileTraffic;
	}

	public void setMobileTraffic(long mobileTraffic) {
		this.mobileTraffic = mobileTraffic;
	}

	public void setWifiTraffic(long wifiTraffic) {
		this.wifiTraffic = wifiTraffic;
	}

	@Override
	public int compareTo(AppInfo another) {
		return Long.compare(another.mobileTraffic, mobileTraffic);
	}
}
