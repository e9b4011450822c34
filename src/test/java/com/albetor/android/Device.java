package com.albetor.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.dalvebex.db.TrafficDbHelper2;
import com.dalvebex.service.Meter;
import com.dalvebex.utils.ConnectionChecker;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Test helper: the phone the screens run on — its apps, their counted traffic, its content, root and iptables. */
public final class Device {

	/** Installs an app that may use the network, under this uid. */
	public static void installApp(int uid, String packageName, String label) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.processName = packageName;
		info.applicationInfo.uid = uid;
		info.applicationInfo.nonLocalizedLabel = label;
		info.requestedPermissions = new String[] { "android.permission.INTERNET" };
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/** An app's counts as the meter keeps them: mobile bytes today and this month. */
	public static void appCounted(int uid, long todayBytes, long monthBytes) {
		ContentValues row = new ContentValues();
		row.put("uid", uid);
		row.put("date", Meter.startOfToday());
		row.put("dayused", todayBytes);
		row.put("daytimeused", 0);
		row.put("actual_traffic_3g", monthBytes);
		row.put("actual_traffic_wifi", 0);
		SQLiteDatabase db = new TrafficDbHelper2(RuntimeEnvironment.getApplication(), "MyAppUsedTraffic").getWritableDatabase();
		db.insert("app_day_used_traffic", null, row);
		db.close();
	}

	/** Shows the app running (the network check and the per-app day limits look at running apps). */
	public static void running(String packageName) {
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setProcesses(
				Collections.singletonList(new ActivityManager.RunningAppProcessInfo(packageName, 4321, new String[] { packageName })));
	}

	/**
	 * Puts a content provider under this authority that answers every query with these rows (e.g. the SMS inbox,
	 * newest first), and gives the list of the cursors it hands out.
	 */
	public static List<Cursor> content(String authority, String[] columns, Object[]... rows) {
		Rows provider = new Rows(columns, rows);
		ShadowContentResolver.registerProviderInternal(authority, provider);
		return provider.given;
	}

	private static final class Rows extends ContentProvider {
		private final String[] columns;
		private final Object[][] rows;
		final List<Cursor> given = new ArrayList<>();

		Rows(String[] columns, Object[][] rows) {
			this.columns = columns;
			this.rows = rows;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(columns);
			for (Object[] row : rows) {
				cursor.addRow(row);
			}
			given.add(cursor);
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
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

	/** The calls of the last firewall script run (each begins by listing the firewall's main chain). */
	public static String lastScript(Context context) {
		String log = iptablesLog(context);
		return log.substring(Math.max(0, log.lastIndexOf("-L albetor -n")));
	}

	/** The firewall's rule that blocks a uid on a network ("wifi" or "3g"). */
	public static String reject(String network, int uid) {
		return "-A albetor-" + network + " -m owner --uid-owner " + uid + " -j albetor-reject";
	}
}
