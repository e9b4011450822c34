/*
 * Static helpers over Android system services: telephony identifiers, build and app version info,
 * alarms that broadcast fixed intent actions, SMS sending, network classification,
 * external-storage checks, date arithmetic and MD5 hashing. Every alarm method builds its
 * PendingIntent with request code 0 and FLAG_UPDATE_CURRENT, and cancelCorrectionAlarm rebuilds
 * the same intent so the cancel matches what scheduleWeeklyCorrection registered. Query settings
 * come from PreferenceStore. sendQueryMessage re-reads the Default* keys after calling
 * TrafficDialogs.resetDefaultQuery when no number is stored.
 */
package com.dalvebex.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 
 * 移动操作系统带给我们的。
 * 
 * 
 */
public class MobileOS
{
	public static String getSimSerialNumber2(Context context)
	{
		TelephonyManager tm = (TelephonyManager) context.getSystemService("phone");
		return tm.getSimSerialNumber();

	}

	/**
	 * ApnUtils.getMcc and getMnc take their digits from this value and treat null or short results
	 * as "".
	 */
	public static String getSubscriberId2(Context context)
	{
		TelephonyManager tm = (TelephonyManager) context.getSystemService("phone");
		return tm.getSubscriberId();
	}

	public static String getImei(Context context)
	{
		TelephonyManager tm = (TelephonyManager) context.getSystemService("phone");
		return tm.getDeviceId();
	}

	public static String getDeviceModel()
	{
		return Build.MODEL;
	}

	public static String getOsRelease()
	{
		return Build.VERSION.RELEASE;
	}

	/**
	 * Returns "" when the package manager cannot find this package, after logging the message.
	 */
	public static String getAppVersionName(Context context)
	{

		String versionName = "";
		try
		{
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} 
		catch (PackageManager.NameNotFoundException e)
		{
			Log.d("MobileOS", e.getMessage());
		}
		return versionName;
	}

