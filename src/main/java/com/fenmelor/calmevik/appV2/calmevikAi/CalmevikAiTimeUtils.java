/*
 * Converts server time strings to epoch milliseconds and back with one shared pattern, and picks
 * the section header that the drawer groups a conversation under.
 */
package com.fenmelor.calmevik.appV2.calmevikAi;

import android.text.TextUtils;

import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.ConversationListResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 会话时间解析和分组展示工具。
 */
public final class CalmevikAiTimeUtils {
    /**
     * Both formats use the device default locale and time zone, so server times are read and
     * written as local time.
     */
    private static final SimpleDateFormat SERVER_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private static final SimpleDateFormat DAY_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    private CalmevikAiTimeUtils() {
    }

    public static long parseServerTime(String timeText) {
        // Empty, null or unparseable input all map to 0, which formatServerTime and
        // formatDrawerSection both treat as no time.
        if (TextUtils.isEmpty(timeText)) {
            return 0L;
        }
        try {
            Date date = SERVER_FORMAT.parse(timeText);
            return date == null ? 0L : date.getTime();
        } catch (ParseException ignored) {
            return 0L;
        }
    }

    public static String formatServerTime(long timeMillis) {
        if (timeMillis <= 0L) {
            return "";
        }
        return SERVER_FORMAT.format(new Date(timeMillis));
    }

    public static String formatDrawerSection(ConversationListResult.RecordItem item) {
        // Pinned items win over any date; otherwise a missing time falls into the earlier group,
        // today's date gives the today label, and any other day shows as its yyyy-MM-dd text.
        if (item.getPinned() == 1) {
            return "置顶对话";
        }
        long updateTime = parseServerTime(item.getUpdateTime());
        if (updateTime <= 0L) {
            return "更早";
        }
        String day = DAY_FORMAT.format(new Date(updateTime));
        String today = DAY_FORMAT.format(new Date());
        return today.equals(day) ? "今天" : day;
    }
}
