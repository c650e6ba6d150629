/*
 * Item click callback giving the clicked view and its position.
 */
package com.calmevik.common.base;

import android.view.View;

public interface OnItemETClickListener {
    void onItemETClick(View view, int position);
}
