package com.albetor.android.matoid.service.iptables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import com.albetor.android.Device;
import com.albetor.net.vpn.VpnManager;
import com.dalvebex.utils.ConnectionChecker;
import com.dalvebex.utils.PreferenceStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProxyServiceTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final int sdk = Build.VERSION.SDK_INT;

	@After
	public void restore() throws Exception {
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		Device.root(app, true);
	}

	@Test
	public void aConnectionThatFailsStopsTheService() throws Exception {
		// an unrooted phone before ICS goes through an APN pointed at the tunnel; here no APN can be written
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 13);
		Device.root(app, false);
		VpnManager.start(app);
		ServiceController<ProxyService> service = ProxyServiceRunner.startRequested();
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
		assertFalse(ProxyService.isRunning());
		assertNull(shadowOf(service.get()).getLastForegroundNotification());
		assertTrue(PreferenceStore.getBoolean2("ConnectFailed", app));
		assertFalse(ConnectionChecker.isUsingApn(app));
		List<Intent> states = shadowOf(app).getBroadcastIntents();
		assertEquals("Disconnected", states.get(states.size() - 1).getStringExtra("vpn_state"));
	}
}
