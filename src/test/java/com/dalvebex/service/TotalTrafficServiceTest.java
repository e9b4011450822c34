package com.dalvebex.service;

import static com.albetor.android.Screen.text;
import static com.dalvebex.service.Meter.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.albetor.android.Device;
import com.albetor.android.Home;
import com.albetor.android.MyAppTrafficRanking;
import com.albetor.android.R;
import com.albetor.android.SettingWarnTrafficOver;
import com.albetor.android.TrafficOverWarnDay;
import com.dalvebex.db.TrafficDbHelper;
import com.dalvebex.db.TrafficDbHelper2;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.utils.TrafficStatsUpdater;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowUidTrafficStats.class)
public class TotalTrafficServiceTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final long tomorrow = midnight(LocalDate.now().plusDays(1));

	@Before
	public void setUp() {
		ShadowUidTrafficStats.reset();
		installApp();
	}

	@Test
	public void aDayOfMobileTrafficReachesTheMonthTheDayTableAndTheRanking() {
		set("IsPermanentNotification", true);
		set("Traffic_Combo_Total", 100);
		counters(1 * MB, 1 * MB);
		startFromHome();
		assertEquals(tomorrow, longPref("dayClearTime"));
		counters(5 * MB, 5 * MB);
		minutes(1);
		assertEquals(5 * 1024, longPref("GetDayUsedTraffic"));
		Notification ongoing = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(4862233);
		assertEquals("已用5.0MB  剩余95.0MB", text(ongoing.contentView.apply(app, new FrameLayout(app)), R.id.text_traffic_used_left));

		midnightPassed();
		assertEquals((startOfToday() - 1) + " " + 5 * 1024,
				query(new TrafficDbHelper(app, "DayUsedTraffic"), "select date || ' ' || traffic from dayused_traffic"));
		assertEquals(0, longPref("GetDayUsedTraffic"));
		assertEquals(tomorrow, longPref("dayClearTime"));
		assertEquals(5 * 1024, longPref("GetMonthUsedTraffic"));

		MyAppTrafficRanking ranking = Home.open(Home.tapTab(Home.start(), R.drawable.main_tab_ranking_todo));
		ListView list = (ListView) ranking.findViewById(R.id.listview);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("视频 4.0 MB", text(list.getAdapter().getView(0, null, list), R.id.textview_appranking_name,
				R.id.textview_appranking_size));
	}

	@Test
	public void anAppsTrafficAfterARebootIsCounted() {
		counters(1 * MB, 3 * MB);
		startFromHome();
		// the phone restarted: the app's counter begins again from zero
		counters(2 * MB, 1 * MB);
		minutes(1);
		MyAppTrafficRanking ranking = Home.open(Home.tapTab(Home.start(), R.drawable.main_tab_ranking_todo));
		ListView list = (ListView) ranking.findViewById(R.id.listview);
		assertEquals("视频 1.0 MB", text(list.getAdapter().getView(0, null, list), R.id.textview_appranking_name,
				R.id.textview_appranking_size));
	}

	@Test
	public void aMonthOverThePlanAndADayOverItsLimitWarnUntilRemindLater() {
		set("Traffic_Combo_Total", 2);
		set("PreWarnTrafficPerDay", 1.5f);
		set("IsWarnTrafficOver", true);
		set("TrafficOverWarnAgain", true);
		counters(3 * MB, 0);
		startFromHome();
		minutes(4);
		Map<String, Intent> warnings = started();
		Intent warning = warnings.get(SettingWarnTrafficOver.class.getName());
		assertTrue(warning.getBooleanExtra("ALLOVER", false));
		SettingWarnTrafficOver month = Home.open(warning);
		assertEquals("您本月流量已超额1.0MB，建议您断开网络。", text(month, R.id.message));
		month.findViewById(R.id.remind_later).performClick();
		TrafficOverWarnDay day = Home.open(warnings.get(TrafficOverWarnDay.class.getName()));
		assertEquals("今日使用流量超过1.5M啦，主人快收手！", text(day, R.id.warn_text));
		day.findViewById(R.id.day_button_1).performClick();
		minutes(5);
		assertTrue(started().isEmpty());
		midnightPassed();
		assertTrue(PreferenceStore.getBooleanDefaultTrue("TrafficOverWarnDayAgain", app));
	}

	@Test
	public void screenOnAfterALongScreenOffTellsTheTrafficUsedMeanwhile() {
		set("IsWarnTrafficOver", true);
		set("IsScreenWarn", true);
		counters(1 * MB, 0);
		startFromHome();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle(1);
		counters(3 * MB, 0);
		// the screen went off a quarter of an hour ago
		set("ScreenOffTime", System.currentTimeMillis() - 15 * 60 * 1000L);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		idle(1);
		Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(4862237);
		assertTrue(n.tickerText.toString().endsWith("至现在总共消耗2.0 MB流量"));
	}

	@Test
	public void theMonthStartsAgainOnTheBillingDay() {
		set("Balance_Day", LocalDate.now().getDayOfMonth());
		set("clearDay", startOfToday());
		set("GetMonthUsedTraffic", 90 * 1024L);
		counters(1 * MB, 1 * MB);
		Device.appCounted(UID, 0, 3 * MB);
		startFromHome();
		assertEquals(0, longPref("GetMonthUsedTraffic"));
		assertEquals("0", query(new TrafficDbHelper2(app, "MyAppUsedTraffic"), "select actual_traffic_3g from app_day_used_traffic"));
		assertTrue(PreferenceStore.getBoolean2("TrafficOverWarnAgain", app) && PreferenceStore.getBoolean2("warn_again", app));
		assertEquals(midnight(LocalDate.now().plusMonths(1)), longPref("clearDay"));
	}

	@Test
	public void theMonthRunsOnUntilTheNextBillingDay() {
		set("Balance_Day", LocalDate.now().plusDays(1).getDayOfMonth());
		set("GetMonthUsedTraffic", 90 * 1024L);
		counters(1 * MB, 0);
		startFromHome();
		assertEquals(tomorrow, longPref("clearDay"));
		assertEquals(91 * 1024, longPref("GetMonthUsedTraffic"));
	}

	@Test
	public void freeTimeTrafficCountsHalfOrNothingUpToItsAllowance() {
		set("free_time_switch", true);
		set("free_time_range", clock(-60) + "-" + clock(60));
		counters(1 * MB, 0);
		TrafficStatsUpdater.updateMobileTraffic(app, true);
		set("free_time_type", 1);
		assertEquals("half of 4 MB", 2048, dayKbAfter(5 * MB));
		set("free_time_type", 2);
		set("free_time_traffic", 3072L);
		assertEquals("2 MB of the 3 MB allowance", 2048, dayKbAfter(7 * MB));
		assertEquals("1 MB more than the allowance", 3072, dayKbAfter(9 * MB));
		set("free_time_range", clock(120) + "-" + clock(180));
		assertEquals("outside the free hours", 4096, dayKbAfter(10 * MB));
	}

	@Test
	public void anAppOverItsDayLimitWarnsOnceADay() {
		Device.running(APP);
		set("DayLimit" + UID, 2.0f);
		counters(1 * MB, 1 * MB);
		startFromHome();
		counters(5 * MB / 2, 5 * MB / 2);
		minutes(4);
		assertTrue("1.5 MB is within a 2 MB limit", started().isEmpty());
		counters(4 * MB, 4 * MB);
		minutes(5);
		Intent warning = started().get(SettingWarnTrafficOver.class.getName());
		assertTrue(warning.getBooleanExtra("APPOVER", false));
		assertEquals("视频", warning.getStringExtra("APPNAME"));
		minutes(5);
		assertTrue(started().isEmpty());
		midnightPassed();
		assertTrue(PreferenceStore.getBooleanDefaultTrue("DayLimitBoolean" + UID, app));
	}

	/** The day the meter counts ends: its next count starts a new day. */
	private void midnightPassed() {
		set("dayClearTime", startOfToday());
		minutes(1);
	}

	private long dayKbAfter(long mobileBytes) {
		counters(mobileBytes, 0);
		TrafficStatsUpdater.updateMobileTraffic(app, false);
		return longPref("GetDayUsedTraffic");
	}

	private static String clock(int minutesFromNow) {
		return new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis() + minutesFromNow * 60000L));
	}

	/** The screens started since the last look, by class. */
	private Map<String, Intent> started() {
		Map<String, Intent> started = new HashMap<String, Intent>();
		for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null;)
			started.put(next.getComponent().getClassName(), next);
		return started;
	}

	private static String query(SQLiteOpenHelper db, String sql) {
		try {
			return DatabaseUtils.stringForQuery(db.getReadableDatabase(), sql, null);
		} finally {
			db.close();
		}
	}
}
