/*
 * Ring-shaped progress indicator: a grey full circle, a white arc running clockwise from the top
 * for the percentage, and the number with a smaller percent sign centred inside. It always
 * measures itself as a 105 dp square. setProgress clamps the value to 0 to 100 and requests a
 * redraw.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SleepReportProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int progress = 0;

    public SleepReportProgressView(Context context) {
        this(context, null);
    }

    public SleepReportProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepReportProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = dp(105f);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float strokeWidth = dp(7f);
        // Strokes are centred on their path, so insetting by half the stroke keeps the whole ring
        // inside the view.
        arcRect.set(strokeWidth / 2f, strokeWidth / 2f, getWidth() - strokeWidth / 2f, getHeight() - strokeWidth / 2f);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);

        paint.setColor(Color.rgb(86, 88, 104));
        canvas.drawArc(arcRect, -90f, 360f, false, paint);

        paint.setColor(Color.WHITE);
        // 3.6 degrees per percent: starting at the top, 25 sweeps 90 degrees to the right-hand
        // side and 100 closes the ring.
        canvas.drawArc(arcRect, -90f, progress * 3.6f, false, paint);

        drawText(canvas);
    }

    private void drawText(Canvas canvas) {
        String value = String.valueOf(progress);
        paint.setStyle(Paint.Style.FILL);
        // The ring drawing leaves stroke settings on the shared Paint, so they are reset before
        // drawing the text.
        paint.setStrokeWidth(0f);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setFakeBoldText(false);

        paint.setTextSize(dp(24f));
        float valueWidth = paint.measureText(value);
        paint.setTextSize(dp(16f));
        float unitWidth = paint.measureText("%");
        // The number and sign are measured at their own sizes and centred as one unit; for
        // example, a 60 px number and a 20 px sign in a 289 px view start at 104.5.
        float startX = (getWidth() - valueWidth - unitWidth) / 2f;
        // The metrics come from the 16 dp size, so the baseline centres the sign's font height,
        // and the larger number shares that baseline.
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float centerY = getHeight() / 2f;
        float textBaseline = centerY - (fontMetrics.ascent + fontMetrics.descent) / 2f;

        paint.setTextSize(dp(24f));
        canvas.drawText(value, startX, textBaseline, paint);

        paint.setTextSize(dp(16f));
        canvas.drawText("%", startX + valueWidth, textBaseline, paint);
    }

    public void setProgress(int progress) {
        // Out-of-range input is clamped, so 120 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
