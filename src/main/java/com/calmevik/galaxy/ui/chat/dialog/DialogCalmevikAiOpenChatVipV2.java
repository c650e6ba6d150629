/*
 * Shows a centred membership card that closes only through its close icon or open button. These
 * call onCancel or onConfirm on an optional listener before dismissing. onCreate inflates the
 * binding and, on wide portrait screens, resizes the card; it then wires clicks, blocks
 * cancelling, sets the window attributes and applies any text given through setTxt. The window
 * spans the full width, so the card's own width and margins decide how wide it looks.
 * dismissDialog clears the listener, so a reused instance must be given one again.
 */
package com.calmevik.galaxy.ui.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmListener;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.databinding.DialogCalmevikAiOpenChatVipV2Binding;

/**
 * 聊天：开通会员弹窗 V2 -- 卡片弹窗样式
 *
 * 竖持且最小宽度 >= 600dp 的屏幕下，使用 dp2px 将卡片宽度改为可随屏幕变化：
 *   卡片宽 = clamp(screenWidthDp - 64dp, 300dp, 380dp)
 *   垂直居中
 */
@Deprecated
public class DialogCalmevikAiOpenChatVipV2 extends Dialog {

    private DialogCalmevikAiOpenChatVipV2Binding binding;

    private OnConfirmListener onConfirmListener;

    /**
     * An empty value keeps the layout's text. initView reads these once during onCreate, so set
     * them before the first show, and never to null, since isEmpty is called on them.
     */
    private String txtTitle = "";
    private String txtPayTip = "";

    public DialogCalmevikAiOpenChatVipV2(@NonNull Context context) {
        super(context);
    }

    public void setTxt(String txtTitle, String txtPayTip) {
        this.txtTitle = txtTitle;
        this.txtPayTip = txtPayTip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        binding = DialogCalmevikAiOpenChatVipV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 折叠屏竖持（最小宽度 >= 600dp）：用 dp2px 把卡片宽度改为随屏幕的范围值
        adaptCardForFoldPortrait();

        setClickListener();
        setDismiss();
        setAttributes();
        initView();
    }

    /**
     * 折叠屏竖持时调整卡片宽度与左右边距
     */
    private void adaptCardForFoldPortrait() {
        if (!isFoldPortrait()) {
            return;
        }
        ViewGroup.MarginLayoutParams lp =
                (ViewGroup.MarginLayoutParams) binding.layoutCard.getLayoutParams();
        // 卡片宽 = clamp(screenWidthDp - 64, 300, 380)，屏幕越宽卡片越宽，达到上限后不再拉长
        int screenWdp = getContext().getResources().getConfiguration().screenWidthDp;
        // Example: a screenWidthDp of 700 gives 636, which is capped to 380 dp and becomes 760 px
        // at a density of 2.0. The 300 floor applies only when screenWidthDp is below 364.
        lp.width = dp2px(Math.min(380, Math.max(300, screenWdp - 64)));
        // 已定宽，清零左右边距
        lp.leftMargin = 0;
        lp.rightMargin = 0;
        // Writing the params back requests a new layout with the changed width and margins.
        binding.layoutCard.setLayoutParams(lp);
    }

    private boolean isFoldPortrait() {
        android.content.res.Configuration cfg = getContext().getResources().getConfiguration();
        // Both tests must hold; in landscape, or with a smallest width under 600 dp, the card
        // keeps its layout sizing.
        return cfg.orientation == Configuration.ORIENTATION_PORTRAIT && cfg.smallestScreenWidthDp >= 600;
    }

    /**
     * dp → px
     */
    private int dp2px(int dp) {
        // applyDimension scales by the display density and returns a float, and the int cast drops
        // the fraction. For example, 380 dp at a density of 2.625 gives 997.5 and so 997 px.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getContext().getResources().getDisplayMetrics());
    }

    private void initView() {
        if (!txtTitle.isEmpty()) {
            binding.txtTitle.setText(txtTitle);
        }

        if (!txtPayTip.isEmpty()) {
            binding.txtPayTip.setText(txtPayTip);
        }
    }

    private void setClickListener() {
        binding.ivClose.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (onConfirmListener != null) {
                    onConfirmListener.onCancel();
                }
                dismissDialog();
            }
        });

        binding.btnOpen.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Called before dismissDialog, which nulls the listener, so the callback still
                // runs.
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
                dismissDialog();
            }
        });
    }

    private void setDismiss() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void setAttributes() {
        Window dialogWindow = getWindow();
        // With no window, sizing is skipped and the default attributes stay.
        if (dialogWindow == null) {
            return;
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is full width with no background frame, so the card's fixed width or margins
        // set its visible size.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(null);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
            setOnConfirmListener(null);
        }
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

}
