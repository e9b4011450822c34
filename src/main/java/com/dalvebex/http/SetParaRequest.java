/*
 * Wraps a Settings object with the inherited client auth fields; settings is null until it is set.
 */
package com.dalvebex.http;

import com.dalvebex.domain.Settings;

public class SetParaRequest extends ClientAuthData{
	private Settings settings;

	public Settings getSettings() {
		return settings;
	}

	public void setSettings(Settings settings) {
		this.settings = settings;
	}
	
}
