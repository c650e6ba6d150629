package com.fenmelor.calmevik.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.calmevik.common.util.AppUtil;

public class NavigationBarUtil {
    public static final int SUPPORT_EDGE_TO_EDGE_VERSION = Build.VERSION_CODES.R; // Build.VERSION_CODES.R => api 30, Android 11
    /**
     * Evaluated once when the class loads.
     */
    public static final boolean isEdgeToEdgeSupported = Build.VERSION.SDK_INT >= SUPPORT_EDGE_TO_EDGE_VERSION;

    // Apply navigation bar padding to the Activity's content view.
    public static void applyNavigationBarPadding(Activity activity) {
        // Does nothing below API 30.
        if (isEdgeToEdgeSupported) {
            View contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            if (contentView != null) {
                applyNavigationBarInsets(contentView, activity);
            }
        }
    }

    // Add the navigation bar height to the view's original bottom padding when window insets are applied.
    public static void applyNavigationBarInsets(final View rootView, Activity activity) {
        // Captured once outside the listener, so repeated inset passes add the navigation height
        // to the original padding instead of piling up.
        final int originalPaddingBottom = rootView.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (view, insets) -> {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), originalPaddingBottom + AppUtil.getNavigationHeight(activity));
            // Insets are returned unconsumed so child views still receive them.
            return insets;
        });
    }
}
