/*
 * Centered confirm-or-cancel dialog with a settable title and button texts, which tells an
 * OnConfirmOrCancelListener which button was pressed. Its binding is inflated in onCreate, which
 * runs on the first show, so setTitle, setCancel and setConfirm work only after showDialog has
 * been called once. It cannot be closed with the back key or by tapping outside it.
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
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.databinding.DialogSettingBinding;

public class SettingDialog extends Dialog {
    private DialogSettingBinding binding;

    /**
     * Package-private and may be null; it is set through setOnConfirmListener and checked before
     * each callback.
     */
    OnConfirmOrCancelListener onConfirmOrCancelListener;

    public SettingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        binding = DialogSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setClickListener();
        setDismiss();
        setAttributes();
        initView();
    }

    private void setClickListener() {
        MyOnClickEvent listener = new MyOnClickEvent();
        binding.txtConfirm.setOnClickListener(listener);
        binding.txtCancel.setOnClickListener(listener);
    }

    /**
     * binding is null until the first show has run onCreate, so callers set text after showDialog,
     * as SettingActivity does.
     */
    public void setTitle(String title) {
        binding.txtTitle.setText(title);
    }

    public void setCancel(String cancel) {
        binding.txtCancel.setText(cancel);
    }

    public void setConfirm(String confirm) {
        binding.txtConfirm.setText(confirm);
    }

    private void setDismiss() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    private void setAttributes() {
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // Content-sized and centered, unlike the full-width bottom PhotoSelectionDialog, though
        // both use the same window animation style.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        win.setAttributes(lp);
        win.setBackgroundDrawable(null);
        win.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    /**
     * Safe to call repeatedly, because it shows only when the dialog is hidden and dismissDialog
     * acts only when it is visible.
     */
    public void showDialog() {
        if (!isShowing()) show();
    }

    public void dismissDialog() {
        if (isShowing()) dismiss();
    }

    public void setOnConfirmListener(OnConfirmOrCancelListener onConfirmOrCancelListener) {
        this.onConfirmOrCancelListener = onConfirmOrCancelListener;
    }

    private void initView() {
    }

    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            int id = v.getId();
            // Both buttons dismiss first and then call the matching callback, so the listener can
            // finish the activity or open another screen with this dialog already closed.
            if (id == R.id.txt_confirm) {
                dismissDialog();
                if (onConfirmOrCancelListener != null) {
                    onConfirmOrCancelListener.onConfirm();
                }
            } else if (id == R.id.txt_cancel) {
                dismissDialog();
                if (onConfirmOrCancelListener != null) {
                    onConfirmOrCancelListener.onCancel();
                }
            }
        }
    }
}
