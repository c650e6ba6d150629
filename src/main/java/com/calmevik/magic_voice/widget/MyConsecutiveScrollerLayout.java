/*
 * Decides per touch whether the scroll view steals the gesture, by checking whether the event's
 * raw screen position lies inside the descendant with id scroll_layout. Touches inside reach that
 * child, and all others are taken by the scroll view itself.
 */
package com.calmevik.magic_voice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.calmevik.magic_voice.R;

/**
 * 只拦截落在 scroll_layout 区域之外的触摸事件，区域内的事件交给子View处理
 */
@Deprecated
public class MyConsecutiveScrollerLayout extends ScrollView {

    public MyConsecutiveScrollerLayout(Context context) {
        super(context);
    }

    public MyConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyConsecutiveScrollerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The view is looked up again on every event. When it is absent, the method never
        // intercepts, so the scroll view cannot take any gesture.
        View view = findViewById(R.id.scroll_layout);

        if (view == null) return false;
        if (isTouchInside(view, ev)) {
            Log.d("test", "不拦截事件");
            return false;
        } else {
            Log.d("test", "拦截事件");
            return true;
        }
    }

    //判断是否是触摸指定的VIEW
    public boolean isTouchInside(View view, MotionEvent event) {
        //获取坐标
        int[] position = new int[2];
        // Screen coordinates are used on both sides, so the test holds however the child is
        // scrolled or nested.
        view.getLocationOnScreen(position);
        int left = position[0];
        int top = position[1];
        int right = view.getWidth() + left;
        int bottom = view.getHeight() + top;
        //注意事件的坐标和getLocationOnScreen的坐标是一致的
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        // Both edges count as inside, so for a view at left 0 and width 100, x = 100 is still
        // inside.
        if (rawX >= left && rawX <= right && rawY >= top && rawY <= bottom) {
            return true;
        }
        return false;
    }
}
