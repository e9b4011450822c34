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
	public static final String ACTION_START_SERVICE = "start_totaltraffic_service";
	public static Typeface typeface;
	boolean needsInit = true;
	private Handler timerHandler = new Handler()
	{
		@Override
		public final void handleMessage(Message paramAnonymousMessage)
		{
			switch (paramAnonymousMessage.what)
			{

			case 0: 
				if (!needsInit)
				{
					NetworkType localNetworkType = MobileOS.getNetworkState(TotalTrafficService.this);
					long l1 = System.currentTimeMillis();
					long l2 = PreferenceStore.getLongOrZero("clearDay", TotalTrafficService.this);
					long l3 = PreferenceStore.getLongOrZero("dayClearTime", TotalTrafficService.this);
					if (l1 >= l3 && l3 != 0L)
					{
						// 新的一天：保存前一天的用量并重置日统计
						long l4 = PreferenceStore.getLongOrZero("GetDayUsedTraffic", TotalTrafficService.this);
						long l5 = PreferenceStore.getLongOrZero("WifiDayTraffic", TotalTrafficService.this);
						TrafficDbHelper localDbHelper = new TrafficDbHelper(TotalTrafficService.this, "DayUsedTraffic");
						SQLiteDatabase localSQLiteDatabase1 = localDbHelper.getWritableDatabase();
						SQLiteDatabase localSQLiteDatabase2 = localDbHelper.getReadableDatabase();
						Cursor localCursor = null;
						try
						{
							String str7 = String.valueOf(l3 - 1L);
							localCursor = localSQLiteDatabase2.query("dayused_traffic", null, "date=?", new String[] { str7 }, null, null, "date desc");
							ContentValues localValues = new ContentValues();
							if (localCursor.getCount() > 0)
							{
								localValues.put("date", Long.valueOf(l3 - 1L));
								localValues.put("traffic", Long.valueOf(l4));
								localValues.put("wifi", Long.valueOf(l5));
								localSQLiteDatabase1.update("dayused_traffic", localValues, "date = " + (l3 - 1L), null);
							}
							else
							{
								localValues.put("date", Long.valueOf(l3 - 1L));
								localValues.put("traffic", Long.valueOf(l4));
								localValues.put("wifi", Long.valueOf(l5));
								localSQLiteDatabase1.insert("dayused_traffic", "", localValues);
							}
						}
						catch (Exception localException5)
						{
							Logger.log("TotalTrafficService", localException5.getMessage());
						}
						finally
						{
							if (localCursor != null)
								try
								{
									localCursor.close();
								}
								catch (Exception localException1)
								{
								}
						}
						localSQLiteDatabase1.close();
						localSQLiteDatabase2.close();
						localDbHelper.close();
						Date localDate = new Date(3600000L * 24L + l1);
						SimpleDateFormat localFormat = new SimpleDateFormat("yyyy-MM-dd");
						String str4 = localFormat.format(localDate);
						try
						{
							PreferenceStore.putLong("dayClearTime", localFormat.parse(str4).getTime(), TotalTrafficService.this);
						}
						catch (ParseException localParseException1)
						{
							localParseException1.printStackTrace();
						}
						TrafficStatsUpdater.updateMobileTraffic(TotalTrafficService.this, true);
						TrafficStatsUpdater.updateWifiTraffic(TotalTrafficService.this, true, true);
						AppTrafficManager.setDayLimitFlags(TotalTrafficService.this);
					}
					else
					{
						TrafficStatsUpdater.updateMobileTraffic(TotalTrafficService.this, false);
						TrafficStatsUpdater.updateWifiTraffic(TotalTrafficService.this, false, localNetworkType == NetworkType.Wifi);
						AppTrafficManager.updateDayTraffic(TotalTrafficService.this, false);
					}
					if (l1 >= l2 && l2 != 0L)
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
					cycleCount = 1 + cycleCount;
					if (cycleCount > 4)
					{
						if (localNetworkType == NetworkType.Mobile)
						{
							checkMonthTraffic();
							for (AppInfo localAppInfo : AppTrafficManager.getRunningAppTrafficList(TotalTrafficService.this))
							{
								float f = PreferenceStore.getFloat2("DayLimit" + localAppInfo.getKey(), TotalTrafficService.this, 0.0F);
								long l10 = (long)(f * 1024.0F * 1024.0F);
								boolean bool5 = PreferenceStore.getBooleanDefaultTrue("DayLimitBoolean" + localAppInfo.getKey(), TotalTrafficService.this);
								if ((l10 > 0L) && (localAppInfo.getDayTraffic() >= l10) && bool5)
								{
									Intent localIntent5 = new Intent(TotalTrafficService.this, SettingWarnTrafficOver.class);
									localIntent5.putExtra("APPOVER", true);
									localIntent5.putExtra("APPNAME", localAppInfo.getAppName());
									localIntent5.addFlags(335544320);
									startActivity(localIntent5);
									PreferenceStore.putBoolean("DayLimitBoolean" + localAppInfo.getKey(), false, TotalTrafficService.this);
								}
							}
							checkDayTraffic();
						}
						cycleCount = 0;
					}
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

	public static Intent newActionIntent(Context paramContext, String paramString)
	{
		Intent localIntent = new Intent();
		localIntent.setClass(paramContext, TotalTrafficService.class);
		localIntent.setAction(paramString);
		return localIntent;
	}

	protected final void checkMonthTraffic()
	{
		int i = PreferenceStore.getInt2("PreWarnTrafficPerMonth", this, 90);
		int j = PreferenceStore.getInt2("Traffic_Combo_Total", this, -1);
		float f1 = Math.round((float)(PreferenceStore.getLongOrZero("GetMonthUsedTraffic", this) / 1024.0D) * 100.0F) / 100.0F;
		if (j != -1)
		{
			int k = i * j / 100;
			if (f1 > j)
			{
				boolean bool1 = PreferenceStore.getBoolean2("IsWarnTrafficOver", this);
				boolean bool2 = PreferenceStore.getBoolean2("TrafficOverWarnAgain", this);
				if (bool1 && bool2)
				{
					Intent localIntent2 = new Intent(this, SettingWarnTrafficOver.class);
					localIntent2.putExtra("ALLOVER", true);
					localIntent2.addFlags(335544320);
					startActivity(localIntent2);
				}
			}
			else if (f1 > k)
			{
				boolean bool1 = PreferenceStore.getBoolean2("IsWarnTrafficOver", this);
				boolean bool3 = PreferenceStore.getBoolean2("warn_again", this);
				if (bool1 && bool3)
				{
					Intent localIntent1 = new Intent(this, SettingWarnTrafficOver.class);
					localIntent1.addFlags(335544320);
					startActivity(localIntent1);
				}
			}
		}
	}

	protected final void checkDayTraffic()
	{
		boolean bool1 = PreferenceStore.getBoolean2("IsWarnTrafficOver", this);
		boolean bool2 = PreferenceStore.getBooleanDefaultTrue("TrafficOverWarnDayAgain", this);
		if ((bool1) && (bool2))
		{
			long l = PreferenceStore.getLongOrZero("GetDayUsedTraffic", this);
			float f = PreferenceStore.getFloatOrZero("PreWarnTrafficPerDay", this);
			if ((l / 1024.0F <= f) || (f <= 0.0F))
				return;
			Intent localIntent = new Intent(this, TrafficOverWarnDay.class);
			localIntent.addFlags(335544320);
			startActivity(localIntent);
			return;
		}
	}

	@Override
	public IBinder onBind(Intent paramIntent)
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
		if (clearDay == 0L || clearDay > cycleStart)
			PreferenceStore.putLong("clearDay", cycleStart, this);
		// 定时重启本服务
		MobileOS.scheduleRepeatingAlarm(this);
		MobileOS.scheduleWeeklyPush(this);
		super.onCreate();
	}

	@Override
	public void onStart(Intent paramIntent, int paramInt)
	{
		String str = paramIntent == null ? "start_totaltraffic_service" : paramIntent.getAction();
		if (str == null)
			str = "start_totaltraffic_service";
		if (str.equals("start_totaltraffic_service"))
		{
			if (this.needsInit)
			{
				this.timerHandler.sendEmptyMessageDelayed(0, 3000L);
				this.needsInit = false;
			}
			if ((PreferenceStore.getBoolean2("IsFloatWindow", this)) && (this.floatWindow == null))
				this.floatWindow = new FloatWindowView(this);
		}
		else if (str.equals("stop_totaltraffic_sservice"))
		{
			this.needsInit = true;
			stopSelf();
		}
	}
}
