package com.calmevik.common.util;

import java.util.Locale;

/**
 * 点赞数显示：一万以下原样显示，以上显示为“x.yw”。
 */
public class ZanUtil {

    public static String formatZan(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(Locale.US, "%.1fw", count / 10000f);
    }
}
