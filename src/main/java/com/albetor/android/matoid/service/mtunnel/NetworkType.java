/*
 * Network classes that setSettingsAction uses to pick bandwidth and receive-window settings.
 */
package com.albetor.android.matoid.service.mtunnel;

enum NetworkType {
    NETWORK_NONE,
    NETWORK_WIFI,
    NETWORK_2G,
    NETWORK_3G,
    NETWORK_4G,
    NUM_NETWORK_STATES
}
