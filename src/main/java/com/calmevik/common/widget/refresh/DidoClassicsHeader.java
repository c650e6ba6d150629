/*
 * Subclasses the library's classic pull-down header without changing it; both constructors only
 * pass their arguments to the parent.
 */
package com.calmevik.common.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.header.ClassicsHeader;

public class DidoClassicsHeader extends ClassicsHeader {
    public DidoClassicsHeader(Context context) {
        super(context);
    }

    public DidoClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}
