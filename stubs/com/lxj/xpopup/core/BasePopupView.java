// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core): a working popup that inflates its
// layout into itself and shows in a dialog window over the Activity.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Subclasses name their layout in getImplLayoutId and find their views in onCreate, which runs
 * once, after the layout is inflated, on the first show.
 */
public abstract class BasePopupView extends FrameLayout {
    private Dialog dialog;
    private boolean created;
    protected PopupAnimation popupAnimation;
    protected boolean centerHorizontal;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    /** Where the popup sits in the window. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    public void applyOptions(PopupAnimation animation, boolean centerHorizontal) {
        this.popupAnimation = animation;
        this.centerHorizontal = centerHorizontal;
    }

    public BasePopupView show() {
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(true);
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            dialog.setContentView(this);
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(getPopupGravity() | (centerHorizontal ? Gravity.CENTER_HORIZONTAL : 0));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
            window.setWindowAnimations(popupAnimation == PopupAnimation.ScaleAlphaFromCenter
                    ? android.R.style.Animation_Dialog : android.R.style.Animation_InputMethod);
        }
        if (!created) {
            created = true;
            onCreate();
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
