/*
 * A ViewPager that ignores every touch, so pages change only through code that sets the current
 * item.
 */
package com.fenmelor.calmevik.newui.mainUI;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 主页 ViewPager: pages change only through the bottom navigation, never by a swipe.
 */
public class NonSwipeableViewPager extends ViewPager {

    public NonSwipeableViewPager(Context context) {
        super(context);
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves touches to the child views instead of starting a drag on the
        // pager.
        return false;
    }

    /**
     * Not consuming the event means the pager itself never scrolls in response to a swipe.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
