/*
 * Shows a centred notice that the trial allowance is used up, with its title, tip and button text
 * fixed in code. onCreate inflates the view binding, wires the close icon and open button, lets
 * the back key and outside touches cancel it, sizes the window to its content and then sets the
 * text. The open button calls onConfirm on the optional listener and then closes the dialog; the
 * close icon only closes it. showDialog and dismissDialog check isShowing first, so repeated calls
 * neither show nor dismiss twice.
 */
package com.calmevik.galaxy.ui.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmListener;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.databinding.DialogCalmevikAiAgainOpenChatVipBinding;

/**
 * 聊天：再次开通会员弹窗
 */
@Deprecated
public class DialogCalmevikAiAgainOpenChatVip extends Dialog {

    /**
     * Assigned in onCreate, so it is null until the dialog is first created.
     */
    private DialogCalmevikAiAgainOpenChatVipBinding binding;

    /**
     * Optional; if it is null, the open button just closes the dialog. Only onConfirm is ever
     * called here.
     */
    OnConfirmListener onConfirmListener;

    public DialogCalmevikAiAgainOpenChatVip(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        binding = DialogCalmevikAiAgainOpenChatVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setClickListener();
        setDismiss();
        setAttributes();
        initView();
    }

    private void initView() {
        binding.txtTitle.setText("体验次数已用完");
        binding.txtPayTip.setText("如您想继续体验星海AI服务\n请点击查看AI会员服务套餐");
        binding.btnOpen.setText("立即开通");
    }

    private void setClickListener() {
        binding.ivClose.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dismissDialog();
            }
        });

        binding.btnOpen.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
                dismissDialog();
            }
        });
    }

    private void setDismiss() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private void setAttributes() {
        Window dialogWindow = getWindow();
        // The attribute object is edited and written back, so the window wraps the card and is
        // centred. The null background drops the default dialog frame, so only the layout's own
        // drawing shows.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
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
        }
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this. onConfirmListener = onConfirmListener;
    }
}
