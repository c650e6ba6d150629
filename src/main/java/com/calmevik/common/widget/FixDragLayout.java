/*
 * Frame layout that detects a drag along one chosen axis and, while the drag lasts, asks the view
 * two levels up not to intercept touches, so that ancestor cannot take the gesture. Its own
 * interception decision is left to FrameLayout.
 */
package com.calmevik.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.calmevik.common.util.LogUtil;

public class FixDragLayout extends FrameLayout {

    /*触发移动事件的最短距离，如果小于这个距离就不触发移动控件。这个值可以用ViewConfiguration.get(context).getScaledTouchSlop()获得*/
    private int mTouchSlop;
    private int orientation = 0;//0代表水平，1代表垂直
    private boolean isDragged = false;//是否拖动

    /**
     * Position of the last ACTION_DOWN, truncated to whole pixels, used as the origin for move
     * distances.
     */
    private int downX, downY;


    public FixDragLayout(Context context) {
        this(context, null);
    }

    public FixDragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixDragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public FixDragLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN://手指落下
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                isDragged = false;
                break;

            case MotionEvent.ACTION_MOVE://手指移动
                // Once a drag is detected it stays set until up or cancel, even if the finger
                // later moves off axis.
                if (!isDragged) {
                    float xDiff = Math.abs(ev.getX() - downX);
                    float yDiff = Math.abs(ev.getY() - downY);
                    // Any non-zero orientation is treated as vertical. Example: slop 8, xDiff 12,
                    // yDiff 4 marks a horizontal drag.
                    if (orientation == 0) {
                        if (xDiff > mTouchSlop && xDiff > yDiff) {
                            isDragged = true;
                        }
                    } else {
                        if (yDiff > mTouchSlop && yDiff > xDiff) {
                            isDragged = true;
                        }
                    }
                }
                // The grandparent request is sent on every move, so until the slop is passed it
                // keeps being released with false.
                LogUtil.d("isDragged>>" + isDragged);
                //拖动时请求上两层的父控件不拦截事件
                getParent().getParent().requestDisallowInterceptTouchEvent(isDragged);

                break;
            case MotionEvent.ACTION_CANCEL://事件取消
                isDragged = false;//在此事件中释放拖动
                // Releasing on cancel as well as up keeps the grandparent from staying blocked
                // after an interrupted gesture.
                getParent().getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP://手指抬起
                isDragged = false;//在此事件中释放拖动
                getParent().getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
