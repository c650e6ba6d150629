/*
 * A Switch that tells an OnUserClickListener about taps it takes as user-made, passing the new
 * checked state. Move events are refused, and an UP within 1000 ms of the last accepted UP is
 * passed to Switch as a cancel, so the switch neither toggles nor reports. isUserAction is set on
 * DOWN and cleared on CANCEL or on a throttled UP.
 */
package com.fenmelor.calmevik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Switch;

public class ClickableSwitch extends Switch {
    private OnUserClickListener userClickListener;
    /**
     * Time of the last accepted UP; 0 lets the first tap through.
     */
    private long lastClickTime = 0;
    private static final long CLICK_INTERVAL = 1000; // 1秒的间隔
    private boolean isUserAction = false;

    public ClickableSwitch(Context context) {
        super(context);
    }

    public ClickableSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a DOWN marks the gesture as user-made.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            isUserAction = true; // 设置标志位
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Returning false without calling super means Switch never gets the moves, so the
            // thumb cannot be dragged.
            return false; // Ignore drag gestures
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 判断两次点击的时间间隔
            long currentTime = System.currentTimeMillis();
            // An UP at 10 000 ms followed by one at 10 600 ms is ignored; lastClickTime stays at
            // 10 000, so an UP at 11 100 ms is accepted.
            if (Math.abs(currentTime - lastClickTime) < CLICK_INTERVAL) {
                // 如果两次点击的时间间隔小于指定时间，则忽略此次点击
                isUserAction = false;
                // Passing a cancel instead of the UP to super releases the press without toggling.
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
            // 记录当前点击时间
            lastClickTime = currentTime;
        }

        // A cancel from the system clears the flag, so no click is reported.
        if(event.getActionMasked() ==  MotionEvent.ACTION_CANCEL){
            isUserAction = false;
        }

        boolean isChange = super.onTouchEvent(event);
        // The listener gets the negation of isChecked() as read right after super has handled the
        // UP.
        if (event.getAction() == MotionEvent.ACTION_UP && isUserAction) {
            // 触发 OnUserClickListener
            if (userClickListener != null) {
                userClickListener.onUserClick(this, !isChecked());
            }
        }
        return isChange;
    }

    public void setOnUserClickListener(OnUserClickListener userClickListener) {
        this.userClickListener = userClickListener;
    }

    // 自定义监听器接口：用户主动点击事件
    public interface OnUserClickListener {
        void onUserClick(ClickableSwitch view, boolean newCheckedState);
    }


    /**
     * Stays true after an accepted tap until the next cancel or throttled UP.
     */
    public boolean isUserAction() {
        return isUserAction;
    }
}
