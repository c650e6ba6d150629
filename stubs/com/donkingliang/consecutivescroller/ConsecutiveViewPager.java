// Stand-in for ConsecutiveScroller's ConsecutiveViewPager (com.donkingliang.consecutivescroller):
// a ViewPager that, inside a ConsecutiveScrollerLayout, takes that layout's height.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class ConsecutiveViewPager extends ViewPager {

    public ConsecutiveViewPager(Context context) {
        super(context);
    }

    public ConsecutiveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
