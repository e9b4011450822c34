package com.albetor.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.dalvebex.db.TrafficDbHelper2;

import com.dalvebex.utils.ConnectionChecker;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** Test helper for the firewall, network-check and speed screens: the device they run on. */
public final class Device {

	/** Installs an app that may use the network, under this uid, with its mobile bytes of today (and of the period). */
	public static void installApp(Context context, String packageName, int uid, long mobileBytes) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.processName = packageName;
		info.applicationInfo.uid = uid;
		info.requestedPermissions = new String[] { "android.permission.INTERNET" };
		shadowOf(context.getPackageManager()).installPackage(info);
		SQLiteDatabase db = new TrafficDbHelper2(context, "MyAppUsedTraffic").getWritableDatabase();
		ContentValues row = new ContentValues();
		row.put("uid", uid);
		row.put("dayused", mobileBytes);
		row.put("actual_traffic_3g", mobileBytes);
		row.put("actual_traffic_wifi", 0);
		db.insert("app_day_used_traffic", null, row);
		db.close();
	}

	/** Grants or refuses root (the su stand-in refuses while $SU_DENY exists) and drops the cached answer. */
	public static void root(Context context, boolean granted) throws IOException {
		File deny = new File(System.getenv("SU_DENY"));
		if (granted) {
			deny.delete();
		} else {
			deny.createNewFile();
		}
		ConnectionChecker.check(context, true);
	}

	/** What the installed iptables stand-in was asked to do, one call a line. */
	public static String iptablesLog(Context context) {
		File log = new File(context.getFilesDir(), "iptables.log");
		try {
			return log.exists() ? new String(Files.readAllBytes(log.toPath())) : "";
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Runs the main looper until the condition holds (work of background threads included), at most ms, and once more. */
	public static void waitFor(BooleanSupplier condition, long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		shadowOf(Looper.getMainLooper()).idle();
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
