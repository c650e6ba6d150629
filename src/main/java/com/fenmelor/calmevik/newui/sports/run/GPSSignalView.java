/*
 * Draws a three-bar signal indicator. The layout inflated into this horizontal LinearLayout holds
 * three bar views, and updateSignalBars tints the first signalLevel bars blue and the rest gray.
 * Callers either pass a level straight to setSignalLevel, which clamps it to 0 through 3, or first
 * map a location accuracy in meters to a level with getSignalLevelFromAccuracy.
 */
package com.fenmelor.calmevik.newui.sports.run;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.fenmelor.calmevik.R;

/**
 * GPS信号强度显示控件
 * 加载3个竖线样式，并根据信号强度设置颜色
 */
public class GPSSignalView extends LinearLayout {

    private View signalBar1;
    private View signalBar2;
    private View signalBar3;
    /**
     * Starts at 3, so until a level is set all three bars show as full.
     */
    private int signalLevel = 3; // 0-3，0表示无信号，3表示最强

    // 颜色定义
    private static final int COLOR_FULL = 0xFF0087FF;  // #0087FF

    private static final int COLOR_WEAK = 0xFFBFBFBF;  // #BFBFBF

    public GPSSignalView(Context context) {
        super(context);
        init(context);
    }

    public GPSSignalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GPSSignalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        // Attaching to this view makes the bars its children, so the findViewById calls below can
        // reach them.
        LayoutInflater.from(context).inflate(
                R.layout.widget_gps_signal, this, true);

        signalBar1 = findViewById(R.id.signal_bar_1);
        signalBar2 = findViewById(R.id.signal_bar_2);
        signalBar3 = findViewById(R.id.signal_bar_3);

        // Applies the starting level right away so the bars match signalLevel as soon as the view
        // is built.
        updateSignalBars();
    }

    /**
     * 设置GPS信号强度
     * @param level 0-3，0表示无信号，3表示最强
     */
    public void setSignalLevel(int level) {
        // Out-of-range values are clamped, so 5 becomes 3 and -1 becomes 0.
        if (level < 0) level = 0;
        if (level > 3) level = 3;
        this.signalLevel = level;
        updateSignalBars();
    }

    /**
     * 根据精度计算信号强度
     * 精度值越小，信号越强
     * @param accuracy 精度值（米），值越小表示信号越好
     */
    public static int getSignalLevelFromAccuracy(float accuracy) {
        // 根据精度范围判断信号强度
        if (accuracy <= 10) {
            // For example, 8 m gives 3 and 25 m gives 2; negative values also land on 3.
            return 3; // 强：全部高亮
        } else if (accuracy <= 30) {
            return 2; // 中：2亮1灰
        } else {
            // Anything above 30 m lands here, and so does NaN because both comparisons are false,
            // so this method never returns 0.
            return 1; // 弱：只高亮第一个
        }
    }

    /**
     * 根据信号强度级别更新竖线颜色
     * 信号强度逻辑：
     * - 强（level=3）：全部高亮（#0087FF）
     * - 中（level=2）：2亮1灰
     * - 弱（level=1）：只高亮第一个，其余为灰色（#BFBFBF）
     */
    private void updateSignalBars() {
        // Bar n is tinted full when signalLevel is at least n. At level 2, bars 1 and 2 are blue
        // and bar 3 is gray; at level 0 all three are gray. The null checks skip any bar the
        // layout lacks.
        if (signalBar1 != null) {
            if (signalLevel >= 1) {
                signalBar1.setBackgroundTintList(android.content.res.ColorStateList.valueOf(COLOR_FULL));
            } else {
                signalBar1.setBackgroundTintList(android.content.res.ColorStateList.valueOf(COLOR_WEAK));
            }
        }
        if (signalBar2 != null) {
            if (signalLevel >= 2) {
                signalBar2.setBackgroundTintList(android.content.res.ColorStateList.valueOf(COLOR_FULL));
            } else {
                signalBar2.setBackgroundTintList(android.content.res.ColorStateList.valueOf(COLOR_WEAK));
            }
        }
        if (signalBar3 != null) {
            if (signalLevel >= 3) {
                signalBar3.setBackgroundTintList(android.content.res.ColorStateList.valueOf(COLOR_FULL));
            } else {
                signalBar3.setBackgroundTintList(android.content.res.ColorStateList.valueOf(COLOR_WEAK));
            }
        }
    }
}
