/*
 * Draws one white, anti-aliased circle at the view's center and makes it pulse with sound
 * amplitude. The radius starts at 150 dp. animate() eases the radius toward a target and the
 * paint's alpha toward a new value, both over 80 ms, and setRadius redraws on every frame.
 */
package com.calmevik.galaxy.ui.aichat;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.calmevik.common.util.SizeUtils;

public class ListenView extends View {

    private Paint paint;
    private float radius;
    private float maxRadius;
    private float initialRadius;
    /**
     * Length in ms of both the radius and the colour animations.
     */
    private int animationDuration = 80;

    public ListenView(Context context) {
        this(context, null);
    }

    public ListenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        this.initialRadius = SizeUtils.dip2px(getContext(), 150);
        this.maxRadius = initialRadius + SizeUtils.dip2px(getContext(), 30);
        this.radius = initialRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    public void animate(float normalizedAmplitude) {
        // Amplitude 0 gives 150 dp and 1 gives 180 dp, while 0.5 gives 165 dp.
        float targetRadius = initialRadius + (normalizedAmplitude * SizeUtils.dip2px(getContext(), 30));
        // Alpha runs from 128 at amplitude 0 to 255 at 1, and 0.5 gives (int) 191.5 = 191.
        int alpha = (int) (128 + (normalizedAmplitude * 127));
        int colorTo = Color.argb(alpha, 255, 255, 255); // Adjust color alpha based on amplitude
        // With only an end value, ObjectAnimator takes the start from getRadius(). Each frame
        // calls setRadius() by reflection on the name "radius", so both methods must keep these
        // names.
        ObjectAnimator animatorRadius = ObjectAnimator.ofFloat(this, "radius", targetRadius);
        animatorRadius.setDuration(animationDuration);

        // Paint.setColor does not redraw the view, so the new alpha appears on the redraws
        // triggered by the radius animator.
        ObjectAnimator animatorColor = ObjectAnimator.ofArgb(paint, "color", paint.getColor(), colorTo);
        animatorColor.setDuration(animationDuration);

        animatorRadius.start();
        animatorColor.start();
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void clear() {
        clearAnimation();
    }
}
