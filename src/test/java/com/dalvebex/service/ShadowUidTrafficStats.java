package com.dalvebex.service;

import android.net.TrafficStats;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowTrafficStats;

import java.util.HashMap;
import java.util.Map;

/** TrafficStats with per-uid byte counts (Robolectric's own shadow answers -1, "unsupported", for every uid). */
@Implements(TrafficStats.class)
public class ShadowUidTrafficStats extends ShadowTrafficStats {
	private static final Map<Integer, Long> uidBytes = new HashMap<Integer, Long>();

	/** Sets the bytes a uid has moved since boot (counted as received). */
	public static void setUidBytes(int uid, long bytes) {
		uidBytes.put(uid, bytes);
	}

	@Implementation
	protected static long getUidRxBytes(int uid) {
		Long bytes = uidBytes.get(uid);
		return bytes == null ? -1 : bytes;
	}

	@Implementation
	protected static long getUidTxBytes(int uid) {
		return 0;
	}

	@Resetter
	public static void reset() {
		uidBytes.clear();
		restoreDefaults();
	}
}
