/*
 * Converts a picked hour and minute into countdown seconds within 1 minute to 4 hours, and turns
 * remaining milliseconds into an HH:mm:ss label.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice;

import java.util.Locale;

final class SleepTimerCountdownHelper {
    private static final int SECONDS_PER_MINUTE = 60; // 分钟换算成秒。
    private static final int SECONDS_PER_HOUR = 3600; // 倒计时剩余时间按时、分、秒格式展示。
    private static final int MAX_TIMER_MINUTES = 4 * 60; // 倒计时上限 4 小时。

    private SleepTimerCountdownHelper() {
    }

    static long toCountdownSeconds(int selectedHour, int selectedMinute) {
        // Example: 5 h 0 min is 300 minutes, clamped to 240, giving 14400 s. 0 h 0 min becomes 60
        // s.
        int totalMinutes = selectedHour * 60 + selectedMinute;
        int clampedMinutes = Math.max(1, Math.min(MAX_TIMER_MINUTES, totalMinutes)); // 至少保留 1 分钟，避免 0 秒倒计时。
        return clampedMinutes * (long) SECONDS_PER_MINUTE;
    }

    static long toDisplaySeconds(long remainingMillis) {
        // Rounding up keeps the label from showing 00:00:00 while time remains. For example, 1001
        // ms shows as 2 s.
        if (remainingMillis <= 0L) {
            return 0L;
        }
        // 不足一秒按一秒向上取整
        return (remainingMillis + 999L) / 1000L;
    }

    static String formatCountdownText(long remainingSeconds) {
        long safeSeconds = Math.max(0L, remainingSeconds);
        // Example: 3725 s gives 1 h, 2 min and 5 s, shown as "01:02:05". Negative input shows as
        // zeros.
        long hour = safeSeconds / SECONDS_PER_HOUR;
        long minute = (safeSeconds % SECONDS_PER_HOUR) / SECONDS_PER_MINUTE;
        long second = safeSeconds % SECONDS_PER_MINUTE;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
    }
}
