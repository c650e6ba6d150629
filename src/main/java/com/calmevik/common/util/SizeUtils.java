package com.calmevik.common.util;

import android.content.Context;

/**
 * dp 与 px 换算。
 */
public class SizeUtils {

    public static int dip2px(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

}
