/*
 * Shows a centred, short toast with a custom layout, using the application context saved by init;
 * until init runs, show does nothing. Each show cancels the previous toast, so only the latest
 * message is visible.
 */
package com.calmevik.common.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.calmevik.common.databinding.CustomToastLayoutBinding;

/**
 * 自定义样式的 Toast（custom_toast_layout），用于播放列表等提示。
 */
public class CustomViewToastUtil {
    @SuppressLint("StaticFieldLeak")
    private static Context sContext;
    private static Toast sToast;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void init(Application application) {
        sContext = application.getApplicationContext();
    }

    public static void show(String msg) {
        if (sContext == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // Inflating the layout and building the toast both happen inside this runnable, so they
        // run on the main thread.
        Runnable showToast = () -> {
            CustomToastLayoutBinding binding = CustomToastLayoutBinding.inflate(LayoutInflater.from(sContext));
            binding.tvToastContent.setText(msg);
            if (sToast != null) {
                sToast.cancel();
            }
            sToast = new Toast(sContext);
            sToast.setView(binding.getRoot());
            sToast.setDuration(Toast.LENGTH_SHORT);
            sToast.setGravity(Gravity.CENTER, 0, 0);
            sToast.show();
        };
        // Calls already on the main thread show at once; calls from other threads are posted to
        // the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast.run();
        } else {
            sHandler.post(showToast);
        }
    }
}
