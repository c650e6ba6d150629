/*
 * Draws a moving sine wave across the view's vertical middle, optionally over a tinted rectangle.
 * The amplitude comes from setWaveAmplitude in dp. Each frame advances the phase and requests the
 * next frame, so the wave keeps moving for as long as the view is drawn.
 */
package com.fenmelor.calmevik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 说话时的声波: a sine wave whose height follows the voice amplitude; the background wash shows
 * only on the side that is speaking.
 */
public class WaterWaveView extends View {
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * In dp; converted to pixels on every frame.
     */
    private int waveAmplitude = 5;
    private boolean showWaveBackground;
    private float phase;

    public WaterWaveView(Context context) {
        this(context, null);
    }

    public WaterWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        wavePaint.setColor(Color.parseColor("#149CFF"));
        backgroundPaint.setColor(Color.parseColor("#1A149CFF"));
    }

    public void setWaveAmplitude(int waveAmplitude) {
        this.waveAmplitude = waveAmplitude;
        invalidate();
    }

    /**
     * Sets whether the tinted rectangle is filled behind the wave, and redraws at once.
     */
    public void isShowWaveBackground(boolean show) {
        this.showWaveBackground = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (showWaveBackground) {
            canvas.drawRect(0, 0, width, height, backgroundPaint);
        }
        // Capped at half the height so the peaks stay inside. Example: amplitude 30 at density 2
        // gives 60 px, but in a 100 px tall view it is limited to 50.
        float amplitude = Math.min(height / 2f, waveAmplitude * getResources().getDisplayMetrics().density);
        path.reset();
        // Samples every 4 px. The <= bound includes the right edge when the width is a multiple of
        // 4.
        for (int x = 0; x <= width; x += 4) {
            // As x runs from 0 to width, the angle runs from 0 to 4π plus phase, which gives two
            // full periods across the view. Math.max(width, 1) avoids dividing by zero before
            // layout.
            float y = (float) (height / 2f + amplitude * Math.sin(2 * Math.PI * x / Math.max(width, 1) * 2 + phase));
            if (x == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, wavePaint);
        // Increasing the phase by 0.15 rad per frame moves the peaks to smaller x, so the wave
        // drifts left.
        phase += 0.15f;
        // Requests the next frame on every draw, so the view animates continuously while it is
        // being drawn.
        postInvalidateOnAnimation();
    }
}
