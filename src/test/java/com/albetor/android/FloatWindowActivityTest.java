package com.albetor.android;

import static com.albetor.android.Screen.text;
import static com.albetor.android.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;

import com.albetor.android.matoid.service.iptables.ProxyService;
import com.albetor.android.matoid.service.iptables.ProxyServiceRunner;
import com.albetor.stub.ApiServer;
import com.dalvebex.utils.PreferenceStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;


/** The quick panel the floating window opens. */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowActivityTest {
	@Rule
	public final ApiServerRule api = new ApiServerRule();

	/** The panel as a tap on the floating window starts it. */
	private static FloatWindowActivity panel() {
		return Home.open(new Intent().setComponent(new ComponentName("com.albetor.android", "com.albetor.android.FloatWindowActivity"))
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	@Test
	public void togglesRateAndShortcuts() throws Exception {
		// a device the server already knows
		ApiServer server = api.write("register.jsonl", "{\"imei\":\"null\"}\n").start();
		FloatWindowActivity panel = panel();
		panel.findViewById(R.id.bootStartButton).performClick();
		panel.findViewById(R.id.permanentNotifButton).performClick();
		panel.findViewById(R.id.floatWindowTopButton).performClick();
		panel.findViewById(R.id.floatOnBarButton).performClick();
		panel.findViewById(R.id.styleDefaultButton).performClick();
		assertTrue(PreferenceStore.getBoolean2("IsBootStart", panel));
		assertTrue(PreferenceStore.getBoolean2("IsPermanentNotification", panel));
		assertTrue(PreferenceStore.getBoolean2("IsFloatWindowTop", panel));
		assertTrue(PreferenceStore.getBoolean2("IsFloatWindowOnBar", panel));
		assertEquals(0, PreferenceStore.getInt2("FloatWindowStyle", panel, 1));

		Button high = (Button) panel.findViewById(R.id.highCompressButton);
		high.performClick();
		until(() -> high.getCurrentTextColor() == Color.rgb(77, 177, 227));
		assertEquals("高", PreferenceStore.getString2("CompressRate", panel));
		assertEquals("high", server.getCompression("null"));

		int[] shortcuts = { R.id.trafficMonitorButton, R.id.speedTestButton, R.id.firewallButton, R.id.networkCheckButton };
		Class<?>[] screens = { TabTrafficMonitor.class, SpeedMeasureActivity.class, FirewallActivity.class, TabNetworkCheck.class };
		for (int i = 0; i < 4; i++) {
			FloatWindowActivity p = panel();
			p.findViewById(shortcuts[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
			assertTrue(p.isFinishing());
		}
	}

	@Test
	public void theStatusStartsAndStopsTheProxy() {
		PreferenceStore.putBoolean("is_using_iptables_without_tun", true, RuntimeEnvironment.getApplication());
		FloatWindowActivity panel = panel();
		assertEquals(panel.getString(R.string.unopend), text(panel, R.id.statusText));
		panel.findViewById(R.id.statusLayout).performClick();
		// the service's connect worker reports success
		ServiceController<ProxyService> proxy = ProxyServiceRunner.connected();
		assertEquals(panel.getString(R.string.close_compress), text(panel, R.id.statusText));

		FloatWindowActivity again = panel();
		again.findViewById(R.id.statusLayout).performClick();
		ProxyServiceRunner.stopRequested(proxy);
		assertEquals(panel.getString(R.string.unopend), text(panel, R.id.statusText));
	}
}
