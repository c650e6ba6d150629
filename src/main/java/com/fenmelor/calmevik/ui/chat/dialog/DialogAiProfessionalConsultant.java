/*
 * Shows the consultant introduction as a centered, full-width dialog that closes on the close
 * icon, the back key or a tap outside. binding is created in onCreate, which runs on the first
 * show. showDialog and dismissDialog skip calls when the dialog is already in that state.
 */
package com.fenmelor.calmevik.ui.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.databinding.DialogAiProfessionalConsultantBinding;

/**
 * 专业顾问介绍弹窗: a picture with a close button.
 */
public class DialogAiProfessionalConsultant extends Dialog {

    DialogAiProfessionalConsultantBinding binding;

    public DialogAiProfessionalConsultant(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogAiProfessionalConsultantBinding.inflate(getLayoutInflater());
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
        // The close icon is the only control, and it reports to no listener.
        binding.ivClose.setOnClickListener(v -> dismissDialog());
    }

    /**
     * A dialog that is already showing is left as it is.
     */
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
}
