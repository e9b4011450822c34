package com.albetor.android.matoid.service.iptables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.albetor.android.Wait;
import com.dalvebex.utils.ConnectionChecker;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Test helper: runs the ProxyService the app asked for, as Android would, and waits for its worker
 * thread to connect or give up (Android destroys a service that stopped itself).
 */
public final class ProxyServiceRunner {

	public static ServiceController<ProxyService> startRequested() throws Exception {
		Intent intent;
		do {
			intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
			assertNotNull("ProxyService was not started", intent);
		} while (!ProxyService.class.getName().equals(intent.getComponent().getClassName()));
		ServiceController<ProxyService> service = Robolectric.buildService(ProxyService.class, intent).create()
				.startCommand(0, 1);
		// the worker's result (connected, or stopped itself) and then its "no longer busy"
		Wait.until(() -> (ProxyService.isRunning() || shadowOf(service.get()).isStoppedBySelf())
				&& !ConnectionChecker.isConnecting(), 15000);
		if (shadowOf(service.get()).isStoppedBySelf()) {
			service.destroy();
		}
		return service;
	}

	/** Destroys the service once the app has asked to stop it. */
	public static void stopRequested(ServiceController<ProxyService> service) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
		assertEquals(ProxyService.class.getName(), intent.getComponent().getClassName());
		service.destroy();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
