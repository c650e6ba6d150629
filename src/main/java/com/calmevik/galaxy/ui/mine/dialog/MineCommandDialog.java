/*
 * Centred password-exchange dialog. onCreate inflates the binding, gives the close icon and the
 * exchange button one shared listener, lets back or an outside touch cancel it, and sizes the
 * window to its content with the default background removed. showDialog and dismissDialog check
 * isShowing first, so repeated calls do nothing.
 */
package com.calmevik.galaxy.ui.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.calmevik.common.base.OnClickEvent;
import com.calmevik.galaxy.databinding.DialogMineCommandBinding;

/**
 * 我的：口令兑换弹窗。The module has no exchange request, so both buttons only close it.
 */
public class MineCommandDialog extends Dialog {

    private DialogMineCommandBinding binding;

    public MineCommandDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogMineCommandBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // One listener instance serves both views, so changing what it does changes both buttons.
        OnClickEvent close = new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dismissDialog();
            }
        };
        binding.ivDismiss.setOnClickListener(close);
        binding.btnExchange.setOnClickListener(close);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Window setup runs after setContentView, once the window holds its content; WRAP_CONTENT
        // on both axes keeps the dialog the size of its layout.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(null);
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
}
