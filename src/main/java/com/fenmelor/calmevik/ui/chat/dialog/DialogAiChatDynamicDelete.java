/*
 * Asks the user to confirm deleting a post. Dialog runs onCreate on the first show, so binding is
 * null before then. Each button reports to the listener and then closes the dialog. showDialog and
 * dismissDialog ignore calls that would show or dismiss twice.
 */
package com.fenmelor.calmevik.ui.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.databinding.DialogAiChatDynamicDeleteBinding;
import com.calmevik.common.base.OnConfirmOrCancelListener;

/**
 * 删除动态确认弹窗
 */
public class DialogAiChatDynamicDelete extends Dialog {

    DialogAiChatDynamicDeleteBinding binding;

    /**
     * Read at click time, so it may be set before or after the dialog is shown; when it is null
     * the buttons only close the dialog.
     */
    OnConfirmOrCancelListener onConfirmListener;

    public DialogAiChatDynamicDelete(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogAiChatDynamicDeleteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true); //返回键可取消
        setCanceledOnTouchOutside(true);//外部点击取消
        Window win = getWindow();
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        // The window spans the screen width, takes the layout's height and sits in the middle.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        win.setAttributes(layoutParams);
        win.setBackgroundDrawable(null); //取消window默认背景
        binding.btnCancel.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onCancel();
            }
            // The listener runs first, while the dialog is still showing.
            dismissDialog();
        });
        binding.btnConfirm.setOnClickListener(v -> {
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

    public void setOnConfirmListener(OnConfirmOrCancelListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }
}
