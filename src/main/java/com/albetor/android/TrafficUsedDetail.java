/*
 * Shows a day-by-day traffic list and a chart of mobile and wifi usage over a window that ends
 * today. onCreate stores today's date, the lengths of this and the previous month and the
 * "Balance_Day" setting, sizes the label and value arrays and builds the sparse x-axis labels.
 * onResume opens the "DayUsedTraffic" database and queries dayused_traffic rows from the first of
 * this month to now. It puts today's totals from preferences in the last array slot and places
 * each row in a slot derived from its day of month and computeChartIndex. It then hands the arrays
 * to XYChartView and the rows to the adapter. onPause and onStop release the cursor and helper,
 * and onResume opens fresh ones each time the screen returns.
 */
package com.albetor.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvebex.db.TrafficDbHelper;
import com.dalvebex.model.AppInfo;
import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.utils.AppTrafficManager;
import com.dalvebex.utils.BackgroundLoader;
import com.dalvebex.utils.Logger;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.view.DebouncedClickListener;
import com.dalvebex.view.XYChartView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint("DefaultLocale")
public class TrafficUsedDetail extends Activity
{
	private RelativeLayout backgroundLayout;
	private RelativeLayout backgroundOverlay;

	private Button backButton;

	private TextView titleText;

	private int today;
	private int month;
	private int year;
	private int daysInMonth;
	private int daysInPrevMonth;

	/**
	 * Read from preferences and then clamped in onCreate to the length of the month the window
	 * spans, so slot arithmetic never sees a day past the month's end.
	 */
	private int balanceDay;

	private String[] dayLabels;

	/**
	 * One slot per day plus slot 0; the last slot is today, filled from preferences rather than
	 * the database.
	 */
	private float[] usedValues;
	private float[] wifiValues;

	private ListView usageListView;
	private XYChartView chartView;

	private TrafficUsedDetailAdapter adapter;

	private TrafficDbHelper dbHelper;
	private SQLiteDatabase database;
	private Cursor cursor;

	Activity activity;

	ArrayList<TrafficUsedRecord> rowItems = new ArrayList<TrafficUsedRecord>();

	List<AppInfo> records;

	Typeface typeface;

	/**
	 * Returns -1 when today is at least the previous month's length but before the current month's
	 * last day. Otherwise it returns dayLabels.length - 1 minus (daysInPrevMonth + today -
	 * balanceDay) mod daysInPrevMonth, or daysInPrevMonth when that difference is zero; % binds
	 * before - and ==. Example: a 30-day previous month, today 10 and balanceDay 1 give 39 mod 30
	 * = 9, and 30 - 9 = 21.
	 */
	private int computeChartIndex()
	{
		Logger.log("", Integer.toString(balanceDay));
		return ((this.today >= this.daysInPrevMonth) && (this.today < this.daysInMonth)) ? -1 : this.dayLabels.length - 1 - (this.daysInPrevMonth + this.today - balanceDay) % this.daysInPrevMonth == 0 ? this.daysInPrevMonth : this.dayLabels.length - 1 - (this.daysInPrevMonth + this.today - balanceDay) % this.daysInPrevMonth;
	}

