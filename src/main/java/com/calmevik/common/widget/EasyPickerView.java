/*
 * Draws a vertical wheel picker on a canvas: `onDraw` puts the item at `curIndex` on the centre
 * line, shifted by `offsetY`, and draws neighbours above and below it smaller and fainter with
 * distance. Drags feed `scrollBy`, which accumulates `offsetY` and steps `curIndex` each time a
 * whole `itemHeight` passes. On release, a fling or a short settle runs through `Scroller`, and
 * `computeScroll` replays its per-frame deltas into the same `scrollBy`. When motion ends,
 * `finishScroll` folds any remaining offset into `curIndex`, zeroes `offsetY` and reports
 * `onScrollFinished`. `curIndex` and `offsetY` together are the wheel's position; `lastScrollY`
 * tracks the scroller, because every scroll starts from 0.
 */
package com.calmevik.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖直排列的文字，中间一项最大最清楚，离中间越远越小越淡。可拖动、快速滑动，
 * 停下时对齐到最近的一项。循环模式下首尾相接。
 */
public class EasyPickerView extends View {

    /**
     * `onScrollChanged` fires each time `curIndex` changes during a drag or animation.
     * `onScrollFinished` fires once the wheel is at rest on a whole item, and also after
     * `setCurrentIndexImmediately`.
     */
    public interface OnScrollChangedListener {
        void onScrollChanged(int curIndex);

        void onScrollFinished(int curIndex);
    }

    /** 点击（没有拖动）时回调 */
    public interface OnClickListener {
        void onClick();
    }

    private final int textSize;
    private final int textColor;
    private final int textPadding;
    /**
     * The centre row is drawn at 2× `textSize`, shrinking linearly to 1× at one row away.
     */
    private final float textMaxScale;
    private final float textMinAlpha;
    private final boolean isRecycleMode;
    /**
     * Sets the measured height to three rows; `onDraw` also paints one extra row beyond each
     * visible edge, so rows slide in partly drawn.
     */
    private final int maxShowNum;

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint.FontMetrics fm;
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final int minimumVelocity;
    private final int maximumVelocity;
    private final int scaledTouchSlop;

    private final List<String> dataList = new ArrayList<>();
    private int curIndex;
    private int textHeight;
    private int itemHeight;
    private int cx;
    private int cy;
    /**
     * Pixels of movement not yet turned into an index step; positive values move earlier items
     * toward the centre. `scrollBy` keeps it strictly within one `itemHeight`.
     */
    private float offsetY;
    private float downY;
    private float lastY;
    private boolean isDragging;
    /**
     * Last y read from `scroller`; since each scroll starts at 0, `computeScroll` subtracts this
     * to pass only the step made since the previous frame.
     */
    private int lastScrollY;

    private OnScrollChangedListener onScrollChangedListener;
    private OnClickListener onClickListener;

    public EasyPickerView(Context context) {
        this(context, null);
    }

