/*
 * Shows a custom-layout text toast centered near the bottom of the screen. One static Toast is
 * created lazily from the application context and reused. Each call inflates a fresh view, then
 * sets it on that Toast together with the duration and position before showing it.
 */
package com.calmevik.common.appV2;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.calmevik.common.R;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LogUtil;

/**
 * 通用 Toast 工具，展示文本样式提示。
 */
public final class AppV2Toast {
    /**
     * Shared by all calls and created once from the application context.
     */
    private static Toast toast;

    private AppV2Toast() {
    }

    public static void showText(Context context, String text, boolean isLong) {
        // A null context shows nothing.
        if (context == null) {
            return;
        }
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.app_v2_toast_text, null);
        TextView tvToast = view.findViewById(R.id.tv_toast);
        tvToast.setText(text);
        // The text may grow up to the screen width minus 48dp, and longer text wraps instead of
        // reaching the screen edges.
        tvToast.setMaxWidth(AppUtil.getScreenWidth(context) - AppUtil.dp2px(context, 48f));
        ViewGroup.LayoutParams params = tvToast.getLayoutParams();
        // Wrap-content width keeps short messages in a narrow bubble.
        if (params != null) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            tvToast.setLayoutParams(params);
        }
        if (toast == null) {
            toast = new Toast(context.getApplicationContext());
        }
        toast.setView(view);
        toast.setDuration(isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        // Horizontally centered, 96dp up from the bottom edge.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, AppUtil.dp2px(context, 96f));
        toast.show();
        LogUtil.d("AppV2 Toast 显示，内容=" + text);
    }
}
