package com.albetor.android.matoid.monitor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.albetor.android.Home;
import com.albetor.android.MainActivity;
import com.albetor.android.R;
import com.albetor.android.matoid.service.iptables.ProxyService;
import com.albetor.android.matoid.service.iptables.ProxyServiceRunner;
import com.albetor.android.matoid.service.mtunnel.TunnelProbe;
import com.albetor.net.vpn.VpnManager;
import com.dalvebex.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkStateMonitorTest {

	@Test
	public void aNetworkChangePushesTheBlockedUidsOfTheNewNetwork() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// the firewall's lists, as FirewallRules.save writes them
		PreferenceStore.putString("AllowedUids3G", "10050|10051|", app);
		PreferenceStore.putString("AllowedUidsWifi", "10052|", app);
		MainActivity home = Home.start();
		VpnManager.start(home);
		ServiceController<ProxyService> service = ProxyServiceRunner.startRequested();
		try {
			assertArrayEquals(new int[] { 10050, 10051 }, TunnelProbe.blockedUids());

			shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
					NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
			app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
			shadowOf(Looper.getMainLooper()).idle();
			assertArrayEquals(new int[] { 10052 }, TunnelProbe.blockedUids());
			assertEquals(home.getString(R.string.state_wifi), ((TextView) home.findViewById(R.id.status_text)).getText().toString());
		} finally {
			service.destroy();
		}
	}
}
