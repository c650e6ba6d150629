/*
 * Draws a small equalizer of four rounded bars centred in the view and animates their heights
 * without end from construction. One ValueAnimator sweeps a value from 10 to 30 and back. On each
 * frame it scales that value by a fixed factor per bar and invalidates, so onDraw only reads the
 * stored heights. startAnimation and stopAnimation let callers resume or freeze the bars, and
 * detaching from the window cancels the animator.
 */
package com.fenmelor.calmevik.newui.aiMusic.musicPlay;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

public class AudioWaveView extends View {

    private Paint paint;
    /**
     * Full bar heights in pixels, one per bar, each centred vertically on the view.
     */
    private float[] waveHeights; // 动态高度
    private int waveCount = 4; // 柱子数量
    private int waveWidth = 5; // 柱子宽度
    private int waveSpacing = 8; // 柱子间距

    private ValueAnimator animator;

    public AudioWaveView(Context context) {
        super(context);
        init();
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setWaveColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        waveHeights = new float[waveCount];
        Arrays.fill(waveHeights, 10f); // 初始高度

        // Animation starts in the constructor path, so a new view moves before any caller asks it
        // to.
        startAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;

        for (int i = 0; i < waveCount; i++) {
            // The offset uses int math: (5 + 8) * 3 / 2 = 19, so with a centre of 100 the bars
            // start at x 81, 94, 107 and 120, each 5 wide.
            float startX = centerX - (waveWidth + waveSpacing) * (waveCount - 1) / 2 + (i * (waveWidth + waveSpacing));
            float topY = centerY - waveHeights[i] / 2;
            float bottomY = centerY + waveHeights[i] / 2;

            // 画一根圆角矩形柱子
            canvas.drawRoundRect(startX, topY,
                    startX + waveWidth, bottomY,
                    3, 3,
                    paint);
        }
    }

    public void startAnimation() {
        // 确保先停止旧的动画
        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        // With REVERSE and INFINITE, each 800 ms pass runs 10 to 30 to 10 and then plays back the
        // same way, so the bars keep pulsing.
        animator = ValueAnimator.ofFloat(10f, 30f, 10f);
        animator.setDuration(800);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            for (int i = 0; i < waveHeights.length; i++) {
                float factor;

                // 每根柱子使用不同的幅度系数
                if (i == 1) {
                    factor = 0.9f;
                } else if (i == 2) {
                    factor = 0.3f;
                } else if (i == 3) {
                    factor = 0.7f;
                } else {
                    factor = 0.5f;
                }

                // 加一点偏移让效果更自然
                float offset = 0.6f; // 避免太小
                // The factors plus offset give 1.1, 1.5, 0.9 and 1.3 for bars 0 to 3, so at the
                // value 30 the heights are 33, 45, 27 and 39 pixels.
                waveHeights[i] = value * (factor + offset);
            }
            invalidate();
        });
        animator.start();
    }


    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops invalidations on a detached view; nothing restarts it on reattach, so
        // startAnimation must be called again.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }
}
