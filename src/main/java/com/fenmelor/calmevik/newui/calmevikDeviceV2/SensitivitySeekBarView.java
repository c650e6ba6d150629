/*
 * Draws a four-step slider with values 0 to 3: a track filled up to the thumb, a dot at each step
 * and a two-layer circular thumb. Touches snap to the nearest step. Every change goes through
 * updateProgress, which clamps the value and notifies the listener only when it differs. Lifting
 * or cancelling a touch also reports the final value through onStopTrackingTouch.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SensitivitySeekBarView extends View {
    /**
     * Highest step; with 0 included there are MAX_PROGRESS + 1 dots.
     */
    private static final int MAX_PROGRESS = 3;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private OnSensitivityChangeListener listener;
    private int progress = 0;
    private float dotRadius;
    private float thumbRadius;
    private float thumbOuterRadius;

    public SensitivitySeekBarView(Context context) {
        super(context);
        init();
    }

    public SensitivitySeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SensitivitySeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float trackWidth = dp(4);
        dotRadius = dp(3);
        thumbRadius = dp(6.5f);
        // The track ends are inset by this radius in onDraw and getProgressByX, so the thumb stays
        // fully visible at both ends.
        thumbOuterRadius = dp(8.5f);

        trackPaint.setColor(Color.parseColor("#DDEBF5"));
        trackPaint.setStrokeWidth(trackWidth);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint.setColor(Color.parseColor("#1498FF"));
        progressPaint.setStrokeWidth(trackWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        thumbPaint.setColor(Color.parseColor("#1498FF"));
        thumbOuterPaint.setColor(Color.WHITE);
    }

    public void setOnSensitivityChangeListener(OnSensitivityChangeListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Programmatic changes report fromUser as false and, like touches, fire no callback when
        // the value is unchanged.
        updateProgress(progress, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float startX = thumbOuterRadius;
        float endX = getWidth() - thumbOuterRadius;
        float thumbX = getXByProgress(progress, startX, endX);
        canvas.drawLine(startX, centerY, endX, centerY, trackPaint);
        canvas.drawLine(startX, centerY, thumbX, centerY, progressPaint);

        // Dots at or below the current step use the progress colour, so the dot for step 0 is
        // always filled.
        for (int i = 0; i <= MAX_PROGRESS; i++) {
            float dotX = getXByProgress(i, startX, endX);
            dotPaint.setColor(Color.parseColor(i <= progress ? "#1498FF" : "#DDEBF5"));
            canvas.drawCircle(dotX, centerY, dotRadius, dotPaint);
        }

        // The white outer circle is drawn first and the smaller blue one on top, leaving a white
        // ring around the thumb.
        canvas.drawCircle(thumbX, centerY, thumbOuterRadius, thumbOuterPaint);
        canvas.drawCircle(thumbX, centerY, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                updateProgress(getProgressByX(event.getX()), true);
                // Returning true on ACTION_DOWN is what keeps the following MOVE and UP events
                // coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                updateProgress(getProgressByX(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                updateProgress(getProgressByX(event.getX()), true);
                // Fires on every lift or cancel, even when the step did not change.
                if (listener != null) {
                    listener.onStopTrackingTouch(progress);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void updateProgress(int newProgress, boolean fromUser) {
        // Clamps out-of-range input, e.g. a touch left of the track gives a negative ratio and
        // ends at 0.
        newProgress = Math.max(0, Math.min(MAX_PROGRESS, newProgress));
        if (progress == newProgress) {
            return;
        }
        progress = newProgress;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(progress, fromUser);
        }
    }

    private int getProgressByX(float x) {
        float startX = thumbOuterRadius;
        float endX = getWidth() - thumbOuterRadius;
        // A view too narrow for the inset track maps every touch to step 0.
        if (endX <= startX) {
            return 0;
        }
        // E.g. width 200 px and density 2: startX is 17 and endX 183, so x 100 gives ratio 0.5,
        // 1.5 after scaling, and Math.round makes it step 2.
        float ratio = (x - startX) / (endX - startX);
        return Math.round(ratio * MAX_PROGRESS);
    }

    private float getXByProgress(int progress, float startX, float endX) {
        // Inverse of getProgressByX: with the numbers above, step 2 lands at 17 + 166 * 2 / 3,
        // about 127.7.
        return startX + (endX - startX) * progress / MAX_PROGRESS;
    }

    private float dp(float value) {
        // Converts dp to pixels using the screen density.
        return value * getResources().getDisplayMetrics().density;
    }

    public interface OnSensitivityChangeListener {
        void onProgressChanged(int progress, boolean fromUser);

        void onStopTrackingTouch(int progress);
    }
}
