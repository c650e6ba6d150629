/*
 * Swipe-to-refresh container that hands horizontal drags to its children by declining to intercept
 * them, while vertical pulls still reach SwipeRefreshLayout.
 */
package com.calmevik.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class DidoSwipeRefreshLayout extends SwipeRefreshLayout {//横向滑动时不拦截事件

    /**
     * Scaled touch slop; horizontal travel must exceed it before a drag counts as sideways.
     */
    private final int mTouchSlop;
    private float startX;
    private float startY;
    /**
     * Latched true once a gesture is judged sideways; cleared on down, up and cancel.
     */
    private boolean mIsXMove;

    public DidoSwipeRefreshLayout(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public DidoSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mIsXMove = false;
                startX = ev.getX();
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // After latching, moves return false without consulting the superclass, so the
                // refresh pull cannot start mid-gesture.
                if (mIsXMove) {
                    return false;
                }
                float currentX = ev.getX();
                float currentY = ev.getY();
                float xDistance = Math.abs(currentX - startX);
                float yDistance = Math.abs(currentY - startY);
                // Example: slop 8, dx 20, dy 5 latches sideways; dx 20, dy 30 stays vertical and
                // falls through to the superclass.
                if (xDistance > mTouchSlop && xDistance > yDistance) {
                    mIsXMove = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                mIsXMove = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mIsXMove = false;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
