package com.dalvebex.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.albetor.android.ApiServerRule;
import com.albetor.android.Wait;
import com.dalvebex.task.TotalTrafficLoader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

/** Billing periods begin on Balance_Day (the last day of a shorter month) and end the day before the next one. */
@RunWith(RobolectricTestRunner.class)
public class BillingPeriodTest {
	@Rule
	public final ApiServerRule api = new ApiServerRule();
	private final Application app = RuntimeEnvironment.getApplication();
	private final LocalDate today = LocalDate.now();
	/** Billing days before, on and after today's date, and the last day of a month. */
	private final int[] days = { 1, today.getDayOfMonth(), Math.min(today.getDayOfMonth() + 1, 28), 31 };

	/** The first day of the period k periods back. */
	private LocalDate start(int billingDay, int k) {
		LocalDate month = today.getDayOfMonth() >= billingDay ? today : today.minusMonths(1);
		month = month.minusMonths(k);
		return month.withDayOfMonth(Math.min(billingDay, month.lengthOfMonth()));
	}

	@Test
	public void theFourPeriodsOfTheDetailScreens() {
		for (int b : days) {
			PreferenceStore.putInt("Balance_Day", b, app);
			for (int k = 0; k < 4; k++) {
				String[] period = DateUtil.getBillingPeriod(k, null, app);
				assertEquals("day " + b + ", period " + k, start(b, k).toString(), period[0]);
				assertEquals("day " + b + ", period " + k, (k == 0 ? today : start(b, k - 1).minusDays(1)).toString(), period[1]);
			}
		}
	}

	@Test
	public void theMonthTotalsCountFromThePeriodsFirstDay() throws Exception {
		api.start();
		for (int b : days) {
			PreferenceStore.putInt("Balance_Day", b, app);
			api.write("traffic.txt", start(b, 0) + " null com.a 3072 1024\n" + start(b, 0).minusDays(1) + " null com.a 9216 0\n");
			// what the last billing day's load left must not pass for this one's
			PreferenceStore.putLong("Month_Traffic_Saved", -1L, app);
			PreferenceStore.putLong("Traffic_Original_Month", -1L, app);
			boolean[] done = { false };
			new TotalTrafficLoader(new Handler(Looper.getMainLooper()) {
				@Override
				public void handleMessage(android.os.Message msg) {
					done[0] = true;
				}
			}, 1).startTask(new android.content.Context[] { app });
			Wait.until(() -> done[0]);
			assertEquals("day " + b, 2048, PreferenceStore.getLongOrZero("Month_Traffic_Saved", app));
			assertEquals("day " + b, 3072, PreferenceStore.getLongOrZero("Traffic_Original_Month", app));
		}
	}
}
