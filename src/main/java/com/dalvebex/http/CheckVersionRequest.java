/*
 * Adds a system name to the client auth fields inherited from ClientAuthData for a version check
 * request.
 */
package com.dalvebex.http;

public class CheckVersionRequest extends ClientAuthData{
	private String systemName;

	public String getSystemName() {
		return systemName;
	}

	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}
	
}
