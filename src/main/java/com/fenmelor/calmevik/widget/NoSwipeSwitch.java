/*
 * A Switch that ignores finger drags on the thumb and drops taps that come within a second of the
 * last accepted tap. Only taps flip the state, and the rate limit stops rapid double toggles.
 */
package com.fenmelor.calmevik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Switch;

public class NoSwipeSwitch extends Switch {
    // 两次点击的时间间隔，单位毫秒
    private static final long CLICK_INTERVAL = 1000;
    private long lastClickTime = 0;

    public NoSwipeSwitch(Context context) {
        super(context);
    }

    public NoSwipeSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSwipeSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // 阻止滑动事件，始终返回 false
                return false;
            case MotionEvent.ACTION_UP:
                // 判断点击的时间间隔
                long currentTime = System.currentTimeMillis();
                // Returning true consumes the ACTION_UP so super never toggles. lastClickTime is
                // updated only for accepted taps, and abs keeps a clock set backwards from
                // blocking taps.
                if (Math.abs(currentTime - lastClickTime) < CLICK_INTERVAL) {
                    // 如果时间间隔过短，不处理点击事件
                    return true;
                }
                lastClickTime = currentTime;
                break;
        }
        return super.onTouchEvent(event);
    }
}
