/*
 * Extends DrawerLayout so the drawer spans the full width and vertical drags pass through to the
 * children. The width comes from setting the parent's private minimum margin to 0 through
 * reflection. While the total movement since the touch began is mostly vertical and longer than
 * the threshold, onInterceptTouchEvent declines to intercept. Other gestures go to DrawerLayout's
 * own handling.
 */
package com.fenmelor.calmevik.newui.aiMusic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.drawerlayout.widget.DrawerLayout;

import com.calmevik.common.util.LogUtil;

import java.lang.reflect.Field;

public class CustomDrawerLayout extends DrawerLayout {
    /**
     * Set only on ACTION_DOWN, so the deltas below measure total movement since the finger went
     * down.
     */
    private float lastX, lastY; // 记录触摸起始坐标
    /**
     * Compared against MotionEvent coordinates, which are in pixels.
     */
    private static final float SCROLL_THRESHOLD = 20; // 滑动阈值，可调整

    // 构造函数（适配代码或XML创建）
    public CustomDrawerLayout(Context context) {
        super(context);
        initDrawerMargin();
    }

    public CustomDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawerMargin();
    }

    // 初始化抽屉边距：移除系统默认边距，实现全屏覆盖
    private void initDrawerMargin() {
        try {
            // 反射获取DrawerLayout的边距字段
            Field mMinDrawerMarginField = DrawerLayout.class.getDeclaredField("mMinDrawerMargin");
            mMinDrawerMarginField.setAccessible(true); // 突破私有限制
            // 将默认边距设为0，让抽屉铺满ChildLayout
            mMinDrawerMarginField.setInt(this, 0);
            LogUtil.d("自定义抽屉：已移除默认边距");
        } catch (Exception e) {
            // 反射失败时仅记录日志
            LogUtil.e("自定义抽屉：移除默认边距失败");
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 仅处理垂直方向的触摸事件，避免影响水平滑动（侧边栏开关）
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = Math.abs(ev.getX() - lastX);
                float deltaY = Math.abs(ev.getY() - lastY);
                // 当垂直滑动距离大于水平距离，且超过阈值时，不拦截事件
                if (deltaY > deltaX && deltaY > SCROLL_THRESHOLD) {
                    return false; // 不拦截，让ChildLayout的垂直滑动生效
                }
                break;
        }
        // 其他情况（水平滑动/小位移）交给父类处理，保留侧边栏正常开关
        return super.onInterceptTouchEvent(ev);
    }

}
