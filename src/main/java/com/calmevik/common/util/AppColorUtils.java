/*
 * Gives static access to the app's named theme colors; each method resolves one color resource
 * through ContextCompat.getColor using the caller's context. Because the private constructor
 * throws, the class is used only through its static methods.
 */
package com.calmevik.common.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.calmevik.common.R;

public final class AppColorUtils {
    /**
     * Throwing here also blocks instantiation through reflection, not just from inside the class.
     */
    private AppColorUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static int getPageBgColor(@NonNull Context context) {
        // Returns a resolved ARGB int, not a resource id; since resolution goes through the given
        // context, its configuration, such as night mode, decides which variant of the resource
        // comes back.
        return ContextCompat.getColor(context, R.color.page_bg);
    }

    public static int getPageTwoBgColor(@NonNull Context context) {
        return ContextCompat.getColor(context, R.color.page_two_bg);
    }

    public static int getPageThreeBgColor(@NonNull Context context) {
        return ContextCompat.getColor(context, R.color.page_three_bg);
    }

    public static int getTitleTextColor(@NonNull Context context) {
        // The title text color is read from the tv_bg resource, so the resource name does not
        // follow the method name.
        return ContextCompat.getColor(context, R.color.tv_bg);
    }

    public static int getAuxiliaryTextColor(@NonNull Context context) {
        return ContextCompat.getColor(context, R.color.tv_auxiliary_bg);
    }

    public static int getGrayOutTextColor(@NonNull Context context) {
        return ContextCompat.getColor(context, R.color.tv_gray_out_bg);
    }

    public static int getNavTextColor(@NonNull Context context) {
        return ContextCompat.getColor(context, R.color.nav_tv_bg);
    }

    public static int getTabTextColor(@NonNull Context context) {
        return ContextCompat.getColor(context, R.color.tab_tv_bg);
    }

    public static int getDividerColor(@NonNull Context context) {
        return ContextCompat.getColor(context, R.color.divider_bg);
    }

    public static int getOverlayColor(@NonNull Context context) {
        return ContextCompat.getColor(context, R.color.overlay_bg);
    }

    public static int getSelectedColor(@NonNull Context context) {
        return ContextCompat.getColor(context, R.color.selected_bg);
    }

    public static int getWarningColor(@NonNull Context context) {
        return ContextCompat.getColor(context, R.color.Warning_bg);
    }

    public static int getDangerColor(@NonNull Context context) {
        return ContextCompat.getColor(context, R.color.danger_bg);
    }

    public static int getLinkColor(@NonNull Context context) {
        return ContextCompat.getColor(context, R.color.link_bg);
    }
}
