package com.dalvebex.domain;

/**
 * The settings sent with the set-parameter request: the compression level ("smart", "none",
 * "low", "medium" or "high").
 */
public class Settings {
	private String compression;
	public String getCompression() {
		return compression;
	}
	public void setCompression(String compression) {
		this.compression = compression;
	}
}
