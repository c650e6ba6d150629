/*
 * Callback reporting the position chosen by a selection click.
 */
package com.calmevik.common.base;

public interface OnSelectListener {

    void onSelectClick(int position);
}
