package com.dalvebex.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.albetor.android.ApiServerRule;
import com.albetor.android.R;
import com.albetor.android.SettingTrafficCombo;
import com.albetor.android.Wait;
import com.albetor.stub.ApiServer;
import com.dalvebex.utils.PreferenceStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UploadComboDetailTaskTest {
	@Rule
	public final ApiServerRule api = new ApiServerRule();

	@Test
	public void withSyncOnAChangedPlanIsUploadedWhenTheAlarmFires() throws Exception {
		ApiServer server = api.start();
		SettingTrafficCombo.clearPendingSync(); // a fresh process: no upload pending from earlier tests
		SettingTrafficCombo combo = Robolectric.setupActivity(SettingTrafficCombo.class);
		PreferenceStore.putBoolean("IsSynchronizationSetting", true, combo);
		PreferenceStore.putInt("Balance_Day", 15, combo);
		combo.findViewById(R.id.account_row).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.combo_total_text)).setText("2048");
		dialog.findViewById(R.id.floatwindow_ok).performClick();

		ShadowAlarmManager alarms = shadowOf((AlarmManager) combo.getSystemService(Context.ALARM_SERVICE));
		assertEquals(1, alarms.getScheduledAlarms().size());
		alarms.getNextScheduledAlarm().operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		Wait.until(() -> !server.readStore("upload_combo_detail").isEmpty());
		Map<?, ?> plan = (Map<?, ?>) server.readStore("upload_combo_detail").get(0).get("comboDetail");
		assertEquals(2048L, plan.get("comboTraffic"));
		assertEquals(15L, plan.get("payDay"));
	}
}
