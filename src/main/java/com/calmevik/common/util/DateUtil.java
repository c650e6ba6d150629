/*
 * Converts between date-time strings in fixed patterns, shifts dates by years, weeks, days, hours,
 * minutes or months, and renders second counts and timestamps as display text. Most string inputs
 * are parsed with the shared full-timestamp format or the shared date-only format. The shifting
 * and month methods all write into one class-wide Calendar: each sets its time from the parsed
 * input, adjusts it, then formats it back. The calendar keeps only the last value written. Parse
 * failures either become an empty or default string, or are rethrown as RuntimeException,
 * depending on the method.
 */
package com.calmevik.common.util;

import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class DateUtil {
    public static final String Y_M_D = "yyyy-MM-dd";
    public static final String Y_M = "yyyy-MM";
    public static final String M_L_D = "MM/dd";
    public static final String M_POINT_D = "MM.dd";
    public static final String Y_POINT_M_POINT_D = "yyyy.MM.dd";
    public static final String Y_M_D_H_M = "yyyy-MM-dd HH:mm";
    public static final String H_M = "HH:mm";
    public static final String H_M_S = "HH:mm:ss";
    public static final String Y_M_D_H_M_S = "yyyy-MM-dd HH:mm:ss";
    public static final String M_S = "mm:ss";
    public static final String M_S_C = "mm分ss秒";
    public static final String Y_L_M_L_D = "yyyy/MM/dd";

    public static final String Y_T_M_T_D_T_H_M = "yyyy年MM月dd日 HH:mm";

    /**
     * Numeric counterpart of Y_T_M_T_D_T_H_M; it is selected when the caller asks for non-Chinese
     * output.
     */
    public static final String Y_T_M_T_D_T_H_M_en = "yyyy-MM-dd HH:mm";

    public static final String Y_T_M_T_D_T_H_M_0 = "yyyy年MM月dd日 HH时mm分";

    public static final String Y_T_M_T = "yyyy年MM月";

    public static final String M_T_D_T_H_M = "MM月dd日 HH:mm";

    /**
     * Shared parser for full "date time" input strings; it uses the default locale and time zone.
     */
    private static final DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final DateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Working calendar reused by every shifting method; each call replaces its time before reading
     * it.
     */
    private static final Calendar calendar = Calendar.getInstance();

    /**
     * Parses a full timestamp, then reformats it to minute precision with Chinese year/month/day
     * markers or numeric separators; a string that does not match yields "" after logging.
     */
    public static String formatDateToYMD_HM(String strDate, boolean isZh) {
        DateFormat format;

        java.util.Date date;
        try {
            date = df.parse(strDate);
            if (isZh) {
                format = new SimpleDateFormat(Y_T_M_T_D_T_H_M);
            } else {
                format = new SimpleDateFormat(Y_T_M_T_D_T_H_M_en);
            }

        } catch (ParseException e) {
            LogUtil.e(e.toString());
            return "";
        }
        return format.format(date);
    }

    /**
     * Same flow as formatDateToYMD_HM, but the Chinese output also labels the hour and minute.
     */
    public static String formatDateToYMD_HM2(String strDate, boolean isZh) {
        DateFormat format;

        java.util.Date date;
        try {
            date = df.parse(strDate);
            if (isZh) {
                format = new SimpleDateFormat(Y_T_M_T_D_T_H_M_0);
            } else {
                format = new SimpleDateFormat(Y_T_M_T_D_T_H_M_en);
            }


        } catch (ParseException e) {
            LogUtil.e(e.toString());
            return "";
        }
        return format.format(date);
    }

    /**
     * Keeps only the date part of a full timestamp by parsing with df and formatting with df2;
     * returns "" when parsing fails.
     */
    public static String formatDateToYMD(String strDate) {
        java.util.Date date = null;
        try {
            date = df.parse(strDate);
        } catch (ParseException e) {
            LogUtil.e(e.toString());
            return "";
        }
        return df2.format(date);
    }

    private static final DateFormat Y_T_M_T_D_T_H_M_en_DataF = new SimpleDateFormat(Y_M_D);


    /**
     * Threshold date that isCurrentAfterTarget compares against, in the same yyyy-MM-dd pattern.
     */
    public static final String TARGET_TIME_STR = "2024-08-01";

    /**
     * True when the given day is on or after the threshold, since it negates the "before" test;
     * null gives false, and an unparsable string also gives false because the helper reports true
     * on failure.
     */
    public static boolean isCurrentAfterTarget(String currentTimeStr) {
        if (currentTimeStr == null) {
            return false;
        }
        String targetTimeStr = TARGET_TIME_STR;
        return !isCurrentBeforeTarget(currentTimeStr, targetTimeStr);
    }

    /**
     * Only the yyyy-MM-dd prefix is needed: the parse stops after the day field, so trailing time
     * text is ignored.
     */
    private static boolean isCurrentBeforeTarget(String currentTimeStr, String targetTimeStr) {
        SimpleDateFormat sdf = new SimpleDateFormat(Y_M_D);
        try {
            Date currentTime = sdf.parse(currentTimeStr);
            Date targetTime = sdf.parse(targetTimeStr);
            return currentTime.before(targetTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return true;
        }
    }

    public static String getTime() {
        java.util.Date date = new java.util.Date();
        return df.format(date);
    }

    /**
     * 计算两个时间的差，格式为 X天X小时X分X秒
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static String dateDifference(String startTime, String endTime) {

        String str = "";
        try {
            java.util.Date d1 = df.parse(startTime);
            java.util.Date d2 = df.parse(endTime);
            // Split the millisecond gap into whole units. For example, 90061000 ms gives 1 day,
            // (90061000 − 86400000) / 3600000 = 1 hour, 61000 / 60000 = 1 minute and 90061 % 60 =
            // 1 second.
            long diff = d2.getTime() - d1.getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            long seconds = diff / 1000 % 60;
            System.out.println(diff / 1000 % 60);
            str = days + "天" + hours + "小时" + minutes + "分" + seconds + "秒";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Stays "" when either string fails to parse.
        return str;
    }

    /**
     * Whole seconds from start to end, truncated by integer division; returns 0 when either string
     * fails to parse.
     */
    public static long secondDifference(String startTime, String endTime) {
        long seconds = 0;
        try {
            // Local pattern identical to the shared df field.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d1 = df.parse(startTime);
            Date d2 = df.parse(endTime);
            seconds = (d2.getTime() - d1.getTime()) / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return seconds;
    }

    /**
     * 获取年
     *
     * @param date 选取的时间
     * @param day  选取时间的加减
     * @return
     */
    public static String reYearSun(String date, int day) {
        // Calendar.add keeps the day of month within the target month, so a month-end day moved to
        // a shorter month becomes that month's last day.
        String time;
        try {
            calendar.setTime(df2.parse(date));
            calendar.add(Calendar.YEAR, day);
            time = df2.format(calendar.getTime());
            return time;

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取周
     *
     * @param date 选取的时间
     * @param day  选取时间的加减
     * @return
     */
    public static String reWeekSun(String date, int day) {
        // Adds whole weeks (7 days each) to a yyyy-MM-dd date; a negative count moves backward.
        String time;
        try {
            calendar.setTime(df2.parse(date));
            calendar.add(Calendar.WEEK_OF_YEAR, day);
            time = df2.format(calendar.getTime());
            return time;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取周
     *
     * @param date 选取的时间
     * @param week 选取周的加减
     * @return
     */
    public static Map<String, String> reMonSun(String date, int week) {
        // Finds the Monday and Sunday of the week reached after shifting, returned under the keys
        // "mondayDate" and "sundayDate".
        Map<String, String> time = new HashMap<>();
        try {
            calendar.setTime(df2.parse(date));
            //设置周的第一天为星期一
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            //选取周加减
            calendar.add(Calendar.WEEK_OF_MONTH, week);
            //获取星期几
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            // Sunday is 1 in Calendar, so it is moved to 8 to make it the last day of a
            // Monday-start week. For a Sunday the next add is 2 − 8 = −6 days, back to its Monday;
            // for a Wednesday (4) it is −2.
            if (day == 1) {
                day = 8;//星期天
            }
            // 本周一
            calendar.add(Calendar.DAY_OF_MONTH, calendar.getFirstDayOfWeek() - day);
            // The Monday is formatted before the calendar is moved on 6 days to the Sunday, so the
            // order of these steps matters.
            String mondayDate = df2.format(calendar.getTime());
            // 本周日
            calendar.add(Calendar.DAY_OF_MONTH, 6);
            String sundayDate = df2.format(calendar.getTime());
            time.put("mondayDate", mondayDate);
            time.put("sundayDate", sundayDate);
            return time;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取天
     *
     * @param date 选取的时间
     * @param day  选取天的加减
     * @return
     */
    public static String reDaySun(String date, int day) {
        // Shifts a yyyy-MM-dd date by the given number of days, rolling across month and year
        // ends.
        try {
            calendar.setTime(df2.parse(date));
            calendar.add(Calendar.DAY_OF_MONTH, day);
            return df2.format(calendar.getTime());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取天
     *
     * @param date           选取的时间
     * @param day            选取天的加减
     * @param dateFormatType 时间格式化的类型
     * @return
     */
    public static String reDaySun(String date, int day, String dateFormatType) {
        // Same shift, but the input is read and the output written with the caller's pattern, so
        // both must use that one pattern.
        DateFormat df = new SimpleDateFormat(dateFormatType);
        try {
            calendar.setTime(df.parse(date));
            calendar.add(Calendar.DAY_OF_MONTH, day);
            return df.format(calendar.getTime());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取小时
     *
     * @param date           选取的时间
     * @param time           选取小时的加减
     * @param dateFormatType 时间格式化的类型
     * @return
     */
    public static String reHourSun(String date, int time, String dateFormatType) {
        // Calendar.HOUR adds whole hours to the instant, carrying into the date; the result uses
        // the same pattern as the input.
        DateFormat df = new SimpleDateFormat(dateFormatType);
        try {
            calendar.setTime(df.parse(date));
            calendar.add(Calendar.HOUR, time);
            return df.format(calendar.getTime());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取分钟
     *
     * @param date           选取的时间
     * @param day            选取分钟的加减
     * @param dateFormatType 时间格式化的类型
     * @return
     */
    public static String reMinuteSun(String date, int day, String dateFormatType) {
        // Adds minutes, with the count taken from the parameter named day.
        DateFormat df = new SimpleDateFormat(dateFormatType);
        try {
            calendar.setTime(df.parse(date));
            calendar.add(Calendar.MINUTE, day);
            return df.format(calendar.getTime());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取月
     *
     * @param date  选取的时间
     * @param month 选取月的加减
     * @return
     */
    public static String reMonthSun(String date, int month) {
        // Moves by whole months; a day beyond the target month's length becomes its last day.
        try {
            calendar.setTime(df2.parse(date));
            calendar.add(Calendar.MONTH, month);
            return df2.format(calendar.getTime());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取月的第一天和最后一天
     *
     * @param date  选取的时间
     * @param month 选取月的加减
     * @return
     */
    public static Map<String, String> reOneLast(String date, int month) {
        // Returns the first and last day of the month reached after shifting, under the keys
        // "oneDay" and "lastDay".
        Map<String, String> time = new HashMap<>();
        try {
            calendar.setTime(df2.parse(date));
            calendar.add(Calendar.MONTH, month);
            // 月末
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            String lastDay = df2.format(calendar.getTime());
            // 月初
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            String oneDay = df2.format(calendar.getTime());
            time.put("oneDay", oneDay);
            time.put("lastDay", lastDay);
            return time;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取当前月一共有几天
     *
     * @param date 选取的时间
     * @return
     */
    public static int reMonthMaxDay(String date) {
        try {
            calendar.setTime(df2.parse(date));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

    }

    /**
     * 格式转换
     *
     * @param oldFormat 旧的格式
     * @param newFormat 新的格式
     * @param date      时间
     * @return
     */
    public static String formatConversion(String oldFormat, String newFormat, String date) {
        // Reads date with oldFormat and writes it with newFormat via the shared calendar.
        DateFormat df = new SimpleDateFormat(newFormat);
        try {
            DateFormat df2 = new SimpleDateFormat(oldFormat);
            calendar.setTime(df2.parse(date));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return df.format(calendar.getTime());
    }

    /**
     * 转格式
     *
     * @param date   时间
     * @param format 新的格式
     * @return
     */
    public static String getDateToString(Date date, String format) {
        DateFormat df = new SimpleDateFormat(format);
        return df.format(date);
    }

    public static String getDateToString(long time, String format) {
        Date date = new Date(time);
        DateFormat df = new SimpleDateFormat(format);
        return df.format(date);
    }

    /**
     * Formats the epoch milliseconds in the named time zone; TimeZone.getTimeZone falls back to
     * GMT for an ID it does not recognise.
     */
    public static String getDateToString(long time, String format, String timManager) {
        Date date = new Date(time);
        DateFormat df = new SimpleDateFormat(format);
        df.setTimeZone(TimeZone.getTimeZone(timManager));
        return df.format(date);
    }

    /**
     * 字符串转为Date
     *
     * @param date   时间字符串
     * @param format 时间的格式
     * @return
     */
    public static Date getStringToDate(String date, String format) throws ParseException {
        DateFormat df = new SimpleDateFormat(format);
        return df.parse(date);
    }

    /**
     * 格式转换
     *
     * @param newFormat 新的格式
     * @param date      时间
     * @return
     */
    public static String formatConversion(String newFormat, String date) {

        // Input must be yyyy-MM-dd because it is parsed with df2; only the output pattern is
        // chosen by the caller.
        DateFormat df = new SimpleDateFormat(newFormat);
        try {
            calendar.setTime(df2.parse(date));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        return df.format(calendar.getTime());
    }

    /**
     * 获取月份
     *
     * @param time 时间
     * @return
     */
    public static int formatGetMonth(String time) {
        DateFormat df = new SimpleDateFormat("MM");
        try {
            calendar.setTime(df2.parse(time));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        return Integer.parseInt(df.format(calendar.getTime()));
    }


    /**
     * 秒转为时分秒
     *
     * @param second
     * @return
     */
    public static String secondToTime(int second) {
        //单位为秒
        int time = second;
        // Pads each field to two digits by hand. For example, 3725 seconds gives hour 1, remainder
        // 125, minute 2 and second 5, printed as "01:02:05"; hours of 100 or more print with all
        // their digits.
        if (time < 10) {
            return "00:00:0" + time;
        } else if (time < 60) {
            return "00:00:" + time;
        } else if (time < 3600) {
            int minute = time / 60;
            int surplusSecond = time - minute * 60;
            if (minute < 10) {
                if (surplusSecond < 10) {
                    return "00:0" + minute + ":0" + surplusSecond;
                } else {
                    return "00:0" + minute + ":" + surplusSecond;
                }
            } else {
                if (surplusSecond < 10) {
                    return "00:" + minute + ":0" + surplusSecond;
                } else {
                    return "00:" + minute + ":" + surplusSecond;
                }
            }
        } else {
            int hour = second / 3600;
            int surplusSecond = second - hour * 3600;
            int minute = surplusSecond / 60;
            surplusSecond = surplusSecond - minute * 60;
            if (hour < 10) {
                if (minute < 10) {
                    if (surplusSecond < 10) {
                        return "0" + hour + ":0" + minute + ":0" + surplusSecond;
                    }
                    return "0" + hour + ":0" + minute + ":" + surplusSecond;
                } else {
                    if (surplusSecond < 10) {
                        return "0" + hour + ":" + minute + ":0" + surplusSecond;
                    }
                    return "0" + hour + ":" + minute + ":" + surplusSecond;
                }
            } else {
                if (minute < 10) {
                    if (surplusSecond < 10) {
                        return hour + ":0" + minute + ":0" + surplusSecond;
                    }
                    return hour + ":0" + minute + ":" + surplusSecond;
                } else {
                    if (surplusSecond < 10) {
                        return hour + ":" + minute + ":0" + surplusSecond;
                    }
                    return hour + ":" + minute + ":" + surplusSecond;
                }
            }
        }

    }

    /**
     * Minutes and seconds in pace notation. For example, 330 gives 5 and 30, shown as "05'30''".
     */
    public static String secondToSpeed(long time) {
        long minutess = time / 60;

        long secondss = time % 60;

        return unitFormat(minutess) + "'" + unitFormat(secondss) + "''";
    }

    /**
     * Uses its own Calendar instance, so it does not touch the shared one.
     */
    public static int getDaysOfMonth(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        return instance.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Adds a leading zero only for 0–9; other values, including negatives, are printed unchanged.
     */
    private static String unitFormat(long i) {
        if (i >= 0 && i < 10) {
            return "0" + i;
        } else {
            return i + "";
        }
    }

    /**
     * Countdown to 15 minutes after the given timestamp as "mm:ss". For example, 200000 ms left
     * gives "03:20"; once the deadline has passed it returns "-1", and an unparsable input returns
     * the full "15:00".
     */
    public static String getMinuteGapCurrent(String one) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // 将创建时间字符串转换为Date对象
            java.util.Date createTime = simpleDateFormat.parse(one);

            // 获取当前时间
            java.util.Date currentTime = new java.util.Date();

            long gap = createTime.getTime() + 15 * 60 * 1000 - currentTime.getTime();
            if (gap <= 0) return "-1";
            return String.format(Locale.getDefault(), "%02d:%02d", gap / (60 * 1000), (gap / 1000) % 60);

        } catch (ParseException e) {
            e.printStackTrace();
            return "15:00";
        }
    }

    /**
     * Lets Android's DateUtils phrase the gap to now, such as a count of minutes ago, at minute
     * resolution; returns "" when parsing fails.
     */
    public static String getRelativeTime(String date) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            java.util.Date provideTime = simpleDateFormat.parse(date);
            CharSequence relativeTime = android.text.format.DateUtils.getRelativeTimeSpanString(provideTime.getTime(), System.currentTimeMillis(), android.text.format.DateUtils.MINUTE_IN_MILLIS);
            return relativeTime.toString();
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * For example, 125 seconds gives 2 and 5, shown as "02分05秒".
     */
    public static String secondToMinute(int time) {
        long secondss = time / 60;

        int ms = time % 60;
        return unitFormat(secondss) + "分" + unitFormat(ms) + "秒";
    }

    /**
     * Same split as the other overload, with caller-supplied unit labels and a space between the
     * two parts.
     */
    public static String secondToMinute(int time, String min, String second) {
        long secondss = time / 60;
        int ms = time % 60;
        return unitFormat(secondss) + min + " " + unitFormat(ms) + second;
    }

    /**
     * Fourteen digits with no separators, in the default time zone.
     */
    public static String formatDateToYYYYMMDDHHmmss(long todatTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        java.util.Date date = new java.util.Date(todatTime);
        return simpleDateFormat.format(date);
    }

    public static void main(String[] args) {
    }

}
