/*
 * Shows a fixed-size, centred confirm-or-cancel dialog whose title, body, button texts and confirm
 * colour callers can set through the setters. The constructor calls create(), which runs onCreate
 * and init, so the view binding exists before any setter is called. Both buttons share one click
 * handler. That handler dismisses the dialog and then forwards the choice to the single registered
 * OnConfirmOrCancelListener. Neither the back key nor a touch outside closes it, so a button press
 * is the only way the user can dismiss it.
 */
package com.fenmelor.calmevik.newui.ota;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogOtaExitBinding;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;

/**
 * @describe :OTA更新弹窗
 */
public class OtaExitDialog extends Dialog {
    /**
     * Null until onCreate runs; the setters reach through it, so they depend on the constructor
     * having already called create().
     */
    private DialogOtaExitBinding binding;
    /********************************* 弹窗点击/取消监听 start********************************************/
    OnConfirmOrCancelListener onConfirmOrCancelListener;


    /********************************* 弹窗点击/取消监听 end********************************************/

    public OtaExitDialog(Context context) {
        super(context);
        // Created at once, so the setters below may be called before the dialog is shown.
        create();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating here, inside onCreate, ties the layout to the create() call made by the
        // constructor.
        init();
    }

    private void init() {
        binding = DialogOtaExitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 给控件根据需求添加对应的点击和点击后的判断事件
        setClickListener();
        // 点击空白处不消失
        setDismiss();
        setAttributes();
        initView();
    }

    /**
     * 设置标题
     */
    public void setTitle(String title){
        binding.txtTitle.setText(title);
    }

    /**
     * 设置内容部分
     */
    public void setContent(String content){
        binding.txtContent.setText(content);
    }
    /**
     * 设置确定按钮的颜色
     */
    public void setPrimaryColor(int color){
        binding.txtConfirm.setTextColor(color);
    }

    /**
     * 设置取消按钮的文字
     */
    public void setCancelTxt(String cancelTxt){
        binding.txtCancel.setText(cancelTxt);
    }

    /**
     * 设置确定按钮的文字
     */
    public void setConfirmTxt(String confirmTxt){
        binding.txtConfirm.setText(confirmTxt);
    }

    /**
     * Routes both buttons by view id. Any other view that used this handler would be ignored.
     */
    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if (id == R.id.txt_confirm) {
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closed and may show it again or open something else.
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

    /**
     * 初始化控件
     */
    private void initView() {

    }

    /**
     * 设置监听点击事件
     * 有不同的点击事件就添加 OnClickEvent
     */
    private void setClickListener() {
        MyOnClickEvent onClickEvent = new MyOnClickEvent();
        binding.txtConfirm.setOnClickListener(onClickEvent);
        binding.txtCancel.setOnClickListener(onClickEvent);
    }

    /**
     * 点击空白区域是否 dismiss
     */
    private void setDismiss() {
        // With cancelable false, the back key no longer closes the dialog, so only the two buttons
        // end it.
        setCancelable(false);
        // 点击空白区域是否可以取消
        setCanceledOnTouchOutside(false);
    }

    /**
     * 设置Dialog的宽高、Gravity、动画等属性
     */
    private void setAttributes() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Wrap-content in both directions lets the inflated layout decide the dialog's size, and
        // the CENTER gravity places it in the middle of the screen.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // Replacing the window background with transparent leaves only the layout's own background
        // visible around its content.
        window.setBackgroundDrawable(null);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.NoneAnimation);
    }

    /**
     * 显示弹窗
     */
    public void showDialog() {
        // The guard makes repeated showDialog calls harmless while the dialog is already on
        // screen; dismissDialog does the same for hiding.
        if (!isShowing()) {
            show();
        }
    }

    /**
     * 隐藏弹窗
     */
    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Despite the name, the listener stored here gets both confirm and cancel events, and a later
     * call replaces the earlier listener.
     */
    public void setOnConfirmListener(OnConfirmOrCancelListener onConfirmOrCancelListener) {
        this.onConfirmOrCancelListener = onConfirmOrCancelListener;
    }
}
