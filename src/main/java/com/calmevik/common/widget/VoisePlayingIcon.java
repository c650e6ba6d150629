/*
 * Draws a bar animation: four red bars 2dp wide, spaced evenly across the padded area. While
 * playing, each frame sets every bar's height from a sine of the time since start and then
 * requests the next frame, so the loop continues until stop. When stopped, every bar sits at 30%
 * height and no more frames are requested.
 */
package com.calmevik.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 正在播放图标：几根竖条上下跳动。start 开始跳动，stop 停下并回到静止高度。
 */
public class VoisePlayingIcon extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int backgroundColor;
    private final int pointerNum;
    private final int pointerSpeed;
    private final float pointerWidth;
    private boolean isPlaying;
    private long startTime;

    public VoisePlayingIcon(Context context) {
        this(context, null);
    }

    public VoisePlayingIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoisePlayingIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundColor = Color.TRANSPARENT;
        paint.setColor(Color.RED);
        pointerNum = 4;
        pointerSpeed = 40;
        pointerWidth = 2 * getResources().getDisplayMetrics().density;
    }

    public void start() {
        if (!isPlaying) {
            isPlaying = true;
            // This is set only on the change into playing, so calling start again while already
            // playing does not restart the wave.
            startTime = System.currentTimeMillis();
            invalidate();
        }
    }

    public void stop() {
        isPlaying = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // The four bars and five equal gaps fill the width, with a gap at each edge. For a width
        // of 60px at density 2, the bars are 4px and the gap is (60 - 16) / 5 = 8.8px, so bar i
        // starts at 8.8 + 12.8 * i past the left padding.
        float gap = (width - pointerWidth * pointerNum) / (pointerNum + 1);
        float bottom = getPaddingTop() + height;
        // One phase step per frame time, scaled by the speed; each bar is offset so they move apart.
        double phase = isPlaying ? (System.currentTimeMillis() - startTime) * pointerSpeed / 4000.0 : 0;
        for (int i = 0; i < pointerNum; i++) {
            // Heights range from 10% to 100% of the area. At speed 40 the phase grows by 1 radian
            // per 100 ms, so a full swing takes about 628 ms.
            float level = isPlaying ? (float) (0.55 + 0.45 * Math.sin(phase + i * 1.3)) : 0.3f;
            float left = getPaddingLeft() + gap + i * (pointerWidth + gap);
            canvas.drawRect(left, bottom - height * level, left + pointerWidth, bottom, paint);
        }
        if (isPlaying) {
            postInvalidateOnAnimation();
        }
    }
}
