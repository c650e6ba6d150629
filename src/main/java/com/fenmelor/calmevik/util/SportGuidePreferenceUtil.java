/*
 * Resets the stored state that decides when the sport health guide is shown, so it is treated as
 * never shown before.
 */
package com.fenmelor.calmevik.util;

import com.fenmelor.calmevik.MyApplication;
import com.calmevik.common.util.SharePreferenceUtils;

/**
 * 运动健康提示相关本地配置工具类
 */
public final class SportGuidePreferenceUtil {

    private SportGuidePreferenceUtil() {
    }

    /**
     * 重置运动健康提示展示任务所需的本地标记
     */
    public static void resetSportHealthGuideState() {
        // The first-show flag goes back to true, while the daily count, last show time and record
        // date are all zeroed or emptied.
        SharePreferenceUtils.put(MyApplication.getInstance(), "is_first_show_sport_guide", true);
        SharePreferenceUtils.put(MyApplication.getInstance(), "health_guide_daily_count", 0);
        SharePreferenceUtils.put(MyApplication.getInstance(), "health_guide_last_show_time", 0L);
        SharePreferenceUtils.put(MyApplication.getInstance(), "health_guide_record_date", "");
    }
}
