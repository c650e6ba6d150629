// Stand-in for EasySwipeMenuLayout (com.guanaj.easyswipemenulibrary): a working row that a left swipe
// slides open to show its menu.
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * The first child is the content and fills the row; the other children form the menu, laid out
 * to its right. Swiping left slides the menu in; releasing past half its width opens it, otherwise
 * the row closes. Only one row is open at a time: the open row is the view cache.
 */
public class EasySwipeMenuLayout extends ViewGroup {
    private static EasySwipeMenuLayout viewCache;

    private final Scroller scroller;
    private final int touchSlop;
    /**
     * Only the right-hand menu exists here; the library also has a left menu opened by swiping
     * right, with its own canRightSwipe switch.
     */
    private boolean canLeftSwipe = true;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    private int menuWidth;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attribute set reaches only ViewGroup: the library's XML attributes, such as canLeftSwipe
     * and the content and menu view ids, are not read, so children are told apart by position and
     * left swipe stays on until setCanLeftSwipe(false).
     */
    public EasySwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The row that is open or opening, or null. */
    public static EasySwipeMenuLayout getViewCache() {
        return viewCache;
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        this.canLeftSwipe = canLeftSwipe;
        if (!canLeftSwipe) {
            resetStatus();
        }
    }

    /** Closes the row. */
    public void resetStatus() {
        if (viewCache == this) {
            viewCache = null;
        }
        scroller.abortAnimation();
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int width = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (i == 0) {
                width = child.getMeasuredWidth();
            } else {
                menuWidth += child.getMeasuredWidth();
            }
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        // The menu takes the row's height.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = i == 0 ? getMeasuredWidth() : child.getMeasuredWidth();
            child.layout(x, 0, x + w, getMeasuredHeight());
            x += w;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                if (viewCache != null && viewCache != this) {
                    viewCache.smoothTo(0);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (canLeftSwipe && menuWidth > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    lastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on an open row closes it instead of reaching the content.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    smoothTo(0);
                    return true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    int target = Math.round(getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth, target)), 0);
                    lastX = ev.getX();
                    viewCache = this;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    smoothTo(getScrollX() > menuWidth / 2 ? menuWidth : 0);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private void smoothTo(int x) {
        viewCache = x > 0 ? this : (viewCache == this ? null : viewCache);
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (viewCache == this) {
            viewCache = null;
        }
        super.onDetachedFromWindow();
    }
}
