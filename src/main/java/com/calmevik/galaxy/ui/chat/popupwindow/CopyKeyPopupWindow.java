/*
 * Shows a full-width popup above an anchor view that offers to copy a fixed keyword text or to
 * ask, dims the host activity while it is open, and pulses ivClick with a repeating scale
 * animation. Construction inflates and configures the window, wires txtCopy and txtAsk, and loads
 * the animation. showPopupWindow dims the activity, positions the popup above the anchor and
 * starts the pulse. dismissPopupWindow stops the pulse and closes the popup, which restores
 * brightness through the dismiss listener. Copying leaves the popup open, while asking calls the
 * optional OnConfirmListener and then closes it.
 */
package com.calmevik.galaxy.ui.chat.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmListener;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.databinding.PopupWindowCopyKeyBinding;

import java.util.ArrayList;
import java.util.List;

public class CopyKeyPopupWindow extends PopupWindow {

    Animation animation;
    /**
     * An optional callback for the ask option; it is null-checked before use.
     */
    OnConfirmListener onConfirmListener;
    private List<String> mTitles = new ArrayList<>();
    private PopupWindowCopyKeyBinding binding;
    private Activity activity;
    private View dependView;
    private int offsetY;

    public CopyKeyPopupWindow(Activity context, View dependView, int offsetY) {
        binding = PopupWindowCopyKeyBinding.bind(LayoutInflater.from(context).inflate(R.layout.popup_window_copy_key, null));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = context;
        this.dependView = dependView;
        this.mTitles.clear();
        this.mTitles.addAll(mTitles);
        this.offsetY = offsetY;
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setEvent();
        setAnimationStyle(-1);
        setAnimationStyle(R.style.NoneAnimation);
        initView();
    }

    private void setEvent() {
        //Restore the activity window's brightness when the popup is dismissed
        setOnDismissListener(() -> {
            setAlpha(activity, 1f);
        });
        MyOnClickEvent event = new MyOnClickEvent();
        // Both options share one handler, which tells them apart by view id.
        binding.txtCopy.setOnClickListener(event);
        binding.txtAsk.setOnClickListener(event);
    }

    /**
     * An alpha of exactly 1f clears FLAG_DIM_BEHIND, and any other value adds it. The new
     * attributes apply once they are set back on the window.
     */
    private void setAlpha(Activity context, float alpha){
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha == 1f) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);

    }

    public void initView() {
        animation = AnimationUtils.loadAnimation(getContentView().getContext(), R.anim.scale_march_animation);
        // Each 300 ms pass reverses on repeat, giving an endless 600 ms pulse until
        // clearAnimation.
        animation.setDuration(300L);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
    }


    public void dismissPopupWindow() {
        // Closing is skipped when the popup is not showing. super.dismiss goes past the empty
        // override and fires the brightness-restoring listener.
        if (isShowing()) {
            binding.ivClick.clearAnimation();
            super.dismiss();
        }
    }

    public void showPopupWindow() {
        // The popup is dimmed, shown and then pulsed, so the animation starts on attached content.
        setAlpha(activity, 0.5f);
        showWhere();
        binding.ivClick.startAnimation(animation);
    }

    /**
     * Shows the popup right above dependView, shifted by offsetY.
     */
    @SuppressLint("NewApi")
    private void showWhere(){
        int[] location = new int[2];
        dependView.getLocationOnScreen(location);
        // Measuring with UNSPECIFIED gives the content's natural height, which is needed to place
        // the popup above the anchor.
        this.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int height = this.getContentView().getMeasuredHeight();
        int x = location[0];
        // Example: an anchor top at 1000, a content height of 300 and an offsetY of 0 give y =
        // 700, so the popup's bottom edge meets the anchor's top.
        int y = (location[1] - height) + offsetY;
        // Gravity 0 and x 0 pin the popup to the left edge, and its MATCH_PARENT width fills the
        // window.
        showAtLocation(dependView, 0, 0, y);
    }


    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            int i = v.getId();
            if (i == R.id.txt_copy) {
                // Copies a fixed string to the clipboard and confirms with a short toast. The
                // popup stays open, and the ask option remains available.
                ClipboardUtils.copyText("一个女孩，背光，模糊背景，肖像，回头看");
                ToastUtils.showShort("复制关键词成功");

            } else if (i == R.id.txt_ask) {
                // Unlike the command and delete popups, this option calls the listener before the
                // popup closes.
                if (onConfirmListener != null) onConfirmListener.onConfirm();
                dismissPopupWindow();
            }
        }
    }

    // Closing only happens through dismissPopupWindow()
    @Override
    public void dismiss() {

    }
}
