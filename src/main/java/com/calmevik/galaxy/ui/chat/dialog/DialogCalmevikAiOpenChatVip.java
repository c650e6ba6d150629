/*
 * Shows a centred membership prompt that closes only through its two buttons, each reporting the
 * choice to an OnConfirmListener. Callers may pass title and tip text through setTxt before the
 * dialog is first shown. onCreate inflates the binding, wires the buttons, blocks cancelling by
 * back key or outside touch, wraps the window to its content and then applies the text.
 * dismissDialog also drops the listener, so a reused instance needs setOnConfirmListener again
 * before it reports anything.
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
import com.calmevik.galaxy.databinding.DialogOpenCalmevikAiChatVipBinding;

/**
 * 聊天：开通会员弹窗
 */
@Deprecated
public class DialogCalmevikAiOpenChatVip extends Dialog {

    private DialogOpenCalmevikAiChatVipBinding binding;

    OnConfirmListener onConfirmListener;

    /**
     * An empty value keeps the layout's own text. initView reads these once during onCreate, so
     * calling setTxt after the dialog is first created has no visible effect.
     */
    private String txt_title = "";
    private String txt_pay_tip = "";
    private String price;

    public DialogCalmevikAiOpenChatVip(@NonNull Context context) {
        super(context);
    }

    public DialogCalmevikAiOpenChatVip(@NonNull Context context, String price) {
        super(context);
        this.price = price;
    }

    public void setTxt(String txt_title, String txt_pay_tip) {
        this.txt_title = txt_title;
        this.txt_pay_tip = txt_pay_tip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        binding = DialogOpenCalmevikAiChatVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setClickListener();
        setDismiss();
        setAttributes();
        initView();
    }

    private void initView() {
        // isEmpty needs a non-null string, so setTxt must not be given null.
        if (!txt_title.isEmpty()) {
            binding.txtTitle.setText(txt_title);
        }

        if (!txt_pay_tip.isEmpty()) {
            binding.txtPayTip.setText(txt_pay_tip);
        }
    }

    private void setClickListener() {
        binding.ivClose.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The listener runs before dismissDialog, which clears it; in the reverse order
                // the callback would be lost.
                if (onConfirmListener != null) {
                    onConfirmListener.onCancel();
                }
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
        // Because the dialog is not cancellable, the back key and outside touches don't close it,
        // and every close goes through one of the two callbacks.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void setAttributes() {
        Window dialogWindow = getWindow();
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
            setOnConfirmListener(null);
        }
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this. onConfirmListener = onConfirmListener;
    }
}
