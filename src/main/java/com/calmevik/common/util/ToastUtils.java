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

import com.calmevik.common.databinding.ToastViewShowMessageBinding;
import com.calmevik.common.databinding.ToastWithIconLayoutBinding;

/**
 * Toast 工具：可在任意线程调用，总在主线程显示；新 Toast 会替换正在显示的那个。
 */
public class ToastUtils {
    @SuppressLint("StaticFieldLeak")
    private static Context sContext;
    private static Toast sToast;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void init(Application application) {
        sContext = application.getApplicationContext();
    }

    public static void show(String msg) {
        showText(sContext, msg, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        if (sContext != null) {
            show(sContext.getString(resId));
        }
    }

    public static void show(Context context, String msg) {
        showText(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId) {
        showText(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        showText(sContext, msg, Toast.LENGTH_LONG);
    }

    public static void showCustomLongToast(int resId) {
        if (sContext != null) {
            showCustomLongToast(sContext.getString(resId));
        }
    }

    /**
     * Long toast with the message layout, in the middle of the screen.
     */
    public static void showCustomLongToast(String msg) {
        showCustom(msg, Gravity.CENTER);
    }

    /**
     * Long toast with the message layout, near the bottom of the screen.
     */
    public static void showCustomLongToastBottom(String msg) {
        showCustom(msg, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public static void showIconAndTextToast(String msg, int iconRes) {
        if (sContext == null || TextUtils.isEmpty(msg)) {
            return;
        }
        runOnMain(() -> {
            ToastWithIconLayoutBinding binding = ToastWithIconLayoutBinding.inflate(LayoutInflater.from(sContext));
            binding.ivIcon.setImageResource(iconRes);
            binding.tvToastContent.setText(msg);
            Toast toast = new Toast(sContext);
            toast.setView(binding.getRoot());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            replace(toast);
        });
    }

    private static void showCustom(String msg, int gravity) {
        if (sContext == null || TextUtils.isEmpty(msg)) {
            return;
        }
        runOnMain(() -> {
            ToastViewShowMessageBinding binding = ToastViewShowMessageBinding.inflate(LayoutInflater.from(sContext));
            binding.tvShowBtMessage.setText(msg);
            Toast toast = new Toast(sContext);
            toast.setView(binding.getRoot());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(gravity, 0, gravity == Gravity.CENTER ? 0 : 200);
            replace(toast);
        });
    }

    private static void showText(Context context, String msg, int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        runOnMain(() -> replace(Toast.makeText(app, msg, duration)));
    }

    private static void replace(Toast toast) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = toast;
        toast.show();
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sHandler.post(runnable);
        }
    }
}
