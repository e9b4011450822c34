package com.dalvebex.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.albetor.android.Device;
import com.albetor.android.Home;
import com.dalvebex.utils.PreferenceStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrafficStats;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

/** Test helper: the phone's traffic counters, the app they count, and the meter service the home screen starts. */
public final class Meter {
	public static final int UID = 10123;
	public static final long MB = 1024 * 1024;
	public static final String APP = "com.example.video";

	/** Installs "视频" (uid UID, package APP), an app that may use the network. */
	public static void installApp() {
		Device.installApp(UID, APP, "视频");
	}

	/** Bytes moved since boot (ShadowUidTrafficStats): all over mobile data, appBytes of them by "视频". */
	public static void counters(long mobileBytes, long appBytes) {
		ShadowTrafficStats.setMobileRxBytes((int) mobileBytes);
		ShadowTrafficStats.setMobileTxBytes(0);
		ShadowTrafficStats.setTotalRxBytes((int) mobileBytes);
		ShadowTrafficStats.setTotalTxBytes(0);
		ShadowUidTrafficStats.setUidBytes(UID, appBytes);
	}

	/** Opens the home screen and runs the meter service it starts, up to its first count 3 s later. */
	public static TotalTrafficService startFromHome() {
		Home.start();
		Intent started;
		do {
			started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		} while (!started.getComponent().getClassName().equals(TotalTrafficService.class.getName()));
		TotalTrafficService.cycleCount = 0;
		TotalTrafficService service = Robolectric.buildService(TotalTrafficService.class, started).create().startCommand(0, 1).get();
		idle(3);
		return service;
	}

	/** Lets the meter count n more times, a minute apart. */
	public static void minutes(int n) {
		idle(60 * n);
	}

	public static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Stores a preference the way the app's own screens do. */
	public static void set(String key, Object value) {
		Application app = RuntimeEnvironment.getApplication();
		if (value instanceof Integer)
			PreferenceStore.putInt(key, (Integer) value, app);
		else if (value instanceof Long)
			PreferenceStore.putLong(key, (Long) value, app);
		else if (value instanceof Float)
			PreferenceStore.putFloat(key, (Float) value, app);
		else if (value instanceof Boolean)
			PreferenceStore.putBoolean(key, (Boolean) value, app);
		else
			PreferenceStore.putString(key, (String) value, app);
	}

	public static long longPref(String key) {
		return PreferenceStore.getLongOrZero(key, RuntimeEnvironment.getApplication());
	}

	public static long startOfToday() {
		return midnight(LocalDate.now());
	}

	public static long midnight(LocalDate day) {
		return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}
}
