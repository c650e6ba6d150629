/*
 * Dialog that asks for an equity card code and passes the trimmed text to an
 * OnConfirmStringListener. Its views are inflated in onCreate, which Dialog runs on the first
 * show. The close icon and the confirm button share one OnClickEvent subclass.
 */
package com.calmevik.galaxy.ui.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmStringListener;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.databinding.DialogBindEquityCardBinding;

public class BindEquityCardDialog extends Dialog {

    /**
     * Null until onCreate has run, so showDialog touches it only after show().
     */
    DialogBindEquityCardBinding binding;
    OnConfirmStringListener onConfirmListener;

    public BindEquityCardDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        binding = DialogBindEquityCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setClickListener();
        setDismiss();
        setAttributes();
        initView();
    }

    private void setClickListener() {
        MyOnClickEvent onClickEvent = new MyOnClickEvent();
        binding.ivClose.setOnClickListener(onClickEvent);
        binding.btnOpen.setOnClickListener(onClickEvent);
    }

    private void setDismiss() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View view) {
            int id = view.getId();
            if (id == R.id.iv_close) {
                dismissDialog();
            } else if (id == R.id.btn_open) {
                String code = binding.etCode.getText().toString().trim();
                // Blank or whitespace-only input shows a toast and keeps the dialog open; the
                // listener is not called.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入权益卡号码");
                    return;
                }
                // The listener is optional; without one, a valid code still closes the dialog.
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(code);
                }
                dismissDialog();
            }
        }
    }

    private void setAttributes() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // With a null window background, only the layout's own drawables are visible; the dialog
        // spans the full width and is centered vertically.
        window.setBackgroundDrawable(null);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    private void initView() {
    }

    public void showDialog() {
        if (!isShowing()) show();
        // Clears any code left from the previous opening; it follows show() because binding only
        // exists once onCreate has run.
        binding.etCode.setText("");
    }

    public void dismissDialog() {
        if (isShowing()) dismiss();
    }

    public void setOnConfirmListener(OnConfirmStringListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }
}
