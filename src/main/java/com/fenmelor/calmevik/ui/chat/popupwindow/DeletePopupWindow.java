/*
 * Shows a full-width delete popup with a single ivDelete button at a caller-given screen y,
 * dimming the host activity window while it is open. showPopupWindow dims the activity, shows the
 * popup and starts a looping pulse on ivClick. dismissPopupWindow stops the pulse and closes the
 * popup, and the dismiss listener restores full alpha. Tapping ivDelete closes the popup and then
 * notifies the OnConfirmListener if one is set. Plain dismiss() is overridden to do nothing.
 */
package com.fenmelor.calmevik.ui.chat.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.PopupWindowDeleteBinding;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：删除PopupWindow
 */
public class DeletePopupWindow extends PopupWindow {

    private PopupWindowDeleteBinding binding;
    private List<String> mTitles = new ArrayList<>();
    /**
     * Absolute y, in pixels from the top, at which the popup is shown; the anchor's position does
     * not change it.
     */
    private int offsetY;
    /**
     * Passed to showAtLocation as the view the popup is shown against.
     */
    private View dependView;
    private Activity activity;
    Animation animation;
    OnConfirmListener onConfirmListener;

    public DeletePopupWindow(Activity activity, View dependView, int offsetY) {
        // Inflated without a parent, so width and height are set explicitly below.
        binding = PopupWindowDeleteBinding.bind(LayoutInflater.from(activity).inflate(R.layout.popup_window_delete, null));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.activity = activity;
        this.dependView = dependView;
        mTitles.clear();
        mTitles.addAll(mTitles);
        this.offsetY = offsetY;

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setEvent();
        // 设置动画
        setAnimationStyle(-1);
        setAnimationStyle(R.style.NoneAnimation);
        initView();

    }

    private void setEvent() {
        // The dismiss listener restores the activity's alpha whenever super.dismiss() closes the
        // popup.
        this.setOnDismissListener(() -> {
            setAlpha(activity, 1.0f);
        });
        MyOnClickEvent onClickEvent = new MyOnClickEvent();
        binding.ivDelete.setOnClickListener(onClickEvent);
    }

    /**
     * Exactly 1 clears FLAG_DIM_BEHIND and any other value adds it. For example, 0.5f on show
     * fades and dims the activity, and 1.0f on dismiss undoes both. Changes apply only after
     * setAttributes.
     */
    private void setAlpha(Activity cx, float alpha) {
        WindowManager.LayoutParams wl = cx.getWindow().getAttributes();
        wl.alpha = alpha;

        if (alpha == 1) {
            cx.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            cx.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        cx.getWindow().setAttributes(wl);
    }

    /**
     * 300 ms per pass, reversing and repeating forever, so ivClick pulses until clearAnimation is
     * called.
     */
    public void initView() {
        animation = AnimationUtils.loadAnimation(getContentView().getContext(), R.anim.scale_march_animation);
        animation.setDuration(300);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
    }

    /**
     * Does nothing unless the popup is showing; it uses super.dismiss() because this class's
     * dismiss() is empty.
     */
    public void dismissPopupWindow() {
        if(isShowing()) {
            binding.ivClick.clearAnimation();
            super.dismiss();
        }
    }

    /**
     * Dims, shows, then starts the pulse on the ivClick image inside the popup.
     */
    public void showPopupWindow() {
        setAlpha(activity, 0.5f);
        showWhere();
        binding.ivClick.startAnimation(animation);
    }

    private void showWhere() {
        int[] location = new int[2];

        //获取在屏幕中的X和Y
        dependView.getLocationOnScreen(location);

        //得到宽和高
        getContentView().measure(0, 0);

        // The y offset is offsetY as given, so a caller wanting the popup near the anchor must
        // work that value out itself.
        int yOff = offsetY;

        int xOff = 0;
        // Gravity 0 means the offsets count from the top-left corner.
        showAtLocation(dependView, 0, xOff, yOff);
    }

    /**
     * Calls to dismiss() do nothing; dismissPopupWindow is the way to close the popup.
     */
    @Override
    public void dismiss() {
    }

    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View view) {
            if(view.getId() == R.id.iv_delete) {
                // Closes first, so the popup is no longer showing when the listener runs.
                dismissPopupWindow();
                if(onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
            }
        }
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

}
