/*
 * Throttles clicks with an 800 ms default window, measured from the previous click whether or not
 * that click was accepted.
 */
package com.calmevik.common.base;

import android.view.View;

public abstract class OnClickLongTimeEvent implements View.OnClickListener {

    public static int DURATION = 800;
    public static long lastLongTime;

    /**
     * DURATION is static, so this changes the window for every instance, not just this one.
     */
    public void setDuration(int duration) {
        DURATION = duration;
    }

    @Override
    public void onClick(View v) {
        if (onDoubClick()) {
            return;
        }
        singleClick(v);
    }

    /**
     * DURATION 内不允许连续点击事件
     */
    public boolean onDoubClick() {
        boolean flag = false;
        long currtime = System.currentTimeMillis() - lastLongTime;
        if (currtime < DURATION) {
            flag = true;
        }
        lastLongTime = System.currentTimeMillis();
        return flag;
    }


    public abstract void singleClick(View v);
}
