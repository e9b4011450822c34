/*
 * Three-way connectivity state that NetworkDescriptor uses to choose a network description.
 */
package com.albetor.android.matoid.service.mtunnel;

public enum ConnectionType {
	NoConnection,
	Mobile,
	Wifi
}
