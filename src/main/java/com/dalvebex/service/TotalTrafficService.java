/*
 * Runs a handler loop that ticks once a minute to update mobile, wifi, monthly and per-app traffic
 * stats. At each day boundary it saves the daily totals to a database, and at each billing cycle
 * start it resets the monthly counters. Every fifth tick on a mobile network it raises month, day
 * and per-app limit warnings. onCreate sets the day and cycle boundaries kept in preferences and
 * schedules alarms. onStart starts the loop once, or stops it through needsInit, which the handler
 * checks before every tick.
 */
package com.dalvebex.service;

import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.albetor.android.SettingWarnTrafficOver;
import com.albetor.android.TrafficOverWarnDay;
import com.albetor.android.matoid.monitor.ScreenStateMonitor;
import com.dalvebex.db.TrafficDbHelper;
import com.dalvebex.model.AppInfo;
import com.dalvebex.utils.AppTrafficManager;
import com.dalvebex.utils.DateUtil;
import com.dalvebex.utils.Logger;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.NetworkType;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.utils.TrafficNotification;
import com.dalvebex.utils.TrafficStatsUpdater;
import com.dalvebex.view.FloatWindowView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TotalTrafficService extends Service
{
	/**
	 * Action string used by newActionIntent; onStart also treats a null intent or null action as
	 * this action.
	 */
	public static final String ACTION_START_SERVICE = "start_totaltraffic_service";
	/**
	 * Static so other classes can use the font that onCreate loads.
	 */
	public static Typeface typeface;
	/**
	 * True until the first start action posts the first tick. Setting it back to true makes the
	 * next tick do nothing and not reschedule, which ends the loop.
	 */
	boolean needsInit = true;
	private Handler timerHandler = new Handler()
	{
		@Override
		public final void handleMessage(Message msg)
		{
			switch (msg.what)
			{

			case 0: 
				if (!needsInit)
				{
					NetworkType networkType = MobileOS.getNetworkState(TotalTrafficService.this);
					long now = System.currentTimeMillis();
					long clearDay = PreferenceStore.getLongOrZero("clearDay", TotalTrafficService.this);
					long dayClearTime = PreferenceStore.getLongOrZero("dayClearTime", TotalTrafficService.this);
					// dayClearTime holds the next local midnight, so reaching it means the
					// previous day is complete; 0 means it was never set.
					if (now >= dayClearTime && dayClearTime != 0L)
					{
						// 新的一天：保存前一天的用量并重置日统计
						long dayTraffic = PreferenceStore.getLongOrZero("GetDayUsedTraffic", TotalTrafficService.this);
						long wifiDayTraffic = PreferenceStore.getLongOrZero("WifiDayTraffic", TotalTrafficService.this);
						TrafficDbHelper dbHelper = new TrafficDbHelper(TotalTrafficService.this, "DayUsedTraffic");
						SQLiteDatabase writableDb = dbHelper.getWritableDatabase();
						SQLiteDatabase readableDb = dbHelper.getReadableDatabase();
						Cursor cursor = null;
						try
						{
							// The finished day is keyed by dayClearTime - 1, the last millisecond
							// of that day. An existing row is updated, otherwise one is inserted,
							// so repeated rollovers don't add duplicate rows.
							String previousDate = String.valueOf(dayClearTime - 1L);
							cursor = readableDb.query("dayused_traffic", null, "date=?", new String[] { previousDate }, null, null, "date desc");
							ContentValues values = new ContentValues();
							if (cursor.getCount() > 0)
							{
								values.put("date", Long.valueOf(dayClearTime - 1L));
								values.put("traffic", Long.valueOf(dayTraffic));
								values.put("wifi", Long.valueOf(wifiDayTraffic));
								writableDb.update("dayused_traffic", values, "date = " + (dayClearTime - 1L), null);
							}
							else
							{
								values.put("date", Long.valueOf(dayClearTime - 1L));
								values.put("traffic", Long.valueOf(dayTraffic));
								values.put("wifi", Long.valueOf(wifiDayTraffic));
								writableDb.insert("dayused_traffic", "", values);
							}
						}
						catch (Exception e)
						{
							Logger.log("TotalTrafficService", e.getMessage());
						}
						finally
						{
							if (cursor != null)
								try
								{
									cursor.close();
								}
								catch (Exception e)
								{
								}
						}
						writableDb.close();
						readableDb.close();
						dbHelper.close();
						// Formatting now plus 24 hours as a yyyy-MM-dd date and parsing it back
						// gives local midnight at the end of the current day, which becomes the
						// next clear time.
						Date tomorrow = new Date(3600000L * 24L + now);
						SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
						String tomorrowText = format.format(tomorrow);
						try
						{
							PreferenceStore.putLong("dayClearTime", format.parse(tomorrowText).getTime(), TotalTrafficService.this);
						}
						catch (ParseException e)
						{
							e.printStackTrace();
						}
						TrafficStatsUpdater.updateMobileTraffic(TotalTrafficService.this, true);
						TrafficStatsUpdater.updateWifiTraffic(TotalTrafficService.this, true, true);
						AppTrafficManager.setDayLimitFlags(TotalTrafficService.this);
					}
					else
					{
						TrafficStatsUpdater.updateMobileTraffic(TotalTrafficService.this, false);
						TrafficStatsUpdater.updateWifiTraffic(TotalTrafficService.this, false, networkType == NetworkType.Wifi);
						AppTrafficManager.updateDayTraffic(TotalTrafficService.this, false);
					}
					// Reaching clearDay starts a new billing cycle: both over-limit warning flags
					// are re-armed so each warning can fire again, and clearDay moves to the value
					// from DateUtil.getBalanceCycleStart.
					if (now >= clearDay && clearDay != 0L)
					{
						PreferenceStore.putBoolean("warn_again", true, TotalTrafficService.this);
						PreferenceStore.putBoolean("TrafficOverWarnAgain", true, TotalTrafficService.this);
						PreferenceStore.putLong("clearDay", DateUtil.getBalanceCycleStart(TotalTrafficService.this), TotalTrafficService.this);
						TrafficStatsUpdater.updateMonthTraffic(TotalTrafficService.this, true);
						AppTrafficManager.updateDayTraffic(TotalTrafficService.this, true);
					}
					else
					{
						TrafficStatsUpdater.updateMonthTraffic(TotalTrafficService.this, false);
					}
					TrafficNotification.updateTrafficNotification(TotalTrafficService.this);
					// cycleCount is static and rises by one each tick, so the checks below run on
					// every fifth tick, about every five minutes. The counter resets even when the
					// network is not mobile.
					cycleCount = 1 + cycleCount;
					if (cycleCount > 4)
					{
						if (networkType == NetworkType.Mobile)
						{
							checkMonthTraffic();
							for (AppInfo appInfo : AppTrafficManager.getRunningAppTrafficList(TotalTrafficService.this))
							{
								float dayLimitMb = PreferenceStore.getFloat2("DayLimit" + appInfo.getKey(), TotalTrafficService.this, 0.0F);
								// The per-app limit is stored in MB, so 10 MB becomes 10485760
								// bytes, and 0 disables it. Clearing DayLimitBoolean after
								// launching the warning keeps it from firing again for that app
								// while the flag stays false.
								long dayLimitBytes = (long)(dayLimitMb * 1024.0F * 1024.0F);
								boolean dayLimitWarn = PreferenceStore.getBooleanDefaultTrue("DayLimitBoolean" + appInfo.getKey(), TotalTrafficService.this);
								if ((dayLimitBytes > 0L) && (appInfo.getDayTraffic() >= dayLimitBytes) && dayLimitWarn)
								{
									Intent intent = new Intent(TotalTrafficService.this, SettingWarnTrafficOver.class);
									intent.putExtra("APPOVER", true);
									intent.putExtra("APPNAME", appInfo.getAppName());
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(intent);
									PreferenceStore.putBoolean("DayLimitBoolean" + appInfo.getKey(), false, TotalTrafficService.this);
								}
							}
							checkDayTraffic();
						}
						cycleCount = 0;
					}
					// Rescheduling happens only inside the needsInit check, so a stop request ends
					// the loop at the next tick.
					sendEmptyMessageDelayed(0, 60000L);
				}
				break;
			default:
				break;
			}
		}
	};
	private FloatWindowView floatWindow;
	static int cycleCount = 0;

	public static Intent newActionIntent(Context context, String action)
	{
		Intent intent = new Intent();
		intent.setClass(context, TotalTrafficService.class);
		intent.setAction(action);
		return intent;
	}

	/**
	 * Converts the month's usage by /1024, rounds it to two decimals and compares it with the
	 * combo total and a percentage threshold. For example, 90% of 500 gives 450 by integer
	 * division, so 460 triggers the pre-warning and 510 the ALLOVER warning. A missing total (-1)
	 * skips both.
	 */
	protected final void checkMonthTraffic()
	{
		int warnPercent = PreferenceStore.getInt2("PreWarnTrafficPerMonth", this, 90);
		int comboTotal = PreferenceStore.getInt2("Traffic_Combo_Total", this, -1);
		float monthUsed = Math.round((float)(PreferenceStore.getLongOrZero("GetMonthUsedTraffic", this) / 1024.0D) * 100.0F) / 100.0F;
		if (comboTotal != -1)
		{
			int warnThreshold = warnPercent * comboTotal / 100;
			if (monthUsed > comboTotal)
			{
				boolean warnEnabled = PreferenceStore.getBoolean2("IsWarnTrafficOver", this);
				boolean overWarnAgain = PreferenceStore.getBoolean2("TrafficOverWarnAgain", this);
				if (warnEnabled && overWarnAgain)
				{
					Intent intent = new Intent(this, SettingWarnTrafficOver.class);
					intent.putExtra("ALLOVER", true);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			}
			else if (monthUsed > warnThreshold)
			{
				boolean warnEnabled = PreferenceStore.getBoolean2("IsWarnTrafficOver", this);
				boolean warnAgain = PreferenceStore.getBoolean2("warn_again", this);
				if (warnEnabled && warnAgain)
				{
					Intent intent = new Intent(this, SettingWarnTrafficOver.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			}
		}
	}

	/**
	 * Launches the daily warning when it is enabled and the day's usage divided by 1024 exceeds
	 * PreWarnTrafficPerDay; a limit of zero or less disables it. For example, 307200 becomes 300,
	 * which warns against a limit of 250.
	 */
	protected final void checkDayTraffic()
	{
		boolean warnEnabled = PreferenceStore.getBoolean2("IsWarnTrafficOver", this);
		boolean warnAgain = PreferenceStore.getBooleanDefaultTrue("TrafficOverWarnDayAgain", this);
		if ((warnEnabled) && (warnAgain))
		{
			long dayUsed = PreferenceStore.getLongOrZero("GetDayUsedTraffic", this);
			float dayWarnLimit = PreferenceStore.getFloatOrZero("PreWarnTrafficPerDay", this);
			if ((dayUsed / 1024.0F <= dayWarnLimit) || (dayWarnLimit <= 0.0F))
				return;
			Intent intent = new Intent(this, TrafficOverWarnDay.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			return;
		}
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public void onCreate()
	{
		new ScreenStateMonitor().register(this);
		typeface = Typeface.createFromAsset(getAssets(), "fonts/DejaVuSans.ttf");
		// 设定日、月清零时间（首次运行或系统时间被调回时）
		long dayClearTime = PreferenceStore.getLongOrZero("dayClearTime", this);
		// A stored value more than 24 hours ahead cannot be the next midnight, so it is recomputed
		// the same way the handler does at rollover.
		if (dayClearTime == 0L || dayClearTime > System.currentTimeMillis() + 24 * 60 * 60 * 1000L)
		{
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			try
			{
				PreferenceStore.putLong("dayClearTime", format.parse(format.format(new Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000L))).getTime(), this);
			}
			catch (ParseException e)
			{
				e.printStackTrace();
			}
		}
		long clearDay = PreferenceStore.getLongOrZero("clearDay", this);
		long cycleStart = DateUtil.getBalanceCycleStart(this);
		// A clearDay later than the current cycle start is pulled back to it, and an unset one is
		// initialized to it.
		if (clearDay == 0L || clearDay > cycleStart)
			PreferenceStore.putLong("clearDay", cycleStart, this);
		// 定时重启本服务
		MobileOS.scheduleRepeatingAlarm(this);
		MobileOS.scheduleWeeklyPush(this);
		super.onCreate();
	}

	@Override
	public void onStart(Intent intent, int startId)
	{
		// A null intent or a null action is handled as a start request.
		String action = intent == null ? "start_totaltraffic_service" : intent.getAction();
		if (action == null)
			action = "start_totaltraffic_service";
		if (action.equals("start_totaltraffic_service"))
		{
			// needsInit prevents a second tick chain from starting when the service receives
			// several start intents.
			if (this.needsInit)
			{
				this.timerHandler.sendEmptyMessageDelayed(0, 3000L);
				this.needsInit = false;
			}
			// The float window is created at most once per service instance, and only when it is
			// enabled.
			if ((PreferenceStore.getBoolean2("IsFloatWindow", this)) && (this.floatWindow == null))
				this.floatWindow = new FloatWindowView(this);
		}
		else if (action.equals("stop_totaltraffic_sservice"))
		{
			// Setting needsInit makes any pending tick a no-op before the service stops.
			this.needsInit = true;
			stopSelf();
		}
	}
}
