/*
 * Keeps per-app traffic counts in the app_day_used_traffic table of the MyAppUsedTraffic database
 * and builds display lists from it. Of the methods here, only updateDayTraffic writes the table:
 * for each installed app with the INTERNET permission, it compares the per-UID byte counter with
 * the baseline stored in daytimeused and adds the growth to the mobile or Wi-Fi columns according
 * to the current network type. getDayUsedTrafficList, getMonthUsedTrafficList and
 * getRunningAppTrafficList each read one row per UID, attach the app's icon and label, and return
 * a sorted list. setDayLimitFlags writes a flag per UID to preferences, and each public method is
 * synchronized on the class, so a list read never interleaves with an update in the same process.
 */
package com.dalvebex.utils;

import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.TrafficStats;

import com.dalvebex.db.TrafficDbHelper2;
import com.dalvebex.model.AppDayTrafficEntry;
import com.dalvebex.model.AppInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public final class AppTrafficManager {
	
	public static Map<String,ApplicationInfo> appInfoCache = new HashMap<String, ApplicationInfo>();
	
	/**
	 * Builds the day list from installed apps that pass the system-process, INTERNET-permission
	 * and excluded-package filters, looking up each one's row by UID. An app is kept only when its
	 * dayused is at least 1, so apps with no row or no counted usage are absent. Collections.sort
	 * orders the result by whatever AppDayTrafficEntry.compareTo defines.
	 */
	public synchronized static List<AppDayTrafficEntry> getDayUsedTrafficList(
	        Context context) {
	        TrafficDbHelper2 helper2 = new TrafficDbHelper2(context,
	                "MyAppUsedTraffic");
	        SQLiteDatabase database2 = helper2.getReadableDatabase();
	        PackageManager pm = context.getPackageManager();
	        List<ApplicationInfo> apps = context.getPackageManager()
	                .getInstalledApplications(0);
	        AppDayTrafficEntry appInfo;
	        List<AppDayTrafficEntry> applist = new ArrayList<AppDayTrafficEntry>();
	        ApplicationInfo packageInfo = null;
	        for (ApplicationInfo app : apps) {
	            // The filter uses the process name, not the package name; a null process name is
	            // never treated as system.
	            if (isSystemProcess(app.processName)) {
	                continue;
	            }
	            // 查询获取应用程序的Uid
	            try {
	                // The info is fetched again with GET_META_DATA; a package that has vanished
	                // since the list was taken throws NameNotFoundException and is skipped, so
	                // packageInfo below always belongs to the current app.
	                packageInfo = pm.getApplicationInfo(app.packageName,
	                        PackageManager.GET_META_DATA);
	                // 判断是否有访问网络的权限
	                if (packageInfo == null || pm.checkPermission("android.permission.INTERNET", packageInfo.packageName) == PackageManager.PERMISSION_DENIED) {
						continue;
					}
	                // 排除Mato客户端
	                if (packageInfo.packageName.equals("com.albetor.android")) {
	                    continue;
	                }
	            } catch (PackageManager.NameNotFoundException e1) {
	                e1.printStackTrace();
	                continue;
	            }
	            Cursor cursor = null;
	            try {
	                // The UID is bound as a query argument; installed apps that share a UID map to
	                // the same row, so each of them gets an entry with the same numbers.
	                String[] apid = new String[] { packageInfo.uid + "" };
	                cursor = database2.query("app_day_used_traffic", null,
	                        "uid=?", apid, null, null, null);
	                // 判断是否此次点击之前有没有安装过程序或者有流量使用.
	                while (cursor.moveToNext()) {
	                    long dayused = cursor.getLong(cursor
	                            .getColumnIndex("dayused"));
	                    long actual_traffic_3g = cursor.getLong(cursor
	                            .getColumnIndex("actual_traffic_3g"));
	                    // Example: a dayused of 0, whether reset at a day change or never counted,
	                    // drops the app; 1 or more keeps it.
	                    if (dayused < 1 ) {
	                        break;
	                    }
	                    long actual_traffic_wifi =cursor
	                            .getLong(cursor.getColumnIndex("actual_traffic_wifi"));
	                    appInfo = new AppDayTrafficEntry();
	                    appInfo.setIcon(packageInfo.loadIcon(pm));
	                    appInfo.setLabel(packageInfo.loadLabel(pm).toString());
	                    appInfo.setPackageName(packageInfo.packageName);
	                    appInfo.setDayUsed(dayused);
	                    appInfo.setUid(packageInfo.uid);
	                    appInfo.setMobileTraffic(actual_traffic_3g);
	                    appInfo.setWifiTraffic(actual_traffic_wifi);
	                    applist.add(appInfo);
	                    break;
	                }
	            } catch (Exception e) {
	                // Any exception while querying or reading the row leaves only this app out of
	                // the list instead of aborting the scan.
	                e.getMessage();
	            } finally {
	                if (cursor != null) {
	                    try {
	                        cursor.close();
	                    } catch (Exception e) {
	                    }
	                }
	            }
	        }
	        // The database is closed only after every app is processed; each app's cursor is
	        // already closed in its own finally block.
	        database2.close();
	        helper2.close();
	        Collections.sort(applist);
	        return applist;
	    }
	
	/**
	 * Samples each app's cumulative UID byte count and folds the growth since the last sample into
	 * its row. With afreshUpdateFlow true, the stored mobile and Wi-Fi totals are zeroed while the
	 * baseline still moves. A UID with no row gets one that only records the baseline, so its
	 * traffic is counted from the next call on.
	 */
	public synchronized static void updateDayTraffic(Context context, boolean afreshUpdateFlow) {
        TrafficDbHelper2 helper2 = new TrafficDbHelper2(context,"MyAppUsedTraffic");
        SQLiteDatabase database2 = helper2.getWritableDatabase();
        SQLiteDatabase database3 = helper2.getReadableDatabase();
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> apps = pm.getInstalledApplications(0);
        long uidup,dayup,daytime;
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
			// Formatting to yyyy-MM-dd and parsing back truncates now to local midnight, so all
			// calls on one day store the same date value; if parsing fails, date keeps the full
			// current time.
			date = format.parse(format.format(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// 获得上网方式
		NetworkType networkType = MobileOS.getNetworkState(context);
        // The network type read just above applies to every app in this pass, so all growth found
        // in one call is credited to a single network.
        for (ApplicationInfo app : apps) {
            // Unlike the list methods, no system-process filter is applied here, so system apps
            // that hold INTERNET get rows too.
            if (pm.checkPermission("android.permission.INTERNET", app.packageName) == PackageManager.PERMISSION_DENIED) 
				continue;
            // 排除Mato客户端
            if (app.packageName.equals("com.albetor.android")){
                continue;
            }
            // TrafficStats reports bytes since boot per UID, or -1 for each call when unsupported,
            // so an unsupported UID sums to -2 and is skipped below.
            uidup = TrafficStats.getUidRxBytes(app.uid) + TrafficStats.getUidTxBytes(app.uid);
            // 如果应用程序在此统计期间到现在没有产生流量
			if (uidup <=0) {
				continue;
			}
            Cursor cursor = null;
            try {
                String[] appid = new String[] { app.uid + "" };
                cursor = database3.query("app_day_used_traffic", null,
                        "uid=?", appid, null, null, null);
                ContentValues values = new ContentValues();
                if (cursor.getCount() > 0) {
                	// This moves the cursor onto the first row before any getLong call; without it
                	// the cursor sits before the first row and reads fail.
                	cursor.moveToNext();
                	values.put("uid", app.uid);
                	values.put("date", date.getTime());
                	
                    long tempTimeMillis = cursor.getLong(cursor.getColumnIndex("date"));
                    daytime = cursor.getLong(cursor.getColumnIndex("daytimeused"));
                    // Example: a stored daytimeused of 5000 and a uidup of 8000 give a diff of
                    // 3000. If the counter has restarted, say after a reboot, a uidup of 2000
                    // gives -3000, so the whole 2000 is taken as new traffic instead.
                    long diff = uidup - daytime;
                    if (diff < 0) {
                    	diff = uidup;
                    }
                    // A UID listed in AllowedUids3G contributes no growth on either network,
                    // though its baseline still moves to uidup below.
                    if(isUidAllowedOn3G(app.uid, context)){
						diff = 0;
					}
                    
                    // dayup保存的是当日整体流量
                    dayup = cursor.getLong(cursor.getColumnIndex("dayused"));
                    // Mobile growth feeds both dayused and actual_traffic_3g, Wi-Fi growth feeds
                    // only actual_traffic_wifi, and any other network type adds to none of them.
                    if (diff >= 0 && networkType == NetworkType.Mobile) {
                    	dayup += diff;
					}
                    
                    // traffic3g保存的是2g/3g流量
                    long traffic3g;
                    if (!afreshUpdateFlow) {
                        // 取已使用的2g/3g流量
                        traffic3g = cursor.getLong(cursor.getColumnIndex("actual_traffic_3g"));
                    	if (diff >= 0 && networkType == NetworkType.Mobile) {
                        	traffic3g += diff;
						}
					}else{
						traffic3g = 0;
					}
                    
                    // uidup_wifi保存的是wifi流量
                    if (!afreshUpdateFlow) {
                    	long uidup_wifi = cursor.getLong(cursor.getColumnIndex("actual_traffic_wifi"));
                        if (diff >= 0 && networkType == NetworkType.Wifi){
                        	uidup_wifi += diff;
                        }
                		values.put("actual_traffic_wifi", uidup_wifi);
					}else{
						values.put("actual_traffic_wifi", 0L);
					}
                    
                    // On the first sample of a new day the stored date is earlier than today's
                    // midnight, so dayused restarts at 0 and that sample's growth is left out of
                    // it; the date column is already set to today above.
                    if (date.getTime() > tempTimeMillis) {
                    	values.put("dayused", 0);
					}else{
						values.put("dayused", dayup);
					}
                	// Storing the raw counter as the new baseline on every update keeps the next
                	// diff limited to traffic after this call.
                	values.put("daytimeused", uidup);
                	values.put("actual_traffic_3g", traffic3g);
                    // This rewrites every row that has this UID.
                    database2.update("app_day_used_traffic", values, "uid = " + app.uid, null);
                }else{
                	values.put("uid", app.uid);
                	values.put("date", date.getTime());
                	values.put("dayused", 0);
                	values.put("daytimeused", uidup);
                	values.put("actual_traffic_wifi", 0);
                	values.put("actual_traffic_3g", 0);
            		database2.insert("app_day_used_traffic", "uid", values);
				}
            } catch (Exception e) {
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                    }
                }
            }
        }
        database2.close();
        database3.close();
        helper2.close();
    }
	
	/**
	 * 判断此应用程序是否允许使用3G网络.
	 */
	private static boolean isUidAllowedOn3G(int uid, Context context) {
		MobileOS.getNetworkTypeName(context);
    	// AllowedUids3G holds UIDs joined by '|'. Example: with 10012|10045 stored, uid 10045
    	// matches at the second token and returns true, while 10046 returns false. A token that is
    	// not an integer makes parseInt throw NumberFormatException to the caller; in
    	// updateDayTraffic that exception is caught, so that app's row is not updated in that
    	// pass.
    	String sUids = PreferenceStore.getStringOrDefault("AllowedUids3G", context, "");
    	StringTokenizer st = new StringTokenizer(sUids, "|");
    	String sUid = "";
		while (st.hasMoreTokens()) {
			sUid = st.nextToken();
			if (sUid.equals("")) {
				continue;
			}
			if (Integer.parseInt(sUid) == uid) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns true only for these five exact process names; a null name, or any other name
	 * including suffixed child processes of those apps, returns false.
	 */
	private static boolean isSystemProcess(String processName) {
		return (processName != null
				&& (processName.equals("system")
						|| processName.equals("com.android.phone")
						|| processName.equals("com.android.mms")
						|| processName.equals("com.android.systemui")
						|| processName.equals("com.android.settings")));
    }
	
	/**
	 * Runs the same scan as getDayUsedTrafficList but keeps an app only when actual_traffic_3g
	 * exceeds 1, and builds AppInfo entries; their day-used value still comes from the dayused
	 * column.
	 */
	public synchronized static List<AppInfo> getMonthUsedTrafficList(
	        Context context) {
	        TrafficDbHelper2 helper2 = new TrafficDbHelper2(context,
	                "MyAppUsedTraffic");
	        SQLiteDatabase database2 = helper2.getReadableDatabase();
	        PackageManager pm = context.getPackageManager();
	        List<ApplicationInfo> apps = context.getPackageManager()
	                .getInstalledApplications(0);
	        AppInfo appInfo;
	        List<AppInfo> applist = new ArrayList<AppInfo>();
	        ApplicationInfo packageInfo = null;
	        for (ApplicationInfo app : apps) {
	            if (isSystemProcess(app.processName)) {
	                continue;
	            }
	            // 查询获取应用程序的Uid
	            try {
	                packageInfo = pm.getApplicationInfo(app.packageName,
	                        PackageManager.GET_META_DATA);
	                // 判断是否有访问网络的权限
	                if (packageInfo == null || pm.checkPermission("android.permission.INTERNET", packageInfo.packageName) == PackageManager.PERMISSION_DENIED) {
						continue;
					}
	                if (packageInfo.packageName.equals("com.albetor.android")) {
	                    continue;
	                }
	            } catch (PackageManager.NameNotFoundException e1) {
	                e1.printStackTrace();
	                continue;
	            }
	            Cursor cursor = null;
	            try {
	                String[] apid = new String[] { packageInfo.uid + "" };
	                cursor = database2.query("app_day_used_traffic", null,
	                        "uid=?", apid, null, null, null);
	                // 判断是否此次点击之前有没有安装过程序或者有流量使用.
	                while (cursor.moveToNext()) {
	                    long dayused = cursor.getLong(cursor
	                            .getColumnIndex("dayused"));
	                    long actual_traffic_3g = cursor.getLong(cursor
	                            .getColumnIndex("actual_traffic_3g"));
	                    // Example: an actual_traffic_3g of 1 or less drops the app even when it
	                    // has Wi-Fi or day usage; a value of 2 keeps it.
	                    if (actual_traffic_3g <= 1 ) {
	                        break;
	                    }
	                    long actual_traffic_wifi = cursor.getLong(cursor
	                            .getColumnIndex("actual_traffic_wifi"));
	                    appInfo = new AppInfo();
	                    appInfo.setIcon(packageInfo.loadIcon(pm));
	                    appInfo.setLabel(packageInfo.loadLabel(pm).toString());
	                    appInfo.setPackageName(packageInfo.packageName);
	                    appInfo.setDayUsed(dayused);
	                    appInfo.setUid(packageInfo.uid);
	                    appInfo.setMobileTraffic(actual_traffic_3g);
	                    appInfo.setWifiTraffic(actual_traffic_wifi);
	                    applist.add(appInfo);
	                    break;
	                }
	            } catch (Exception e) {
	                e.getMessage();
	            } finally {
	                if (cursor != null) {
	                    try {
	                        cursor.close();
	                    } catch (Exception e) {
	                    }
	                }
	            }
	        }
	        database2.close();
	        helper2.close();
	        Collections.sort(applist);
	        return applist;
	    }
	
	/**
	 * Lists running processes instead of installed apps, with no usage threshold: every UID that
	 * has a row appears once, in the order AppInfo.compareTo defines after sorting.
	 */
	public synchronized static List<AppInfo> getRunningAppTrafficList(
	        Context context) {
	        TrafficDbHelper2 helper2 = new TrafficDbHelper2(context,
	                "MyAppUsedTraffic");
	        SQLiteDatabase database2 = helper2.getReadableDatabase();
	        ActivityManager am = (ActivityManager) context
	                .getSystemService(Context.ACTIVITY_SERVICE);
	        PackageManager pm = context.getPackageManager();
	        List<ActivityManager.RunningAppProcessInfo> apps = am.getRunningAppProcesses();
	        AppInfo appInfo;
	        List<AppInfo> applist = new ArrayList<AppInfo>();
	        ApplicationInfo packageInfo = null;
	        Set<Integer> listedUids = new HashSet<Integer>();
	        for (ActivityManager.RunningAppProcessInfo app : apps) {
	        	if (isSystemProcess(app.processName)) {
	                continue;
	            }
	            // 查询获取应用程序的Uid
	            try {
	                // Only the first package in the process's package list is used to resolve the
	                // app and its UID.
	                packageInfo = pm.getApplicationInfo(app.pkgList[0],
	                        PackageManager.GET_META_DATA);
	                // 判断是否有访问网络的权限
	                if (packageInfo == null || pm.checkPermission("android.permission.INTERNET", packageInfo.packageName) == PackageManager.PERMISSION_DENIED) {
						continue;
					}
	                // 排除Mato客户端
	                if (packageInfo.packageName.equals("com.albetor.android")) {
						continue;
					}
	                // 同一应用的多个进程只列一次
	                if (!listedUids.add(packageInfo.uid)) {
	                    continue;
	                }
	            } catch (PackageManager.NameNotFoundException e1) {
	                e1.printStackTrace();
	                continue;
	            }
	            Cursor cursor = null;
	            try {
	                String[] apid = new String[] { packageInfo.uid + "" };
	                cursor = database2.query("app_day_used_traffic", null,
	                        "uid=?", apid, null, null, null);
	                // 判断是否此次点击之前有没有安装过程序或者有流量使用.
	                while (cursor.moveToNext()) {
	                    long dayused = cursor.getLong(cursor
	                            .getColumnIndex("dayused"));
	                    long actual_traffic_3g = cursor.getLong(cursor
	                            .getColumnIndex("actual_traffic_3g"));
	                    long actual_traffic_wifi = cursor.getLong(cursor
	                            .getColumnIndex("actual_traffic_wifi"));
	                    appInfo = new AppInfo();
	                    appInfo.setIcon(packageInfo.loadIcon(pm));
	                    appInfo.setLabel(packageInfo.loadLabel(pm).toString());
	                    appInfo.setPackageName(packageInfo.packageName);
	                    appInfo.setDayUsed(dayused);
	                    appInfo.setUid(packageInfo.uid);
	                    appInfo.setMobileTraffic(actual_traffic_3g);
	                    appInfo.setWifiTraffic(actual_traffic_wifi);
	                    applist.add(appInfo);
	                    break;
	                }
	            } catch (Exception e) {
	                e.getMessage();
	            } finally {
	                if (cursor != null) {
	                    try {
	                        cursor.close();
	                    } catch (Exception e) {
	                    }
	                }
	            }
	        }
	        database2.close();
	        helper2.close();
	        Collections.sort(applist);
	        return applist;
	    }
	
	/**
	 * For every installed app that holds INTERNET and is not the excluded package, sets the
	 * preference named DayLimitBoolean plus the UID (for example DayLimitBoolean10045) to true. It
	 * reads no traffic data and clears no flag.
	 */
	public synchronized static void setDayLimitFlags(Context context) {
		// 取得应用程序列表
		PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> apps = pm.getInstalledApplications(0);
		// 循环设置每个应用程序的日超标的flag.
        for (ApplicationInfo app : apps) {
        	// 取得设备中应用程序信息
			if (pm.checkPermission("android.permission.INTERNET", app.packageName) == PackageManager.PERMISSION_DENIED) 
				continue;
			// 排除Mato客户端
			if (app.packageName.equals("com.albetor.android")){
            	continue;
            }
			// 日超标返回值存贮至配置文件中
			PreferenceStore.putBoolean("DayLimitBoolean" + app.uid, true, context);
		}
	}
}
