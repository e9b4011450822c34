/*
 * Queries the server for saved-traffic totals over a period chosen by mode and writes them into
 * preferences. doInBackground takes the Context from its first parameter, works out today's date
 * and the billing-cycle start, and calls queryTotalTraffic once or twice; modes 3 and 4 combine
 * two periods. onPostExecute sends message 1 whatever the result and drops its references.
 */
package com.dalvebex.task;

import android.content.Context;
import android.os.Handler;

import com.albetor.android.R;
import com.dalvebex.http.QueryTotalTrafficResponse;
import com.dalvebex.http.TotalTrafficData;
import com.dalvebex.utils.AuthVerifier;
import com.dalvebex.utils.DateUtil;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.utils.RequestSender;
import com.dalvebex.utils.TrafficApi;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class TotalTrafficLoader extends BaseTrafficTask {

	private int mode;
	private Context context;
	private Handler handler;

	/**
	 * 0 今日流量</br> 1 本月流量</br> 2 累计流量</br> 3 悬浮窗</br> 4 WifiWidget</br>
	 * 
	 * @param handler
	 * @param mode
	 */
	public TotalTrafficLoader(Handler handler, int mode) {
		this.handler = handler;
		this.mode = mode;
	}

	/**
	 * Returns false only when an exception is thrown. The early exits for signature, return code
	 * or missing data return true and write no traffic values.
	 */
	private boolean queryTotalTraffic(String from, String to, int queryMode) {
		boolean result = true;
		// build the request args
		String requestJson = TrafficApi.postQueryTraffic(context, from, to);
		// send the request
		try {
			String json = RequestSender.postEncryptedRequest(
					context, requestJson, R.string.query_total_traffic_request);
			QueryTotalTrafficResponse response = TrafficApi.fromJson(
					json, QueryTotalTrafficResponse.class);
			// check the response's validity
			boolean isAuthKeyVaild = AuthVerifier.verifySignature(
					response.getTimestamp(), response.getAuthKey(),
					MobileOS.getImei(context));
			if (!isAuthKeyVaild || response.getReturnCode() != 0) {
				return result;
			}

			// 已使用天数
			PreferenceStore.putInt("DaysUsed", response.getDayUsed(), context);
			// 查询流量数据
			TotalTrafficData totalTraffic = response.getTotalTrafficData();
			if (totalTraffic == null) {
				return result;
			}
			long optimized = totalTraffic.getOptimized();
			long original = totalTraffic.getOriginal();
			// Saved traffic is the difference: original 1000 and optimized 600 store 400. Negative
			// values are never written.
			long saved = original - optimized;

			// Today and cumulative modes store only the saved amount; month mode also stores both
			// raw totals.
			if (queryMode == 0) {
				if (saved >= 0) {
					PreferenceStore.putLong("Day_Traffic_Saved", saved, context);
				}
			} else if (queryMode == 1) {

				if (optimized >= 0) {
					PreferenceStore.putLong("Traffic_Optimized_Month",
							optimized, context);
				}
				if (original >= 0) {
					PreferenceStore.putLong("Traffic_Original_Month", original,
							context);
				}
				// save
				if (saved >= 0) {
					PreferenceStore.putLong("Month_Traffic_Saved", saved,
							context);
				}
			} else if (queryMode == 2) {
				if (saved >= 0) {
					PreferenceStore.putLong("Traffic_Total_Saved", saved,
							context);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return result;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		context = ((Context[]) params)[0];
		// 获取当前时间(used to query)
		long now = System.currentTimeMillis();
		// 当前日期
		Date dateNow = new Date(now);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String currentDate = dateFormat.format(dateNow);
		// 已使用流量 组件相关
		String curdate = "";
		int day = PreferenceStore.getIntOrZero("Balance_Day",
				context);
		// A stored billing day of 0 is treated as the 1st.
		if (day == 0) {
			day = 1;
		}
		// 计算计费开始日期
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		// One-based here, so month - 1 below is the zero-based current month and month - 2 is the
		// previous one.
		int month = calendar.get(Calendar.MONTH) + 1;
		int dayMax = calendar.get(Calendar.DAY_OF_MONTH);
		// If the billing day has been reached, the cycle began this month: day 5 with today the
		// 20th gives the 5th of this month. Otherwise it began last month. In January the month
		// index is -1, which a lenient Calendar rolls back into December of the previous year.
		if (day <= dayMax) {
			month = month - 1;
			calendar.set(year, month, day, 0, 0, 0);
		} else {
			// 本月计费日未到时，取上月的计费日
			int clampedDay = DateUtil.clampDay(year, month - 1, day);
            calendar.set(year, month - 2, clampedDay, 0, 0, 0);
		}

		// 设置计费开始日的时间参数
		long mills = calendar.getTimeInMillis();
		Date beforeDate = new Date(mills);
		SimpleDateFormat beforeDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String cycleStartDate = beforeDateFormat.format(beforeDate);

		Boolean result = false;

		if (mode == 0) {
			result = queryTotalTraffic(currentDate, currentDate,
					mode);
		} else if (mode == 1) {
			result = queryTotalTraffic(cycleStartDate, currentDate,
					mode);
		} else if (mode == 2) {
			// 总流量
			result = queryTotalTraffic(curdate, currentDate,
					mode);
		} else if (mode == 3) {
			// 今日、本月流量（悬浮窗使用）
			result = (queryTotalTraffic(currentDate, currentDate, 0) && queryTotalTraffic(
					cycleStartDate, currentDate, 1)) ? true : false;
		} else if (mode == 4) {
			// 本月、累计流量（wifi widget使用）
			result = (queryTotalTraffic(curdate, currentDate, 2) && queryTotalTraffic(
					cycleStartDate, currentDate, 1)) ? true : false;
		}

		return result;
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute((Boolean) result);
		if (handler != null) {
			handler.sendEmptyMessage(1);
		}
		// Cleared after the message so the finished task keeps no Context or Handler.
		handler = null;
		context = null;
	}
}
