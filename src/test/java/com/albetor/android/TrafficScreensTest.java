package com.albetor.android;

import static com.albetor.android.Screen.text;
import static com.dalvebex.service.Meter.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.albetor.stub.PhoneLocationServer;
import com.dalvebex.db.TrafficDbHelper;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.view.HeaderRefreshLinearView;
import com.dalvebex.view.ProgressView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.DecimalFormat;
import java.time.LocalDate;

/** The monitor screens, opened from their home-screen tabs, and the warnings the meter opens. */
@RunWith(RobolectricTestRunner.class)
public class TrafficScreensTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private PhoneLocationServer lookup;

	@After
	public void tearDown() {
		if (lookup != null)
			lookup.stop();
	}

	@Test
	public void theMonitorShowsTheMonthAgainstThePlanAndCountsAgainOnPull() {
		plan(100, 120);
		TabTrafficMonitor screen = Home.open(Home.tapTab(Home.start(), R.drawable.main_tab_2));
		assertEquals("流量超额20%,请节约使用或加购流量 本月超额 20.0MB", text(screen, R.id.status_text, R.id.left_label, R.id.left_text));
		LinearLayout details = (LinearLayout) screen.findViewById(R.id.layout_traffic_details);
		ProgressView bar = (ProgressView) details.getChildAt(details.getChildCount() - 1);
		assertEquals(1f, bar.progress, 0f);

		plan(100, 40);
		HeaderRefreshLinearView pulled = (HeaderRefreshLinearView) screen.findViewById(R.id.contentLayout);
		Screen.pull(pulled);
		idle(1);
		assertEquals(0.4f, bar.progress, 0.001f);
		// what is left is spread over the days up to the next billing day (the 1st)
		int days = LocalDate.now().lengthOfMonth() - LocalDate.now().getDayOfMonth() + 1;
		assertEquals("流量充足，请放心使用 60.0MB " + new DecimalFormat("0.0").format(60f / days) + "MB",
				text(screen, R.id.status_text, R.id.left_text, R.id.traffic_combo_percent));
	}

	@Test
	public void theFirstVisitLooksUpTheAreaAndOperatorOfTheNumber() throws Exception {
		lookup = new PhoneLocationServer();
		lookup.start();
		shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number("18605711234");
		Home.open(Home.tapTab(Home.start(), R.drawable.main_tab_2));
		Wait.until(() -> !PreferenceStore.getString2("DefaultQueryNumber", app).isEmpty());
		assertEquals("浙江", PreferenceStore.getString2("AreaName", app));
		assertEquals(10, PreferenceStore.getIntOrZero("AreaPosition", app));
		assertEquals("联通", PreferenceStore.getString2("OperatorName", app));
		assertEquals("10010", PreferenceStore.getString2("DefaultQueryNumber", app));
	}

	@Test
	public void theDetailListsTodayThenEachCountedDayOfTheMonthOnce() {
		installApp();
		Device.appCounted(UID, 2 * MB, 4 * MB);
		set("WifiDayTraffic", 1536L);
		LocalDate first = LocalDate.now().withDayOfMonth(1);
		dayCounted(midnight(first) + 1000, 5120, 300);
		dayCounted(midnight(first) + 2000, 300, 2048);

		ActivityController<TrafficUsedDetail> shown = Robolectric.buildActivity(TrafficUsedDetail.class,
				Home.tapTab(Home.start(), R.drawable.main_tab_monthtraffic_todo)).setup();
		// the day rows read at the resume are closed at the pause
		Cursor read = ReflectionHelpers.getField(shown.get(), "cursor");
		shown.pause();
		assertTrue(read.isClosed());
		shown.resume();
		ListView list = (ListView) shown.get().findViewById(R.id.usage_list);
		assertEquals(3, list.getAdapter().getCount());
		int[] row = { R.id.textview_trafficused_detail_day, R.id.textview_trafficused_detail_download,
				R.id.textview_trafficused_detail_upload };
		assertEquals(LocalDate.now() + " 2.0 MB 1.5 MB", row(list, 0, row));
		assertEquals(first + " 300 KB 2.0 MB", row(list, 1, row));
		assertEquals(first + " 5.0 MB 300 KB", row(list, 2, row));
	}

	@Test
	public void theRankingComparesTheMonthAndTodayWithTheTopApp() {
		installApp();
		Device.installApp(10124, "com.example.maps", "地图");
		// the video app used nothing today
		Device.appCounted(UID, 0, 4 * MB);
		Device.appCounted(10124, 512 * 1024, 1 * MB);
		MyAppTrafficRanking screen = Home.open(Home.tapTab(Home.start(), R.drawable.main_tab_ranking_todo));
		ListView list = (ListView) screen.findViewById(R.id.listview);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("视频 4.0 MB 100", rank(list, 0));
		assertEquals("地图 1.0 MB 25", rank(list, 1));

		screen.findViewById(R.id.today_button).performClick();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("地图 512.0 kB 100", rank(list, 0));
	}

	@Test
	public void theRankingsEmptyNoticeFollowsTheSelectedTab() {
		installApp();
		Device.appCounted(UID, 0, 4 * MB);
		MyAppTrafficRanking screen = Home.open(Home.tapTab(Home.start(), R.drawable.main_tab_ranking_todo));
		View empty = screen.findViewById(R.id.empty_layout);
		assertEquals(View.GONE, empty.getVisibility());
		screen.findViewById(R.id.today_button).performClick();
		assertEquals(View.VISIBLE, empty.getVisibility());
		screen.findViewById(R.id.month_button).performClick();
		assertEquals(View.GONE, empty.getVisibility());
	}

	@Test
	public void theRemainScreenTellsWhatTheRestOfThePlanIsWorth() {
		assertNull(Home.tapTab(Home.start(), R.drawable.main_tab_leave_todo));
		assertEquals("请先设置套餐", ShadowToast.getTextOfLatestToast());

		plan(100, 97);
		TrafficRemainActivity screen = Home.open(Home.tapTab(Home.start(), R.drawable.main_tab_leave_todo));
		assertEquals("3.0MB 流量已使用97%，请节约使用 600页 1小时30分钟 2分钟", text(screen, R.id.TrafficRemaining,
				R.id.status_text, R.id.time_ward_text, R.id.time_words_text, R.id.time_ten_min_text));
	}

	@Test
	public void theWarningsRemindLaterTurnDataOffOrClose() {
		plan(100, 95);
		set("warn_again", true);
		SettingWarnTrafficOver month = warning(new Intent());
		assertEquals("流量不足提醒 您本月剩余流量5.0MB，为避免超额，建议您合理使用。", text(month, R.id.title_msg, R.id.message));
		month.findViewById(R.id.remind_later).performClick();
		assertTrue(month.isFinishing());
		assertFalse(PreferenceStore.getBoolean2("warn_again", app));

		SettingWarnTrafficOver appOver = warning(new Intent().putExtra("APPOVER", true));
		appOver.findViewById(R.id.disable_data).performClick();
		assertTrue(appOver.isFinishing());
	}

	private void plan(int totalMb, int usedMb) {
		set("Traffic_Combo_Total", totalMb);
		set("GetMonthUsedTraffic", usedMb * 1024L);
	}

	private void dayCounted(long date, long mobileKb, long wifiKb) {
		SQLiteDatabase db = new TrafficDbHelper(app, "DayUsedTraffic").getWritableDatabase();
		db.execSQL("insert into dayused_traffic (date, traffic, wifi) values (?, ?, ?)", new Object[] { date, mobileKb, wifiKb });
		db.close();
	}

	/** The warning as the meter service opens it. */
	private SettingWarnTrafficOver warning(Intent extras) {
		Intent intent = new Intent(app, SettingWarnTrafficOver.class).putExtras(extras).addFlags(335544320);
		return Robolectric.buildActivity(SettingWarnTrafficOver.class, intent).setup().get();
	}

	private static String row(ListView list, int position, int... ids) {
		return text(list.getAdapter().getView(position, null, list), ids);
	}

	/** A ranking row: name, size and the bar's length against the top app. */
	private static String rank(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		return text(row, R.id.textview_appranking_name, R.id.textview_appranking_size) + " "
				+ ((ProgressBar) row.findViewById(R.id.progressbar_appranking_percentage)).getSecondaryProgress();
	}
}
