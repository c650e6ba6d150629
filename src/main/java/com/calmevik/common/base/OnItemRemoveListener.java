/*
 * Callback for a remove click on an item, with its view and position.
 */
package com.calmevik.common.base;

import android.view.View;

public interface OnItemRemoveListener {
    void onItemRemoveClick(View view, int position);
}
