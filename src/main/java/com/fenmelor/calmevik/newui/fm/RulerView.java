/*
 * Draws a horizontal ruler whose ticks slide under a fixed center marker, and lets the user pick a
 * value between a minimum and a maximum by dragging or flinging it. The chosen value is kept in
 * mValue. mMove holds the leftover pixel offset, smaller than one divider, and drawing places
 * every tick from both. Touch moves, Scroller flings and the setValues animation all add pixels to
 * mMove and then call changeMoveAndValue, which turns each whole divider width into one divider
 * step and reports it to the listener. When motion ends, smoothScrollEndIfNecessary snaps the
 * offset to the nearest tick and sends the stop callback.
 */
package com.fenmelor.calmevik.newui.fm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.core.view.ViewCompat;

import com.fenmelor.calmevik.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The view never calls scrollTo; each onDraw works out the scale position from mValue and mMove.
 */
public class RulerView extends View {

    ///最小值
    private float mMinValue = 0;
    ///最大值
    private float mMaxValue = 100;
    ///步长
    private float mValueStep = 1;
    ///间距
    private int mDividerCount = 1;


    // 标尺宽度
    private int mScaleWidth;

    /**
     * Length of a major tick, which is drawn at every multiple of mValueStep; in RULER_TOP mode it
     * is also the length of the center line.
     */
    private int mScaleHeight;
    // 小标尺的高度
    private int mDividerHeight;
    // 当前值
    private float mValue = 50;

    ///每个小刻度的值
    private float mDividerStep;
    ///小刻度间的距离
    private int mDividerWidth;
    ///删除0的精度
    private int mAccuracy;
    ///精度
    private int mAccuracyPower;

    /**
     * Screen density that dip2px, setTextSize and setScaleWidth use to turn dp into pixels.
     */
    private float mDensity;

    /**
     * When false, dispatchTouchEvent takes every event without handling it, so the ruler cannot be
     * dragged; the flag also gates the stop callback.
     */
    public boolean isMove = true;

    /**
     * onValueChange fires after each whole divider step during a drag, fling or animation.
     * onStopValueChange fires when the ruler settles on a tick or is stopped at mMinValue or
     * mMaxValue.
     */
    public interface OnValueChangeListener {
        void onValueChange(float value);

        void onStopValueChange(float value);
    }

    // MODE
    public static final int RULER_TOP = 0;
    public static final int RULER_BOTTOM = 1;

    //标尺类型  RULER_TOP 、 RULER_BOTTOM 默认 RULER_TOP
    private int mRulerType = RULER_TOP;

    /**
     * mMove is the pixel offset not yet turned into value steps, and positive values mean larger
     * values; mLastX is the previous finger or Scroller x used for each delta.
     */
    private int mLastX = 0, mMove = 0;

    /**
     * Set when a bound is hit so the rest of the gesture is not dispatched; each ACTION_DOWN
     * clears it.
     */
    private boolean mAbort = true;
    private Scroller mScroller;
    private int mMinVelocity;
    private VelocityTracker mVelocityTracker;

    // 底部选择指示器
    private Bitmap mCenterIndicatorBitmap;
    // 刻度
    private Paint mPrimaryLinePaint;
    private TextPaint mPrimaryTextPaint;
    // 中心指示器
    private Paint mCenterLinePaint;

    private OnValueChangeListener mListener;

    public RulerView(Context context) {
        super(context);
        init();
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        mDensity = getContext().getResources().getDisplayMetrics().density;
        mScroller = new Scroller(getContext());
        mMinVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
        // Bitmap drawn as the center marker in RULER_BOTTOM mode.
        mCenterIndicatorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.selece_bg);
        mPrimaryLinePaint = new Paint();
        mPrimaryLinePaint.setStrokeWidth(dip2px(1.5f));
        mPrimaryLinePaint.setColor(Color.BLACK);
        mPrimaryTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // This size is in raw pixels, unlike setTextSize, which takes dp.
        mPrimaryTextPaint.setTextSize(30);

        //标尺宽度
        mScaleWidth = dip2px(100f);
        //小标尺的高度
        mDividerHeight = dip2px(20f);
        //标尺高度
        mScaleHeight = dip2px(30f);