    public EasyPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        textColor = Color.BLACK;
        textPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        textMaxScale = 2.0f;
        textMinAlpha = 0.4f;
        isRecycleMode = true;
        maxShowNum = 3;

        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        fm = textPaint.getFontMetrics();
        // Row spacing uses the unscaled font height plus `textPadding`, and this spacing drives
        // all index stepping.
        textHeight = (int) (fm.bottom - fm.top);
        itemHeight = textHeight + textPadding;

        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
        scaledTouchSlop = configuration.getScaledTouchSlop();
    }

    public void setDataList(List<String> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        // Resets to the first item without notifying the listener; `requestLayout` is needed
        // because the measured width depends on the longest string.
        curIndex = 0;
        offsetY = 0;
        requestLayout();
        invalidate();
    }

    public int getCurIndex() {
        return curIndex;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        onScrollChangedListener = listener;
    }

    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    /** Jumps to index with no animation, and reports it as the finished position. */
    public void setCurrentIndexImmediately(int index) {
        if (dataList.isEmpty() || index < 0 || index >= dataList.size()) {
            return;
        }
        // Stops any fling or settle so that `computeScroll` does not keep moving the wheel away
        // from the new index.
        scroller.forceFinished(true);
        curIndex = index;
        offsetY = 0;
        invalidate();
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollFinished(curIndex);
        }
    }

    /** Scrolls smoothly to index; the listener hears each step and the finish. */
    public void moveTo(int index) {
        if (dataList.isEmpty() || index < 0 || index >= dataList.size() || index == curIndex) {
            return;
        }
        // A running animation is stopped and snapped to a whole item first, so the distance below
        // starts from a whole `curIndex`.
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
            finishScroll();
        }
        // Negative scroll moves toward later items, hence `-distance`. For example, with
        // `curIndex` 2, `index` 5 and `itemHeight` 60, the scroller runs from 0 to -180, advancing
        // three items over 100+3·60 = 280 ms. The 1000 ms cap applies from 15 items apart.
        int distance = (index - curIndex) * itemHeight;
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, -distance, Math.min(1000, 100 + Math.abs(index - curIndex) * 60));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxTextWidth = 0;
        for (String text : dataList) {
            maxTextWidth = Math.max(maxTextWidth, textPaint.measureText(text));
        }
        // Widest string at the 2× centre scale plus padding; a 50px-wide string gives a 100px
        // content width.
        int contentWidth = (int) (maxTextWidth * textMaxScale) + getPaddingLeft() + getPaddingRight();
        int contentHeight = itemHeight * maxShowNum + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(contentWidth, widthMeasureSpec), resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centre of the padded area; every row position in `onDraw` is measured from `cy`.
        cx = (getPaddingLeft() + w - getPaddingRight()) / 2;
        cy = (getPaddingTop() + h - getPaddingBottom()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dataList.isEmpty()) {
            return;
        }
        // With `maxShowNum` 3, `half` is 2, so rows -2 to 2 (five rows) are drawn.
        int half = maxShowNum / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = curIndex + i;
            if (isRecycleMode) {
                // Wraps negative and overflowing indices. With 5 items, -1 gives ((-1 % 5) + 5) %
                // 5 = 4. A list shorter than five items shows some items twice.
                index = ((index % dataList.size()) + dataList.size()) % dataList.size();
            } else if (index < 0 || index >= dataList.size()) {
                continue;
            }
            // Vertical centre of this row, including the unfinished drag offset.
            float y = cy + i * itemHeight + offsetY;
            // 0 at the centre line, 1 one item away or more.
            float distance = Math.min(1f, Math.abs(y - cy) / itemHeight);
            // The distance 0 gives scale 2.0, 0.5 gives 1.5, and 1 or more gives 1.0.
            float scale = textMaxScale - (textMaxScale - 1f) * distance;
            textPaint.setTextSize(textSize * scale);
            // Alpha falls over `half` rows rather than one: the centre row is 255, and a row 2
            // rows away gets 255·(1 − 0.6·1) = 102.
            textPaint.setAlpha((int) (255 * (1f - (1f - textMinAlpha) * Math.min(1f, Math.abs(y - cy) / (itemHeight * half)))));
            String text = dataList.get(index);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // The ascent is negative, so subtracting (ascent + descent) / 2 puts the glyphs'
            // vertical middle on `y`; x is centred on `cx` using the width at the current scale.
            canvas.drawText(text, cx - textPaint.measureText(text) / 2f, y - (metrics.ascent + metrics.descent) / 2f, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves touches on an empty picker for other views to handle.
        if (dataList.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touching during motion stops it and snaps to the nearest whole item, reporting
                // `onScrollFinished`, before a new gesture begins.
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                    isSettling = false;
                    finishScroll();
                }
                downY = lastY = event.getY();
                isDragging = false;
                // Keeps the parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves within the touch slop count as a tap. Because `lastY` is updated even
                // before dragging starts, the slop distance itself is never applied to the wheel.
                if (!isDragging && Math.abs(event.getY() - downY) > scaledTouchSlop) {
                    isDragging = true;
                }
                if (isDragging) {
                    scrollBy(event.getY() - lastY);
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // A tap runs both click paths and then a settle; even with zero offset, the settle
                // ends in `finishScroll`, so a tap also reports `onScrollFinished`.
                if (!isDragging) {
                    if (onClickListener != null) {
                        onClickListener.onClick();
                    }
                    performClick();
                    settle();
                } else {
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minimumVelocity) {
                        lastScrollY = 0;
                        // Bounds allow ten full cycles of the list either way; outside recycle
                        // mode, the edge clamps in `scrollBy` stop the wheel first.
                        scroller.fling(0, 0, 0, velocity, 0, 0, -10 * itemHeight * dataList.size(), 10 * itemHeight * dataList.size());
                        invalidate();
                    } else {
                        settle();
                    }
                }
                // The tracker is recycled after every gesture, and the next event obtains a new
                // one.
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle();
                recycleVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Moves the wheel by dy pixels, stepping curIndex each time a whole item passes the centre.
     * Outside recycle mode the wheel stops at the first and last item.
     */
    private void scrollBy(float dy) {
        // Example with `itemHeight` 60: `offsetY` 50 plus `dy` 20 gives 70, so one item is stepped
        // back and `offsetY` becomes 10.
        offsetY += dy;
        int oldIndex = curIndex;
        while (offsetY >= itemHeight) {
            // At the first item in non-recycle mode, the wheel can be pulled down at most half a
            // row, and stepping stops.
            if (!isRecycleMode && curIndex == 0) {
                offsetY = Math.min(offsetY, itemHeight / 2f);
                break;
            }
            offsetY -= itemHeight;
            curIndex = previousIndex(curIndex);
        }
        while (offsetY <= -itemHeight) {
            if (!isRecycleMode && curIndex == dataList.size() - 1) {
                offsetY = Math.max(offsetY, -itemHeight / 2f);
                break;
            }
            offsetY += itemHeight;
            curIndex = nextIndex(curIndex);
        }
        // Repeats the edge clamp for moves smaller than a whole row, which the loops above never
        // reach.
        if (!isRecycleMode) {
            if (curIndex == 0) {
                offsetY = Math.min(offsetY, itemHeight / 2f);
            } else if (curIndex == dataList.size() - 1) {
                offsetY = Math.max(offsetY, -itemHeight / 2f);
            }
        }
        // Reported at most once per call, even when several items passed in one large step.
        if (oldIndex != curIndex && onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(curIndex);
        }
        invalidate();
    }

    private int previousIndex(int index) {
        // At index 0 this wraps to the last item in recycle mode and otherwise stays at 0;
        // `nextIndex` mirrors it at the end.
        return index == 0 ? (isRecycleMode ? dataList.size() - 1 : 0) : index - 1;
    }

    private int nextIndex(int index) {
        return index == dataList.size() - 1 ? (isRecycleMode ? 0 : index) : index + 1;
    }

    /** Animates the remaining offset to the nearest item. */
    private void settle() {
        // Picks the whole-row offset to stop at and animates `offsetY` there; reaching
        // ±`itemHeight` makes `scrollBy` step `curIndex`, leaving `offsetY` near 0.
        int offsetIndex = EasyPickerViewScrollHelper.resolveSettledOffsetIndex(offsetY, itemHeight);
        int target = offsetIndex * itemHeight;
        lastScrollY = 0;
        // The `(int)` cast can leave a sub-pixel remainder, which the `< 1f` test in
        // `computeScroll` accepts as finished.
        scroller.startScroll(0, 0, 0, (int) (target - offsetY), 200);
        invalidate();
    }

    private void finishScroll() {
        // The same helper result applied as whole index steps: positive values step back, matching
        // the direction of `scrollBy`. The offset is then discarded.
        int offsetIndex = EasyPickerViewScrollHelper.resolveSettledOffsetIndex(offsetY, itemHeight);
        for (int i = 0; i < Math.abs(offsetIndex); i++) {
            curIndex = offsetIndex > 0 ? previousIndex(curIndex) : nextIndex(curIndex);
        }
        offsetY = 0;
        invalidate();
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollFinished(curIndex);
        }
    }

    /**
     * Marks that the running scroll is the settle that follows a fling or `moveTo`, so its end
     * finishes instead of settling again.
     */
    private boolean isSettling;

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // Feeds only this frame's scroller step into the same path that drags use.
            scrollBy(y - lastScrollY);
            lastScrollY = y;
            if (scroller.isFinished()) {
                // Finishes when the ended scroll was already a settle or left less than a pixel.
                // Otherwise a fling or `moveTo` ended between rows, and one settle is started.
                if (isSettling || Math.abs(offsetY) < 1f) {
                    isSettling = false;
                    finishScroll();
                } else {
                    isSettling = true;
                    settle();
                }
            } else {
                invalidate();
            }
        }
    }
}
