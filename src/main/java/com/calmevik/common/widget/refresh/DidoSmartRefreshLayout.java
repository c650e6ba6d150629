/*
 * Subclasses the library's refresh layout with no added behaviour; the two constructors let it be
 * created in code or inflated from XML.
 */
package com.calmevik.common.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DidoSmartRefreshLayout extends SmartRefreshLayout {
    public DidoSmartRefreshLayout(Context context) {
        super(context);
    }

    public DidoSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
