/*
 * Reads telephony and connectivity state to produce a device identifier and a short line of text
 * naming the carrier code and network type. HttpHandler puts both into its Settings message.
 */
package com.albetor.android.matoid.service.mtunnel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public final class NetworkDescriptor {
	/**
	 * Returns the literal text "null" when the telephony service gives no id, so the caller always
	 * gets a non-null string.
	 */
	public static String getDeviceId2(Context context) {
		final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = tm.getDeviceId();
		if (deviceId == null) {
			deviceId = "null";
		}
		return deviceId;
	}

	private static final String[] HTC_MODELS =
	{
		"HTC A9188",
		"HTC A3380",
		"Desire ZA7272",
		"HTC Desire",
		"HTC A315c",
		"HTC ADR6300"
	};

	/**
	 * Builds "MATO-NET: <carrier>,<type>". The carrier code comes from the subscriber-id prefix,
	 * and a missing id or unmatched prefix gives "CM,". Example: Wi-Fi with no SIM yields
	 * "MATO-NET: CM,WIFI".
	 */
	public static String getNetworkDescription(Context context) {
		String operator = null;
		String subscriberId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
		if (subscriberId != null) {
			if (subscriberId.startsWith("46000") || subscriberId.startsWith("46002"))
				operator = "中国移动";
			else if (subscriberId.startsWith("46001"))
				operator = "中国联通";
			else if (subscriberId.startsWith("46003"))
				operator = "中国电信";
		}

		String type = null;
		if(context == null) {
			throw new NullPointerException("context is null");
		}
		ConnectivityManager cm = null;
		TelephonyManager mtm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		cm = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
		NetworkInfo ni = cm.getActiveNetworkInfo();
		ConnectionType state;
		// Anything other than a connected Wi-Fi or mobile network counts as NoConnection,
		// including a network that is available but not connected.
		if (ni == null || !ni.isAvailable() ) {
			state = ConnectionType.NoConnection;
		} else if (ni.getType() == ConnectivityManager.TYPE_WIFI && ni.isConnected()) {// WIFI状态
			state = ConnectionType.Wifi;
		} else if (ni.getType() == ConnectivityManager.TYPE_MOBILE && ni.isConnected()) {// 非WIFI状态
			state = ConnectionType.Mobile;
		} else {
			state = ConnectionType.NoConnection;
		}

		if (state == ConnectionType.Wifi) {
			type = "WIFI";
		} else if (state == ConnectionType.Mobile) {

			// The subtype is read only for mobile. EDGE, GPRS, several HSPA/UMTS/EVDO types and
			// LTE get a name, and every other subtype becomes "Unknown".
			int networkType = mtm.getNetworkType();

			if (networkType == TelephonyManager.NETWORK_TYPE_EDGE) {
				type = "EDGE";
			} else if (networkType == TelephonyManager.NETWORK_TYPE_GPRS) {
				type = "GPRS";
			} else if (networkType == TelephonyManager.NETWORK_TYPE_HSDPA
					|| networkType == TelephonyManager.NETWORK_TYPE_HSPA
					|| networkType == TelephonyManager.NETWORK_TYPE_HSUPA
					|| networkType == TelephonyManager.NETWORK_TYPE_UMTS
					|| networkType == TelephonyManager.NETWORK_TYPE_HSPAP
					|| networkType == TelephonyManager.NETWORK_TYPE_EVDO_0
					|| networkType == TelephonyManager.NETWORK_TYPE_EVDO_A
					|| networkType == TelephonyManager.NETWORK_TYPE_EVDO_B)
				type = "3G";
			else if (networkType == TelephonyManager.NETWORK_TYPE_LTE) {
				type = "LTE";
			} else {
				type = "Unknown";
			}
		}
		StringBuffer sb = new StringBuffer("MATO-NET: ");
		if (operator == null) {
			sb.append("CM,");
		} else if (operator.equals("中国移动")) {
			sb.append("CM,");
		} else if (operator.equals("中国电信")) {
			sb.append("CT,");
		} else if (operator.equals("中国联通")) {
			sb.append("CU,");
		}
		
		// type is null when there is no connection, and that case is reported as "3G". LTE is
		// reported as "4G". "Unknown" appends nothing, which leaves a trailing comma.
		if (type == null) {
			sb.append("3G");
		} else if (type.equals("WIFI")) {
			sb.append("WIFI");
		} else if (type.equals("EDGE")) {
			sb.append("EDGE");
		} else if (type.equals("GPRS")) {
			sb.append("GPRS");
		} else if (type.equals("3G")) {
			sb.append("3G");
		} else if (type.equals("LTE")) {
			sb.append("4G");
		}
		
		return sb.toString();
	}

}
