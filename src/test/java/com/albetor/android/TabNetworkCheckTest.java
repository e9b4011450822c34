package com.albetor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowToast;


/** The network check (home tab 5) with one running app that used 3 MB of mobile data today. */
@RunWith(RobolectricTestRunner.class)
public class TabNetworkCheckTest {
	private Context app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		FirewallController.appListCache = null;
		Device.installApp(10123, "com.example.browser", "浏览器");
		Device.appCounted(10123, 3 * 1024 * 1024, 3 * 1024 * 1024);
		Device.running("com.example.browser");
		Device.root(app, true);
		PreferenceStore.putBoolean("IsOpenFirewall", true, app);
	}

	@After
	public void tearDown() {
		FirewallController.appListCache = null;
	}

	/** A fresh screen (its buttons take one tap a second) with the app's row expanded. */
	private static View openRow() {
		TabNetworkCheck screen = Home.open(Home.tapTab(Home.start(), R.drawable.main_tab_5));
		ListView list = (ListView) screen.findViewById(R.id.lst_packages);
		shadowOf(Looper.getMainLooper()).idle();
		list.performItemClick(list.getChildAt(0), 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		return list.getChildAt(0);
	}

	private static void setDayLimit(String input) {
		openRow().findViewById(R.id.btn_fw_daylimit).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.edit_limit_count)).setText(input);
		dialog.findViewById(R.id.btn_layer_ensure).performClick();
	}

	@Test
	public void banningAnAppOnMobileStoresItsUidAndLogsItsRule() throws Exception {
		View row = openRow();
		assertEquals("3.0MB", ((TextView) row.findViewById(R.id.day_traffic)).getText().toString());
		row.findViewById(R.id.btn_fw_viewinmarket).performClick();
		Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
		assertEquals("package:com.example.browser", details.getDataString());

		row = openRow();
		ListView list = (ListView) row.getParent();
		row.findViewById(R.id.btn_fw_allowthis).performClick();
		assertEquals("已禁止该应用2G/3G联网", ShadowToast.getTextOfLatestToast());
		assertEquals("10123|", PreferenceStore.getStringOrDefault("AllowedUids3G", app, ""));
		assertTrue(Device.iptablesLog(app).contains(Device.reject("3g", 10123)));
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void theDayLimitIsStoredUnderTheAppsUidAndBadInputKeepsIt() {
		setDayLimit("2.5");
		assertEquals(2.5f, PreferenceStore.getFloat2("DayLimit10123", app, 0f), 0f);
		assertTrue(PreferenceStore.getBooleanDefaultTrue("DayLimitBoolean10123", app));
		PreferenceStore.putBoolean("DayLimitBoolean10123", false, app);

		setDayLimit(".");
		assertEquals("请输入合法数字", ShadowToast.getTextOfLatestToast());
		assertEquals(2.5f, PreferenceStore.getFloat2("DayLimit10123", app, 0f), 0f);
		assertEquals(false, PreferenceStore.getBooleanDefaultTrue("DayLimitBoolean10123", app));
	}
}
