package com.fenmelor.calmevik.ui.sleephelp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * While direction is false, touches that start in the top band are sent straight to child 0 or
 * child 1 instead of through normal dispatch.
 */
public class CustomConstraintLayout extends ConstraintLayout {

    private int equTop = 0;
    private int equLeft = 0;
    private int equBottom = 0;
    private int equRight = 0;
    public boolean direction = false;
    private boolean isInitialTouchWithinHeight = false;  // Flag to track if the initial touch is within the height
    private boolean isInitialTouchWithinEqu = false;  // Flag to track if the initial touch is within the set bounds

    public CustomConstraintLayout(Context context) {
        super(context);
    }

    public CustomConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setEquPoint(int left, int top, int right, int bottom) {
        this.equTop = top;
        this.equLeft = left;
        this.equBottom = bottom;
        this.equRight = right;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // direction true restores ordinary ConstraintLayout dispatch.
        if (direction) {
            return super.dispatchTouchEvent(ev);
        }

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Check if the initial touch is within the desired height range.
            isInitialTouchWithinHeight = ev.getY() < dpToPx(345);
            isInitialTouchWithinEqu = ev.getX() >= equLeft && ev.getX() <= equRight
                    && ev.getY() >= equTop && ev.getY() <= equBottom;
        }

        // Check if in the desired height range.
        if (isInitialTouchWithinHeight) {
            // Check if the initial touch point was within the bounds of the desired child view.
            if (isInitialTouchWithinEqu) {
                View childView = getChildAt(1); // Second child view.
                if (childView != null) {
                    MotionEvent childEv = MotionEvent.obtain(ev);
                    childEv.offsetLocation(getScrollX() - childView.getLeft(), getScrollY() - childView.getTop());
                    boolean handled = childView.dispatchTouchEvent(childEv); // Handle the touch event.
                    childEv.recycle();
                    return handled;
                }
            } else {
                // The touch point is outside the desired child view's bounds.
                View childView = getChildAt(0); // First child view.
                if (childView != null) {
                    return childView.dispatchTouchEvent(ev); // Handle the touch event.
                }

            }
        }

        // Used for gestures that start below the band, or when the chosen child is absent.
        return super.dispatchTouchEvent(ev);
    }

    private float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

}
