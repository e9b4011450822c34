package com.albetor.android.matoid.service.iptables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.albetor.android.Wait;
import com.dalvebex.utils.ConnectionChecker;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test helper: runs the ProxyService the app asked for, as Android would, and waits for its worker
 * thread to connect or give up (Android destroys a service that stopped itself).
 */
public final class ProxyServiceRunner {

	public static ServiceController<ProxyService> startRequested() throws Exception {
		ServiceController<ProxyService> service = Robolectric.buildService(ProxyService.class, requested()).create()
				.startCommand(0, 1);
		// the worker's result (connected, or stopped itself) and then its "no longer busy"
		Wait.until(() -> (ProxyService.isRunning() || shadowOf(service.get()).isStoppedBySelf())
				&& !ConnectionChecker.isConnecting(), 15000);
		if (shadowOf(service.get()).isStoppedBySelf()) {
			service.destroy();
		}
		return service;
	}

	/** Creates the service the app asked for and hands it its connect worker's success (message 2), without the worker. */
	public static ServiceController<ProxyService> connected() {
		ServiceController<ProxyService> service = Robolectric.buildService(ProxyService.class, requested()).create();
		ReflectionHelpers.<Handler>getField(service.get(), "handler").sendEmptyMessage(2);
		shadowOf(Looper.getMainLooper()).idle();
		return service;
	}

	private static Intent requested() {
		Intent intent;
		do {
			intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
			assertNotNull("ProxyService was not started", intent);
		} while (!ProxyService.class.getName().equals(intent.getComponent().getClassName()));
		return intent;
	}

	/** Destroys the service once the app has asked to stop it. */
	public static void stopRequested(ServiceController<ProxyService> service) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
		assertEquals(ProxyService.class.getName(), intent.getComponent().getClassName());
		service.destroy();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
