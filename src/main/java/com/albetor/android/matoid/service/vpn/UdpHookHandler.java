package com.albetor.android.matoid.service.vpn;

import android.os.ParcelFileDescriptor;

import com.dalvebex.utils.Logger;

/**
 * A handler thread, that hooks UDP packets from this virtual NIC to a real
 * nif..
 * 
 */
public class UdpHookHandler extends Thread {
	// an fd for this thread.
	private final int fd;

	/**
	 * a single zero byte
	 */
	private final static byte[] BYTE_ZERO = { 0 };
	/**
	 * a single one byte
	 */
	private final static byte[] BYTE_ONE = { 1 };

	/**
	 * Constructor for Udp Hook handler
	 * 
	 * @param parcelFileDescriptor
	 *            - parcelfd.
	 */
	public UdpHookHandler(ParcelFileDescriptor parcelFileDescriptor) {
		// Only the raw fd number is kept. It stays valid while the watchdog holds the
		// ParcelFileDescriptor open.
		this.fd = parcelFileDescriptor.getFd();
	}

	/**
	 * Creates a native environment for reading and writing UDP frames.
	 * 
	 * @param fd0
	 *            a socket that will be used for reading and writing
	 */
	private native void handleUDP(int fd0);

	/**
	 * signals the native server to stop.
	 */
	private native void stopServer();

	/**
	 * signal to stop server.
	 */
	public final void signalStop() {
		try {
			Logger.log("UdpHookHandler", "Signalling native UdpHookHandler to stop..");
			// Native failures are logged and swallowed, so the watchdog can still go on to join.
			stopServer();
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log("UdpHookHandler",
					"Failed signaling the native UdpHookHandler to stop!");
		}
	}

	/**
	 * Runs the native UDP loop.
	 */
	@Override
	public void run() {
		try {
			// handle the UDP Stuff
			handleUDP(fd);

			Logger.log("UdpHookHandler", "UdpHookHandler Thread is shutting down gracefully..");
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log("UdpHookHandler",
					"Critical Error! Exception thrown from native UDP handler! Going Down..");
		}
	}
}
