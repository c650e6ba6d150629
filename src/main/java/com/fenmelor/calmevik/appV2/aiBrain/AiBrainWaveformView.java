/*
 * Draws a live audio level display: short, fixed bars across the padded width form a baseline, and
 * recorded levels are drawn over it as taller bars running left from the horizontal center, with
 * the newest at the center. addAmplitude clamps each value to 0..1 and keeps a history no longer
 * than the number of bars that fit in the padded width. onSizeChanged sets the bounds and the
 * center and trims the history, and each redraw paints the baseline first and the levels on top.
 * Both paints share one color and a round-capped stroke as wide as a bar.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenmelor.calmevik.R;

import java.util.ArrayDeque;
import java.util.Deque;

public class AiBrainWaveformView extends View {
    private final Paint baseLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Deque<Float> amplitudes = new ArrayDeque<>();

    private final float minWaveScale = 0.05f;
    private final float maxWaveScale = 1.0f;
    /**
     * Bar width and gap are both 2dp converted by display density; their sum is the step between
     * bar centers.
     */
    private final float barWidthPx;
    private final float barGapPx;

    /**
     * Set only in onSizeChanged; until then both are 0, so getMaxHistoryBars returns 0 and
     * addAmplitude drops every sample.
     */
    private int contentLeft;
    private int contentRight;
    /**
     * Center of the full view width, ignoring padding; bars are placed relative to it.
     */
    private float anchorX;

    public AiBrainWaveformView(Context context) {
        this(context, null);
    }

    public AiBrainWaveformView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AiBrainWaveformView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        barWidthPx = dp2px(2f);
        barGapPx = dp2px(2f);

        int color = ContextCompat.getColor(context, R.color.calmevik_ai_brain_waveform);

        baseLinePaint.setColor(color);
        baseLinePaint.setStyle(Paint.Style.STROKE);
        baseLinePaint.setStrokeCap(Paint.Cap.ROUND);
        baseLinePaint.setStrokeWidth(barWidthPx);

        wavePaint.setColor(color);
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeCap(Paint.Cap.ROUND);
        wavePaint.setStrokeWidth(barWidthPx);
    }

    /**
     * 追加一条数据
     */
    public void addAmplitude(float amplitude) {
        // Clamps to 0..1, so 1.4 becomes 1 and -0.2 becomes 0.
        float normalized = Math.max(0f, Math.min(1f, amplitude));

        int maxBars = getMaxHistoryBars();
        // Before the first layout there is no width, so the sample is discarded instead of stored.
        if (maxBars <= 0) {
            return;
        }

        // The oldest samples are removed until there is room, so the history never exceeds the bar
        // count.
        while (amplitudes.size() >= maxBars) {
            amplitudes.removeFirst();
        }

        amplitudes.addLast(normalized);
        invalidate();
    }

    public void clearWave() {
        amplitudes.clear();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        contentLeft = getPaddingLeft();
        contentRight = w - getPaddingRight();

        anchorX = w * 0.5f;

        // Trimming keeps only the newest samples when the view gets narrower.
        trimHistory();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawBaseline(canvas);
        drawWaveHistory(canvas);
    }

    /**
     * 绘制静止底线
     */
    private void drawBaseline(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // Bars reach at most 42% of the height above and below the center line.
        float maxDraw = getHeight() * 0.42f;
        // For a view 100px tall the baseline bars reach 42 × 0.05 × 0.5 = 1.05px above and below
        // center.
        float barHeight = maxDraw * 0.05f * 0.5f;

        float step = barWidthPx + barGapPx;

        // 左边
        float leftX = anchorX;
        // Left bars start at the anchor itself and step left while they stay within the left
        // padding.
        while (leftX >= contentLeft) {
            canvas.drawLine(
                    leftX,
                    centerY - barHeight,
                    leftX,
                    centerY + barHeight,
                    baseLinePaint
            );
            leftX -= step;
        }

        // 右边
        float rightX = anchorX + step;
        while (rightX <= contentRight) {
            canvas.drawLine(
                    rightX,
                    centerY - barHeight,
                    rightX,
                    centerY + barHeight,
                    baseLinePaint
            );
            rightX += step;
        }
    }

    /**
     * 绘制历史波形
     */
    private void drawWaveHistory(Canvas canvas) {
        if (amplitudes.isEmpty()) {
            return;
        }

        float centerY = getHeight() / 2f;
        float maxDraw = getHeight() * 0.42f;

        float step = barWidthPx + barGapPx;

        Float[] array = amplitudes.toArray(new Float[0]);

        int index = 0;

        // Goes from newest to oldest: the newest sits at the anchor and each older one moves one
        // step left; drawing stops at the left padding, so samples that fit the history count but
        // not the left half are not drawn.
        for (int i = array.length - 1; i >= 0; i--) {

            float x = anchorX - index * step;

            if (x < contentLeft) {
                break;
            }

            // Maps 0..1 to 0.05..1 so that silence still shows a short bar; at 100px tall, an
            // input of 0.5 gives 0.525 × 42 = 22.05px on each side.
            float amp = 0.05f + array[i] * 0.95f;

            float height = amp * maxDraw;

            canvas.drawLine(
                    x,
                    centerY - height,
                    x,
                    centerY + height,
                    wavePaint
            );

            index++;
        }
    }

    private int getMaxHistoryBars() {

        float width = Math.max(0, contentRight - contentLeft);

        if (width <= 0) {
            return 0;
        }

        float barInterval = barWidthPx + barGapPx;

        // Example: a 400px content width at density 2 gives an 8px step and 50 bars; any positive
        // width yields at least 1 bar.
        return Math.max(1, (int) (width / barInterval));
    }

    private void trimHistory() {
        int max = getMaxHistoryBars();

        while (max > 0 && amplitudes.size() > max) {
            amplitudes.removeFirst();
        }
    }

    /**
     * Converts dp to pixels with the display density, so 2dp is 4px at density 2.
     */
    private float dp2px(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }
}
