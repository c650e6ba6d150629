/*
 * Draws a white filled circle that slides from the view's middle to one side, flattens against
 * that edge, and then returns, alternating left and right. One progress value drives the shape:
 * below 0 it is a true circle moving horizontally, and from 0 to 1 it is four cubic Bézier arcs
 * whose points shift to make it narrower and taller. startSqueezeAnimation animates progress from
 * -0.5 to 1 and back, then flips between the two squeeze modes and starts again until
 * stopAnimation breaks the chain. RADIUS is static, so every new instance resets it for all of
 * them.
 */
package com.calmevik.galaxy.ui.aichat;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;

public class SqueezeCircleView extends View {

    private static float RADIUS = 120f; // 基础半径
    /**
     * Standard factor for approximating a quarter circle with one cubic Bézier curve; offset =
     * RADIUS × K is the control-point distance.
     */
    private static final float K = 0.55228f; // Bézier控制点系数
    private static final float K_Y_TOTAL_SCALE = 0.193f; // Y轴总压缩幅度
    private static final float X_LEFT_MOVEMENT_K = 0.3f; // 左边X方向移动系数
    private static final float X_RIGHT_MOVEMENT_K = 0.4f; // 右边X方向移动系数
    private static final float Y_LEFT_MOVEMENT_K = 0.1f; // 左边Y方向移动系数

    private Paint mPaint;

    private AnimationType animatype = AnimationType.LEFT_SQUEEZE;

    public enum AnimationType {
        LTR, RTL,LEFT_SQUEEZE,RIGHT_SQUEEZE
    }

    private float progress = 0f; // 统一进度参数

