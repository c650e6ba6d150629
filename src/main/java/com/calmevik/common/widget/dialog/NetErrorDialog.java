/*
 * Shows a single-button network-error notice whose message and button text can be overridden. The
 * chained setters only store values in fields; onCreate later builds the window and initViews
 * copies those values into the views. So the setters must be called before the first show(), and
 * later calls are not applied to the views. Pressing the button hands the dialog to the listener
 * if one is set, otherwise the dialog dismisses itself.
 */
package com.calmevik.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calmevik.common.R;

/**
 * 网络错误提示弹框。
 */
public class NetErrorDialog extends Dialog {
    private OnConfirmClickListener confirmClickListener;
    private String message;
    private String confirmText;

    private Context context;

    public NetErrorDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_show_confirm_tips,null));

        Window window = getWindow();
        if(window != null){
            //设置背景透明
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setDimAmount(0.5f);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }

        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initViews();
    }

    private void initViews(){
        TextView tvTips = findViewById(R.id.tv_tips);
        TextView btnConfirm = findViewById(R.id.btn_confirm);

        // Default texts come from string resources and are replaced below only when a non-null
        // override was stored.
        tvTips.setText(context.getResources().getString(R.string.ai_si_19));
        btnConfirm.setText(context.getResources().getString(R.string.app_if_1));

        if(tvTips != null && message != null){
            tvTips.setText(message);
        }

        if(btnConfirm != null){
            if(confirmText != null){
                btnConfirm.setText(confirmText);
            }
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener set, closing the dialog is left to the listener, which
                    // receives the dialog as its argument.
                    if(confirmClickListener != null){
                        confirmClickListener.onConfirmClick(NetErrorDialog.this);
                    }else{
                        NetErrorDialog.this.dismiss();
                    }
                }
            });
        }
    }


    public NetErrorDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public NetErrorDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public NetErrorDialog setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.confirmClickListener = listener;
        return this;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(NetErrorDialog dialog);
    }
}
