/*
 * Stops leftward finger drags from scrolling the tab strip once the last tab's right edge is
 * within 50 dp of the screen's right edge. onInterceptTouchEvent tracks the finger's x between
 * moves and sets shouldIntercept. While that flag is set, onTouchEvent consumes events so
 * TabLayout never scrolls; the next ACTION_DOWN resets the flag.
 */
package com.fenmelor.calmevik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * 最后一个标签已进入屏幕时不再继续向左滑动的tab布局
 */
public class NoScrollBeyondEndTabLayout extends TabLayout {
    private boolean shouldIntercept = false;
    private float lastX;

    public NoScrollBeyondEndTabLayout(Context context) { super(context); }

    public NoScrollBeyondEndTabLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public NoScrollBeyondEndTabLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    /**
     * deltaX > 0 means the finger moved left. Once a move is intercepted, the rest of the gesture
     * goes to onTouchEvent, which swallows it, including later rightward moves. lastX advances
     * only on moves that are not intercepted.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                shouldIntercept = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float deltaX = lastX - currentX;

                // 如果是向左滑动且当前应该拦截，或者向左滑动且最后一个标签已进入屏幕
                if ((shouldIntercept || !isLastTabTooFarRight()) && deltaX > 0) {
                    shouldIntercept = true;
                    return true; // 拦截事件
                }
                lastX = currentX;
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (shouldIntercept) {
            // 拦截期间直接消费事件，不交给TabLayout滚动
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Compares on-screen coordinates with the display width. For example, with 1080 px width and
     * density 3, the threshold is 1080 - 150 = 930, so a tab ending at 900 counts as not too far
     * right. With no tabs, leftward drags are always intercepted.
     */
    private boolean isLastTabTooFarRight() {
        if (getTabCount() == 0) return false;
        Tab lastTab = getTabAt(getTabCount() - 1);
        View tabView = lastTab.view;
        int[] tabLocation = new int[2];
        tabView.getLocationOnScreen(tabLocation);
        int tabRight = tabLocation[0] + tabView.getWidth();

        // 计算屏幕宽度
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;

        // 判断最后一个标签是否还在右边（使用50dp的阈值）
        return tabRight > (screenWidth - (int) (50 * metrics.density + 0.5f));
    }
}
