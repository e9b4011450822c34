/*
 * Holds one application's name with two long traffic figures, original and optimized, as a mutable
 * bean; toString prints all three.
 */
package com.dalvebex.http;

public class AppTrafficData {
	private String appName;
	/**
	 * Both figures default to 0, and the setters accept any long, including negatives.
	 */
	private long original;
	private long optimized;
	public String getAppName() {
		return appName;
	}
	public long getOptimized() {
		return optimized;
	}
	public long getOriginal() {
		return original;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public void setOptimized(long optimized) {
		this.optimized = optimized;
	}
	public void setOriginal(long original) {
		this.original = original;
	}
	@Override
	public String toString() {
		return "AppTrafficData [appName=" + appName + ", original=" + original
				+ ", optimized=" + optimized + "]";
	}
	
	
}