    public SqueezeCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        RADIUS = SizeUtils.dp2px(120);
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        screenW = getResources().getDisplayMetrics().widthPixels;
    }

    private float screenW;    // 屏幕宽度

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path animPath = new Path();
        switch (animatype) {
            case LEFT_SQUEEZE:
                drawLeftSqueeze(canvas, animPath);
                break;
            case RIGHT_SQUEEZE:
                drawRightSqueeze(canvas, animPath);
                break;
            case RTL:
            case LTR:
                drawNormalCircle(canvas);
                break;
        }
    }

    private void drawLeftSqueeze(Canvas canvas, Path path) {
        float offset, centerX, centerY;
        if (progress < 0) {  // progress < 0：正圆水平移动
            // Moves the centre from the view's middle to one radius from the left edge: progress
            // -0.5 gives getWidth()/2, progress 0 gives RADIUS, where the circle touches x 0.
            centerX = getWidth() / 2f - (0.5f + progress) * 2 * (getWidth() / 2f - RADIUS);
            centerY = getHeight() / 2f;
            // 画正圆
            RectF circleRect = new RectF(
                    centerX - RADIUS,
                    centerY - RADIUS,
                    centerX + RADIUS,
                    centerY + RADIUS
            );
            path.addArc(circleRect, 0, 360);
            canvas.drawPath(path, mPaint);
        } else {  // progress >= 0：靠左挤压变形
            offset = RADIUS * K;
            centerX = RADIUS;
            // centerY sits one radius below the middle, so the side points land at getHeight()/2
            // and at progress 0 the four curves trace the same circle the negative branch ends
            // with, centred at (RADIUS, getHeight()/2).
            centerY = getHeight() / 2f + RADIUS;
            float xMovement = X_LEFT_MOVEMENT_K * RADIUS * progress;
            float yMovement = Y_LEFT_MOVEMENT_K * RADIUS * progress;
            // 右端点
            float Point_Right_x = centerX + RADIUS - X_RIGHT_MOVEMENT_K * RADIUS * progress;
            float Point_Right_y = centerY - RADIUS;
            path.moveTo(Point_Right_x, Point_Right_y);
            // 绘制右端点到顶点A
            float Point_A_x = centerX - xMovement;
            // The top rises and the bottom (PointD_y) drops by 0.193 × RADIUS × progress each, so
            // at progress 1 with RADIUS 100 the shape is about 239 tall and 160 wide.
            float Point_A_y = centerY - 2 * RADIUS - progress * K_Y_TOTAL_SCALE * RADIUS;
            path.cubicTo(Point_Right_x, Point_Right_y - offset, Point_A_x + offset, Point_A_y, Point_A_x, Point_A_y);
            // 绘制A到左端点C
            float PointC_x = centerX - RADIUS;
            float PointC_y = centerY - RADIUS;
            // The extra xMovement and yMovement on this control point pull the upper-left arc up
            // and to the left, bulging the side pressed against the wall.
            path.cubicTo(Point_A_x - offset - xMovement, Point_A_y - yMovement, PointC_x, PointC_y - offset, PointC_x, PointC_y);
            // 绘制C到底点D
            float PointD_x = Point_A_x;
            float PointD_y = centerY + progress * K_Y_TOTAL_SCALE * RADIUS;
            path.cubicTo(PointC_x, PointC_y + offset + yMovement, Point_A_x - offset, PointD_y, PointD_x, PointD_y);
            // 绘制D回到右端点
            path.cubicTo(Point_A_x + offset, PointD_y, Point_Right_x, Point_Right_y + offset, Point_Right_x, Point_Right_y);
            canvas.drawPath(path, mPaint);
        }
    }

    private void drawRightSqueeze(Canvas canvas, Path path) {
        float offset, centerX, centerY;
        if (progress < 0) {  // progress < 0：正圆水平移动
            // Mirror of the left case, but the end point is screenW − RADIUS: progress -0.5 keeps
            // the centre at getWidth()/2 and progress 0 puts the circle against the screen's right
            // edge.
            centerX = getWidth() / 2f + (0.5f + progress) * 2 * (screenW- RADIUS-getWidth() / 2f);
            centerY = getHeight() / 2f;
            // 画正圆
            RectF circleRect = new RectF(
                    centerX - RADIUS,
                    centerY - RADIUS,
                    centerX + RADIUS,
                    centerY + RADIUS
            );
            path.addArc(circleRect, 0, 360);
            canvas.drawPath(path, mPaint);
        } else {  // progress >= 0：靠右挤压变形
            offset = RADIUS * K;
            centerX = screenW - RADIUS;
            centerY = getHeight() / 2f + RADIUS;
            float xMovement = X_LEFT_MOVEMENT_K * RADIUS * progress;
            float yMovement = Y_LEFT_MOVEMENT_K * RADIUS * progress;
            // 右端点
            float Point_Right_x = centerX + RADIUS;
            float Point_Right_y = centerY - RADIUS;
            path.moveTo(Point_Right_x, Point_Right_y);
            // 绘制右端点到顶点A
            float Point_A_x = centerX + xMovement;
            float Point_A_y = centerY - 2 * RADIUS - progress * K_Y_TOTAL_SCALE * RADIUS;
            path.cubicTo(Point_Right_x, Point_Right_y - offset, Point_A_x + offset + xMovement, Point_A_y - yMovement, Point_A_x, Point_A_y);
            // 绘制A到左端点C
            float PointC_x = centerX - RADIUS + X_RIGHT_MOVEMENT_K * RADIUS * progress;
            float PointC_y = centerY - RADIUS;
            path.cubicTo(Point_A_x - offset, Point_A_y, PointC_x, PointC_y - offset, PointC_x, PointC_y);
            // 绘制C到底点D
            float PointD_x = Point_A_x;
            float PointD_y = centerY + progress * K_Y_TOTAL_SCALE * RADIUS;
            path.cubicTo(PointC_x, PointC_y + offset + yMovement, Point_A_x - offset, PointD_y, PointD_x, PointD_y);
            // 绘制D回到右端点
            path.cubicTo(Point_A_x + offset, PointD_y, Point_Right_x, Point_Right_y + offset, Point_Right_x, Point_Right_y);
            canvas.drawPath(path, mPaint);
        }
    }

    // 正常圆绘制
    private void drawNormalCircle(Canvas canvas) {
        canvas.drawCircle(getWidth()/2f, getHeight()/2f, RADIUS, mPaint);
    }

    public void setAnimatype(AnimationType animatype) {
        // Takes effect on the next draw, and decides which side the chain switches to when the
        // current run ends.
        this.animatype = animatype;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate(); // 强制重绘
    }

    /**
     * The run now playing; stopAnimation clears it, so its end no longer starts the next run.
     */
    private ValueAnimator squeezeAnimator;

    public void startSqueezeAnimation() {
        // An earlier run is not cancelled here; replacing squeezeAnimator makes its end listener
        // return early, so it cannot start another run.
        clearAnimation();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(-0.5f, 1.0f);
        squeezeAnimator = valueAnimator;
        // With one reversed repeat, each run lasts 1000 ms: progress goes from -0.5 to 1 in 500 ms
        // and back to -0.5, so the circle slides, squeezes, then releases and slides back.
        valueAnimator.setDuration(500);
        valueAnimator.setRepeatCount(1);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {}
            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                if (animation != squeezeAnimator) {
                    return;
                }
                // LTR and LEFT_SQUEEZE switch to the right side and RIGHT_SQUEEZE back to the
                // left; RTL has no case, so a run in that mode ends the chain.
                switch (animatype) {
                    case LTR:
                    case LEFT_SQUEEZE:
                        animatype = AnimationType.RIGHT_SQUEEZE;
                        startSqueezeAnimation();
                        break;
                    case RIGHT_SQUEEZE:
                        animatype = AnimationType.LEFT_SQUEEZE;
                        startSqueezeAnimation();
                        break;
                }
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {}

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {}
        });
        valueAnimator.start();
    }

    public void stopAnimation() {
        clearAnimation();
        ValueAnimator animator = squeezeAnimator;
        // The field is cleared before cancel because cancel also calls onAnimationEnd; with
        // squeezeAnimator already null, that callback returns without starting a new run.
        squeezeAnimator = null;
        if (animator != null) {
            animator.cancel();
        }
    }
}
