/*
 * Shows a centered confirm/cancel dialog with a title and message, built through view binding when
 * the dialog is first created. onCreate runs init, which sets the content, wires both buttons to
 * one click handler, blocks cancel by back key or outside touch, and sizes the window. The public
 * setters write straight into the bound views. A button click closes the dialog first and then
 * tells the optional listener which button was pressed.
 */
package com.calmevik.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.calmevik.common.R;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.databinding.DialogDidoCommonBinding;
import com.calmevik.common.util.AppUtil;

/**
 * 取消和确认, 加描述
 * 可仅显示确认按钮，可修改确认按钮颜色。
 */
public class DidoCommonDialog extends Dialog {
    OnConfirmOrCancelListener onConfirmOrCancelListener;
    /**
     * Assigned only in init() from onCreate, so the setters below need onCreate to have run, for
     * example after the first show(); before that binding is null.
     */
    private DialogDidoCommonBinding binding;

    public DidoCommonDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * The order matters: setContentView must come before any binding view is touched, and the
     * window attributes are applied once the content exists.
     */
    private void init() {
        binding = DialogDidoCommonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setClickListener();
        setDismiss();
        setAttributes();
        initView();
    }

    public void setTitle(String title) {
        binding.txtTitle.setText(title);
    }

    public void setPrimaryColor(int color) {
        binding.txtConfirm.setTextColor(color);
    }

    /**
     * 仅仅显示确认，取消按钮隐藏
     */
    public void setOnlyShowConfirm() {
        // The divider is hidden with the cancel button so no separator is left beside the lone
        // confirm button.
        binding.txtCancel.setVisibility(View.GONE);
        binding.vDivider.setVisibility(View.GONE);
    }

    /**
     * 设置内容
     */
    public void setMessage(String message, boolean isVisibilityTitle) {
        // Showing the title also sets the vCenter spacer to 20dp, converted to pixels by
        // AppUtil.dp2px; hiding the title leaves the spacer height unchanged.
        if (isVisibilityTitle) {
            binding.txtTitle.setVisibility(View.VISIBLE);
            LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) binding.vCenter.getLayoutParams();
            layoutParams.height = AppUtil.dp2px(getContext(), 20);
            binding.vCenter.setLayoutParams(layoutParams);
        } else {
            binding.txtTitle.setVisibility(View.GONE);
        }
        binding.txtContent.setGravity(Gravity.CENTER_HORIZONTAL);
        binding.txtContent.setText(message);
    }

    /**
     * 设置内容可见
     */
    public void setContentVisibility(boolean isVisibility) {
        if (isVisibility) {
            binding.txtContent.setVisibility(View.VISIBLE);
        } else {
            binding.txtContent.setVisibility(View.GONE);
        }

    }

    /**
     * 设置取消按钮显示的文字
     */
    public void setCancelTxt(String cancelTxt) {
        binding.txtCancel.setText(cancelTxt);
    }

    /**
     * 设置确认按钮显示的文字
     */
    public void setConfirmTxt(String confirmTxt) {
        binding.txtConfirm.setText(confirmTxt);
    }

    private void initView() {
    }

    private void setClickListener() {
        MyOnClickEvent event = new MyOnClickEvent();
        binding.txtConfirm.setOnClickListener(event);
        binding.txtCancel.setOnClickListener(event);
    }

    private void setDismiss() {
        // With both off, only the two buttons can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void setAttributes() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Wrap-content width and height plus CENTER gravity keep the window as small as the layout
        // and in the middle of the screen.
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(null);
        // A transparent window background means only the layout's own drawables show behind the
        // content.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.NoneAnimation);
    }

    /**
     * 显示dialog
     */
    public void showDialog() {
        // The isShowing checks let these be called repeatedly without showing or dismissing twice.
        if (!isShowing()) {
            show();
        }
    }

    /**
     * 隐藏dialog
     */
    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void setOnConfirmListener(OnConfirmOrCancelListener onConfirmOrCancelListener) {
        this.onConfirmOrCancelListener = onConfirmOrCancelListener;
    }

    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if (id == R.id.txt_confirm) {
                // Dismissal happens before the callback, so the listener always sees the dialog
                // already closed; with no listener the click only closes it.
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
