/*
 * Converts between millisecond timestamps, duration strings and server time strings, and formats
 * times for display. Each method builds a fresh SimpleDateFormat, since instances of that class
 * are not thread-safe. Every string parse goes through parse, which turns empty or unreadable
 * input into null so that each caller can choose its own fallback.
 */
package com.fenmelor.calmevik.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting for records, translations, videos and membership dates. Times from the server
 * read as "yyyy-MM-dd HH:mm:ss".
 */
public class TimeUtil {

    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 时间戳(毫秒) 转 yyyy-MM-dd HH:mm:ss
     */
    public static String formatTimestamp(long timestamp) {
        // Formats in the device's default time zone.
        return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault()).format(new Date(timestamp));
    }

    /**
     * 两个 yyyy-MM-dd HH:mm:ss 时间相差的秒数(end - start), 0 when either cannot be read.
     */
    public static long calculateTimeDifferenceInSeconds(String startTime, String endTime) {
        Date start = parse(startTime);
        Date end = parse(endTime);
        if (start == null || end == null) {
            return 0;
        }
        // Server times carry whole seconds, so the division is exact, and an end before the start
        // gives a negative count, such as -90 for 10:01:30 to 10:00:00.
        return (end.getTime() - start.getTime()) / 1000;
    }

    /**
     * "HH:mm:ss", "mm:ss" or "ss" (seconds may have a fraction) 转毫秒
     */
    public static long convertTimeToMilliseconds(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        String[] parts = time.trim().split(":");
        double seconds = 0;
        try {
            for (String part : parts) {
                // Each part multiplies the running total by 60 before adding itself: 01:02:03.5
                // gives (1×60+2)×60+3.5 = 3723.5 s, returned as 3723500, and a lone 90 gives
                // 90000.
                seconds = seconds * 60 + Double.parseDouble(part);
            }
        } catch (NumberFormatException e) {
            // Any unreadable part makes the whole result 0, the same as for empty input.
            return 0;
        }
        return (long) (seconds * 1000);
    }

    /**
     * 到期时间只显示日期: yyyy-MM-dd
     */
    public static String getExpirationTimeOnlyDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Date date = parse(time);
        if (date == null) {
            // Unreadable input is returned unchanged instead of being dropped.
            return time;
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /**
     * 记录时间: 今天只显示 HH:mm, 今年显示 MM-dd HH:mm, 更早显示 yyyy-MM-dd HH:mm
     */
    public static String getModifyTimeStr(String time) {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern;
        // The year is compared first, so the same day of year in another year still shows the full
        // date.
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            // parse(String) reads from the start of the text and ignores anything trailing, so a
            // value with a trailing fraction of a second still reads.
            return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
