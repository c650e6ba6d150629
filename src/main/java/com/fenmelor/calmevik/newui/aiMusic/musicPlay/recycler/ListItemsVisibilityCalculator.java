/*
 * Contract for an object that is fed RecyclerView scroll-state changes and scroll offsets to work
 * out item visibility, and that can be detached from its snap helper.
 */
package com.fenmelor.calmevik.newui.aiMusic.musicPlay.recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ListItem的Visibility计算器（接口）
 *
 */
public interface ListItemsVisibilityCalculator {
    void detachToSnapHelper();

    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
