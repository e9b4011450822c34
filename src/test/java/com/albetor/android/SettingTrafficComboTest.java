package com.albetor.android;

import static com.albetor.android.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvebex.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.DecimalFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingTrafficComboTest {

	@Test
	public void planTotalAndBillingDaySetInTheDialogsReachTheMonitor() {
		Intent tab = Home.tapTab(Home.start(), R.drawable.main_tab_2);
		ActivityController<TabTrafficMonitor> monitor = Robolectric.buildActivity(TabTrafficMonitor.class, tab).setup();
		monitor.get().findViewById(R.id.btn_traffic_combo).performClick();
		Intent plan = shadowOf(monitor.get()).getNextStartedActivity();

		SettingTrafficCombo combo = Home.open(plan);
		combo.findViewById(R.id.account_row).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.combo_total_text)).setText("1000");
		dialog.findViewById(R.id.floatwindow_ok).performClick();
		assertEquals(1000, PreferenceStore.getInt2("Traffic_Combo_Total", combo, -1));

		// the billing day is today's day of the month: the next cycle starts a month from today
		LocalDate today = LocalDate.now();
		combo = Home.open(plan);
		combo.findViewById(R.id.cycle_row).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(today.getDayOfMonth() - 1);
		assertEquals(today.getDayOfMonth() + "日", ((TextView) combo.findViewById(R.id.balance_day)).getText().toString());
		assertEquals(today.getDayOfMonth(), PreferenceStore.getIntOrZero("Balance_Day", combo));

		monitor.pause().resume();
		ZoneId zone = ZoneId.systemDefault();
		long days = Duration.between(today.atStartOfDay(zone), today.plusMonths(1).atStartOfDay(zone)).toDays();
		assertEquals("1000.0MB", text(monitor.get(), R.id.left_text));
		assertEquals(new DecimalFormat("0.0").format(1000f / days) + "MB", text(monitor.get(), R.id.traffic_combo_percent));
	}

	/** Every row answers its click: the handlers switch on the numbers the rows are pinned to. */
	@Test
	public void everyRowOpensItsDialogOrTogglesItsSetting() {
		PreferenceStore.putBoolean("IsWarnTrafficOver", true, Robolectric.setupActivity(SettingTrafficCombo.class));
		int[] dialogRows = { R.id.account_row, R.id.query_row, R.id.cycle_row, R.id.price_row, R.id.sms_row, R.id.area_row,
				R.id.warn_day_row, R.id.free_time_traffic_type_row, R.id.free_traffic_amount, R.id.free_time_traffic_row };
		for (int row : dialogRows) {
			Dialog before = ShadowDialog.getLatestDialog();
			Robolectric.setupActivity(SettingTrafficCombo.class).findViewById(row).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertNotSame("row " + row, before, ShadowDialog.getLatestDialog());
			assertTrue(ShadowDialog.getLatestDialog().isShowing());
		}
		SettingTrafficCombo combo = Robolectric.setupActivity(SettingTrafficCombo.class);
		combo.findViewById(R.id.warn_over_row).performClick();
		combo.findViewById(R.id.warn_screen_row).performClick();
		combo.findViewById(R.id.free_time_switch_row).performClick();
		assertEquals(false, PreferenceStore.getBoolean2("IsWarnTrafficOver", combo));
		assertEquals(true, PreferenceStore.getBoolean2("IsScreenWarn", combo));
		assertEquals(true, PreferenceStore.getBoolean2("free_time_switch", combo));
		combo.findViewById(R.id.btn_back).performClick();
		assertTrue(combo.isFinishing());
	}

	@Test
	public void theFreeTimeAmountIsComparedInTheUnitItIsStoredIn() {
		SettingTrafficCombo combo = Robolectric.setupActivity(SettingTrafficCombo.class);
		PreferenceStore.putLong("free_time_traffic_used", 1024, combo);
		combo.findViewById(R.id.free_time_traffic_row).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((TextView) dialog.findViewById(R.id.show_traffic_amount)).setText("1024");
		dialog.findViewById(R.id.floatwindow_ok).performClick();
		assertEquals(1024L * 1024, PreferenceStore.getLong2("free_time_traffic_used", combo, -1L));
	}

	@Test
	public void aNumberThatDoesNotParseKeepsTheDialogAndTheSetting() {
		SettingTrafficCombo combo = Robolectric.setupActivity(SettingTrafficCombo.class);
		combo.findViewById(R.id.account_row).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.combo_total_text)).setText("99999999999");
		dialog.findViewById(R.id.floatwindow_ok).performClick();
		assertTrue(dialog.isShowing());
		assertEquals(-1, PreferenceStore.getInt2("Traffic_Combo_Total", combo, -1));

		// where decimals are written with a comma, the used amount is filled in as "0,00"
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			combo = Robolectric.setupActivity(SettingTrafficCombo.class);
			combo.findViewById(R.id.query_row).performClick();
			dialog = ShadowDialog.getLatestDialog();
			dialog.findViewById(R.id.floatwindow_ok).performClick();
			assertTrue(dialog.isShowing());
			assertEquals(-1L, PreferenceStore.getLong2("GetMonthUsedTraffic", combo, -1L));
		} finally {
			Locale.setDefault(locale);
		}
	}
}
