/*
 * Adds a download url and a new version string to the server result fields of ServerAuthData; the
 * inherited toString prints neither of them.
 */
package com.dalvebex.http;

public class CheckVersionResponse extends ServerAuthData {
	private String url;
	private String newVersion;

	public String getNewVersion() {
		return newVersion;
	}

	public String getUrl() {
		return url;
	}

	public void setNewVersion(String newVersion) {
		this.newVersion = newVersion;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
}
