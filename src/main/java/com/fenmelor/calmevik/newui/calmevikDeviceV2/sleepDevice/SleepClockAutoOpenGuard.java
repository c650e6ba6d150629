/*
 * Keeps one static deadline that blocks auto-opening for five seconds after markSleepEnded. It
 * compares times passed in by the caller, and before any mark the zero deadline allows opening.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice;

final class SleepClockAutoOpenGuard {
    private static final long SUPPRESS_AUTO_OPEN_MS = 5_000L; // 睡眠结束后暂停自动打开的时长。

    private static long suppressAutoOpenUntilMs;

    private SleepClockAutoOpenGuard() {
    }

    static void markSleepEnded(long nowElapsedMs) {
        suppressAutoOpenUntilMs = nowElapsedMs + SUPPRESS_AUTO_OPEN_MS;
    }

    static boolean canAutoOpen(long nowElapsedMs) {
        // Example: a mark at 10_000 sets the deadline to 15_000. A call at 14_999 is blocked, and
        // one at 15_000 is allowed.
        return nowElapsedMs >= suppressAutoOpenUntilMs;
    }

    static void clearForTest() {
        suppressAutoOpenUntilMs = 0L;
    }
}
