/*
 * Immutable value holders for sleep data: a record count with its record times, a synced report
 * that groups a time, a detail and its segments, and the detail itself. The detail holds sleep and
 * wake clock times, a score and minutes in each posture. The remaining holders are a segment with
 * a type and a duration, and a six-field timestamp. SleepRecordTime can also render itself as a
 * command hex string or as a readable log string. The outer class only groups these nested types
 * and cannot be created from outside.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SleepReportDataBean {

    /**
     * Private, and nothing inside creates an instance, so the outer class is only a container for
     * the nested types.
     */
    private SleepReportDataBean() {
    }

    public static class SleepDataCountResult {
        public final int totalCount;
        public final List<SleepRecordTime> sleepTimes;

        public SleepDataCountResult(int totalCount, List<SleepRecordTime> sleepTimes) {
            this.totalCount = totalCount;
            // A null list becomes a new empty list, so readers can iterate sleepTimes without a
            // null check; totalCount is kept as given and is not compared with the list size.
            this.sleepTimes = sleepTimes == null ? new ArrayList<>() : sleepTimes;
        }
    }

    public static class SleepReportSyncData {
        public final SleepRecordTime sleepTime;
        public final SleepDataDetail detail;
        public final List<SleepSegmentData> segments;

        public SleepReportSyncData(SleepRecordTime sRecordTime, SleepDataDetail detail, List<SleepSegmentData> segments) {
            this.sleepTime = sRecordTime;
            this.detail = detail;
            // As in SleepDataCountResult, null segments become an empty list; sleepTime and detail
            // are stored as given and may still be null.
            this.segments = segments == null ? new ArrayList<>() : segments;
        }
    }

    public static class SleepDataDetail {
        public final SleepRecordTime reportTime;
        public final int sleepHour;
        public final int sleepMinute;
        public final int wakeHour;
        public final int wakeMinute;
        public final int score;
        public final int supineMinutes;
        public final int leftSideMinutes;
        public final int rightSideMinutes;
        public final int proneMinutes;
        public final int sittingMinutes;

        public SleepDataDetail(SleepRecordTime reportTime, int sleepHour, int sleepMinute, int wakeHour, int wakeMinute, int score, int supineMinutes, int leftSideMinutes, int rightSideMinutes, int proneMinutes, int sittingMinutes) {
            this.reportTime = reportTime;
            this.sleepHour = sleepHour;
            this.sleepMinute = sleepMinute;
            this.wakeHour = wakeHour;
            this.wakeMinute = wakeMinute;
            this.score = score;
            this.supineMinutes = supineMinutes;
            this.leftSideMinutes = leftSideMinutes;
            this.rightSideMinutes = rightSideMinutes;
            this.proneMinutes = proneMinutes;
            this.sittingMinutes = sittingMinutes;
        }
    }

    public static class SleepSegmentData {
        public final int sleepType;
        public final int durationMinutes;

        public SleepSegmentData(int sleepType, int durationMinutes) {
            this.sleepType = sleepType;
            this.durationMinutes = durationMinutes;
        }
    }

    public static class SleepRecordTime {
        public final int year;
        public final int month;
        public final int day;
        public final int hour;
        public final int minute;
        public final int second;

        /**
         * No range checks; every field is stored exactly as passed.
         */
        public SleepRecordTime(int year, int month, int day, int hour, int minute, int second) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.hour = hour;
            this.minute = minute;
            this.second = second;
        }

        // Years from 2000 on are sent as an offset from 2000
        public String toCommandHex() {
            // Each field becomes two lowercase hex digits, so 2024-03-05 14:30:09 gives 18, 03,
            // 05, 0e, 1e, 09, joined as 1803050e1e09.
            return formatHex(year >= 2000 ? year - 2000 : year)
                    + formatHex(month)
                    + formatHex(day)
                    + formatHex(hour)
                    + formatHex(minute)
                    + formatHex(second);
        }

        /**
         * Locale.US keeps the digits ASCII whatever the device locale; the year is printed as
         * stored, padded to four digits.
         */
        public String toLogText() {
            return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d",
                    year, month, day, hour, minute, second);
        }

        /**
         * Only the low byte is kept, so 300 prints as 2c and -1 as ff rather than as longer
         * strings.
         */
        private static String formatHex(int value) {
            return String.format(Locale.US, "%02x", value & 0xFF);
        }
    }
}
