/*
 * Animates 130 white dots that drift at random over the bg_sleep_clock background. Positions sit
 * in one flat array of x,y pairs. A runnable posted at construction nudges every pair, re-scatters
 * any dot that leaves the view, invalidates, and reposts itself every 500 ms. onDraw gives each
 * dot a new random radius and alpha on every frame, which makes them twinkle.
 */
package com.fenmelor.calmevik.ui.sleephelp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fenmelor.calmevik.R;

import java.util.Random;

public class StarFieldView extends View {

    private Paint paint;
    private Random random;
    /**
     * Index i holds x and i + 1 holds y for star i / 2.
     */
    private float[] stars;
    private static final int NUM_STARS = 130;
    private static final int STAR_COLOR = Color.WHITE;
    public StarFieldView(Context context) {
        super(context);
        init();
    }

    public StarFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setBackgroundResource(R.drawable.bg_sleep_clock);
        paint = new Paint();
        paint.setColor(STAR_COLOR);
        paint.setStyle(Paint.Style.FILL);
        random = new Random();
        stars = new float[NUM_STARS * 2]; // 每个星星有x和y坐标

        for (int i = 0; i < stars.length; i += 2) {
            // 将星星初始化为随机位置
            stars[i] = random.nextFloat() * getWidth();
            stars[i + 1] = random.nextFloat() * getHeight();
        }

        // 开启动画
        startAnimation();
    }

    private void startAnimation() {
        // 启动循环刷新的动画任务
        setAnimation(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < stars.length; i += 2) {
                    // 每次更新星星的位置
                    stars[i] += (random.nextFloat() * 5 - 2.5);
                    stars[i + 1] += (random.nextFloat() * 5 - 2.5);

                    // 随机微调星星的x或y坐标
                    if (random.nextBoolean()) {
                        stars[i] += (random.nextFloat() * 2 - 1);
                    } else {
                        stars[i + 1] += (random.nextFloat() * 2 - 1);
                    }

                    // 检查星星是否超出屏幕边界，如果是，将其重新放回屏幕
                    if (stars[i] > getWidth() || stars[i] < 0) {
                        stars[i] = random.nextFloat() * getWidth();
                    }
                    if (stars[i + 1] > getHeight() || stars[i + 1] < 0) {
                        stars[i + 1] = random.nextFloat() * getHeight();
                    }
                }

                // 刷新视图
                invalidate();
                // Reposting keeps the loop going on the view's thread about twice a second.
                postDelayed(this, 500);
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Re-scatters every star over the new size, since positions are stored in absolute pixels.
        for (int i = 0; i < stars.length; i += 2) {
            stars[i] = random.nextFloat() * w;
            stars[i + 1] = random.nextFloat() * h;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < stars.length; i += 2) {
            // 画随机大小的星星
            int starRadius = (int) (5 * (random.nextFloat() * 0.3f + 1)) / 2;
            // Alpha is chosen from 128–255 again on each draw, so the stars flicker.
            int alpha = 128 + random.nextInt(128);
            paint.setAlpha(alpha);
            canvas.drawCircle((int) stars[i], (int) stars[i + 1], starRadius, paint);
        }
    }

    private void setAnimation(Runnable runnable) {
        // Posting means the first tick runs on the UI thread after the constructor returns, not
        // inside it.
        post(runnable);
    }
}
