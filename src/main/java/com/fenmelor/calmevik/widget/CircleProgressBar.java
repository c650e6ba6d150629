/*
 * Draws a ring-shaped progress indicator: a translucent full circle with an opaque arc over it.
 * setProgress clamps its value and asks for a redraw. onDraw recomputes the arc's bounds from the
 * current size on every frame, so no size callback is needed.
 */
package com.fenmelor.calmevik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条: a grey ring with an arc for progress, 0 to 1, drawn clockwise from the top.
 */
public class CircleProgressBar extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke is 3 dp converted to pixels. Both paints share it, so the arc covers the ring
        // exactly.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(stroke);
        backgroundPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
    }

    public void setProgress(float progress) {
        // Clamped to 0..1, so 1.4 draws a full ring and -0.2 an empty one.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the whole stroke inside the view; without it, the
        // outer half would be clipped at the edges.
        float half = backgroundPaint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, backgroundPaint);
        // Start angle -90 is twelve o'clock. A progress of 0.25 sweeps 360 * 0.25 = 90 degrees,
        // ending at three o'clock.
        canvas.drawArc(oval, -90, 360 * progress, false, progressPaint);
    }
}
