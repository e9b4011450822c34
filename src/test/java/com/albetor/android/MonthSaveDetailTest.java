package com.albetor.android;

import static com.albetor.android.Screen.text;
import static com.albetor.android.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalvebex.utils.PreferenceStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.time.LocalDate;

/** This billing period's saved traffic, kept in the month file, refreshed from the server at most once a minute. */
@RunWith(RobolectricTestRunner.class)
public class MonthSaveDetailTest {
	@Rule
	public final ApiServerRule api = new ApiServerRule();

	@Test
	public void showsThePeriodFromTheServerAndReloadsAfterAMinute() throws Exception {
		Device.installApp(10200, "com.app0", "应用0");
		String today = LocalDate.now().toString();
		api.records(today + " null com.app0 3145728 1048576",
				LocalDate.now().withDayOfMonth(1).minusDays(1) + " null com.app0 9437184 0");
		MonthSaveDetail screen = Home.open(Home.tapTab(Home.start(), R.drawable.main_tab_monthsave_todo));
		until(() -> text(screen, R.id.savedText).equals("2.0MB"));
		assertEquals("3.0MB", text(screen, R.id.totalText));
		assertEquals("1.0MB", text(screen, R.id.free_usedText));
		assertEquals(2, MonthSaveDetail.records.size());
		// no storage card: the month file is in the app's files
		String month = today.substring(0, 4) + today.substring(5, 7);
		assertTrue(new File(screen.getFilesDir(), month + ".bin").exists());

		// opened again within the minute: the month file, not the server (a load, had one been
		// started, would run on the main thread here and be over once the opening is)
		api.records(today + " null com.app0 1048576 0");
		PreferenceStore.putString("Get_Server_Traffic_Time", "", screen);
		Intent tab = Home.tapTab(Home.start(), R.drawable.main_tab_monthsave_todo);
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		MonthSaveDetail again = Home.open(tab);
		shadowOf(Looper.getMainLooper()).idle();
		ShadowPausedAsyncTask.overrideExecutor(null);
		assertEquals("", PreferenceStore.getString2("Get_Server_Traffic_Time", again));
		assertEquals("2.0MB", text(again, R.id.savedText));

		PreferenceStore.putLong("GetTrafficFromServerTime", System.currentTimeMillis() - 61000, again);
		MonthSaveDetail later = Home.open(Home.tapTab(Home.start(), R.drawable.main_tab_monthsave_todo));
		until(() -> text(later, R.id.savedText).equals("3.0MB"));

		// opened every 40 s: the minute counts from the last load, not the last opening
		api.records(today + " null com.app0 1048576 0");
		PreferenceStore.putLong("GetTrafficFromServerTime", System.currentTimeMillis() - 40000, later);
		Home.open(Home.tapTab(Home.start(), R.drawable.main_tab_monthsave_todo));
		long stored = PreferenceStore.getLongOrZero("GetTrafficFromServerTime", later);
		PreferenceStore.putLong("GetTrafficFromServerTime", stored - 40000, later);
		MonthSaveDetail fourth = Home.open(Home.tapTab(Home.start(), R.drawable.main_tab_monthsave_todo));
		until(() -> text(fourth, R.id.savedText).equals("4.0MB"));
	}
}
