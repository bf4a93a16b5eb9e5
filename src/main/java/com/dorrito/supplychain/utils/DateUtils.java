/*
 * Formats, parses and shifts dates for display. Every format and parse goes through a fresh
 * SimpleDateFormat with the Chinese locale, and stringToDate and dateToString are the paths most
 * other methods call. Month helpers build on Calendar, and server timestamps are normalised by
 * parseServerDate before formatting. Parse failures become null rather than exceptions in every
 * method except parseStringToDate.
 */
package com.dorrito.supplychain.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具；无法解析时 stringToDate 返回 null，dateToString(null) 返回 null
 */
public class DateUtils {
    private static final String DAY = "yyyy-MM-dd";
    private static final String DAY_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * A new formatter on each call, because SimpleDateFormat keeps mutable state and must not be
     * shared between threads.
     */
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    public static String dateToString(Date date, String pattern) {
        return date == null ? null : format(pattern).format(date);
    }

    public static String dateToString(Date date, DateStyle style) {
        return dateToString(date, style.pattern);
    }

    public static Date stringToDate(String date, String pattern) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            // parse reads from the start of the string and ignores any trailing text it does not
            // need.
            return format(pattern).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date stringToDate(String date, DateStyle style) {
        return stringToDate(date, style.pattern);
    }

    /**
     * 解析 "yyyy-MM-dd HH:mm:ss"
     */
    public static Date parseStringToDate(String date) throws ParseException {
        return format(DAY_TIME).parse(date);
    }

    /**
     * "yyyy-MM-dd", the day (the strong reminders are kept once a day by it)
     */
    public static String dateToStr(Date date) {
        return dateToString(date, DAY);
    }

    /**
     * "yyyy-MM-dd"
     */
    public static String getDate(Date date) {
        return dateToString(date, DAY);
    }

    public static int getYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 月份，从0开始
     */
    public static int getMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MONTH);
    }

    public static String getCurrentMonthStartDate() {
        return getMonthBegin(new Date());
    }

    public static String getCurrentMonthEndDate() {
        return getMonthEnd(new Date());
    }

    /**
     * 当月第一天 "yyyy-MM-01"
     */
    public static String getMonthBegin(Date date) {
        // Only year and month come from the date, so 2024-02-17 gives "2024-02-01".
        return dateToString(date, "yyyy-MM") + "-01";
    }

    /**
     * 当月最后一天 "yyyy-MM-dd"
     */
    public static String getMonthEnd(Date date) {
        return getDate(getMonthEndDate(date));
    }

    /**
     * 当月最后一天 23:59:59
     */
    public static Date getMonthEndDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // getActualMaximum follows the month and year, giving 29 for February 2024 and 30 for
        // April.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * 上周一
     */
    public static Date getLastWeekMonday() {
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // With Calendar's Sunday = 1 and Monday = 2, this counts days back to this week's Monday:
        // Monday gives 0, Wednesday (4) gives 2 and Sunday (1) gives 6.
        int sinceMonday = (dayOfWeek + 5) % 7;
        // Seven more days land on the previous Monday; on a Wednesday that is 9 days back. The
        // time of day is not reset.
        calendar.add(Calendar.DAY_OF_MONTH, -sinceMonday - 7);
        return calendar.getTime();
    }

    /**
     * 服务端时间（如 "2020-01-02T03:04:05.123"）转为指定格式；无法解析时原样返回
     */
    public static String switchCreateTime(String serverDate, DateStyle style) {
        Date date = parseServerDate(serverDate);
        // A null input becomes an empty string, and an unparseable one is returned unchanged, so
        // the caller always gets text.
        return date == null ? (serverDate == null ? "" : serverDate) : dateToString(date, style);
    }

    /**
     * ISO 时间转 "yyyy-MM-dd HH:mm:ss"
     */
    public static String dealDateFormat(String serverDate) {
        return switchCreateTime(serverDate, DateStyle.YYYY_MM_DD_HH_MM_SS);
    }

    private static Date parseServerDate(String serverDate) {
        if (TextUtils.isEmpty(serverDate)) {
            return null;
        }
        // "2020-01-02T03:04:05.123" becomes "2020-01-02 03:04:05.123" here and "2020-01-02
        // 03:04:05" after the fraction is cut off.
        String s = serverDate.replace("T", " ");
        int dot = s.indexOf('.');
        if (dot > 0) {
            s = s.substring(0, dot);
        }
        Date date = stringToDate(s, DAY_TIME);
        // The date-only pattern is the fallback, so "2020-01-02" still parses, as midnight.
        return date != null ? date : stringToDate(s, DAY);
    }

    /**
     * 今天、昨天，其他日期显示月日（跨年加年份）
     */
    public static String getFriendlyTimeSpanByNow(Date date) {
        Calendar now = Calendar.getInstance();
        boolean sameYear = getYear(date) == now.get(Calendar.YEAR);
        // Dates are compared by their "yyyy-MM-dd" strings, so the time of day plays no part.
        if (getDate(now.getTime()).equals(getDate(date))) {
            return "今天";
        }
        // The year was taken before this shift, so a date on last 31 December shown on 1 January
        // is still "昨天", and other dates of that year get the full year.
        now.add(Calendar.DAY_OF_MONTH, -1);
        if (getDate(now.getTime()).equals(getDate(date))) {
            return "昨天";
        }
        return dateToString(date, sameYear ? "MM月dd日" : "yyyy年MM月dd日");
    }
}
