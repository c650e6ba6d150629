/*
 * Draws a vertical slider whose value runs from -10 to 10 in 0.5 steps: a light track, a fill from
 * the thumb down to the bottom inset, and a white outlined round thumb. mProgress is shared by
 * onDraw, onTouchEvent and setProgress; touch maps the finger's y position to a snapped value, and
 * the listener hears of every actual change from touch or setProgress and gets a stop call on each
 * ACTION_UP.
 */
package com.fenmelor.calmevik.newui.sound;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class VerticalSeekBar extends View {

    // 接口定义
    public interface OnProgressChangeListener {
        /**
         * Fired only when the stored value actually changes, from either touch or setProgress.
         */
        void onProgressChanged(float progress);

        /**
         * Fired on every ACTION_UP, even when the value did not change during the gesture.
         */
        void onProgressStop(float progress);
    }

    private static final float MIN_PROGRESS = -10.0f;
    private static final float MAX_PROGRESS = 10.0f;
    private static final float STEP_SIZE = 0.5f; // 步进值

    private float mProgress = 0f;
    private OnProgressChangeListener mListener;

    // 样式配置
    private Paint mTrackPaint;
    private Paint mProgressPaint;
    private Paint mThumbPaint; // 圆点
    private Paint mThumbOutlinePaint; // 圆点描边画笔

    /**
     * Plain pixels, not scaled for screen density.
     */
    private int mTrackWidth = 12; // 固定轨道宽度
    private int mThumbRadius = 22; // 圆点半径

    // 圆点描边宽度
    private static final float OUTLINE_WIDTH = 1f;

    public VerticalSeekBar(Context context) {
        super(context);
        init();
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mTrackPaint = new Paint();
        mTrackPaint.setColor(Color.parseColor("#EAEAEA")); // 浅灰色轨道
        mTrackPaint.setStyle(Paint.Style.FILL);

        mProgressPaint = new Paint();
        mProgressPaint.setColor(Color.parseColor("#B3D0FF")); // 浅蓝色进度
        mProgressPaint.setStyle(Paint.Style.FILL);

        mThumbPaint = new Paint();
        mThumbPaint.setColor(Color.WHITE);
        mThumbPaint.setStyle(Paint.Style.FILL);
        // 圆点描边画笔初始化
        mThumbOutlinePaint = new Paint();
        mThumbOutlinePaint.setColor(Color.parseColor("#CCCCCC")); // 描边颜色
        mThumbOutlinePaint.setStyle(Paint.Style.STROKE);
        mThumbOutlinePaint.setStrokeWidth(2f); // 描边宽度
        mThumbOutlinePaint.setAntiAlias(true); // 抗锯齿
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        float centerX = width / 2f;
        // The same inset is kept at the bottom, so the usable span is height minus twice the
        // inset; with height 223 it runs from y 23 to 200, and a value of 0 puts the thumb at 23 +
        // 177 × 0.5 = 111.5.
        float topPadding = mThumbRadius + 1; // 顶部留出1像素间距
        // Holds the full view height, not a padding amount.
        float bottomPadding = height; // 视图高度

        // 绘制固定轨道（带间距）
        canvas.drawRect(centerX - mTrackWidth / 2f, topPadding, centerX + mTrackWidth / 2f,
                        bottomPadding - topPadding, mTrackPaint);

        // 计算当前进度Y坐标
        float currentY = topPadding + (bottomPadding - topPadding * 2) *
                (1 - (mProgress - MIN_PROGRESS) / (MAX_PROGRESS - MIN_PROGRESS));

        // 绘制进度（带间距）
        canvas.drawRect(centerX - mTrackWidth / 2f, currentY, centerX + mTrackWidth / 2f,
                        bottomPadding - topPadding, mProgressPaint);

        // 绘制小圆点
        canvas.drawCircle(centerX, currentY, mThumbRadius, mThumbPaint);
        // 绘制圆点描边
        canvas.drawCircle(centerX, currentY, mThumbRadius + OUTLINE_WIDTH, mThumbOutlinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled slider consumes no touches, so they fall through to views underneath.
        if (!isEnabled())
            return false;

        // Example with height 223: a touch at y 60 gives ratio 1 − 37/177 ≈ 0.791, raw value ≈
        // 5.82, which snaps to round(11.64) × 0.5 = 6.0; touches above or below the track clamp to
        // 10 or −10.
        float y = event.getY();
        int height = getHeight();
        float topPadding = mThumbRadius + 1;
        float bottomPadding = height;

        // 限制触摸区域
        y = Math.max(topPadding, Math.min(bottomPadding - topPadding, y));

        // 计算原始进度值
        float ratio = 1 - (y - topPadding) / (bottomPadding - topPadding * 2);
        float rawProgress = MIN_PROGRESS + ratio * (MAX_PROGRESS - MIN_PROGRESS);

        // 按步进值吸附到最近的0.5倍数
        float snappedProgress = Math.round(rawProgress / STEP_SIZE) * STEP_SIZE;

        // 确保吸附后的值仍在范围内
        snappedProgress = Math.max(MIN_PROGRESS, Math.min(MAX_PROGRESS, snappedProgress));

        // 更新进度
        if (mProgress != snappedProgress) {
            mProgress = snappedProgress;
            invalidate();
            if (mListener != null) {
                mListener.onProgressChanged(mProgress);
            }
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mListener != null) {
                mListener.onProgressStop(mProgress);
            }
        }

        // Consuming every event, including ACTION_DOWN, is what keeps the later move and up events
        // coming to this view.
        return true;
    }

    // 设置进度
    public void setProgress(float progress) {
        // 确保在范围内
        float clampedProgress = Math.max(MIN_PROGRESS, Math.min(MAX_PROGRESS, progress));

        // Values are clamped but not snapped, so 3.3 stays 3.3; a change made in code also fires
        // onProgressChanged.
        if (mProgress != clampedProgress) {
            mProgress = clampedProgress;
            if (mListener != null) {
                mListener.onProgressChanged(mProgress);
            }
            invalidate();
        }
    }

    // 设置监听器
    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.mListener = listener;
    }
}
