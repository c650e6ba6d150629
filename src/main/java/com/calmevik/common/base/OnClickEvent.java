/*
 * Throttles clicks like OnClickCustomEvent, but it ignores a null view, catches and logs any
 * exception from singleClick, and shares its static lastTime across all instances.
 */
package com.calmevik.common.base;

import android.view.View;

import com.calmevik.common.util.LogUtil;
import com.socks.library.KLog;

/**
 * 连续多次点击限制
 */
public abstract class OnClickEvent implements View.OnClickListener {

    protected int duration = 300;
    public static long lastTime;

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void onClick(View v) {
        try {
            if (v == null) {
                KLog.e("View is null in onClick");
                return;
            }
            if (onDoubClick()) {
                return;
            }
            singleClick(v);
        } catch (Exception ex) {
            LogUtil.e(ex.toString());
        }
    }

    /**
     * duration 内不允许连续点击事件
     */
    public boolean onDoubClick() {
        boolean flag = false;
        long currtime = System.currentTimeMillis() - lastTime;
        if (currtime < duration) {
            flag = true;
        }
        KLog.d("time = " + currtime);
        lastTime = System.currentTimeMillis();
        return flag;
    }

    /**
     * 单击
     *
     * @param v View
     */
    public abstract void singleClick(View v);
}