	/**
	 * Month is 1-based; February has 29 days when the year is divisible by 4 but not by 100, or
	 * divisible by 400, so a year divisible by 100 but not 400 gets 28.
	 */
	private static int daysInMonth(int year, int month)
	{
		return (month == 1) || (month == 3) || (month == 5) || (month == 7) || (month == 8) || (month == 10) || (month == 12) ? 31 : month == 2 ? (year % 100 != 0) && (year % 4 == 0) || (year % 400 == 0) ? 29 : 28 : 30;
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		this.activity = this;

		typeface = TotalTrafficService.typeface;

		setContentView(R.layout.traffic_used_detail);

		this.backgroundLayout = ((RelativeLayout)findViewById(R.id.Base));
		this.backgroundOverlay = ((RelativeLayout)findViewById(R.id.Base_Overlay));

		this.usageListView = ((ListView)findViewById(R.id.usage_list));
		this.titleText = ((TextView)findViewById(R.id.detail_title_label));
		this.titleText.setTypeface(typeface);
		this.chartView = ((XYChartView)findViewById(R.id.usage_chart));
		this.backButton = ((Button)findViewById(R.id.close_button));

		this.titleText.setText("\u6d41\u91cf\u4f7f\u7528\u8be6\u5355");

		this.adapter = new TrafficUsedDetailAdapter(this);
		Calendar cal = Calendar.getInstance();
		// Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR; MONTH counts from zero,
		// hence the +1.
		this.today = cal.get(5);
		this.month = (cal.get(2) + 1);
		this.year = cal.get(1);

		this.daysInMonth = daysInMonth(this.year, this.month);
		// January wraps to December of the previous year so daysInPrevMonth always comes from a
		// real month.
		this.daysInPrevMonth = daysInMonth(this.month > 1 ? this.year : this.year - 1, this.month == 1 ? 12 : this.month - 1);

		this.balanceDay = PreferenceStore.getInt2("Balance_Day", this, 1);

		// On the month's last day the arrays cover only this month (slots 0 to today). On other
		// days they span the previous month's length so the window reaches back across the month
		// boundary.
		if (this.today == this.daysInMonth)
		{
			this.dayLabels = new String[this.today + 1];
			this.usedValues = new float[this.today + 1];
			this.wifiValues = new float[this.today + 1];
			this.balanceDay = (this.balanceDay > this.daysInMonth ? this.daysInMonth : this.balanceDay);

			for (int i = 0; i <= this.today; i++)
			{
				// Only every fifth slot gets a label (5, 10, ...); slot 0 and the rest stay blank
				// so the axis is not crowded.
				if ((i > 0) && (i % 5 == 0))
					this.dayLabels[i] = Integer.toString(i);
				else
				{
					this.dayLabels[i] = "";
				}
			}

			this.chartView.setCurrentSeries(this.balanceDay);
		}
		else
		{
			this.dayLabels = new String[this.daysInPrevMonth + 1];
			this.usedValues = new float[this.daysInPrevMonth + 1];
			this.wifiValues = new float[this.daysInPrevMonth + 1];
			this.balanceDay = (this.balanceDay > this.daysInPrevMonth ? this.daysInPrevMonth : this.balanceDay);

			for (int i = 0; i <= this.daysInPrevMonth; i++)
			{
				// Labels are assigned from the last slot backwards, each showing the day i days
				// before today wrapped into the previous month. With daysInPrevMonth 30 and today
				// 12, slot 30 shows 12, slot 25 shows 7 and slot 15 shows 27, the previous month's
				// 27th.
				if ((this.daysInPrevMonth - i > 0) && ((this.daysInPrevMonth - i) % 5 == 0))
				{
					if (this.today - i == 0)
						this.dayLabels[(this.daysInPrevMonth - i)] = Integer.toString(this.daysInPrevMonth);
					else if ((this.today + this.daysInPrevMonth - i) % this.daysInPrevMonth == 0)
					{
						this.dayLabels[(this.daysInPrevMonth - i)] = Integer.toString(this.today - i);
					}
					else
					{
						this.dayLabels[(this.daysInPrevMonth - i)] = Integer.toString((this.today + this.daysInPrevMonth - i) % this.daysInPrevMonth);
					}
				}
				else
				{
					this.dayLabels[(this.daysInPrevMonth - i)] = "";
				}
			}

			XYChartView chart = this.chartView;
			int chartIndex = computeChartIndex();
			String[] labels = this.dayLabels;
			int currentDay = this.today;
			// The current series is the slot from computeChartIndex here, whereas the month-end
			// branch above passes the clamped balanceDay.
			chart.setCurrentSeries(chartIndex);
		}
	}

	/**
	 * Only drops references; the cursor is closed and the helper released in onPause and onStop.
	 */
	protected void onDestroy()
	{
		if (this.cursor != null)
		{
			this.cursor = null;
		}

		if (this.database != null)
		{
			this.database = null;
		}

		super.onDestroy();
	}

	/**
	 * The cursor and helper are closed on every pause because onResume builds a new helper,
	 * database and cursor each time the screen returns.
	 */
	protected void onPause()
	{
		if (this.cursor != null)
		{
			this.cursor.close();
			this.cursor = null;
		}

		if (this.database != null)
		{
			this.database = null;
		}

		if (this.dbHelper != null)
		{
			this.dbHelper.close();
		}

		super.onPause();

		MobclickAgent.onPause(this);
	}

