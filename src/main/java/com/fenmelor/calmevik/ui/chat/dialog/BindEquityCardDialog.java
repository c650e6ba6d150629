/*
 * Shows a centered dialog for entering a card number. The confirm button passes the trimmed input
 * to an OnConfirmStringListener and then closes the dialog. onCreate inflates the layout, then
 * applies click handlers, cancel rules and window sizing in that order, because the window steps
 * need the content already set. Both buttons go through one OnClickEvent subclass that branches on
 * the view id.
 */
package com.fenmelor.calmevik.ui.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogBindEquityCardBinding;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmStringListener;
import com.calmevik.common.util.ToastUtils;

/**
 * 绑定权益卡弹窗
 */
public class BindEquityCardDialog extends Dialog {


    /**
     * Null until onCreate runs, which happens during the first show() call.
     */
    DialogBindEquityCardBinding binding;



    /**
     * May stay null; confirming then only closes the dialog.
     */
    OnConfirmStringListener onConfirmListener;

    public BindEquityCardDialog(@NonNull Context context) {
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
        MyOnClickEvent myOnClickEvent = new MyOnClickEvent();
        binding.ivClose.setOnClickListener(myOnClickEvent);
        binding.btnOpen.setOnClickListener(myOnClickEvent);
    }

    private void setDismiss() {
        setCancelable(true); //返回键可取消
        setCanceledOnTouchOutside(true);//外部点击取消
    }

    private void setAttributes() {
        Window win = getWindow();
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        win.setAttributes(layoutParams);
        win.setBackgroundDrawable(null); //取消window默认背景
        win.setWindowAnimations(R.style.BottomDialog_Animation);//添加动画
    }

    /**
     * show() comes first because on the first call it triggers onCreate, which creates binding.
     * Clearing the field afterwards also removes text left from a previous opening.
     */
    public void showDialog() {
        if (!isShowing()) {
            show();
        }
        binding.etCode.setText("");
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    private void initView() {
    }

    public void setOnConfirmListener(OnConfirmStringListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View view) {
            int id = view.getId();
            if (id == R.id.iv_close) {
                dismissDialog();
            } else if (id == R.id.btn_open) {
                // The input is trimmed, so an entry of only spaces counts as empty: the toast
                // appears and the dialog stays open.
                String etCode = binding.etCode.getText().toString().trim();
                if (TextUtils.isEmpty(etCode)) {
                    ToastUtils.show("请输入权益卡号码");
                    return;
                }
                //确认
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(etCode);
                }
                dismissDialog();
            }
        }
    }
}
