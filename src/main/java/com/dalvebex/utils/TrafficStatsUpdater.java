/*
 * Turns the cumulative since-boot TrafficStats counters into running totals kept in preferences.
 * Each update stores the latest counter reading as a baseline and adds the positive difference on
 * the next call. The mobile day and month totals are in KB, the Wi-Fi day total is all traffic
 * minus mobile in KB, and updateTotalTraffic works in raw bytes. Each method's boolean flag
 * selects a reset mode that re-records the baseline and zeroes the running total, so later calls
 * count from that point.
 */
package com.dalvebex.utils;

import android.content.Context;
import android.net.TrafficStats;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TrafficStatsUpdater {
	
    /**
     * The mobile byte sum is divided by 1024 to give KB; a result of 0 or below is taken as a
     * failed read, and in normal mode the stored values are left untouched.
     */
    public synchronized static void updateMobileTraffic(Context context, boolean isUpdateFlow) {
    	String dataReg = "HH:mm";//时间表达式
    	SimpleDateFormat sdf = new SimpleDateFormat(dataReg);
        Date sysDate = new Date();// 当前时间
        String timestr=sdf.format(sysDate);
        long total = (TrafficStats.getMobileRxBytes() + TrafficStats.getMobileTxBytes()) / 1024;
        // 流量更新的场合，重置当日流量的基准
        if (isUpdateFlow) {
            Date date=new Date(System.currentTimeMillis());
            // On the 1st of the month, the reset also clears free_time_traffic_used, so a reset on
            // that day restarts the free-period allowance.
            int datenum=date.getDate();
            // 一号的场合，免费时段已用流量清零
            if(datenum == 1) {
            	PreferenceStore.putLong("free_time_traffic_used", 0, context);
            }
            // 总流量有效时记录为基准
            if (total > 0) {
            	PreferenceStore.putLong("GetDayTimeTraffic",total,context);
            }

            PreferenceStore.putLong("GetDayUsedTraffic", 0,context);

            PreferenceStore.putBoolean("TrafficOverWarnDayAgain", true,context);
            return;
        }
        // Past this check, the new reading becomes the baseline before any free-period adjustment,
        // so traffic halved or absorbed below is never counted later.
        if (total <= 0) {
            // 说明获取当前流量失败
            return;
        }
        // 通过总的网络流量减去上次的流量得出当前时段到当前时间发生的流量
        long diff = total - PreferenceStore.getLongOrZero("GetDayTimeTraffic",context);
        // 更新最近获取的总流量
        PreferenceStore.putLong("GetDayTimeTraffic",total,context);
        
        // 判断免费时段流量开关是否打开
        if ( PreferenceStore.getBoolean2("free_time_switch",context) ){
            // 取免费时段的时间段
            String sTime = PreferenceStore.getStringOrDefault("free_time_range", context, "23:00-07:00");
            if ( ! sTime.equals("") ) {
                // free_time_range is start-end in HH:mm form, with 23:00-07:00 as the default; the
                // two parts are passed with the current HH:mm to DateUtil.isInTimeRange.
                String[] times = sTime.split("-");
                // 判断时段内
                if( DateUtil.isInTimeRange(times[0], times[1], timestr) ){
                    // 取免费时段流量计算方式
                    int tMode = PreferenceStore.getInt2("free_time_type",context,0);
                    // 免费时段流量计算方式(0:不算一半；1:算一半；2:限量不算。)
                    if ( tMode == 1 ) {
                        // 算一半，约定流量的一半为实际流量.
                        diff = diff / 2;
                    } else if ( tMode == 2 ) {
                        // 限量不算，免费时段超出限量的才算到总量上
                        long fTimeTraffic = PreferenceStore.getLongOrZero("free_time_traffic",context);	// 时段流量（用户设定的约定流量）
                        long fTimeTrafficUsed = PreferenceStore.getLongOrZero("free_time_traffic_used",context);
                        // Mode 2 example: with an allowance of 100 KB, 60 already used and a diff
                        // of 30, the sum 90 is below 100, so used becomes 90 and diff becomes 0. A
                        // diff of 50 gives 110, so used is capped at 100 and only the 10 KB
                        // overflow counts. Mode 1 halves diff by integer division, so 31 becomes
                        // 15.
                        if ( diff > 0) {
                            diff = diff + fTimeTrafficUsed;
                            if (diff >= fTimeTraffic) {
                                // 实际流量超过约定流量
                                PreferenceStore.putLong("free_time_traffic_used",fTimeTraffic,context);
                                diff = diff - fTimeTraffic;
                            }else{
                                PreferenceStore.putLong("free_time_traffic_used",diff,context);
                                diff = 0;
                            }
                        }
                    }
                }
            }
        }
        
        //end 免费时间段结束

        // 有新增流量时累加到当日流量
        if (diff > 0) {
        	// Only positive growth is added to the day total.
        	long dayTraffic = PreferenceStore.getLongOrZero("GetDayUsedTraffic",context);
            dayTraffic += diff;
            PreferenceStore.putLong("GetDayUsedTraffic", dayTraffic, context);
        }
        // 当前总流量小于上次总流量的场合，重新记录基准
        else if (diff < -1) {
        	PreferenceStore.putLong("GetDayTimeTraffic",total,context);
        }
        // key值GetDayUsedTraffic中存贮的是当日内已使用的流量的累计值
    }
    	
    /**
     * Wi-Fi traffic is taken as all-interface bytes minus mobile bytes, in KB, with negative
     * readings clamped to 0. Example: a total of 10,240,000 and mobile of 4,096,000 bytes give
     * 6000 KB. With isUpdateFlow true, the baseline is re-recorded and WifiDayTraffic is zeroed.
     */
    public synchronized static void updateWifiTraffic(final Context context, boolean isUpdateFlow, final boolean isUpdateDay) {
    	if (isUpdateFlow) {
	    	long total = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes();
	        long total2g3g = TrafficStats.getMobileRxBytes() + TrafficStats.getMobileTxBytes();
	        if(total2g3g<0) {
	        	total2g3g = 0;
	        }
	        if(total<0) {
	        	total = 0;
	        }
	        if (total > 0 && total2g3g >= 0) {
	            PreferenceStore.putLong("WifiDayTimeTraffic", (total - total2g3g) / 1024, context);
	        }
    		PreferenceStore.putLong("WifiDayTraffic", 0,context);
    	} else {// 非流量更新
	        // 防止有些机器出现一些负数
    		long total = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes();
	        long total2g3g = TrafficStats.getMobileRxBytes() + TrafficStats.getMobileTxBytes();
	        if(total2g3g<0) {
	        	total2g3g = 0;
	        }
	        if(total<0) {
	        	total = 0;
	        }
	        if (total > 0 && total2g3g >= 0) {
	            long lastTotal =  PreferenceStore.getLongOrZero("WifiDayTimeTraffic",context);
	            total = (total - total2g3g) / 1024;
	            long diff = total - lastTotal;
	            // Growth is added only when isUpdateDay is true, but the baseline below moves on
	            // every call with a positive total, so growth seen while isUpdateDay is false is
	            // never added later.
	            if (diff > 0 && isUpdateDay) {
	                long old = PreferenceStore.getLongOrZero("WifiDayTraffic",context);
	                PreferenceStore.putLong("WifiDayTraffic", old + diff, context);
	            }
	            PreferenceStore.putLong("WifiDayTimeTraffic", total, context);
        	}
    	}
    }
    
    // 更新当月流量
    public synchronized static void updateMonthTraffic(Context context, boolean isFlowupdate) {
        // Unlike updateMobileTraffic, the baseline advances only on growth or on a drop of more
        // than 5 KB. Example: with a baseline of 1000, a reading of 998 gives -2 and stores
        // nothing, so a next reading of 1010 adds 10; a reading of 900 gives -100 and re-records
        // the baseline without adding anything.
        long total = (TrafficStats.getMobileRxBytes() + TrafficStats.getMobileTxBytes()) / 1024;
        if (isFlowupdate) {
            if (total > 0) {
                PreferenceStore.putLong("GetMonthTimeTraffic", total, context);
            }
            PreferenceStore.putLong("GetMonthUsedTraffic", 0, context);
            return;
        }
        if (total <= 0) {
            // 说明获取当前流量失败
            return;
        }
        long diff = total - PreferenceStore.getLongOrZero("GetMonthTimeTraffic", context);
        if (diff > 0) {
            long old = PreferenceStore.getLongOrZero("GetMonthUsedTraffic", context);
            old += diff;
            PreferenceStore.putLong("GetMonthTimeTraffic", total, context);
            PreferenceStore.putLong("GetMonthUsedTraffic", old, context);
        } else if (diff < -5) {
        	PreferenceStore.putLong("GetMonthTimeTraffic", total, context);
        }
    }
    
    // 更新全部流量
    public synchronized static long updateTotalTraffic(Context context, boolean isFlowupdate) {
    	// Works in bytes across all interfaces. The reading becomes the new baseline on every
    	// call, so with isFlowupdate false the growth since the last call is dropped. The return
    	// value is that growth only when it is positive and isFlowupdate is true; otherwise it is
    	// 0.
    	long result = 0;
        long tx = TrafficStats.getTotalRxBytes();
        tx += TrafficStats.getTotalTxBytes();
        long lastTotal = PreferenceStore.getLongOrZero("TotalTimeTraffic", context);
        long diff = tx - lastTotal;
        PreferenceStore.putLong("TotalTimeTraffic", tx, context);
        if (diff > 0 && isFlowupdate) {
        	result = diff;
        }
        return result;
    }
}
