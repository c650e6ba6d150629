/*
 * Draws a ring as a full background arc, with a second arc on top whose sweep in degrees is
 * mProgress, rotated so it starts at the top. The sweep is either set directly as a percentage
 * through setProgress, or animated by start, whose update callback stores the animated angle,
 * reports a whole percent to OnProgressListener and redraws. Colors, stroke width and the initial
 * sweep come from styled attributes, falling back to the orange resource colors and 10 px. The
 * animator is built on the first start and then reused, so a duration, easing choice, end angle or
 * animator listener supplied after that point does not change it.
 */
package com.fenmelor.calmevik.ui.sleephelp.widget;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.fenmelor.calmevik.R;
import com.socks.library.KLog;

public class CircleProgress extends View {
    private int mBackgroundColor;
    private int mProgressColor;
    private Paint mPaint, mPaintBack;
    /**
     * mProgress is a sweep angle in degrees, 0 to 360 in the default range, not a percentage;
     * strokeWidth is in pixels.
     */
    private float mProgress, strokeWidth;
    private Point mCenterPoint;
    private long mDuration = 2000;
    /**
     * Start angle and full sweep of the background arc, which also form the default animation
     * range.
     */
    private float mStartDegree = 0, mEndDegree = 360;
    ValueAnimator valueAnimator;
    private AnimatorListenerAdapter mAnimatorListenerAdapter;
    OnProgressListener onProgressListener;
    private float mDefaultStrokeWidth = 10;
    private boolean userAccelerateDecelerate = false;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgress, defStyleAttr, defStyleRes);
        // indices within R.styleable.CircleProgress: 0 progress, 1 background color, 2 progress color, 3 stroke width
        mBackgroundColor = a.getColor(1, getResources().getColor(R.color.light_orange));
        mProgressColor = a.getColor(2, getResources().getColor(R.color.orange));
        // getDimension returns pixels, and the 10 fallback is used as-is without any dp
        // conversion.
        strokeWidth = a.getDimension(3, mDefaultStrokeWidth);
        // Read as a raw sweep angle, unlike the percentage taken by setProgress, so a value of 90
        // draws a quarter ring.
        mProgress = a.getFloat(0, 0f);
        a.recycle();
        // Must run after the attributes are read, because the paints copy the colors and the width
        // at this point.
        init();
    }

    private void init() {
        mPaintBack = new Paint();
        mPaintBack.setColor(mBackgroundColor);
        mPaintBack.setStyle(Paint.Style.STROKE);
        mPaintBack.setAntiAlias(true);
        mPaintBack.setStrokeCap(Paint.Cap.ROUND);
        mPaintBack.setStrokeWidth(strokeWidth);

        mPaint = new Paint();
        mPaint.setColor(mProgressColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(strokeWidth);

        mCenterPoint = new Point();
    }

    public void setStrokeWidth(int width) {
        // Only the field changes; it drives the arc inset in onDraw, while both paints keep the
        // width they were given in init.
        this.strokeWidth = width;
    }

    public float getStrokeWidth() {
        return this.strokeWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int mMeasureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int mMeasureHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The center comes from the measure-spec sizes and serves only as the pivot for the
        // rotation in onDraw.
        mCenterPoint.x = mMeasureWidth / 2;
        mCenterPoint.y = mMeasureHeight / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Rotating by -90 about the center moves angle 0 from three o'clock to twelve o'clock, so
        // the arcs grow clockwise from the top.
        canvas.rotate(-90, mCenterPoint.x, mCenterPoint.y);
        // The oval is inset by half the stroke because the stroke is centered on the oval's edge;
        // a non-square view gives an ellipse.
        RectF ovalInside = new RectF(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2);
        canvas.drawArc(ovalInside, mStartDegree, mEndDegree, false, mPaintBack);
        // A sweep of 90 draws a quarter of the ring over the background.
        canvas.drawArc(ovalInside, mStartDegree, mProgress, false, mPaint);
        canvas.restore();
    }

    public void setDuration(long duration) {
        this.mDuration = duration;
    }

    public void setUserAccelerateDecelerate(boolean userAccelerateDecelerate) {
        this.userAccelerateDecelerate = userAccelerateDecelerate;
    }

    public void start() {
        // A running animation is stopped first, so each start replays from the beginning of the
        // range.
        cancel();
        //初始化动画
        if (valueAnimator == null) {
            valueAnimator = ValueAnimator.ofFloat(mStartDegree, mEndDegree);
            valueAnimator.setDuration(mDuration);
            if (userAccelerateDecelerate)
                valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            else valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(animation -> {
                mProgress = (float)animation.getAnimatedValue();
                // The angle becomes a truncated percent, so 180 degrees reports 50 and 359 reports
                // 99.
                if (onProgressListener != null) onProgressListener.onProgress((int) (mProgress / 360.0f * 100));
                invalidate();//实时刷新
            });

            if (mAnimatorListenerAdapter != null) valueAnimator.addListener(mAnimatorListenerAdapter);
        }

        valueAnimator.start();
    }

    /**
     * The parameter shadows the field and matters only when the animator is created here; after an
     * earlier start, start(180) still replays the old range, up to 360.
     */
    public void start(float mEndDegree) {
        cancel();
        //初始化动画
        if (valueAnimator == null) {
            valueAnimator = ValueAnimator.ofFloat(mStartDegree, mEndDegree);
            valueAnimator.setDuration(mDuration);
            if (userAccelerateDecelerate)
                valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            else valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(animation -> {
                mProgress = (float)animation.getAnimatedValue();
                if (onProgressListener != null) onProgressListener.onProgress((int) (mProgress / 360.0f * 100));
                invalidate();//实时刷新
            });

            if (mAnimatorListenerAdapter != null) valueAnimator.addListener(mAnimatorListenerAdapter);
        }

        valueAnimator.start();
    }

    public void cancel() {
        // Does nothing if no animator exists yet or it is not running.
        if (valueAnimator != null && valueAnimator.isRunning())
            valueAnimator.cancel();
    }

    public void addListener(AnimatorListenerAdapter animEndListener) {
        // Only stored here; it is attached solely when the animator is first built in start.
        mAnimatorListenerAdapter = animEndListener;
    }

    public void setProgress(float progress) {
        // Converts a percent to degrees: 25 becomes 0.25, which becomes a 90 degree sweep.
        float ratio = progress / 100f;
        KLog.d("mProgress = " + ratio);
        this.mProgress = ratio * 360;
        KLog.d("mProgress = " + progress);
        invalidate();
    }

    public OnProgressListener getOnProgressListener() {
        return onProgressListener;
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    /**
     * The value is passed straight to Paint.setColor, so it must be a color int.
     */
    public void setProgressColor(int colorId) {
        this.mProgressColor = colorId;
        mPaint.setColor(colorId);
        invalidate();
    }

    public void setProgressBackgroundColor(int bgColorId) {
        this.mBackgroundColor = bgColorId;
        mPaintBack.setColor(bgColorId);
        invalidate();
    }

    public interface OnProgressListener {
        void onProgress(int progress);
    }
}
