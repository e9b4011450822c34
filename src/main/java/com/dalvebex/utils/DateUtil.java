/*
 * Works out billing-cycle boundaries from the Balance_Day preference and checks whether a clock
 * time lies in a range that may wrap past midnight. Months are kept as 1-based numbers, but
 * Calendar counts from 0, so a 1-based value passed to Calendar.set means the following month.
 */
package com.dalvebex.utils;

import android.content.Context;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 *
 */
public final class DateUtil {
    // 获取下个结算周期开始时的毫秒
    public static long getBalanceCycleStart(Context context) {
        final String balance_day = "Balance_Day";
        int balanceDay = PreferenceStore.getIntOrZero(balance_day, context);
        if (0 == balanceDay) {
            balanceDay = 1;
        }

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);

        // Before the balance day, the next start is this month's balance day clamped to this
        // month. If clamping put it on or before today, the start is next month's balance day
        // instead. Example: month 2 of a common year, balance day 30, day 28 gives tempDay 28, so
        // the start is day 30 of month 3.
        if (day < balanceDay) { // 上个月
            int tempDay = clampDay(year, month, balanceDay);
            if (day < tempDay) {
                calendar.set(year, --month, tempDay, 0, 0, 0);
            } else {
                balanceDay = PreferenceStore.getIntOrZero(balance_day, context);
                tempDay = clampDay(year, (month + 1), balanceDay);
                calendar.set(year, month, tempDay, 0, 0, 0);
            }
        } else {
            // month+1 names the next month for clampDay, and the unchanged 1-based month given to
            // set lands in that same month; from month 12 the lenient Calendar rolls into January.
            int tempDay = clampDay(year, (month + 1), balanceDay);
            calendar.set(year, month, tempDay, 0, 0, 0);
        }

        // Formatting and reparsing drops the milliseconds that set() kept from the current time,
        // giving local midnight; a parse failure returns 0.
        Date mDate = new Date(calendar.getTimeInMillis());
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = sd.format(mDate);
        long ms = 0;
        try {
            ms = sd.parse(dateStr).getTime();
        } catch (ParseException e) {
        }

        return ms;
    }

    /**
     * 判断当前时间是否在时间区间
     *
     * @param startHour 开始小时
     * @param endHour   结束时间
     * @param now       当前时间
     */
    public static boolean isInTimeRange(String startHour, String endHour, String now) {
        boolean isEffective = false;
        if (startHour == null || endHour == null || now == null) {
            return isEffective;
        }
        if (startHour.equals("") || endHour.equals("") || now.equals("")) {
            return isEffective;
        }

        // Only time of day is compared: each HH:mm value is placed on one fixed reference day with
        // :00 seconds.
        java.text.DateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String REF_DATE = "2014-01-01 ";
        String start = REF_DATE + startHour + ":00";
        String end = REF_DATE + endHour + ":00";
        now = REF_DATE + now + ":00";

        Calendar calendar1 = java.util.Calendar.getInstance();
        Calendar calendar2 = java.util.Calendar.getInstance();
        Calendar calendar3 = java.util.Calendar.getInstance();

        try {
            calendar1.setTime(df.parse(start));
            calendar2.setTime(df.parse(end));
            calendar3.setTime(df.parse(now));

        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        int result1 = calendar1.compareTo(calendar2);
        int result2 = calendar1.compareTo(calendar3);
        int result3 = calendar2.compareTo(calendar3);

        // When start is after end the range wraps, so 22:00 to 06:00 holds both 23:00 and 05:00.
        // The end instant is always outside, and with start equal to end every other time is
        // inside.
        if (result3 < 0) {
            if (result1 < 0 || result2 > 0) {
                isEffective = false;
            } else {
                isEffective = true;
            }
        } else if (result3 > 0) {
            if (result2 > 0 && result1 < 0) {
                isEffective = false;
            } else {
                isEffective = true;
            }
        } else {
            isEffective = false;
        }

        return isEffective;
    }

    public static String[] getBillingPeriod(int num, TextView v, Context mContext) {
        String start_date;
        String end_date;
        StringBuilder builder1 = new StringBuilder();
        StringBuilder builder2 = new StringBuilder();
        final String balance_day = "Balance_Day";

        int balanceDay = PreferenceStore.getInt2(balance_day, mContext, 1);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);

        // realMonth is the 1-based month in which the current cycle began, with 0 standing for
        // December of last year. num counts cycles back from it and wraps once into the previous
        // year, so realMonth 2 and num 3 give month 11.
        int realMonth = day < balanceDay ? month - 1 : month;

        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");

        int yearFrom = year;
        int monthFrom = realMonth - num;

        if (monthFrom <= 0) {
            monthFrom = 12 + monthFrom;
            yearFrom = year - 1;
        }
        if (num == 0) {
            // do nothing
        } else {
            if (day < balanceDay) { // 上个月
                month = month - num;
            } else {
                month = month - num + 1;
            }
            // For num above 0 the end is the day before the following cycle's start; tempDay 0
            // becomes 31 of the month before and is clamped below. Balance day 1, day 15 of month
            // 5 and num 1 yield month 4 day 1 to month 4 day 30.
            int tempDay = clampDay(year, month <= 0 ? month + 12 : month, balanceDay) - 1;
            if (tempDay <= 0) {
                tempDay = 31 + tempDay;
                month--;
            }
            day = tempDay;

            if (month <= 0) {
                month = 12 + month;
                year--;
            }
        }

        int startDay = clampDay(yearFrom, monthFrom, balanceDay);
        int endDay = clampDay(year, month, day);

        builder1.append(String.format("%s-%s-%s", yearFrom, monthFrom,
                startDay));
        builder2.append(String.format("%s-%s-%s", year, month, endDay));

        try {
            // Reparsing the unpadded %s text, such as y-4-1, and formatting it again returns
            // zero-padded yyyy-MM-dd strings.
            start_date = sd.format(sd.parse(builder1.toString()));
            end_date = sd.format(sd.parse(builder2.toString()));
        } catch (ParseException e) {
            Logger.log("DateUtil", "Get Account Time Fail!" + e);
            return null;
        }

        if (v != null) {
            v.setText(String.format("%d年%d月", yearFrom, monthFrom));
        }

        String[] str = {start_date, end_date};
        return str;
    }

    /**
     * February follows the Gregorian leap rule; months other than 2, 4, 6, 9 and 11, including
     * out-of-range ones, return day unchanged.
     */
    public static int clampDay(int year, int month, int day) {
        if (month == 2) {
            if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
                if (day > 29) {
                    day = 29;
                }
            } else {
                if (day > 28) {
                    day = 28;
                }
            }
        } else if (month == 4 || month == 6 || month == 9 || month == 11) {
            if (day > 30) {
                day = 30;
            }
        }
        return day;
    }
}