        mCenterLinePaint = new Paint();
        mCenterLinePaint.setStrokeWidth(dip2px(2f));
        mCenterLinePaint.setColor(Color.BLACK);
        // Must run after mScaleWidth is set, because the divider width is derived from it.
        calculateDividerValues();
    }

    /**
     * 刻度间距，精度计算
     */
    private void calculateDividerValues() {
        // 小刻度宽度
        mDividerWidth = mScaleWidth / mDividerCount;
        // 每格小刻度值
        mDividerStep = mValueStep / mDividerCount;
        // 删除0的精度
        String strStep = String.valueOf(mDividerStep);
        mAccuracy = 0;
        mAccuracyPower = 0;
        // Counts the decimal places of the step, ignoring trailing zeros. For step 1 and 10
        // dividers, "0.1" gives mAccuracy 1 and mAccuracyPower 10. For "1.0" it gives 0 and 1.
        mAccuracy = Math.max(0, new BigDecimal(strStep).stripTrailingZeros().scale());
        mAccuracyPower = (int) Math.pow(10, mAccuracy);
        // Truncates the float step to mAccuracy decimals: 0.1f * 10 gives 1, and 1 / 10 gives 0.1.
        mDividerStep = (float) (int) (mDividerStep * mAccuracyPower) / mAccuracyPower;
    }

    /**
     * Rounds half up for positive values: 1.5 dp at density 2.75 is 4.125 + 0.5, which truncates
     * to 4 px.
     */
    public int dip2px(float dpValue) {
        return (int) (dpValue * mDensity + 0.5f);
    }

    /**
     * Gives the view a gray-white-gray horizontal gradient with rounded corners and a 2 dp border,
     * padding left, top and right by 2 dp so the ticks stay inside it.
     */
    public void setStandardBackground() {
        int padding_ruler = dip2px(2.0f);
        int ruler_radius = dip2px(3f);
        int ruler_stroke = (padding_ruler);

        setPadding(padding_ruler, padding_ruler,
                padding_ruler, 0);
        int[] colors = new int[]{0xFF999999, 0xFFFFFFFF, 0xFF999999};
        int stoke_color = Color.parseColor("#FF666666");
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradientDrawable.setCornerRadius(ruler_radius);
        gradientDrawable.setStroke(ruler_stroke, stoke_color);
        ViewCompat.setBackground(this, gradientDrawable);
    }

    /**
     * 设定标尺
     * 跟值相关
     *
     * @param min         最小
     * @param max         最大
     * @param step        步长
     * @param dividerSize 间隔
     */
    public void setRuler(float min, float max, float step, int dividerSize) {
        // Rejects an empty or inverted range, a step wider than the range and a divider count
        // below one; a step equal to the range is accepted.
        if (min >= max || step > (max - min) || dividerSize <= 0)
            throw new IllegalArgumentException("刻度设置规则：" +
                    "1.minValue需小于maxValue" +
                    "\n2.步长需小于maxValue-minValue"
                    + "\n3.小刻度至少也是1，代表大刻度本身");
        mMinValue = min;
        mMaxValue = max;
        mValueStep = step;
        mDividerCount = dividerSize;
        calculateDividerValues();
        invalidate();
    }

    /**
     * 设置标尺的样式
     *
     * @param type RULER_TOP 、 RULER_BOTTOM
     */
    public void setRulerType(int type) {
        if (type != RULER_TOP && type != RULER_BOTTOM)
            throw new IllegalArgumentException("类型必须是RULER_BOTTOM或者RULER_TOP或者RULER_SEPARATED");
        // The same type needs no redraw.
        if (mRulerType == type)
            return;
        mRulerType = type;
        invalidate();
    }


    /**
     * Clamps the value into the range and redraws at once, with no animation and no listener call;
     * mMove is left unchanged.
     */
    public void setValue(float value) {

        mValue = value < mMinValue ? mMinValue : (value > mMaxValue ? mMaxValue : value);
        invalidate();
    }

    public void setValues(float value) {

        float target = value < mMinValue ? mMinValue : (value > mMaxValue ? mMaxValue : value);
        // computeScroll measures each Scroller step as its change from mLastX, so mLastX is reset
        // before the animation starts.
        mLastX = 0;
        target = Math.max(mMinValue, Math.min(mMaxValue, target));
        // Pixels per value unit are taken as mDividerWidth * mDividerCount / mValueStep. With 30 px,
        // step 1 and 10 dividers, going from 50 to 52 gives dx = -600. computeScroll then turns this
        // into value changes and listener calls.
        int dx = (int) ((mValue - target) * mDividerWidth * mDividerCount / mValueStep);
        int startX = this.getScrollX();
        // A 120 ms animation that computeScroll applies frame by frame.
        mScroller.startScroll(startX, 0, dx, 0, 120);
        invalidate();
    }

    public float getValue() {
        return mValue;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        mListener = listener;
    }

    /**
     * 设置文本尺寸
     */
    public void setTextSize(float size) {
        // Takes dp and truncates the pixel size, so 14 at density 2.75 gives 38 px.
        mPrimaryTextPaint.setTextSize((int) (size * mDensity));
        invalidate();
    }

    /**
     * @param scaleWidth 标尺宽度
     */
    public void setScaleWidth(int scaleWidth) {
        // Takes dp, and the divider width derived from it is recomputed below.
        mScaleWidth = (int) (scaleWidth * mDensity);
        calculateDividerValues();
        invalidate();
    }

    public void setPrimaryColor(int color) {
        mPrimaryLinePaint.setColor(color);

        invalidate();
    }

    /**
     * 设置文本字体颜色
     *
     * @param color 颜色
     */
    public void setTextviewColor(int color) {
        mPrimaryTextPaint.setColor(color);
        invalidate();
    }

    /**
     * 设置标尺中心指示器颜色
     *
     * @param color 颜色
     */
    public void setCenterLineColor(int color) {
        mCenterLinePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        drawRuler(width, canvas);
        // RULER_TOP draws a line down from the top edge; otherwise the indicator bitmap is
        // centered horizontally and aligned to the bottom.
        if (mRulerType == RULER_TOP) {
            float x = width / 2f;
            canvas.drawLine(x, 0, x, getPaddingTop() + mScaleHeight, mCenterLinePaint);
        } else {
            float w = mCenterIndicatorBitmap.getWidth();
            float h = mCenterIndicatorBitmap.getHeight();
            canvas.drawBitmap(mCenterIndicatorBitmap, width / 2f - w / 2f, getHeight() - h, mCenterLinePaint);
        }
    }

    /**
     * 绘制标尺
     */
    private void drawRuler(int width, Canvas canvas) {
        // Ticks are laid out outward from the center: pass j draws the tick j dividers to the
        // right, worth mValue + j * mDividerStep, and its mirror on the left. Both are shifted by
        // -mMove.
        float paddint_num = dip2px(5.0f);
        // Width of one digit, used below to roughly center each label on its tick.
        float w_num = Layout.getDesiredWidth("0",mPrimaryTextPaint);
        // Ascent is negative, so this is the baseline-to-top height, used to keep RULER_BOTTOM
        // labels below the top padding.
        float n_ascent = -mPrimaryTextPaint.getFontMetrics().ascent;
        canvas.save();
        int oldI = 0;
        // oldI holds the previous i, so i grows by 2 * mDividerWidth per pass until it passes 4 *
        // width; at width 1080 and 30 px dividers that is 73 passes, reaching 2160 px on each
        // side.
        for (int i = 0, j = 0; i <= width * 4; i = oldI + 2 * mDividerWidth, j++) {
            //右边
            if (width / 2f - mMove + mDividerWidth * j + getPaddingRight() <= width
                    && mValue + j * mDividerStep <= mMaxValue) {
                float mark = width / 2f - mMove + mDividerWidth * j;
                float jMaxValue = mValue + j * mDividerStep;
                // Rounding to mAccuracy decimals removes float drift from the repeated step
                // additions before the value is tested and printed.
                float v = (float) round(jMaxValue, mAccuracy, RoundingMode.HALF_UP);
                float startX = mark;
                // A tick is major when its value is a multiple of mValueStep, tested on integers
                // scaled by mAccuracyPower. With step 1 and power 10, 52.0 gives 520 % 10 == 0 and
                // is labeled, while 52.3 leaves 3 and is minor.
                if ((int) (v * mAccuracyPower) % (int) (mValueStep * mAccuracyPower) == 0) {
                    String l_markWidth;
                    // Whole values print without a decimal part, so 52.0 shows as 52.
                    if (v == (int) v)
                        l_markWidth = String.valueOf((int) v);
                    else
                        l_markWidth = String.valueOf(v);
                    startX -= l_markWidth.length() * w_num / 2f;
                    // RULER_TOP hangs the ticks from the top and puts labels near the bottom;
                    // RULER_BOTTOM mirrors this.
                    if (mRulerType == RULER_TOP) {
                        canvas.drawLine(mark, getPaddingTop(), mark, getPaddingTop() + mScaleHeight, mPrimaryLinePaint);
                        canvas.drawText(l_markWidth, startX, getHeight() - getPaddingBottom() - paddint_num, mPrimaryTextPaint);
                    } else {
                        canvas.drawLine(mark, getHeight() - getPaddingBottom(), mark, getHeight() - getPaddingBottom() - mScaleHeight, mPrimaryLinePaint);
                        canvas.drawText(l_markWidth, startX, getPaddingTop() + paddint_num + n_ascent, mPrimaryTextPaint);
                    }
                } else {
                    // Minor ticks use the shorter mDividerHeight and carry no label.
                    if (mRulerType == RULER_TOP)
                        canvas.drawLine(mark, getPaddingTop(), mark, getPaddingTop() + mDividerHeight, mPrimaryLinePaint);
                    else
                        canvas.drawLine(mark, getHeight() - getPaddingBottom(), mark, getHeight() - getPaddingBottom() - mDividerHeight, mPrimaryLinePaint);
                }
            }
            //左边
            if (width / 2f - mMove - mDividerWidth * j >= getPaddingLeft()
                    && mValue - j * mDividerStep >= mMinValue) {
                float mark1 = width / 2f - mMove - mDividerWidth * j;
                float v = (float) round(mValue - j * mDividerStep, mAccuracy, RoundingMode.HALF_UP);
                float startX = mark1;
                if ((int) (v * mAccuracyPower) % (int) (mValueStep * mAccuracyPower) == 0) {
                    String l_markWidth;
                    if (v == (int) v)
                        l_markWidth = String.valueOf((int) v);
                    else
                        l_markWidth = String.valueOf(v);
                    startX -= l_markWidth.length() * w_num / 2f;
                    if (mRulerType == RULER_TOP) {
                        canvas.drawLine(mark1, getPaddingTop(), mark1, getPaddingTop() + mScaleHeight, mPrimaryLinePaint);
                        canvas.drawText(l_markWidth, startX, getHeight() - getPaddingBottom() - paddint_num, mPrimaryTextPaint);
                    } else {
                        canvas.drawLine(mark1, getHeight() - getPaddingBottom(), mark1, getHeight() - getPaddingBottom() - mScaleHeight, mPrimaryLinePaint);
                        canvas.drawText(l_markWidth, startX, getPaddingTop() + paddint_num + n_ascent, mPrimaryTextPaint);
                    }
                } else {
                    if (mRulerType == RULER_TOP)
                        canvas.drawLine(mark1, getPaddingTop(), mark1, getPaddingTop() + mDividerHeight, mPrimaryLinePaint);
                    else
                        canvas.drawLine(mark1, getHeight() - getPaddingBottom(), mark1, getHeight() - getPaddingBottom() - mDividerHeight, mPrimaryLinePaint);
                }
            }
            oldI = i;
        }
        canvas.restore();
    }

    private void initVelocityTrackerIfNecessary() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Clears the previous gesture's samples so a new velocity is not mixed with the old one.
     */
    private void initAndClearVelocityTrackerIfNecessary() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        } else {
            mVelocityTracker.clear();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true without calling super takes the event but never reaches onTouchEvent.
        if (!isMove) {
            return true;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mAbort = false;

                break;
        }
        // Once mAbort is set at a bound, later events of that gesture return false and skip
        // onTouchEvent, so no fling or snap follows.
        return !mAbort && super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                initAndClearVelocityTrackerIfNecessary();
                mVelocityTracker.addMovement(event);
                // A new touch stops any running fling or snap animation.
                mScroller.forceFinished(true);
                // Drops any leftover sub-divider offset, so a partly shifted scale jumps back to
                // its last whole step.
                mMove = 0;
                mLastX = x;
                return true;
            case MotionEvent.ACTION_MOVE:
                initVelocityTrackerIfNecessary();
                mVelocityTracker.addMovement(event);
                // Dragging left makes mLastX - x positive, which raises mMove and so the value.
                mMove += mLastX - x;
                changeMoveAndValue();
                mLastX = x;
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                initVelocityTrackerIfNecessary();
                mVelocityTracker.addMovement(event);
                mLastX = 0;
                countMoveEnd();
                break;
        }
        return false;
    }

    /**
     * 滑动过程中 计算并更改标尺和 mValue的值
     */
    private void changeMoveAndValue() {
        // Integer division truncates toward zero: with 30 px dividers and step 0.1, an mMove of 75
        // adds 0.2 and leaves 15, and -75 subtracts 0.2 and leaves -15.
        int tempValue = mMove / mDividerWidth;
        if (tempValue != 0) {
            float add = tempValue * mDividerStep;
            mValue += add;
            mValue = (float) round(mValue, mAccuracy, RoundingMode.HALF_UP);
            mMove -= tempValue * mDividerWidth;
            boolean atBound = false;
            // Hitting either end clamps the value, clears the offset and the scroll, and blocks
            // the rest of the gesture.
            if (mValue < mMinValue || mValue > mMaxValue) {
                mValue = mValue < mMinValue ? mMinValue : mMaxValue;
                mMove = 0;
                mLastX = 0;
                mScroller.forceFinished(true);
                mAbort = true;
                atBound = true;
            }
            notifyValueChange();
            if (atBound && isMove)
                notifyStopValueChange();
        }
        // Redraws even without a whole step, so the partial offset shows while dragging.
        invalidate();
    }

    /**
     * new BigDecimal(double) takes the exact binary value, so a sum stored a hair below 50.2 comes
     * back as 50.2 at scale 1.
     */
    public static double round(double value, int scale,
                               RoundingMode roundingMode) {
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(scale, roundingMode);
        return bd.doubleValue();
    }

    /**
     * 通知mValue数值变更
     */
    private void notifyValueChange() {
        if (mListener != null) {
            mListener.onValueChange(mValue);
        }
    }

    private void notifyStopValueChange() {
        if (mListener != null) {
            mListener.onStopValueChange(mValue);
        }
    }

    /***
     * 手指离开屏幕后 计算滑动路程
     */
    private void countMoveEnd() {
        // Velocity is computed in pixels per 500 ms and compared with mMinVelocity as it is.
        mVelocityTracker.computeCurrentVelocity(500);
        float xVelocity = mVelocityTracker.getXVelocity();
        // A fast release starts an unbounded fling that computeScroll feeds into mMove; a slow
        // release snaps right away.
        if (Math.abs(xVelocity) > mMinVelocity) {
            mLastX = 0;
            mScroller.forceFinished(true);
            // A positive velocity, from a finger moving right, raises the Scroller x, which
            // computeScroll subtracts from mMove, so the value falls just as when dragging right.
            mScroller.fling(0, 0, (int) xVelocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
            invalidate();
        } else {
            smoothScrollEndIfNecessary();
        }
    }

    /***
     *
     * 计算标尺是否在中间
     */
    private void smoothScrollEndIfNecessary() {
        // Rounds the offset to the nearest whole divider: with 30 px dividers, an mMove of 20
        // gives 30 and 10 gives 0.
        int target = Math.round((float) mMove / mDividerWidth) * mDividerWidth;
        // Already aligned: fold any whole dividers into the value, clamp it, clear the state and
        // report the final value.
        if (target == mMove) {

            float add = (target / mDividerWidth) * mDividerStep;
            mValue += add;
            if (mValue <= mMinValue) {
                mValue = mMinValue;
            }
            mValue = Math.min(mValue, mMaxValue);
            mLastX = 0;
            mMove = 0;
            mScroller.forceFinished(true);
            notifyValueChange();
            if (isMove)
                notifyStopValueChange();
            invalidate();
        } else {
            mLastX = 0;
            // Animates the remaining gap over 700 ms, and computeScroll reverses its sign: dx -(30
            // - 20) = -10 raises mMove to 30, adding one step. When the animation ends,
            // computeScroll calls this method again and the aligned branch reports the stop.
            mScroller.startScroll(0, 0, -(target - mMove), 0, 700);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller.computeScrollOffset()) {
            int currX = mScroller.getCurrX();
            // Applies the Scroller movement since the last frame, currX - mLastX, to mMove with
            // its sign reversed.
            mMove = mMove - currX + mLastX;
            changeMoveAndValue();
            mLastX = currX;
            // On the last frame the offset is snapped to a tick, which sends the stop callback
            // once it is aligned.
            if (mScroller.getCurrX() == mScroller.getFinalX()) {
                smoothScrollEndIfNecessary();
            }
        }
    }

}
