/*
 * Offers the Plus membership in a centered, full-width dialog. onCreate runs on the first show,
 * inflates the layout and wires two controls. The close icon only dismisses, while the open button
 * calls the listener first and then dismisses. showDialog and dismissDialog act only when the
 * dialog is not already in that state.
 */
package com.fenmelor.calmevik.ui.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.databinding.DialogOpenChatPlusVipBinding;
import com.calmevik.common.base.OnConfirmListener;

/**
 * 开通 Plus 会员提示弹窗: open hands over to the listener, which goes to the subscription center.
 */
public class DialogPlusVip extends Dialog {

    DialogOpenChatPlusVipBinding binding;

    /**
     * Read at click time; when it is null the open button just closes the dialog.
     */
    OnConfirmListener onConfirmListener;

    public DialogPlusVip(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogOpenChatPlusVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true); //返回键可取消
        setCanceledOnTouchOutside(true);//外部点击取消
        Window win = getWindow();
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        win.setAttributes(layoutParams);
        win.setBackgroundDrawable(null); //取消window默认背景
        // Close does not call the listener, so the listener hears only of an open.
        binding.ivClose.setOnClickListener(v -> dismissDialog());
        binding.btnOpen.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
            dismissDialog();
        });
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

    /**
     * A later call replaces the earlier listener.
     */
    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }
}
