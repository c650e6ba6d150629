/*
 * Adapter contract that supplies an item count and a View for each position.
 */
package com.calmevik.common.base;

import android.view.View;

public interface LimitScrollAdapter {

    public int getCount();

    public View getView(int position);

}
