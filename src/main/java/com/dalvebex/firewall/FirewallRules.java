package com.dalvebex.firewall;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalvebex.db.TrafficDbHelper2;
import com.dalvebex.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 防火墙的应用列表与单个应用的规则
 */
public final class FirewallRules {

	/**
	 * 有联网权限的应用（不含本应用），共用 uid 的合为一项；禁止标志取自两个列表配置，流量取自
	 * MyAppUsedTraffic。结果存入 FirewallController.appListCache，缓存在时直接返回它。
	 */
	public static synchronized List<FirewallApp> loadApps(Context context) {
		if (FirewallController.appListCache != null) {
			return FirewallController.appListCache;
		}
		PackageManager pm = context.getPackageManager();
		int ownUid = context.getApplicationInfo().uid;
		int[] wifiUids = FirewallController.readUids(context, "AllowedUidsWifi");
		int[] mobileUids = FirewallController.readUids(context, "AllowedUids3G");
		Arrays.sort(wifiUids);
		Arrays.sort(mobileUids);
		Map<Integer, FirewallApp> apps = new LinkedHashMap<Integer, FirewallApp>();
		for (ApplicationInfo info : pm.getInstalledApplications(0)) {
			if (info.uid == ownUid
					|| pm.checkPermission("android.permission.INTERNET", info.packageName) != PackageManager.PERMISSION_GRANTED) {
				continue;
			}
			String name = info.loadLabel(pm).toString();
			FirewallApp app = apps.get(info.uid);
			if (app != null) {
				app.addName(name);
				continue;
			}
			app = new FirewallApp(info.uid, name, info.loadIcon(pm));
			app.setWifiAllowed(Arrays.binarySearch(wifiUids, info.uid) >= 0);
			app.setMobileAllowed(Arrays.binarySearch(mobileUids, info.uid) >= 0);
			apps.put(info.uid, app);
		}

		TrafficDbHelper2 helper = new TrafficDbHelper2(context, "MyAppUsedTraffic");
		SQLiteDatabase database = helper.getReadableDatabase();
		Cursor cursor = database.query("app_day_used_traffic",
				new String[] { "uid", "actual_traffic_3g", "actual_traffic_wifi" }, null, null, null, null, null);
		while (cursor.moveToNext()) {
			FirewallApp app = apps.get(cursor.getInt(0));
			if (app != null) {
				app.setTraffic(cursor.getLong(1), cursor.getLong(2));
			}
		}
		cursor.close();
		database.close();
		helper.close();

		List<FirewallApp> list = new ArrayList<FirewallApp>(apps.values());
		// 流量大的在前
		Collections.sort(list, new Comparator<FirewallApp>() {
			public int compare(FirewallApp a, FirewallApp b) {
				return Long.compare(b.getMobileTraffic() + b.getWifiTraffic(), a.getMobileTraffic() + a.getWifiTraffic());
			}
		});
		FirewallController.appListCache = list;
		return list;
	}

	/**
	 * 禁止（block 为 true）或放开一个 uid 在 Wi-Fi（wifi 为 true）或 2G/3G 上联网：按改后的列表
	 * 重建规则（链不存在时一并建好）。配置由调用方在成功后写入。
	 */
	public static boolean applyRule(Context context, int uid, boolean wifi, boolean block) {
		FirewallController.init(context);
		int[] wifiUids = FirewallController.readUids(context, "AllowedUidsWifi");
		int[] mobileUids = FirewallController.readUids(context, "AllowedUids3G");
		if (wifi) {
			wifiUids = changed(wifiUids, uid, block);
		} else {
			mobileUids = changed(mobileUids, uid, block);
		}
		return FirewallController.run(FirewallController.rulesScript(context, wifiUids, mobileUids), -1L);
	}

	private static int[] changed(int[] uids, int uid, boolean add) {
		List<Integer> list = new ArrayList<Integer>();
		for (int u : uids) {
			if (u != uid) {
				list.add(u);
			}
		}
		if (add) {
			list.add(uid);
		}
		int[] result = new int[list.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = list.get(i);
		}
		return result;
	}

	/**
	 * 按缓存列表的禁止标志写回 AllowedUidsWifi 和 AllowedUids3G（"uid|uid|"）
	 */
	public static synchronized void save(Context context) {
		StringBuilder wifi = new StringBuilder();
		StringBuilder mobile = new StringBuilder();
		for (FirewallApp app : loadApps(context)) {
			if (app.isWifiAllowed()) {
				wifi.append(app.getUid()).append('|');
			}
			if (app.isMobileAllowed()) {
				mobile.append(app.getUid()).append('|');
			}
		}
		PreferenceStore.putString("AllowedUidsWifi", wifi.toString(), context);
		PreferenceStore.putString("AllowedUids3G", mobile.toString(), context);
	}
}
