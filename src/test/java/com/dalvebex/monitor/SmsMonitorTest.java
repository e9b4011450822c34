package com.dalvebex.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.TextView;

import com.albetor.android.Home;
import com.albetor.android.MainActivity;
import com.albetor.android.R;
import com.albetor.android.TabTrafficMonitor;
import com.dalvebex.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SmsMonitorTest {

	@Test
	public void theQueryFromTheMonitorIsSentAndTheOperatorsReplySetsTheMonthUsed() throws Exception {
		MainActivity home = Home.start();
		PreferenceStore.putInt("Traffic_Combo_Total", 100, home);
		Intent tab = Home.tapTab(home, R.drawable.main_tab_2);
		ActivityController<TabTrafficMonitor> monitor = Robolectric.buildActivity(TabTrafficMonitor.class, tab).setup();
		monitor.get().findViewById(R.id.btn_traffic_calibrate).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.floatwindow_sms).performClick();
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertSent("10086", "CXLL");

		receive(home, "10086", "尊敬的客户，您本月已使用GPRS流量45.5M，剩余54.5M。");
		assertEquals(46592, PreferenceStore.getLongOrZero("GetMonthUsedTraffic", home));
		monitor.pause().resume();
		assertEquals("45.5MB", ((TextView) monitor.get().findViewById(R.id.usedTx)).getText().toString());
	}

	@Test
	public void theCorrectionAlarmSendsTheOperatorsQueryAndItsReplyIsInterceptedOnce() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		PreferenceStore.putInt("OperatorPosition", 2, app);
		app.sendBroadcast(new Intent("correction.traffic.alarm.action"));
		idle();
		assertSent("10001", "108");
		assertTrue(PreferenceStore.getBoolean2("IsSmsIntercept", app));

		receive(app, "+8610001", "截至本日，您本月已使用国内流量25.36兆字节；剩余974.64兆字节。");
		assertEquals((long) (25.36f * 1024), PreferenceStore.getLongOrZero("GetMonthUsedTraffic", app));
		assertFalse(PreferenceStore.getBoolean2("IsSmsIntercept", app));
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertSent(String to, String text) {
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals(to, sms.getDestinationAddress());
		assertEquals(text, sms.getText());
	}

	/** Delivers an SMS as the phone does: an ordered SMS_RECEIVED broadcast carrying a GSM SMS-DELIVER PDU (UCS-2 text). */
	private static void receive(Context context, String from, String body) throws Exception {
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		String digits = from.replace("+", "");
		pdu.write(new byte[] { 0x00, 0x04, (byte) digits.length(), (byte) (from.startsWith("+") ? 0x91 : 0x81) });
		String bcd = digits.length() % 2 == 1 ? digits + "F" : digits;
		for (int i = 0; i < bcd.length(); i += 2) {
			pdu.write(Integer.parseInt("" + bcd.charAt(i + 1) + bcd.charAt(i), 16));
		}
		pdu.write(new byte[] { 0x00, 0x08, 0x52, 0x10, 0x01, 0x21, 0x43, 0x65, 0x23 });
		byte[] text = body.getBytes("UTF-16BE");
		pdu.write(text.length);
		pdu.write(text);
		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
		sms.putExtra("pdus", new Object[] { pdu.toByteArray() });
		sms.putExtra("format", "3gpp");
		context.sendOrderedBroadcast(sms, null);
		idle();
	}
}
