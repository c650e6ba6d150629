/*
 * Provides the library's material spinner header with a fixed look: a white circle background and
 * a green progress arrow.
 */
package com.calmevik.common.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.calmevik.common.R;
import com.scwang.smart.refresh.header.MaterialHeader;

public class DidoMaterialHeader extends MaterialHeader {


    /**
     * Passes null attributes on, so the colour setup lives only in the two-argument constructor.
     */
    public DidoMaterialHeader(Context context) {
        this(context, null);
    }

    public DidoMaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setProgressBackgroundColorSchemeResource(R.color.white);
        setColorSchemeResources(R.color.color_green);
    }
}
