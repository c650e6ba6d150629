/*
 * Covers an activity's window with a full-size layer that holds one content view. show attaches
 * the layer to the window's decor view, and close detaches it. Whether the layer has a parent is
 * the only showing state, so a repeated show or close does nothing and fires no callback. Content
 * can be set before or after show.
 */
package com.calmevik.common.floatinglayerview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 浮层：在 Activity 整个窗口之上盖一层（用于新手引导），浮层下面的界面收不到触摸。
 * setContentView 换浮层内容，show 显示（已显示时只换内容），close 移除。
 */
public class FloatingLayerViewCreator {

    public interface OnFloatStateListener {
        void onShow();

        void onClose();
    }

    private final Activity activity;
    private final FrameLayout layer;
    private OnFloatStateListener listener;

    private FloatingLayerViewCreator(Activity activity) {
        this.activity = activity;
        layer = new FrameLayout(activity);
        // Swallows touches that the content does not handle, so nothing under the layer reacts.
        layer.setClickable(true);
    }

    public static FloatingLayerViewCreator create(Activity activity) {
        return new FloatingLayerViewCreator(activity);
    }

    public FloatingLayerViewCreator setContentView(View contentView) {
        layer.removeAllViews();
        // addView throws if the view still has a parent, so the view is detached from its old
        // parent first.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        layer.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    public FloatingLayerViewCreator setOnFloatStateListener(OnFloatStateListener listener) {
        this.listener = listener;
        return this;
    }

    public boolean isShowing() {
        return layer.getParent() != null;
    }

    public void show() {
        // A finishing activity gets no layer and no onShow call.
        if (isShowing() || activity.isFinishing()) {
            return;
        }
        // As the decor view's last child, the layer draws above the activity's content.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onShow();
        }
    }

    public void close() {
        if (!isShowing()) {
            return;
        }
        ((ViewGroup) layer.getParent()).removeView(layer);
        if (listener != null) {
            listener.onClose();
        }
    }
}
