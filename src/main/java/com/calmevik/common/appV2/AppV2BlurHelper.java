/*
 * Puts a frosted-glass effect behind views in two ways. One binds a BlurView to the host
 * Activity's content root for live blurring. The other draws a one-off blurred bitmap snapshot of
 * that root into an ImageView. Both walk the view's Context wrappers to find the Activity and then
 * look up android.R.id.content. When a lookup fails, the live path falls back to a solid overlay
 * colour and the snapshot path only logs and returns.
 */
package com.calmevik.common.appV2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.calmevik.common.R;
import com.calmevik.common.util.LogUtil;

import eightbitlab.com.blurview.BlurView;

import jp.wasabeef.blurry.Blurry;

/**
 * AppV2 统一毛玻璃初始化工具。
 */
public final class AppV2BlurHelper {

    /**
     * Static helpers only; no instances.
     */
    private AppV2BlurHelper() {
    }

    /**
     * 绑定 BlurView 的实时模糊来源，统一毛玻璃视觉口径。
     */
    public static void applyBlur(@NonNull BlurView blurView, @ColorRes int overlayColorRes) {
        Context context = blurView.getContext();
        Activity activity = unwrapActivity(context);
        // Fallback: blur is turned off and the overlay colour is painted as a plain background, so
        // the view still appears as a tinted panel.
        if (activity == null) {
            LogUtil.w("AppV2 毛玻璃初始化失败，未获取到 Activity，上层使用纯色背景兜底");
            blurView.setBlurEnabled(false);
            blurView.setBackgroundColor(ContextCompat.getColor(context, overlayColorRes));
            return;
        }

        View contentView = activity.findViewById(android.R.id.content);
        if (!(contentView instanceof ViewGroup)) {
            LogUtil.w("AppV2 毛玻璃初始化失败，页面根节点不是 ViewGroup，上层使用纯色背景兜底");
            blurView.setBlurEnabled(false);
            blurView.setBackgroundColor(ContextCompat.getColor(context, overlayColorRes));
            return;
        }

        // The decor view's background clears each blur frame before the content is drawn, so
        // transparent areas blur the window background.
        Drawable rootFrameDrawable = activity.getWindow().getDecorView().getBackground();
        // Auto-update lets the blur follow changes in the content root; the blur radius comes from
        // a dimension resource, and the overlay colour is laid on top.
        blurView.setupWith((ViewGroup) contentView)
                .setFrameClearDrawable(rootFrameDrawable)
                .setBlurRadius(context.getResources().getDimension(R.dimen.app_v2_blur_radius))
                .setOverlayColor(ContextCompat.getColor(context, overlayColorRes))
                .setBlurAutoUpdate(true)
                .setBlurEnabled(true);
        LogUtil.d("AppV2 毛玻璃初始化成功");
    }

    /**
     * Follows getBaseContext() through the wrapper chain and returns the first Activity found. A
     * chain that reaches a context which is not a ContextWrapper returns null, as does a context
     * that was never wrapped.
     */
    @Nullable
    public static Activity unwrapActivity(@NonNull Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    /**
     * 将当前页面的静态截图进行毛玻璃处理并设置到目标 ImageView。
     */
    public static void applyBlurSnapshot(@NonNull ImageView targetView) {
        Context context = targetView.getContext();
        Activity activity = unwrapActivity(context);
        if (activity == null) {
            LogUtil.w("AppV2 截图毛玻璃初始化失败，未获取到 Activity");
            return;
        }

        View contentView = activity.findViewById(android.R.id.content);
        // A zero width or height means the root has not been laid out yet, and Bitmap.createBitmap
        // rejects non-positive sizes.
        if (!(contentView instanceof ViewGroup) || contentView.getWidth() <= 0 || contentView.getHeight() <= 0) {
            LogUtil.w("AppV2 截图毛玻璃初始化失败，页面根节点尺寸无效");
            return;
        }

        try {
            // Full-size ARGB_8888 uses 4 bytes per pixel; for example, 1080x2340 takes about 10 MB
            // before blurring.
            Bitmap snapshot = Bitmap.createBitmap(contentView.getWidth(), contentView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(snapshot);
            // Captures the hierarchy as currently drawn; later content changes are not reflected.
            contentView.draw(canvas);

            // 使用 Blurry 在当前页面截图上统一完成模糊处理。
            Blurry.with(context)
                    .radius(20)
                    .sampling(6)
                    .from(snapshot)
                    .into(targetView);
            LogUtil.d("AppV2 截图毛玻璃渲染成功");
        } catch (Exception e) {
            LogUtil.e("AppV2 截图毛玻璃渲染异常：" + e.getMessage());
        }
    }
}
