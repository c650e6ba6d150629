/*
 * Item click callback that also reports the item's selected state.
 */
package com.calmevik.common.base;

import android.view.View;

public interface OnSelectClickListener {
    void onItemClick(View view, int position, boolean isSelected);
}
