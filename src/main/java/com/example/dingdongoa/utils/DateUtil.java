/*
 * Converts between epoch milliseconds and date or time strings with the China locale; parse gives
 * 0 for an empty or unparsable string instead of throwing, and every public parser inherits that.
 */
package com.example.dingdongoa.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：日期格式 yyyy-MM-dd，时间格式 HH:mm / HH:mm:ss，均按本机时区
 */
public class DateUtil {

    private static final String DAY = "yyyy-MM-dd";
    private static final String ALL_TIME = "yyyy-MM-dd HH:mm:ss";

    private static String format(String pattern, long time) {
        // A new formatter per call, so no SimpleDateFormat instance, which keeps mutable state, is
        // shared between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * 解析失败或为空时返回0
     */
    private static long parse(String pattern, String time) {
        if (StringUtil.isEmpty(time)) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 毫秒 -> yyyy-MM-dd
     */
    public static String dateToyyyyMMDD(long time) {
        return format(DAY, time);
    }

    /**
     * yyyy-MM-dd -> 当天0点的毫秒
     */
    public static long yyyyMMDDToDate(String date) {
        return parse(DAY, date);
    }

    /**
     * yyyy-MM-dd HH:mm:ss -> 毫秒
     */
    public static long yyyyMMDDHHmmssToDate(String date) {
        return parse(ALL_TIME, date);
    }

    /**
     * 毫秒 -> yyyy-MM-dd HH:mm:ss
     */
    public static String dateToAllTime(long time) {
        return format(ALL_TIME, time);
    }

    /**
     * 毫秒 -> HH:mm
     */
    public static String dateToHHmm(long time) {
        return format("HH:mm", time);
    }

    /**
     * 毫秒 -> HH:mm:ss
     */
    public static String dateToHHmmss(long time) {
        return format("HH:mm:ss", time);
    }

    /**
     * 上班迟到、下班早退的参照线：serviceTime 所在日期加 dateType 天（-1 前一天，0 当天，1 后一天）的 workTime（HH:mm）
     */
    public static long workLimit(long serviceTime, String workTime, int dateType) {
        Calendar calendar = Calendar.getInstance();
        // The day part comes from serviceTime and the clock part from workTime, e.g. workTime
        // 18:00 with dateType 1 gives 18:00 on the following day; an unparsable workTime makes
        // parse return 0, so the result is dateType days after time 0.
        calendar.setTimeInMillis(parse(DAY + " HH:mm", dateToyyyyMMDD(serviceTime) + " " + workTime));
        calendar.add(Calendar.DAY_OF_MONTH, dateType);
        return calendar.getTimeInMillis();
    }

    /**
     * 两个日期相差的天数（date2 - date1），按整天四舍五入，夏令时的23或25小时也算一天
     */
    public static int differentDaysByMillisecond(Date date1, Date date2) {
        // E.g. a gap of 36 hours gives 1.5, which rounds to 2; minus 36 hours gives -1.5, which
        // Math.round turns into -1.
        return (int) Math.round((date2.getTime() - date1.getTime()) / (1000 * 3600 * 24.0));
    }
}
