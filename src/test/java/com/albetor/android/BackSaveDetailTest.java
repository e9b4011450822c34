package com.albetor.android;

import static com.albetor.android.Screen.text;
import static com.albetor.android.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.utils.TrafficRecord;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.LocalDate;

/** Saved traffic per app of the last four billing periods, one page each. */
@RunWith(RobolectricTestRunner.class)
public class BackSaveDetailTest {
	@Rule
	public final ApiServerRule api = new ApiServerRule();

	private static ListView list(BackSaveDetail screen, int page) {
		return (ListView) page(screen, page).findViewById(R.id.back_save_list);
	}

	private static String label(BackSaveDetail screen, int page, int row) {
		return ((TrafficRecord) list(screen, page).getAdapter().getItem(row)).getLabel();
	}

	@Test
	public void pagesListTheAppsOfTheirPeriodsAndReload() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		PreferenceStore.putInt("UseDefaultBgInt", 6, RuntimeEnvironment.getApplication());
		LocalDate month = LocalDate.now().withDayOfMonth(1);
		for (int k = 0; k < 4; k++) {
			Device.installApp(10200 + k, "com.app" + k, "应用" + k);
			api.records(month.minusMonths(k) + " null com.app" + k + " 2097152 1048576");
		}
		BackSaveDetail screen = Home.open(Home.tapTab(Home.start(), R.drawable.main_tab_backsave_todo));
		assertEquals(3, screen.pager.getCurrentItem());
		assertEquals(View.GONE, screen.findViewById(R.id.middle_bg).getVisibility());
		for (int page = 0; page < 4; page++) {
			int p = page;
			until(() -> list(screen, p).getAdapter().getCount() == 2);
			assertEquals("应用" + (3 - page), label(screen, page, 0));
			assertEquals("其他", label(screen, page, 1));
			LocalDate start = month.minusMonths(3 - page);
			assertEquals(start.getYear() + "年" + start.getMonthValue() + "月", text(page(screen, page), R.id.back_saved_top_time));
			assertEquals("1.0MB", text(page(screen, page), R.id.total_saved));
		}

		// the month files are on the storage card
		for (int k = 0; k < 4; k++) {
			String name = month.minusMonths(k).toString().substring(0, 7).replace("-", "") + ".bin";
			assertTrue(new File(Environment.getExternalStorageDirectory(), "mato/data/" + name).exists());
		}

		// the arrows of page 2 move one page back and forth
		screen.page2.findViewById(R.id.imagebutton_arrow_previous).performClick();
		assertEquals(0, screen.pager.getCurrentItem());
		screen.page2.findViewById(R.id.imagebutton_arrow_next).performClick();
		assertEquals(2, screen.pager.getCurrentItem());

		// reload: the server has more for this period
		api.records(LocalDate.now() + " null com.app3 3145728 0");
		screen.findViewById(R.id.refreshBtn).performClick();
		until(() -> text(page(screen, 3), R.id.total_saved).equals("4.0MB"));
		assertEquals("应用3", label(screen, 3, 0));
		assertEquals("应用0", label(screen, 3, 1));
	}

	@Test
	public void aScreenOpenedEveryHalfHourStillReloadsEachHour() throws Exception {
		Device.installApp(10200, "com.app0", "应用0");
		api.records(LocalDate.now() + " null com.app0 2097152 1048576");
		// last loaded 40 minutes ago: this opening shows what is kept
		PreferenceStore.putLong("GetTrafficFromServerTime", System.currentTimeMillis() - 40 * 60000,
				RuntimeEnvironment.getApplication());
		BackSaveDetail screen = Home.open(Home.tapTab(Home.start(), R.drawable.main_tab_backsave_todo));
		assertEquals(0, list(screen, 3).getAdapter().getCount());
		// half an hour later, 70 minutes after the load
		long stored = PreferenceStore.getLongOrZero("GetTrafficFromServerTime", screen);
		PreferenceStore.putLong("GetTrafficFromServerTime", stored - 30 * 60000, screen);
		BackSaveDetail later = Home.open(Home.tapTab(Home.start(), R.drawable.main_tab_backsave_todo));
		until(() -> list(later, 3).getAdapter().getCount() == 2);
	}

	private static View page(BackSaveDetail screen, int page) {
		return new View[] { screen.page1, screen.page2, screen.page3, screen.page4 }[page];
	}
}