	protected void onResume()
	{
		super.onResume();

		this.records = AppTrafficManager.getMonthUsedTrafficList(this);

		switch (PreferenceStore.getInt2("UseDefaultBgInt", this.activity, 1))
		{
		case 1:
			this.backgroundLayout.setBackgroundResource(R.drawable.app_bg_1);
			this.backgroundOverlay.setVisibility(View.GONE);
			break;
		case 2:
			this.backgroundLayout.setBackgroundResource(R.drawable.app_bg_2);
			this.backgroundOverlay.setVisibility(View.GONE);
			break;
		case 3:
			this.backgroundLayout.setBackgroundResource(R.drawable.app_bg_3);
			this.backgroundOverlay.setVisibility(View.GONE);
			break;
		case 4:
			this.backgroundLayout.setBackgroundResource(R.drawable.app_bg_4);
			this.backgroundOverlay.setVisibility(View.GONE);
			break;
		case 5:
			this.backgroundLayout.setBackgroundResource(R.drawable.app_bg_5);
			this.backgroundOverlay.setVisibility(View.GONE);
			break;
		case 6:
			Drawable customImage = BackgroundLoader.loadDefaultImage(this);
			if (customImage != null)
			{
				this.backgroundOverlay.setVisibility(View.VISIBLE);
				this.backgroundLayout.setBackgroundDrawable(customImage);
			}
			else
			{
				this.backgroundOverlay.setVisibility(View.GONE);
				this.backgroundLayout.setBackgroundResource(R.drawable.app_bg_1);
			}

			break;
		}

		this.backButton.setOnClickListener(this.clickListener);
		this.dbHelper = new TrafficDbHelper(this, "DayUsedTraffic");
		this.database = this.dbHelper.getReadableDatabase();

		long usage = 0L;

		int year = this.year;
		int month = this.month;

		// Calendar months are zero-based; the six-argument set leaves the millisecond field as it
		// was, so the start can fall up to 999 ms after midnight on the 1st.
		int startMonth = month - 1;

		Calendar calendar = Calendar.getInstance();
		calendar.set(year, startMonth, 1, 0, 0, 0);
		long startTime = calendar.getTimeInMillis();
		long endTime = System.currentTimeMillis();

		String[] timeRangeArgs = { startTime + "", endTime + "" };
		// Timestamps are passed as string arguments and rows come newest first, which is the order
		// the list shows them in.
		this.cursor = this.database.query("dayused_traffic", null, "date between ? and ?", timeRangeArgs, null, null, "date desc");
		this.usageListView.setAdapter(this.adapter);

		Calendar calendar1 = Calendar.getInstance();

		long traffictoday = PreferenceStore.getLongOrZero("GetDayUsedTraffic", this.activity);
		long wifitoday = PreferenceStore.getLongOrZero("WifiDayTraffic", this.activity);

		// Today's totals come from preferences, divided by 1024 and kept to one decimal, so 2560
		// becomes 2.5.
		this.usedValues[(this.usedValues.length - 1)] = (Math.round(traffictoday / 1024.0D * 10.0D) / 10.0F);

		this.wifiValues[(this.wifiValues.length - 1)] = (Math.round(wifitoday / 1024.0D * 10.0D) / 10.0F);

		this.rowItems.clear();

		for (this.cursor.moveToFirst(); !this.cursor.isAfterLast(); this.cursor.moveToNext())
		{
			TrafficUsedRecord item = new TrafficUsedRecord(this);
			item.timestamp = this.cursor.getLong(this.cursor.getColumnIndex("date"));

			Date dt = new Date(item.timestamp);
			calendar = Calendar.getInstance();
			calendar.setTime(dt);

			// The slot is the row's day plus computeChartIndex minus balanceDay, wrapped into
			// 1..daysInPrevMonth. With index 21 and balanceDay 1, a row from the 5th lands in slot
			// 25 and one from today, the 10th, in slot 30, the last.
			month = calendar.get(5) + computeChartIndex() - this.balanceDay;
			month = month > this.daysInPrevMonth ? month - this.daysInPrevMonth : month <= 0 ? month + this.daysInPrevMonth : month;
			// The traffic column is kept as download and the wifi column as upload on the list
			// item, alongside the chart values.
			usage = item.download = this.cursor.getLong(this.cursor.getColumnIndex("traffic"));
			long wifiusage = item.upload = this.cursor.getLong(this.cursor.getColumnIndex("wifi"));

			// Slots outside 1..length-1 are skipped for the chart. This matters in the month-end
			// branch, where the arrays can be shorter than daysInPrevMonth.
			if ((month > 0) && (month < this.usedValues.length))
			{
				this.usedValues[month] = (Math.round(usage / 1024.0D * 10.0D) / 10.0F);
			}

			if ((month > 0) && (month < this.wifiValues.length))
			{
				this.wifiValues[month] = (Math.round(wifiusage / 1024.0D * 10.0D) / 10.0F);
			}

			// Every queried row goes into the list, even when its slot was skipped for the chart.
			this.rowItems.add(item);
		}
		this.adapter.notifyDataSetChanged();

		// The chart receives the label array with wifi values before mobile values, then
		// invalidate asks it to redraw.
		this.chartView.addSeries("", this.dayLabels, this.wifiValues, this.usedValues);

		this.chartView.invalidate();

		MobclickAgent.onResume(this);
	}

	/**
	 * Releases the helper again and drops references; the cursor itself was already closed in
	 * onPause.
	 */
	protected void onStop()
	{
		if (this.cursor != null)
		{
			this.cursor = null;
		}

		if (this.database != null)
		{
			this.database = null;
		}

		if (this.dbHelper != null)
		{
			this.dbHelper.close();
		}

		super.onStop();
	}

	DebouncedClickListener clickListener = new DebouncedClickListener()
	{

		@Override
		public void onDebouncedClick(View v)
		{
			TrafficUsedDetail.this.activity.finish();
		}
	};
}
