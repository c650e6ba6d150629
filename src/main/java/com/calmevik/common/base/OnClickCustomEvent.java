/*
 * Passes a click on to singleClick only when at least duration ms have passed since the last
 * accepted click. lastTime is static, so one window is shared by every instance.
 */
package com.calmevik.common.base;

import android.view.View;

public abstract class OnClickCustomEvent implements View.OnClickListener {

    protected int duration = 300;
    public static long lastTime;

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void onClick(View v) {
        if (onDoubClick()) {
            return;
        }
        singleClick(v);
    }

    /**
     * duration 内不允许连续点击事件
     */
    public boolean onDoubClick() {
        boolean flag = false;
        long currtime = System.currentTimeMillis() - lastTime;
        if (currtime < duration) {
            flag = true;
        } else {
            flag = false;
            lastTime = System.currentTimeMillis();
        }
        return flag;
    }

    /**
     * 单击
     *
     * @param v View
     */
    public abstract void singleClick(View v);
}
