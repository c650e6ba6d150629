package com.calmevik.common.base;

import android.view.View;

/**
 * Implementers must handle both the normal click and the long click.
 */
public interface OnItemClickListener {
    /**
     * Item的点击事件
     *
     * @param view     view
     * @param position position
     */
    void onItemClick(View view, int position);

    /**
     * Item的长按事件
     *
     * @param view     view
     * @param position position
     */
    void onItemLongClick(View view, int position);
}
