package com.dalvebex.firewall;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.albetor.android.Device;
import com.albetor.android.Wait;
import com.albetor.android.matoid.service.iptables.ProxyService;
import com.dalvebex.utils.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The firewall's iptables rules, run as root through the su stand-in by the installed iptables stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FirewallControllerTest {
	private Context app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		Device.root(app, true);
		PreferenceStore.putBoolean("IsOpenFirewall", true, app);
		PreferenceStore.putString("AllowedUidsWifi", "10123|", app);
	}

	@After
	public void tearDown() throws Exception {
		Device.root(app, true);
	}

	@Test
	public void bootReappliesTheRulesAndTurnsTheFirewallOffWithoutRoot() throws Exception {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// the rules, then their check
		Wait.until(() -> Device.iptablesLog(app).endsWith(Device.reject("wifi", 10123) + "\n-L albetor -n\n-C OUTPUT -j albetor\n"));
		assertTrue(PreferenceStore.getBoolean2("IsOpenFirewall", app));

		Device.root(app, false);
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		Wait.until(() -> !PreferenceStore.getBoolean2("IsOpenFirewall", app));
	}

	@Test
	public void stoppingTheProxyReappliesTheRules() throws Exception {
		Robolectric.buildService(ProxyService.class).create().destroy();
		assertTrue(Device.lastScript(app).contains(Device.reject("wifi", 10123)));
	}

	@Test
	public void eachListedUidIsBlockedOnItsNetworkButNeverTheAppsOwn() throws Exception {
		int own = app.getApplicationInfo().uid;
		PreferenceStore.putString("AllowedUidsWifi", "10123|10200|" + own + "|", app);
		PreferenceStore.putString("AllowedUids3G", "10200|" + own + "|", app);
		assertTrue(FirewallController.applyRules(app));
		String script = Device.lastScript(app);
		assertTrue(script.contains("-I OUTPUT -j albetor") || script.contains("-C OUTPUT -j albetor"));
		assertTrue(script.contains("-A albetor -m owner --uid-owner " + own + " -j RETURN"));
		assertTrue(script.contains("-A albetor -o wlan+ -j albetor-wifi"));
		assertTrue(script.contains("-A albetor -o rmnet+ -j albetor-3g"));
		assertTrue(script.contains(Device.reject("wifi", 10123)));
		assertTrue(script.contains(Device.reject("wifi", 10200)));
		assertTrue(script.contains(Device.reject("3g", 10200)));
		assertFalse(script.contains(Device.reject("3g", 10123)));
		assertFalse(script.contains(" " + own + " -j albetor-reject"));

		PreferenceStore.putBoolean("IsOpenFirewall", false, app);
		assertTrue(FirewallController.applyRules(app));
		assertTrue(Device.lastScript(app).contains("-D OUTPUT -j albetor"));
		assertFalse(Device.lastScript(app).contains("-A "));
	}
}
