package com.albetor.android.matoid.service.iptables;

import java.io.IOException;

/**
 * Thrown by the watchdog when the tunnel thread failed too often in a short time
 * 
 * @see IptablesWatchdogThread
 */
final class CriticalWatchdogException extends IOException {
    /**
     * As an IOException it can be thrown inside watchLoop's try, and its own catch comes before
     * the general IOException one.
     */
    @SuppressWarnings("unused")
    final IptablesWatchdogThread watchdog;

    public CriticalWatchdogException(IptablesWatchdogThread inWatchdog, String message) {
        super(message);
        this.watchdog = inWatchdog;
    }
}
