/*
 * Callback for a tip click, giving the tip's type and its position.
 */
package com.calmevik.common.base;

public interface OnTipItemClickListener {
    void onTipsOnClick(int tipType, int position);
}
