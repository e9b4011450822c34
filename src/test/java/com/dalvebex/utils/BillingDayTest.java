package com.dalvebex.utils;

import static com.dalvebex.service.Meter.midnight;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

/** The start of the next billing cycle: the plan settings store it as "clearDay" and the monitor counts the days to it. */
@RunWith(RobolectricTestRunner.class)
public class BillingDayTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final LocalDate today = LocalDate.now();

	@Test
	public void onTheBillingDayTheNextCycleStartsAMonthLater() {
		assertEquals(midnight(today.plusMonths(1)), nextCycle(today.getDayOfMonth()));
	}

	@Test
	public void anUnsetBillingDayIsTheFirst() {
		assertEquals(midnight(today.plusMonths(1).withDayOfMonth(1)), nextCycle(0));
	}

	@Test
	public void billingDay31FallsOnTheLastDayOfAShorterMonth() {
		LocalDate next = today.plusMonths(1);
		LocalDate end = today.getDayOfMonth() < today.lengthOfMonth() ? today.withDayOfMonth(today.lengthOfMonth())
				: next.withDayOfMonth(next.lengthOfMonth());
		assertEquals(midnight(end), nextCycle(31));
	}

	private long nextCycle(int billingDay) {
		PreferenceStore.putInt("Balance_Day", billingDay, context);
		return DateUtil.getBalanceCycleStart(context);
	}
}
