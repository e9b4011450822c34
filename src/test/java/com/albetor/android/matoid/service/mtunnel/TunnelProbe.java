package com.albetor.android.matoid.service.mtunnel;

/** Test helper: reads back what the tunnel library stand-in (stubs/native/wsld.c) was handed. */
public final class TunnelProbe {

	/** The uid list last pushed with resetBlockedUids, null if none. */
	public static native int[] blockedUids();

	/** The settings message last handed for this network class (the receive-window argument). */
	public static native byte[] settings(int networkClass);
}
