/*
 * Callbacks for the item that sits at the screen centre: the new and previous views and positions
 * on activation, the old one on losing focus, and a scroll-to-position variant that does nothing
 * unless overridden.
 */
package com.fenmelor.calmevik.newui.aiMusic.musicPlay.recycler;

import android.view.View;

/**
 * 设置当前item在屏幕中心位置时的状态回调接口函数
 */
public interface OnSnapHelperCurrentListener {
    void setActive(View newActiveView, int newActiveViewPos, View oldActiveView, int oldActiveViewPos);//设置当前item点亮

    void disActive(View oldActiveView, int oldActiveViewPos);//设置当前item失去焦点

    default void setActiveWithScrollToPosition(View newActiveView, int newActiveViewPos, View oldActiveView, int oldActiveViewPos){}
}
