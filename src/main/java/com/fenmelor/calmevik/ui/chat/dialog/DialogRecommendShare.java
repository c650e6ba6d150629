/*
 * Shows a bottom sheet with two share targets and a close icon. Each target is reachable through
 * both its icon and its label. Tapping a target passes the matching string constant to an
 * OnConfirmStringListener and then closes the sheet. The close icon only closes it. Click wiring
 * happens in onCreate, so the listener can be set at any time before a tap.
 */
package com.fenmelor.calmevik.ui.chat.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogRecommendShareBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmStringListener;

public class DialogRecommendShare extends BottomSheetDialog {

    private DialogRecommendShareBinding binding;
    OnConfirmStringListener onConfirmListener;
    /**
     * Values passed to OnConfirmStringListener.onConfirm to say which target was chosen.
     */
    public static final String WE_CHAT = "WE_CHAT";
    public static final String DOU_YIN = "DOU_YIN";

    public DialogRecommendShare(Context context) {
        // Uses the default bottom-sheet theme rather than a custom style.
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    private void init() {
        binding = DialogRecommendShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setClickListener();
        setDismiss();
        setAttributes();
        initView();
    }

    private void setClickListener() {
        // One handler instance serves all five views. Icon and label for the same target resolve
        // to the same branch.
        MyOnClickEvent onClickEvent = new MyOnClickEvent();
        binding.ivWeChat.setOnClickListener(onClickEvent);
        binding.txtWeChat.setOnClickListener(onClickEvent);
        binding.ivDouYin.setOnClickListener(onClickEvent);
        binding.txtDouYin.setOnClickListener(onClickEvent);
        binding.ivDismiss.setOnClickListener(onClickEvent);
    }

    private void setDismiss() {
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }


    /**
     * Full width and anchored to the bottom, with its height taken from the content. A null
     * background lets the layout's own background show, and the shared BottomDialog_Animation
     * style is applied.
     */
    private void setAttributes() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(null);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    public void showDialog() {
        if (!isShowing()) {
            this.show();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            this.dismiss();
        }
    }

    public void setOnConfirmListener(OnConfirmStringListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    private void initView() {

    }

    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            // Checks ids in an if-chain, and ids that match none of the branches are ignored. A
            // null listener skips the callback, but the sheet still closes through the guarded
            // dismissDialog.
            if (v.getId() == R.id.iv_dismiss) {
                dismissDialog();
            } else if (v.getId() == R.id.iv_we_chat || v.getId() == R.id.txt_we_chat) {
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(WE_CHAT);
                }
                dismissDialog();
            } else if (v.getId() == R.id.iv_dou_yin || v.getId() == R.id.txt_dou_yin) {
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(DOU_YIN);
                }
                dismissDialog();
            }
        }
    }
}
