package com.calmevik.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 折叠屏与宽屏判断，宽屏上部分页面限制内容宽度。
 */
public class FoldableUtils {
    /** 最短边不小于该值（dp）视为宽屏 */
    private static final int WIDE_SCREEN_DP = 600;

    public static boolean isFoldable(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE);
    }

    public static boolean isWideScreen(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= WIDE_SCREEN_DP;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
