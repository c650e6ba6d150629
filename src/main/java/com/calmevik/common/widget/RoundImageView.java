/*
 * Draws an image view whose content is clipped to a rounded rectangle covering the whole view.
 * Each draw rebuilds the clip path from the current width, height and radius, so a resize needs no
 * extra call, and each radius setter redraws the view.
 */
package com.calmevik.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片：按圆角半径裁剪绘制内容，默认 10dp。
 */
public class RoundImageView extends AppCompatImageView {
    private static final int DEFAULT_RADIUS_DP = 10;

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    /**
     * Radius in pixels, used for both the x and y corner radii; the 10dp default at density 3
     * gives 30px.
     */
    private float borderRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderRadius = DEFAULT_RADIUS_DP * getResources().getDisplayMetrics().density;
    }

    /** Corner radius in pixels. */
    public void setBorderRadius(int radiusPx) {
        borderRadius = radiusPx;
        invalidate();
    }

    /** Corner radius in dp. */
    public void setBorderRadius_DP(int radiusDp) {
        // Rounds to the nearest pixel: 10dp at density 2.75 is 27.5, and adding 0.5 before the
        // cast truncates it to 28.
        setBorderRadius((int) (radiusDp * getResources().getDisplayMetrics().density + 0.5f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, borderRadius, borderRadius, Path.Direction.CW);
        // Restoring to this save count removes the clip afterwards, so anything drawn after onDraw
        // is not cut to the rounded shape.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
