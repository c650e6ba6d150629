/*
 * Shows a full-width popup with three preset question texts and an ask option, placed just above
 * an anchor view while the host activity window is dimmed. showPopupWindow dims the activity,
 * positions the popup from the anchor's on-screen top and starts a looping pulse on the ivClick
 * image. dismissPopupWindow stops that pulse and closes the popup, and the dismiss listener then
 * restores full alpha. Tapping any option hands a string to the OnConfirmStringListener and then
 * closes the popup.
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
import com.fenmelor.calmevik.databinding.PopupWindowAskQuickQuestionBinding;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmStringListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：快速提问弹窗
 */
public class AskQuickQuestionPopupWindow extends PopupWindow {

    private PopupWindowAskQuickQuestionBinding binding;
    private List<String> mTitles = new ArrayList<>();
    /**
     * Extra pixels added to the computed y: positive values move the popup down and negative
     * values move it up relative to the anchor.
     */
    private int offsetY;
    /**
     * Anchor whose on-screen top edge decides where the popup appears; it is also the view passed
     * to showAtLocation.
     */
    private View dependView;
    private Activity activity;
    /**
     * Pulse animation built once in initView and restarted on each showPopupWindow.
     */
    Animation animation;
    private OnConfirmStringListener onConfirmStringListener;

    public AskQuickQuestionPopupWindow(Activity activity, View dependView, int offsetY) {
        // Inflated without a parent, so the layout root's own params are not applied; width and
        // height are set explicitly below.
        binding = PopupWindowAskQuickQuestionBinding.bind(LayoutInflater.from(activity).inflate(R.layout.popup_window_ask_quick_question, null));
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
        // The dismiss listener undoes the dimming whenever the popup is dismissed through
        // super.dismiss().
        setEvent();
        // 设置动画
        setAnimationStyle(-1);
        // This style replaces the -1 set just above, so NoneAnimation is the one that applies.
        setAnimationStyle(R.style.NoneAnimation);
        initView();

    }

    private void setEvent() {
        this.setOnDismissListener(() -> {
            setAlpha(activity, 1.0f);
        });
        MyOnClickEvent onClickEvent = new MyOnClickEvent();

        binding.txtOne.setOnClickListener(onClickEvent);
        binding.txtTwo.setOnClickListener(onClickEvent);
        binding.txtThree.setOnClickListener(onClickEvent);
        binding.txtAsk.setOnClickListener(onClickEvent);
    }

    /**
     * Sets the host activity window's alpha: exactly 1 clears FLAG_DIM_BEHIND and any other value
     * adds it. For example, 0.5f from showPopupWindow fades and dims, and 1.0f from the dismiss
     * listener undoes both. Changes take effect only once written back with setAttributes.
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
     * Loads the scale animation and overrides its timing to 300 ms per pass, reversing and
     * repeating forever, so it grows and shrinks until clearAnimation is called.
     */
    public void initView() {
        animation = AnimationUtils.loadAnimation(getContentView().getContext(), R.anim.scale_march_animation);
        animation.setDuration(300);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
    }

    /**
     * Acts only while showing, so repeated calls do nothing; it calls super.dismiss() because this
     * class's own dismiss() is empty.
     */
    public void dismissPopupWindow() {
        if(isShowing()) {
            binding.ivClick.clearAnimation();
            super.dismiss();
        }
    }

    /**
     * Dims first, then shows the popup, then starts the pulse on the ivClick image inside it.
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
        // measure(0, 0) passes UNSPECIFIED specs, so this is the content's natural height rather
        // than a height limited by the screen.
        int measuredHeight = getContentView().getMeasuredHeight();

        int xOff = 0;//x轴偏移

        // Puts the popup's bottom edge offsetY pixels below the anchor's top. For example, an
        // anchor top at y=1500, a measured height of 400 and offsetY 20 give yOff = 1120.
        int yOff = location[1] - measuredHeight +offsetY -0;//y轴偏移
        // Gravity 0 means the offsets count from the top-left, so xOff 0 with full width spans the
        // screen horizontally.
        showAtLocation(dependView, 0, xOff, yOff);
    }

    /**
     * Calls to dismiss() do nothing; the popup closes only through dismissPopupWindow, which also
     * stops the pulse.
     */
    @Override
    public void dismiss() {
    }

    /**
     * Handles taps on the four options; each reports a value and then closes the popup.
     */
    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View view) {
            switch (view.getId()) {
                case R.id.txt_one:
                    // The listener is called without a null check, so setOnConfirmStringListener
                    // must be called before any option is tapped.
                    onConfirmStringListener.onConfirm(binding.txtOne.getText().toString());
                    dismissPopupWindow();
                    break;
                case R.id.txt_two:
                    onConfirmStringListener.onConfirm(binding.txtTwo.getText().toString());
                    dismissPopupWindow();
                    break;
                case R.id.txt_three:
                    onConfirmStringListener.onConfirm(binding.txtThree.getText().toString());
                    dismissPopupWindow();
                    break;
                case R.id.txt_ask:
                    // The ask option reports an empty string instead of a preset text.
                    onConfirmStringListener.onConfirm("");
                    dismissPopupWindow();
                    break;
            }
        }
    }

    public void setOnConfirmStringListener(OnConfirmStringListener onConfirmStringListener) {
        this.onConfirmStringListener = onConfirmStringListener;
    }

}
