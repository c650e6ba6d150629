/*
 * Emits expanding, fading rings from the view's centre. start runs a self-reposting Runnable that
 * records one start time per ring in circleStartTimes. onDraw derives each ring's radius and alpha
 * from its age, drops rings older than duration, and keeps redrawing about every 16 ms while any
 * ring remains. stop and detaching halt the creation of new rings, and rings already started keep
 * expanding until they expire.
 */
package com.fenmelor.calmevik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 扫描时的水波纹: a new circle starts every `speed` ms at the initial radius and grows to the
 * view's edge over `duration` ms while fading out.
 */
public class CircleWaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Start times in ms of the live rings, oldest first, in the order they were created.
     */
    private final List<Long> circleStartTimes = new ArrayList<>();
    private float initialRadius;
    private long duration = 2000;
    private int speed = 500;
    private Interpolator interpolator = new LinearInterpolator();
    private boolean isRunning;
    private long lastCreateTime;

    /**
     * Reposts itself every speed ms while isRunning holds. stop clears the flag and removes the
     * pending post, which ends the chain.
     */
    private final Runnable createCircle = new Runnable() {
        @Override
        public void run() {
            if (isRunning) {
                newCircle();
                postDelayed(this, speed);
            }
        }
    };

    public CircleWaveView(Context context) {
        this(context, null);
    }

    public CircleWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInitialRadius(float initialRadius) {
        this.initialRadius = initialRadius;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void start() {
        if (!isRunning) {
            isRunning = true;
            // The first ring is created synchronously, so it appears at once rather than after
            // speed ms.
            createCircle.run();
        }
    }

    public void stop() {
        isRunning = false;
        removeCallbacks(createCircle);
    }

    private void newCircle() {
        long now = System.currentTimeMillis();
        // If two creations land within speed ms, for instance stop followed quickly by start, the
        // second is skipped. This keeps rings at least speed ms apart.
        if (now - lastCreateTime < speed) {
            return;
        }
        circleStartTimes.add(now);
        lastCreateTime = now;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rings grow to half the smaller side, so in a 300x200 view they end at radius 100.
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        long now = System.currentTimeMillis();
        Iterator<Long> iterator = circleStartTimes.iterator();
        // The loop overrides the paint's alpha per ring. It is restored afterwards so the paint
        // keeps its configured alpha between frames.
        int baseAlpha = paint.getAlpha();
        while (iterator.hasNext()) {
            long elapsed = now - iterator.next();
            if (elapsed >= duration) {
                iterator.remove();
                continue;
            }
            // Example with the linear interpolator and duration 2000: a ring 500 ms old has
            // percent 0.25. Its alpha is (int) (255 * 0.75) = 191, and its radius lies a quarter
            // of the way from initialRadius to maxRadius.
            float percent = interpolator.getInterpolation(elapsed / (float) duration);
            paint.setAlpha((int) (255 * (1 - percent)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, initialRadius + (maxRadius - initialRadius) * percent, paint);
        }
        paint.setAlpha(baseAlpha);
        if (!circleStartTimes.isEmpty()) {
            // Redraws at roughly 60 frames per second only while rings exist. Once the list
            // empties, drawing stops until newCircle invalidates again.
            postInvalidateDelayed(16);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
