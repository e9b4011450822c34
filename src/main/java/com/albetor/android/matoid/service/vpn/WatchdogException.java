package com.albetor.android.matoid.service.vpn;

import java.io.IOException;

/**
 * A watchdog exception is an Exception that is thrown from the watchdog thread.
 * 
 * 
 */
final class WatchdogException extends IOException {
	// the parent watchdog instance for this exception,
	final VpnWatchdogThread watchdog;

	/**
	 * Constructor
	 * 
	 * @param explicitWatchdog
	 *            parent watchdog instance that threw this instance.
	 * @param msg
	 *            message
	 */
	public WatchdogException(VpnWatchdogThread explicitWatchdog, String msg) {
		// Extends IOException, so watchLoop must catch it before its IOException handler.
		super(msg);
		watchdog = explicitWatchdog;
	}
}
