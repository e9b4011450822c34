package com.albetor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.firewall.FirewallController;
import com.dalvebex.utils.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** The firewall screen (home tab 4) on a device with one app that uses the network. */
@RunWith(RobolectricTestRunner.class)
public class FirewallActivityTest {
	private static final String WIFI_REJECT = Device.reject("wifi", 10123);
	private static final String MOBILE_REJECT = Device.reject("3g", 10123);
	private Context app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		FirewallController.appListCache = null;
		Device.installApp(10123, "com.example.browser", "浏览器");
		Device.appCounted(10123, 3 * 1024 * 1024, 3 * 1024 * 1024);
		Device.root(app, true);
	}

	@After
	public void tearDown() throws Exception {
		Device.root(app, true);
		FirewallController.appListCache = null;
	}

	private FirewallActivity open() throws Exception {
		FirewallActivity screen = Home.open(Home.tapTab(Home.start(), R.drawable.main_tab_4));
		Wait.until(() -> screen.listView.getChildCount() > 0);
		return screen;
	}

	private static void tap(FirewallActivity screen, View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
	}

	private static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	private static String notice() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void blockingAnAppOnWifiLogsItsRuleAndStoresItsUid() throws Exception {
		FirewallActivity screen = open();
		assertTrue(PreferenceStore.getBoolean2("IsOpenFirewall", app));
		assertEquals("3.0MB", ((TextView) screen.listView.getChildAt(0).findViewById(R.id.row_total_app)).getText().toString());
		View wifi = screen.listView.getChildAt(0).findViewById(R.id.row_wifi_btn_app);
		tap(screen, wifi);
		assertEquals("10123|", PreferenceStore.getStringOrDefault("AllowedUidsWifi", app, ""));
		assertTrue(Device.lastScript(app).contains(WIFI_REJECT));
		assertEquals(R.drawable.firewall_refuse, background(wifi));

		// a ban made on the network-check screen shows after a refresh
		PreferenceStore.putString("AllowedUids3G", "10123|", app);
		screen.refreshButton.performClick();
		Wait.until(() -> screen.refreshButton.isEnabled());
		assertEquals(R.drawable.firewall_refuse, background(screen.listView.getChildAt(0).findViewById(R.id.row_mobile_btn_app)));
	}

	@Test
	public void withoutRootOnlyTheNoticeShowsAndNothingRuns() throws Exception {
		Device.root(app, false);
		FirewallActivity screen = open();
		tap(screen, screen.firewallIcon);
		assertEquals("开启防火墙功能需要您有root权限！", notice());
		tap(screen, screen.banWifiButton);
		assertEquals("开启防火墙功能需要您有root权限！", notice());
		tap(screen, screen.listView.getChildAt(0).findViewById(R.id.row_mobile_btn_app));
		assertEquals("开启防火墙功能需要您有root权限！", notice());
		assertFalse(PreferenceStore.getBoolean2("IsOpenFirewall", app));
		assertEquals("", PreferenceStore.getStringOrDefault("AllowedUids3G", app, ""));
		assertEquals("", Device.iptablesLog(app));

		screen.findViewById(R.id.btn_back).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void banAllOnWifiAndOnMobileAndUndo() throws Exception {
		FirewallActivity screen = open();
		tap(screen, screen.banWifiButton);
		tap(screen, screen.ban3gButton);
		assertTrue(PreferenceStore.getBoolean2("IsBanWifi", app));
		assertTrue(PreferenceStore.getBoolean2("IsBan3g", app));
		assertEquals("10123|", PreferenceStore.getStringOrDefault("AllowedUidsWifi", app, ""));
		assertTrue(Device.lastScript(app).contains(WIFI_REJECT));
		assertTrue(Device.lastScript(app).contains(MOBILE_REJECT));
		assertEquals(R.drawable.icon_banwifi_true, background(screen.banWifiButton));

		tap(screen, screen.banWifiButton);
		assertFalse(PreferenceStore.getBoolean2("IsBanWifi", app));
		assertEquals("", PreferenceStore.getStringOrDefault("AllowedUidsWifi", app, ""));
		assertFalse(Device.lastScript(app).contains(WIFI_REJECT));
		assertTrue(Device.lastScript(app).contains(MOBILE_REJECT));
		assertEquals(R.drawable.icon_banwifi_false, background(screen.banWifiButton));
	}

	@Test
	public void turningTheFirewallOffLiftsTheBansAndItsRules() throws Exception {
		FirewallActivity screen = open();
		tap(screen, screen.ban3gButton);
		tap(screen, screen.firewallIcon);
		assertFalse(PreferenceStore.getBoolean2("IsOpenFirewall", app));
		assertFalse(PreferenceStore.getBoolean2("IsBan3g", app));
		assertFalse(PreferenceStore.getBoolean2("IsBanWifi", app));
		assertEquals("", PreferenceStore.getStringOrDefault("AllowedUids3G", app, ""));
		assertTrue(Device.lastScript(app).contains("-D OUTPUT -j albetor"));

		tap(screen, screen.ban3gButton);
		assertEquals("请先开启防火墙功能！", notice());
		assertFalse(PreferenceStore.getBoolean2("IsBan3g", app));
	}

	@Test
	public void aFailedApplyLeavesTheBanFlagsAsTheyWere() throws Exception {
		FirewallActivity screen = open();
		Device.root(app, false);
		tap(screen, screen.banWifiButton);
		assertFalse(PreferenceStore.getBoolean2("IsBanWifi", app));
		assertEquals(R.drawable.icon_banwifi_false, background(screen.banWifiButton));
		tap(screen, screen.firewallIcon);
		assertFalse(PreferenceStore.getBoolean2("IsBanWifi", app));
	}
}
