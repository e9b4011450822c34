package com.albetor.net.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.albetor.android.Device;
import com.albetor.android.R;
import com.albetor.android.matoid.service.iptables.ProxyService;
import com.albetor.android.matoid.service.vpn.LocalVpnService;
import com.dalvebex.utils.ConnectionChecker;
import com.dalvebex.utils.PreferenceStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


/** Which way VpnManager turns saving on: tun, iptables as root, or not at all. */
@RunWith(RobolectricTestRunner.class)
public class VpnManagerTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final Activity screen = Robolectric.setupActivity(Activity.class);

	@After
	public void rootedAndIdle() throws Exception {
		Device.root(app, true);
		ConnectionChecker.setBusy(false);
	}

	@Test
	public void withoutATunDeviceTheIptablesPathIsTakenFromThenOn() {
		assertEquals(LocalVpnService.class.getName(), VpnManager.getServiceIntent(screen).getComponent().getClassName());
		VpnManager.start(screen);
		assertTrue(PreferenceStore.getBoolean2("is_using_iptables_without_tun", app));
		assertEquals("Connecting", shadowOf(app).getBroadcastIntents().get(0).getStringExtra("vpn_state"));
		assertEquals(ProxyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(ProxyService.class.getName(), VpnManager.getServiceIntent(screen).getComponent().getClassName());
	}

	@Test
	public void anUnrootedPhoneIsToldWhyAndATapWhileConnectingOnlyToasts() throws Exception {
		Device.root(app, false);
		VpnManager.start(screen);
		assertNull(shadowOf(app).getNextStartedService());
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("root权限"));

		Device.root(app, true);
		ConnectionChecker.setBusy(true);
		VpnManager.start(screen);
		assertNull(shadowOf(app).getNextStartedService());
		assertEquals(app.getString(R.string.proxy_connecting), ShadowToast.getTextOfLatestToast());
	}
}