	public static void scheduleRepeatingAlarm(Context context)
	{
		long millis = Calendar.getInstance().getTimeInMillis();

		AlarmManager am = (AlarmManager) context.getSystemService("alarm");
		Intent i = new Intent("com.dalvebex.alarm.action");
		// The interval is 4 hours, or 14,400,000 ms. The first broadcast is due immediately,
		// because millis is the current time.
		long interval = 4 * 60 * 60 * (long) 1000L;
		am.setRepeating(AlarmManager.RTC_WAKEUP, millis, interval,
				PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT));
	}

	public static void scheduleDetailAlarm(Context context)
	{
		long millis = Calendar.getInstance().getTimeInMillis();
		AlarmManager am = (AlarmManager) context.getSystemService("alarm");

		Intent i = new Intent("upload.combo.detail.alarm.action");
		// Fires one broadcast 5 minutes later (300,000 ms). Calling it again replaces the pending
		// one, since the PendingIntent matches.
		am.set(AlarmManager.RTC_WAKEUP, millis + 5 * 60 * 1000,
				PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT));
	}

	public static void scheduleWeeklyCorrection(Context context)
	{
		Calendar nextDay = Calendar.getInstance();

		int year = nextDay.get(Calendar.YEAR);
		int month = nextDay.get(Calendar.MONTH);
		int day = nextDay.get(Calendar.DAY_OF_MONTH); // day of the month
		int dayOfWeek = nextDay.get(Calendar.DAY_OF_WEEK);// 星期
		// Counts days until the next Monday, where MONDAY is 2. Wednesday (4) gives (9 - 4) % 7 =
		// 5, and Sunday (1) gives 8 % 7 = 1.
		int daysToAdd = (Calendar.MONDAY + 7 - dayOfWeek) % 7;

		// On a Monday the count is 0 and nothing is scheduled that day.
		if (daysToAdd == 0)
		{
			return;
		}

		// Calendar is lenient, so a day past the month's end rolls into the next month. Seconds
		// and milliseconds keep their current values because this set call leaves them alone.
		nextDay.set(year, month, day + daysToAdd, 9, 0);
		long firstWeeklyCheck = nextDay.getTimeInMillis();

		AlarmManager am = (AlarmManager) context.getSystemService("alarm");

		PendingIntent pi = PendingIntent.getBroadcast(context, 0, new Intent("correction.traffic.alarm.action"),
				PendingIntent.FLAG_UPDATE_CURRENT);

		// The stored cycle defaults to 2. Values 0 and 1 repeat daily, 2 every 3 days and 3
		// weekly, and any other value leaves the interval at 0.
		int intcycle = PreferenceStore.getInt2("IsAutoQueryCycle", context, 2);
		long timecycle = 0;
		switch (intcycle)
		{
		case 0:
		case 1:
			timecycle = AlarmManager.INTERVAL_DAY;
			break;
		case 2:
			timecycle = AlarmManager.INTERVAL_DAY * 3;
			break;
		case 3:
			timecycle = AlarmManager.INTERVAL_DAY * 7;
			break;
		}
		am.setRepeating(AlarmManager.RTC_WAKEUP, firstWeeklyCheck, timecycle, pi);
	}

	public static void cancelCorrectionAlarm(Context context)
	{
		AlarmManager am = (AlarmManager) context.getSystemService("alarm");

		PendingIntent pi = PendingIntent.getBroadcast(context, 0, new Intent("correction.traffic.alarm.action"),
				PendingIntent.FLAG_UPDATE_CURRENT);
		// Cancels by matching the action and request code 0 used in scheduleWeeklyCorrection.
		am.cancel(pi);
	}

	public static void scheduleWeeklyPush(Context context)
	{
		Calendar tomorrow = Calendar.getInstance();
		int year = tomorrow.get(Calendar.YEAR);
		int month = tomorrow.get(Calendar.MONTH);
		int day = tomorrow.get(Calendar.DAY_OF_MONTH);
		int dayOfWeek = tomorrow.get(Calendar.DAY_OF_WEEK);
		// Same next-Monday count as scheduleWeeklyCorrection, so this also schedules nothing when
		// run on a Monday. The first broadcast is set for 10:00, and it repeats every 7 days.
		int daysToAdd = (Calendar.MONDAY + 7 - dayOfWeek) % 7;

		if (daysToAdd == 0)
		{
			return;
		}

		tomorrow.set(year, month, day + daysToAdd, 10, 0);

		long firstWeeklyCheck = tomorrow.getTimeInMillis();

		AlarmManager am = (AlarmManager) context.getSystemService("alarm");

		PendingIntent pi = PendingIntent.getBroadcast(context, 0, new Intent("push.message.alarm.action"),
				PendingIntent.FLAG_UPDATE_CURRENT);

		am.setRepeating(AlarmManager.RTC_WAKEUP, firstWeeklyCheck, AlarmManager.INTERVAL_DAY * 7, pi);

	}

	public static void sendSms(String phoneNumber, String message)
	{
		SmsManager smsManager = SmsManager.getDefault();
		try
		{
			// Sent with no sent or delivery intents, and any exception is dropped, so the caller
			// gets no result either way.
			smsManager.sendTextMessage(phoneNumber, null, message, null, null);
		} 
		catch (Exception e)
		{
		}

	}

	public static void sendQueryMessage(Context context)
	{
		// The stored index is used as the SMS body sent to the stored number.
		String querynumber = PreferenceStore.getString2("QueryNumber", context);
		String queryindex = PreferenceStore.getString2("QueryIndex", context);
		// When no number is stored, resetDefaultQuery runs first and both values are then taken
		// from the Default* keys. Nothing is sent if the number is still empty.
		if (TextUtils.isEmpty(querynumber))
		{
			TrafficDialogs.resetDefaultQuery(context);
			querynumber = PreferenceStore.getString2("DefaultQueryNumber", context);
			queryindex = PreferenceStore.getString2("DefaultQueryIndex", context);
		}
		if (!TextUtils.isEmpty(querynumber))
		{
			MobileOS.sendSms(querynumber, queryindex);
		}
	}

	public static boolean isIcsOrNewer()
	{
		if (android.os.Build.VERSION.SDK_INT >= 14)
			return true;

		return false;
	}

	public static boolean isJellyBeanMr1OrNewer()
	{
		if (android.os.Build.VERSION.SDK_INT >= 17)
			return true;

		return false;
	}

	/**
	 * Hashes the platform-default-charset bytes of str. Each digest byte is masked to 0..255 and
	 * padded to two hex digits, so 0x0a becomes "0a" and the result has 32 lowercase characters.
	 */
	public static String md5Hex(String str)
	{
		byte[] b = str.getBytes();
		StringBuilder hexString;
		try
		{
			java.security.MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
			digest.reset();
			digest.update(b);
			byte messageDigest[] = digest.digest();
			hexString = new StringBuilder();
			for (byte element : messageDigest)
			{
				String h = Integer.toHexString(0xFF & element);
				if (h.length() == 1)
					h = "0" + h;
				hexString.append(h);
			}
		} 
		catch (NoSuchAlgorithmException e)
		{
			throw new RuntimeException(e);
		}
		return hexString.toString();
	}

	/**
	 * Returns Wifi or Mobile only for a connected active network of that type. It returns
	 * NoConnection when there is no active network, it is unavailable, or it is some other type or
	 * not connected.
	 */
	public static NetworkType getNetworkState(Context context)
	{
		NetworkType result = NetworkType.NoConnection;
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni != null)
		{
			if (!ni.isAvailable())
				return NetworkType.NoConnection;
			if (ni.getType() == ConnectivityManager.TYPE_WIFI && ni.isConnected())
				return NetworkType.Wifi;
			if (ni.getType() == ConnectivityManager.TYPE_MOBILE && ni.isConnected())
				return NetworkType.Mobile;
		}
		return result;
	}

	public static String getNetworkTypeName(Context context)
	{
		// Stays null unless the network is Wifi or Mobile.
		String result = null;
		TelephonyManager telephonyMgr = (TelephonyManager) context.getSystemService("phone");
		NetworkType currentNetType = getNetworkState(context);
		if (currentNetType == NetworkType.Wifi)
		{
			result = "WIFI";
		} else if (currentNetType == NetworkType.Mobile)
		{
			int networkType = telephonyMgr.getNetworkType();
			switch (networkType)
			{
			case TelephonyManager.NETWORK_TYPE_EDGE:
				result = "EDGE";
				break;
			case TelephonyManager.NETWORK_TYPE_GPRS:
				result = "GPRS";
				break;
			case TelephonyManager.NETWORK_TYPE_HSDPA:
				result = "3G";
				break;
			case TelephonyManager.NETWORK_TYPE_HSPA:
				result = "3G";
				break;
			case TelephonyManager.NETWORK_TYPE_UMTS:
				result = "3G";
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
				result = "3G";
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
				result = "3G";
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
				result = "3G";
				break;
			case TelephonyManager.NETWORK_TYPE_HSUPA:
				result = "3G";
				break;
			case TelephonyManager.NETWORK_TYPE_HSPAP:
				result = "3G";
				break;
			case TelephonyManager.NETWORK_TYPE_LTE:
				result = "LTE";
				break;
			// Mobile subtypes not listed above, such as 1xRTT or CDMA, are reported as "Unknown".
			default:
				result = "Unknown";
				break;
			}
		}

		return result;
	}

	public static String getLanguageCode()
	{
		return Locale.getDefault().getLanguage();
	}

	public static boolean checkTunDevice(Context context)
	{
		File tunFile = new File("/dev/tun");
		boolean isTunDeviceExists = tunFile.exists();
		if (!isTunDeviceExists)
		{
			// Only the true value is ever written here, so once stored the flag is not cleared by
			// this method.
			PreferenceStore.putBoolean("is_using_iptables_without_tun", true, context);
		}
		return isTunDeviceExists;
	}

	public static boolean isSdCardLow()
	{
		StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
		long blockSize = sf.getBlockSize();
		long availCount = sf.getAvailableBlocks();

		// Free space in whole MiB, rounded down. For example, 4096-byte blocks times 2000 free
		// blocks is 8,192,000 bytes, which gives 7 and counts as low.
		long availableSize = (blockSize * availCount / 1024) / 1024/* M */;

		return availableSize < 10;
	}

	public static boolean isSdCardMounted()
	{
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
	
	/**
	 * Parses startDate with the given pattern in the default locale. It returns the absolute gap
	 * to endTime in whole days, rounded down, so a 36-hour gap gives 1. A parse failure prints the
	 * stack trace and returns 0.
	 */
	public static long daysBetween(String startDate, long endTime,
			String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);

		long days = 0;
		try {
			Date date1 = sdf.parse(startDate);

			long diff = Math.abs(endTime - date1.getTime());

			days = diff / (1000 * 60 * 60 * 24);

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return days;
	}

	/**
	 * Reads the preferred APN, keeping the last row if there are several. It returns true when the
	 * name contains "net" or "NET", or when the lower-cased apn contains "net". No row gives
	 * false. There is no catch here, so provider exceptions reach the caller.
	 */
	public static boolean hasNetApn(Context context)
	{
		Uri uri = Uri.parse("content://telephony/carriers/preferapn");

		ContentResolver resolver = context.getContentResolver();
		Cursor c = null;

		c = resolver.query(uri, null, null, null, null);

		String name = "";
		String apn = "";
		while (c != null && c.moveToNext())
		{
			name = c.getString(c.getColumnIndex("name"));
			apn = c.getString(c.getColumnIndex("apn"));
			apn = apn.toLowerCase();
		}
		if (c != null)
			c.close();
		return name.contains("net") || apn.contains("net") || name.contains("NET");
	}
	
	public static String getCurrentDateString(){
		Date today = Calendar.getInstance().getTime();
		// The output format is whatever SizeFormatter.formatDate produces for the current time.
		String dateString = SizeFormatter.formatDate(today);
		
		return dateString;
	}
}
