package com.albetor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.albetor.android.matoid.service.iptables.ProxyService;
import com.albetor.android.matoid.service.iptables.ProxyServiceRunner;
import com.albetor.android.matoid.service.mtunnel.Config;
import com.albetor.android.matoid.service.mtunnel.HttpHandler;
import com.albetor.android.matoid.service.mtunnel.TunnelProbe;
import com.dalvebex.domain.ProxyAddress;
import com.dalvebex.monitor.AlarmReceiver;
import com.dalvebex.monitor.BootMonitor;
import com.dalvebex.utils.ConnectionChecker;
import com.dalvebex.utils.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

/** Traffic saving turned on and off from the screens and notifications that offer it (iptables path: no tun here). */
@RunWith(RobolectricTestRunner.class)
public class SavingOnOffTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private ServiceController<ProxyService> service;

	@After
	public void stop() {
		if (service != null && ProxyService.isRunning()) {
			service.destroy();
		}
		newProcess();
	}

	/** The proxy address lives in statics: in a process that the splash did not start, none is set. */
	@Before
	public void newProcess() {
		ReflectionHelpers.setStaticField(ProxyAddress.class, "defaultHost", null);
		ReflectionHelpers.setStaticField(ProxyAddress.class, "host", null);
		ReflectionHelpers.setStaticField(ProxyAddress.class, "port", 0);
	}

	private Intent notificationScreen(int id) {
		Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(id);
		assertNotNull(notification);
		return shadowOf(notification.contentIntent).getSavedIntent();
	}

	@Test
	public void theFirstStartDialogTurnsSavingOnAndItsNotificationTurnsItOff() throws Exception {
		// the preferred APN of a phone on a NET APN
		Device.content("telephony", new String[] { "name", "apn" }, new Object[] { "中国移动 (China Mobile) GPRS", "cmnet" });
		MainActivity home = Home.start();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		service = ProxyServiceRunner.startRequested();
		assertTrue(ProxyService.isRunning());
		assertEquals(home.getString(R.string.state_opened), home.statusText.getText().toString());
		// the nat rule text stays hidden (decrypt gives it back as it is), so no uid or port is put in:
		// the root shell got the owner rule's text with the default rules' text after it
		String rules = "uZ1iJVcVSKnFq9xZcaiZ2s/RVW6k6dmNu8Msq3XucCVrV3jzlTLQty2Do/nAGv8NszbIRvHpsw9vkOLjgldeLg=="
				+ "G0kZ9CP0B+dff3WngpX0YP";
		assertTrue(ShadowLog.getLogsForTag("ConnectionChecker").stream().anyMatch(log -> log.msg.contains(rules)));

		// its notification opens the stop screen: "main" goes back home and leaves saving on
		Intent stopScreen = shadowOf(shadowOf(service.get()).getLastForegroundNotification().contentIntent).getSavedIntent();
		ShutDownActivity screen = Home.open(stopScreen);
		screen.findViewById(R.id.main_button).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(ProxyService.isRunning());

		int tunnel = HttpHandler.getBindPortFrom();
		File iptablesLog = new File(app.getFilesDir(), "iptables.log");
		iptablesLog.delete();
		screen = Home.open(stopScreen);
		screen.findViewById(R.id.stop_button).performClick();
		ProxyServiceRunner.stopRequested(service);
		assertFalse(ProxyService.isRunning());
		assertFalse(ConnectionChecker.checkConnection(tunnel, true));
		assertTrue(new String(Files.readAllBytes(iptablesLog.toPath())).contains("-t nat -F OUTPUT"));
		assertEquals(home.getString(R.string.state_unopened), home.statusText.getText().toString());
	}

	@Test
	public void atBootTheOfferToStartComesAndTurnsSavingOn() throws Exception {
		// as the first launch and the last registration left them
		PreferenceStore.putBoolean("IsBootStart", true, app);
		PreferenceStore.putString("Proxy_Apn_Host", "localhost", app);
		PreferenceStore.putString("Proxy_Apn_Port", "18081", app);
		new BootMonitor().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		// the offer comes 30 s (of real time) after the boot
		Wait.until(() -> shadowOf(app).peekNextStartedActivity() != null, 40000);
		StartProxyActivity offer = Home.open(shadowOf(app).getNextStartedActivity());
		offer.findViewById(R.id.start_button).performClick();
		assertTrue(offer.isFinishing());
		service = ProxyServiceRunner.startRequested();
		assertTrue(ProxyService.isRunning());
		// the tunnel was handed the registered compression proxy
		assertEquals(18081, Config.Settings.PARSER.parseFrom(TunnelProbe.settings(3)).getIntField5());
	}

	@Test
	public void theReminderOfTheAlarmTurnsSavingOn() throws Exception {
		new AlarmReceiver().onReceive(app, new Intent("push.message.alarm.action"));
		PushMessage reminder = Home.open(notificationScreen(4862234));
		assertEquals(View.VISIBLE, reminder.findViewById(R.id.iwarning).getVisibility());
		reminder.findViewById(R.id.enablebtn).performClick();
		assertTrue(reminder.isFinishing());
		service = ProxyServiceRunner.startRequested();
		assertTrue(ProxyService.isRunning());
	}
}
