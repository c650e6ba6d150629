/*
 * Shows a popup above an anchor that offers to copy a fixed keyword text to the clipboard or to go
 * on and ask, dimming the host activity while it is open. showPopupWindow dims the activity,
 * places the popup from the anchor's on-screen top and starts a looping pulse on ivClick.
 * dismissPopupWindow stops the pulse and closes the popup, and the dismiss listener restores full
 * alpha. Copying leaves the popup open, while the ask option notifies the optional
 * OnConfirmListener and then closes it.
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

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.PopupWindowCopyKeyBinding;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：复制关键词
 */
public class CopyKeyPopupWindow extends PopupWindow {

    private PopupWindowCopyKeyBinding binding;
    private List<String> mTitles = new ArrayList<>();
    /**
     * Extra pixels added to the computed y, shifting the popup down when positive and up when
     * negative.
     */
    private int offsetY;
    /**
     * Anchor whose on-screen top decides placement; it is also the view passed to showAtLocation.
     */
    private View dependView;
    private Activity activity;
    Animation animation;
    OnConfirmListener onConfirmListener;

    public CopyKeyPopupWindow(Activity activity, View dependView, int offsetY) {
        // Inflated without a parent, so width and height are set explicitly below.
        binding = PopupWindowCopyKeyBinding.bind(LayoutInflater.from(activity).inflate(R.layout.popup_window_copy_key, null));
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
        // The dismiss listener undoes the dimming whenever super.dismiss() closes the popup.
        this.setOnDismissListener(() -> {
            setAlpha(activity, 1.0f);
        });
        MyOnClickEvent onClickEvent = new MyOnClickEvent();

        binding.txtCopy.setOnClickListener(onClickEvent);
        binding.txtAsk.setOnClickListener(onClickEvent);
    }

    /**
     * Exactly 1 clears FLAG_DIM_BEHIND and any other value adds it. For example, 0.5f on show
     * fades and dims the activity, and 1.0f on dismiss restores it. Changes apply only after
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
        // measure(0, 0) uses UNSPECIFIED specs, so this is the content's natural height.
        int measuredHeight = getContentView().getMeasuredHeight();

        int xOff = 0;//x轴偏移

        // Puts the popup's bottom edge offsetY pixels below the anchor's top. For example, an
        // anchor top at 1500, a height of 300 and offsetY 0 give yOff = 1200.
        int yOff = location[1] - measuredHeight +offsetY;//y轴偏移
        showAtLocation(dependView, 0, xOff, yOff);
    }

    /**
     * Calls to dismiss() do nothing; only dismissPopupWindow closes the popup.
     */
    @Override
    public void dismiss() {
    }

    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View view) {
            switch (view.getId()) {
                case R.id.txt_copy:
                    // Copies the same fixed text on every tap and shows a toast; the popup stays
                    // open, so the user can still choose ask.
                    ClipboardUtils.copyText("一个女孩，背光，模糊背景，肖像，回头看");
                    ToastUtils.showShort("复制关键词成功");
                    break;
                case R.id.txt_ask:
                    // The listener is optional and runs while the popup is still showing.
                    if(onConfirmListener != null) {
                        onConfirmListener.onConfirm();
                    }
                    dismissPopupWindow();
                    break;
            }
        }
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

}
