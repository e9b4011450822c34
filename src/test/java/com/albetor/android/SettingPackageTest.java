package com.albetor.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvebex.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingPackageTest {

	@Test
	public void overThePlanTheMonitorOpensPackOrderingBySms() {
		MainActivity home = Home.start();
		PreferenceStore.putInt("Traffic_Combo_Total", 100, home);
		PreferenceStore.putLong("GetMonthUsedTraffic", 150 * 1024, home);
		TabTrafficMonitor monitor = Home.open(Home.tapTab(home, R.drawable.main_tab_2));
		monitor.findViewById(R.id.status_layout).performClick();
		Intent packs = shadowOf(monitor).getNextStartedActivity();

		String[] areas = home.getResources().getStringArray(R.array.area_name_list);
		choose(Home.<SettingPackage>open(packs), R.id.area_row, Arrays.asList(areas).indexOf("广东"));
		SettingPackage screen = Home.open(packs);
		assertEquals(View.GONE, screen.findViewById(R.id.order_button).getVisibility());
		choose(screen, R.id.operator_row, 0);
		assertEquals("广东", ((TextView) screen.findViewById(R.id.area_value)).getText().toString());
		assertEquals("移动", ((TextView) screen.findViewById(R.id.operator_value)).getText().toString());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.order_button).getVisibility());

		Home.<SettingPackage>open(packs).findViewById(R.id.order_button).performClick();
		AlertDialog order = ShadowAlertDialog.getLatestAlertDialog();
		((Spinner) order.findViewById(R.id.order_spinner)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		order.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("10086", sms.getDestinationAddress());
		assertEquals("KTLLB10", sms.getText());
	}

	private static void choose(SettingPackage screen, int row, int item) {
		screen.findViewById(row).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}
}
