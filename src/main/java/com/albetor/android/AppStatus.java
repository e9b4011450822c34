/*
 * Defines five plain constants, Opened through Uncompressed, with no fields or behavior.
 */
package com.albetor.android;

public enum AppStatus {
	Opened, Unopened,
	Wifi, Nonetwork, Uncompressed
}
