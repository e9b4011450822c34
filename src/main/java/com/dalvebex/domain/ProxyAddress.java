package com.dalvebex.domain;

import android.content.Context;

import com.albetor.android.R;
import com.dalvebex.utils.PreferenceStore;

/**
 * Address of the compression proxy, as the register request last gave it. Until then the host
 * is the default one.
 */
public final class ProxyAddress {
	private static String defaultHost;
	private static String host;
	private static int port;

	public static void setDefaultHost(String host) {
		defaultHost = host;
	}

	/**
	 * For a process that the splash and the home screen did not start (at boot, from a
	 * notification): the default host and the address of the last registration, as they set them.
	 */
	public static void restore(Context context) {
		if (defaultHost == null) {
			defaultHost = context.getString(R.string.main_server);
			host = PreferenceStore.getString2("Proxy_Apn_Host", context);
			String savedPort = PreferenceStore.getString2("Proxy_Apn_Port", context);
			port = savedPort.length() > 0 ? Integer.valueOf(savedPort) : 0;
		}
	}

	public static void setHost(String newHost) {
		host = newHost;
	}

	public static void setPort(int newPort) {
		port = newPort;
	}

	public static String getHost() {
		return host == null || host.length() == 0 ? defaultHost : host;
	}

	public static int getPort() {
		return port;
	}
}
