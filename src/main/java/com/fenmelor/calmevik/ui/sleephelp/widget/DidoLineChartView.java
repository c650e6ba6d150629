/*
 * Draws a growing line chart: each addData call adds a segment from the previous point to a new
 * point stepSecondSpace pixels further right, plus a closed shape beneath that segment down to the
 * baseline. onDraw moves the origin to a baseline below the vertical center, fills the area under
 * the line with a white vertical fade clipped to gradientPath, then strokes the line. Point
 * heights are scaled between minValue and maxValue over heightPercent of the measured height, so
 * setMaxAndMin, setStepSpace and a completed measure must all come before data is added. Once
 * points exist, the measured width is the x of the last point, so the view widens as data arrives.
 */
package com.fenmelor.calmevik.ui.sleephelp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.calmevik.common.util.AppUtil;

public class DidoLineChartView extends View {
    private int mWidth = 0;
    private int mHeight = 0;
    private Paint linePaint;
    private Paint gradientPaint;

    private int stepStart = 0;
    private int stepEnd = 0;
    /**
     * Horizontal gap in pixels between consecutive points.
     */
    private int stepSecondSpace = 0;
    private int tablePadding = 0;
    private final int tablePaddingDP = 20;
    private int maxValue = 0;
    private int minValue = 0;
    private final int rulerValueDefault = 10;
    private final int rulerValuePaddingDP = 8;
    /**
     * Fraction of the view height used as the plot band above the baseline.
     */
    private final float heightPercent = 0.618f;
    private final int lineColor = Color.parseColor("#ffffff");
    private final float lineWidthDP = 2f;
    private Path dynamicPath;
    private Path gradientPath;
    private Point startPoint;
    private Point finishPoint;

    private int topSpace = 0;
    private int bottomSpace = 0;

    private boolean isShowTable = true;
    private boolean isAddDataInvalidate = true;

    public DidoLineChartView(Context context) {
        this(context, null);
    }

