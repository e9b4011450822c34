package com.albetor.android.matoid.service.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.VpnService;
import android.os.Looper;

import com.albetor.android.PushMessage;
import com.albetor.android.matoid.service.iptables.ProxyService;
import com.albetor.net.vpn.VpnManager;
import com.dalvebex.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnBuilder.class)
public class LocalVpnServiceTest {

	@Test
	public void theConsentResultStartsTheVpnWhichWithoutTunTurnsToIptables() {
		Application app = RuntimeEnvironment.getApplication();
		PushMessage reminder = Robolectric.setupActivity(PushMessage.class);
		// where a tun device exists, VpnManager asks for consent; the user gives it
		Intent consent = VpnService.prepare(reminder);
		reminder.startActivityForResult(consent, 0);
		ShadowVpnService.setPrepareResult(null);
		shadowOf(reminder).receiveResult(consent, Activity.RESULT_OK, null);
		assertTrue(reminder.isFinishing());
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(LocalVpnService.class.getName(), started.getComponent().getClassName());

		// there is no tun here: establishing fails, the user is told, and the next start takes iptables
		ServiceController<LocalVpnService> vpn = Robolectric.buildService(LocalVpnService.class, started).create()
				.startCommand(0, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(LocalVpnService.isVpnConnected);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("VPN"));
		List<Intent> states = shadowOf(app).getBroadcastIntents();
		assertEquals("Disconnected", states.get(states.size() - 1).getStringExtra("vpn_state"));
		assertTrue(PreferenceStore.getBoolean2("is_using_iptables_without_tun", app));
		assertEquals(ProxyService.class.getName(), VpnManager.getServiceIntent(app).getComponent().getClassName());
		vpn.destroy();
		// the network receiver it registered goes with it
		for (ShadowApplication.Wrapper receiver : shadowOf(app).getRegisteredReceivers())
			assertFalse(receiver.broadcastReceiver instanceof LocalVpnService$NetWorkChangeBroadcast);
	}
}
