/*
 * Draws a circular progress ring: a grey full circle, a gradient arc over it sweeping clockwise
 * from twelve o'clock in proportion to progress, and the value with a smaller percent sign in the
 * centre. setProgress, setFailed and reset change the progress and isFailed fields and call
 * invalidate, after which onDraw paints from those fields. setProgress and setFailed also notify
 * an optional ProgressListener. In the failed state the ring is filled in solid red and the number
 * is hidden.
 */
package com.fenmelor.calmevik.newui.ota;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.fenmelor.calmevik.R;

public class CircularProgressBars extends View {
    private Paint bgPaint;
    private Paint progressPaint;
    private Paint textPaint;
    private Paint percentPaint;
    private RectF oval;
    private int progress = 0; // 当前进度值 0-100
    private boolean isFailed = false; // 是否失败状态
    /**
     * This width and the text sizes set in init are raw pixels, not scaled by screen density.
     */
    private int strokeWidth = 30; // 进度条宽度

    // 进度条渐变颜色
    private final int BG_COLOR = Color.parseColor("#E0E0E0"); // 背景色
    private final int START_COLOR = Color.parseColor("#4DD0E1");
    private final int START_COLORs = Color.parseColor("#80DEEA");
    private final int END_COLOR = Color.parseColor("#1E88E5");
    private final int END_COLORs = Color.parseColor("#1976D2");
    private final int FAILED_COLOR = Color.parseColor("#E53935"); // 失败颜色

    private ProgressListener listener;

    public CircularProgressBars(Context context) {
        super(context);
        init();
    }

    public CircularProgressBars(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 背景圆环画笔
        bgPaint = new Paint();
        bgPaint.setColor(BG_COLOR);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setAntiAlias(true);

        // 进度条画笔
        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND); // 圆角端点
        progressPaint.setAntiAlias(true);

        // 进度值文字画笔
        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(R.color.textColor));
        textPaint.setTextSize(80); // 大字号
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);

        // 百分号画笔
        percentPaint = new Paint();
        percentPaint.setColor(getResources().getColor(R.color.textColor));
        percentPaint.setTextSize(40); // 小字号
        percentPaint.setTextAlign(Paint.Align.CENTER);
        percentPaint.setAntiAlias(true);

        oval = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Geometry is recomputed on each draw from the current size. The progress arc starts at
        // -90 degrees and sweeps progress * 3.6 degrees, so 25 gives a quarter circle.
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Subtracting strokeWidth keeps the stroke inside the view; a 400 by 300 view gives cx
        // 200, cy 150 and radius 120.
        float radius = Math.min(cx, cy) - strokeWidth;

        // 设置圆环区域
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        // 绘制背景圆环
        canvas.drawArc(oval, 0, 360, false, bgPaint);

        // 绘制进度条
        if (isFailed) {
            // 失败状态显示失败颜色
            progressPaint.setColor(FAILED_COLOR);
            progressPaint.setShader(null); // 移除渐变
        } else {
            // 设置渐变
            SweepGradient shader = new SweepGradient(cx, cy,
                    new int[]{START_COLOR, END_COLOR, END_COLOR,END_COLOR,START_COLOR,START_COLOR}, null);
            // With null positions the six colours are spread evenly around the centre starting at
            // three o'clock, not at the arc's twelve o'clock start.
            progressPaint.setShader(shader);
        }

        // 绘制进度弧
        canvas.drawArc(oval, -90, progress * 3.6f, false, progressPaint);

        // 绘制进度值 (成功状态才显示)
        if (!isFailed) {
            String text = String.valueOf(progress);

            // 绘制数字
            float textY = cy - (textPaint.descent() + textPaint.ascent()) / 2;
            // ascent is negative, so subtracting half of descent plus ascent lowers the baseline
            // by half the glyph height and centres the digits on cy.
            canvas.drawText(text, cx, textY, textPaint);

            // 绘制百分号
            float textWidth = textPaint.measureText(text);
            // The number is centre-aligned at cx, so the centre of the percent sign sits 20 px
            // beyond the number's right edge.
            float percentX = cx + textWidth / 2 + 20; // 百分号位置
            canvas.drawText("%", percentX, textY, percentPaint);
        }
    }

    /**
     * 设置进度值
     * @param progress 进度值 0-100
     */
    public void setProgress(int progress) {
        this.isFailed = false;
        // Clamped to 0..100, so 150 becomes 100, which fires onProgressUpdate(100) and then
        // onProgressComplete. Any call also clears the failed state.
        this.progress = Math.min(100, Math.max(0, progress));

        if (this.listener != null) {
            this.listener.onProgressUpdate(this.progress);

            if (this.progress == 100 && this.listener != null) {
                this.listener.onProgressComplete();
            }
        }

        invalidate(); // 重绘
    }

    /**
     * 设置失败状态
     */
    public void setFailed() {
        this.isFailed = true;
        // progress is set directly rather than through setProgress, so a failure fires only
        // onProgressFailed and never onProgressComplete.
        this.progress = 100; // 失败时填满圆环

        if (this.listener != null) {
            this.listener.onProgressFailed();
        }

        invalidate();
    }

    /**
     * 重置进度
     */
    public void reset() {
        // No listener callback fires on reset.
        this.isFailed = false;
        this.progress = 0;
        invalidate();
    }

    /**
     * 设置进度监听器
     */
    public void setProgressListener(ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * 动画过渡到指定进度
     * @param targetProgress 目标进度
     * @param duration 动画时长 (ms)
     */
    public void animateProgress(int targetProgress, int duration) {
        // ObjectAnimator drives the "progress" property through setProgress(int). Each frame
        // therefore clamps the value, clears the failed state and notifies the listener, and
        // onProgressComplete fires on every frame whose value clamps to 100.
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "progress", this.progress, targetProgress);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> invalidate());
        animator.start();
    }

    // 进度监听接口
    public interface ProgressListener {
        /**
         * Receives the clamped value from every setProgress call, including each animation frame.
         */
        void onProgressUpdate(int progress);
        /**
         * Fires from setProgress whenever the clamped value is 100, so repeated calls at 100 fire
         * it again.
         */
        void onProgressComplete();
        /**
         * Fires only from setFailed.
         */
        void onProgressFailed();
    }
}
