/*
 * A bottom-anchored dialog where the user types a redemption code or asks the caller to scan one.
 * The first show runs `onCreate`, which inflates the binding, wires the click handler and sets the
 * window size, gravity and animation. Clicks reach the caller through one
 * `OnConfirmStringListener`: the scan icon passes the integer 1, and the confirm button passes the
 * trimmed code. The binding is null until that first show, so `setCodeText` does nothing before
 * then.
 */
package com.fenmelor.calmevik.newui.subscription;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogVipCardConversionBinding;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmStringListener;
import com.calmevik.common.util.ToastUtils;

public class VipCardConversionDialog extends Dialog {

    /**
     * Created in `init` during `onCreate`; it stays null until the dialog has been shown once.
     */
    DialogVipCardConversionBinding binding;
    OnConfirmStringListener onConfirmListener;

    public VipCardConversionDialog(Context context) {
        super(context);
    }

    public void setCodeText(String text){
        // Calls made before the first show are silently ignored, so text such as a scan result
        // only lands once the dialog exists.
        if (binding!=null){
            binding.etCode.setText(text);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // The content view must be set before the steps below, because they reach views through
        // this binding.
        binding = DialogVipCardConversionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setClickListener();
        // A tap outside the dialog or the back key closes it, just as the close icon does.
        setDismiss();
        setAttributes();
        initView();
    }

    private void setClickListener() {
        MyOnClickEvent onClickEventDelegate = new MyOnClickEvent();
        binding.ivClose.setOnClickListener(onClickEventDelegate);
        binding.btnOpen.setOnClickListener(onClickEventDelegate);
        binding.ivQrScan.setOnClickListener(onClickEventDelegate);
    }

    /**
     * 设置dialog是否关闭
     */
    private void setDismiss() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * 设置对话框大小以及位置
     */
    private void setAttributes() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //设置宽高
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // A null window background drops the default dialog frame, so only the layout's own
        // background is drawn.
        window.setBackgroundDrawable(null);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
        }
        // This runs after `show()`, which invokes `onCreate` on the first call, so the binding
        // exists here; the field is cleared on every call, including when the dialog was already
        // visible.
        binding.etCode.setText("");
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void setOnConfirmListener(OnConfirmStringListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    private void initView() {

    }

    /**
     * Sends each click to the close, scan or confirm action by comparing the view id.
     */
    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.iv_close) {
                dismissDialog();
            } else if (viewId == R.id.iv_qr_scan) {
                if (onConfirmListener != null) {
                    // Scanning does not close the dialog, so a result can later be filled in with
                    // `setCodeText`.
                    onConfirmListener.onConfirm(1);
                }
            } else if (viewId == R.id.btn_open) {
                // Trimming means a code of only spaces counts as empty and triggers the toast
                // instead.
                String code = binding.etCode.getText().toString().trim();
                if (!TextUtils.isEmpty(code)) {
                    if (onConfirmListener != null) {
                        //确认代码
                        onConfirmListener.onConfirm(code);
                    }
                    // The dialog closes after a non-empty code even when no listener is set.
                    dismissDialog();
                } else {
                    ToastUtils.show(VipCardConversionDialog.this.getContext().getString(R.string.m_mc_9));
                }
            }
        }
    }
}
