package com.dalvebex.monitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dalvebex.service.TotalTrafficService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class BootMonitorTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void bootStartsTheMeterWhichWakesItselfEveryFourHours() throws Exception {
		app.sendBroadcast(new Intent("android.intent.action.BOOT_COMPLETED"));
		Intent started = startedService();
		Robolectric.buildService(TotalTrafficService.class, started).create().startCommand(0, 1);

		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
		assertEquals(4 * 3600 * 1000L, alarm.getIntervalMs());
		alarm.operation.send();
		assertEquals(started.toString(), startedService().toString());
	}

	private Intent startedService() {
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(TotalTrafficService.class.getName(), started.getComponent().getClassName());
		assertEquals(TotalTrafficService.ACTION_START_SERVICE, started.getAction());
		return started;
	}
}
