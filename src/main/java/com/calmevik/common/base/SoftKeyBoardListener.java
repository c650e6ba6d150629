/*
 * Registers one global-layout listener on the activity's decor view when constructed. The first
 * layout only records the visible height as a baseline. Later layouts compare it with the new
 * height: a drop of more than 200 px is reported as a keyboard show, a rise of more than 200 px as
 * a hide, and the baseline then moves to the new height. Events before setListener are still
 * tracked but not reported.
 */
package com.calmevik.common.base;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出、收起监听：根据 Activity 可见区域高度的变化判断，变化量即键盘高度。
 */
public class SoftKeyBoardListener {
    /** 可见高度变化超过该值（px）才算键盘弹出或收起 */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private final View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        layoutListener = () -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            // With no baseline yet there is nothing to compare against, so nothing is reported.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            if (rootViewVisibleHeight == visibleHeight) {
                return;
            }
            // From a baseline of 2000, a height of 1200 reports a show of 800 and 1200 becomes the
            // baseline; a return to 2000 reports a hide of 800. A change of 200 px or less keeps
            // the old baseline, so 2000 to 1900 is ignored, and a later 1700 reports 300.
            if (rootViewVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
            } else if (visibleHeight - rootViewVisibleHeight > MIN_KEYBOARD_HEIGHT) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void setListener(OnSoftKeyBoardChangeListener listener) {
        onSoftKeyBoardChangeListener = listener;
    }

    /**
     * The listener stays on the decor view's observer until this is called.
     */
    public void removeOnGlobalLayoutListener() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
}
