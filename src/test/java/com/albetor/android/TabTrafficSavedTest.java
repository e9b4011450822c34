package com.albetor.android;

import static com.albetor.android.Screen.text;
import static com.albetor.android.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.albetor.android.matoid.service.iptables.ProxyService;
import com.albetor.android.matoid.service.iptables.ProxyServiceRunner;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.view.HeaderRefreshLinearView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** The saved-traffic tab: month totals from the server's records, pull-to-refresh, the proxy state. */
@RunWith(RobolectricTestRunner.class)
public class TabTrafficSavedTest {
	@Rule
	public final ApiServerRule api = new ApiServerRule();

	@Test
	public void showsTheMonthSavedFromTheServerReloadsOnPullAndLinksToTheDetail() throws Exception {
		String today = LocalDate.now().toString();
		String lastPeriod = LocalDate.now().withDayOfMonth(1).minusDays(1).toString();
		api.records(today + " null com.a 3145728 1048576", today + " null com.b 1048576 1048576",
				lastPeriod + " null com.a 10485760 0", today + " 860000000000001 com.a 5242880 0");
		TabTrafficSaved screen = Home.open(Home.tapTab(Home.start(), R.drawable.main_tab_1));
		until(() -> text(screen, R.id.textView431).equals("12.0 MB"));
		assertEquals("50%", text(screen, R.id.textView788));
		assertEquals("2.0", text(screen, R.id.tv_1));
		assertEquals("MB", text(screen, R.id.unit));
		assertEquals("3.6 元", text(screen, R.id.textView815));

		api.records(today + " null com.c 1048576 0");
		HeaderRefreshLinearView pull = (HeaderRefreshLinearView) screen.findViewById(R.id.header_refresh);
		Screen.pull(pull);
		assertEquals(4, pull.state);
		until(() -> text(screen, R.id.tv_1).equals("3.0"));
		assertEquals("60%", text(screen, R.id.textView788));
		assertEquals(1, pull.state);

		screen.findViewById(R.id.relativeLayout11).performClick();
		assertEquals(BackSaveDetail.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theSwitchStartsAndStopsTheProxyAndTheStatusFollowsItsBroadcasts() throws Exception {
		PreferenceStore.putBoolean("is_using_iptables_without_tun", true, RuntimeEnvironment.getApplication());
		TabTrafficSaved screen = Home.open(Home.tapTab(Home.start(), R.drawable.main_tab_1));
		assertEquals(screen.getString(R.string.vpn_state_off), text(screen, R.id.textView2));
		screen.findViewById(R.id.frame_tips).performClick();
		// the service's connect worker (the proxy's own job) reports success
		ServiceController<ProxyService> proxy = ProxyServiceRunner.connected();
		assertEquals(screen.getString(R.string.vpn_state_on), text(screen, R.id.textView2));
		assertEquals("服务启动成功!", ShadowToast.getTextOfLatestToast());

		TabTrafficSaved again = Home.open(new Intent(screen, TabTrafficSaved.class));
		again.findViewById(R.id.frame_tips).performClick();
		assertTrue(PreferenceStore.getBoolean2("ProxyStopped", again));
		ProxyServiceRunner.stopRequested(proxy);
		assertEquals(screen.getString(R.string.vpn_state_off), text(screen, R.id.textView2));
	}
}