    public DidoLineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DidoLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Screen width is the measured width until the first point exists.
        mWidth = AppUtil.getScreenWidth(context);
        setupView();
    }

    private void setupView() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);  // 抗锯齿
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(dip2px(lineWidthDP));

        gradientPaint = new Paint();
        gradientPaint.setAntiAlias(true);  // 抗锯齿
        gradientPaint.setStrokeWidth(dip2px(1f));
        gradientPaint.setStyle(Paint.Style.FILL);

        gradientPath = new Path();
        dynamicPath = new Path();
    }

    private void resetParam() {
        tablePadding = dip2px(tablePaddingDP);
        // stepStart and stepEnd feed only getTableWidth; stepStart is doubled while isShowTable is
        // true.
        stepStart = isShowTable ? tablePadding * 2 : tablePadding;
        stepEnd = mWidth - tablePadding - getPaddingRight() - dip2px(35);
        bottomSpace = 0;
        topSpace = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Height always comes from the spec size; with points at x 0, 40 and 80 (step 40), the
        // width becomes 80.
        if (finishPoint == null) setMeasuredDimension(mWidth, mHeight);
        else setMeasuredDimension(finishPoint.x, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0);
        // With topSpace and bottomSpace at 0 and a height of 200, the baseline sits at 100 + 61.8
        // = 161.8, and point y values run upward from it to -123.6.
        canvas.translate(0, mHeight / 2f + (mHeight * heightPercent + topSpace + bottomSpace) / 2f);

        if (finishPoint != null) {
            canvas.save();
            // Clipping to the per-segment shapes makes the rectangle below show only under the
            // line.
            canvas.clipPath(gradientPath);
            int[] colors = {
                    Color.parseColor("#FFFFFFFF"),   // 起始颜色
                    Color.parseColor("#80FFFFFF"), // 第二种颜色，带有 "80" 透明度
                    Color.parseColor("#4DFFFFFF"), // 第三种颜色，带有 "4D" 透明度
                    Color.parseColor("#1AFFFFFF"), // 第四种颜色，带有 "1A" 透明度
                    Color.parseColor("#00ffffff")    // 最后一种颜色
            };
            float[] positions = {0f, .3f, .6f, .8f, 1f};
            // The fade runs from opaque white at the baseline to transparent at the top of the
            // plot band.
            gradientPaint.setShader(new LinearGradient(0, 0, 0, -mHeight * heightPercent, colors, positions, Shader.TileMode.CLAMP));
            canvas.drawRect(new RectF(0, 0, finishPoint.x, -mHeight * heightPercent), gradientPaint);
            canvas.restore();
            canvas.drawPath(dynamicPath, linePaint);
        }
    }

    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel.
        return (int) (dpValue * scale + 0.5f);
    }

    private int sp2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (dpValue * scale + 0.5f);
    }

    private void refreshLayout() {
        requestLayout();
    }

    public void setMaxAndMin(int max, int min) {
        this.maxValue = max;
        this.minValue = min;
    }

    public void setRulerYSpace(int total) {
        // Recomputes the table bounds from the padding and screen width, zeroes topSpace and
        // bottomSpace, and requests a layout.
        this.resetParam();
        refreshLayout();
    }

    public void setTotalTime(int totalTime) {
    }

    public void setStepSpace(int stepSpace) {
        this.stepSecondSpace = stepSpace;
    }

    /**
     * Returns 0 until resetParam has run.
     */
    public int getTableWidth() {
        return stepEnd - stepStart;
    }

    public static class Data {
        private int value;

        public Data(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public void addData(Data data) {
        if (finishPoint == null) {
            finishPoint = new Point();
            // The value is mirrored as maxValue - v + minValue, so with min 0, max 100 and a
            // height of 200, v = 30 maps to 70 and y = -87, while v = 100 sits on the baseline.
            finishPoint.set(0, -getValueHeight(maxValue - data.getValue() + minValue));
        } else {
            startPoint = finishPoint;
            finishPoint = new Point();
            finishPoint.set(startPoint.x + stepSecondSpace, -getValueHeight(maxValue - data.getValue() + minValue));
        }

        // The first point only sets the anchor, so a segment appears from the second call onward.
        if (startPoint == null) return;
        dynamicPath.moveTo(startPoint.x, startPoint.y);
        dynamicPath.lineTo(startPoint.x, startPoint.y);
        dynamicPath.lineTo(finishPoint.x, finishPoint.y);

        // Each segment adds its own closed shape: along the line, down to the baseline and back.
        gradientPath.moveTo(startPoint.x, startPoint.y);
        gradientPath.lineTo(startPoint.x, startPoint.y);
        gradientPath.lineTo(finishPoint.x, finishPoint.y);
        gradientPath.lineTo(finishPoint.x, 0f);
        gradientPath.lineTo(startPoint.x, 0f);
        gradientPath.close();

        // Requests a new layout so the measured width follows the new last point.
        if (isAddDataInvalidate) refreshLayout();
    }

    public void setAddDataInvalidate(boolean isAddDataInvalidate) {
        this.isAddDataInvalidate = isAddDataInvalidate;
        // Turning updates back on after a batch of addData calls triggers a single layout for the
        // whole batch.
        if (this.isAddDataInvalidate && finishPoint != null) refreshLayout();
    }

    public void resetData() {
        finishPoint = null;
        startPoint = null;
        // Clearing both paths and both points makes the next addData start a new first point at x
        // 0.
        dynamicPath.reset();
        gradientPath.reset();
        refreshLayout();
    }

    private int getValueHeight(int num) {
        // The two factors of 100 cancel; the result is the fraction of the way from minValue to
        // maxValue, so with min 0 and max 100, num 70 gives 0.7.
        final float value = (Math.abs(num - minValue) * 100f) / (Math.abs(maxValue - minValue) * 100f);
        // mHeight is 0 before the first measure, which makes every height 0 apart from
        // bottomSpace.
        return (int) ((mHeight * heightPercent) * value + bottomSpace + 0.5f);
    }
}
