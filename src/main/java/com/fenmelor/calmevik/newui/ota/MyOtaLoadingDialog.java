/*
 * A borderless, transparent, undimmed dialog is centered on the screen, shows a text message and
 * can only be closed from code. Every constructor inflates the layout through initDialog. The
 * start and dismiss methods check isShowing first, so calling them twice has no further effect.
 */
package com.fenmelor.calmevik.newui.ota;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenmelor.calmevik.R;

public class MyOtaLoadingDialog extends Dialog {

    private TextView tvMessage;
    /**
     * Kept for inflating the layout, because initDialog runs inside the constructor.
     */
    private Context context;


    public MyOtaLoadingDialog(Context context) {
        super(context);
        this.context = context;
        initDialog();
    }

    public MyOtaLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initDialog();
    }

    protected MyOtaLoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        initDialog();
    }

    /**
     * requestWindowFeature must come before setContentView, or the window throws.
     */
    private void initDialog() {
        // 去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(context).inflate(R.layout.ota_mt_loading_dialog, null);
        tvMessage = view.findViewById(R.id.load_dialog_message);

        setContentView(view);



        // 设置dialog背景透明度
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A dim amount of zero keeps the screen behind the dialog fully visible.
            window.setDimAmount(0.0f);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }

        // Together with the next call, this keeps the dialog open on a back press and on outside
        // touches, so only dismissDialog closes it.
        setCancelable(false);


        setCanceledOnTouchOutside(false);
    }


    public void startDialog() {
        if (!isShowing()){
            show();
        }
    }


    public void startDialog(String message) {

        // This overload forces the message view visible, while setMessage only changes the text.
        if (tvMessage != null) {
            tvMessage.setText(message);
            tvMessage.setVisibility(View.VISIBLE);
        }

        if (!isShowing()){
            show();
        }
    }


    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }


    public void setMessage(String message) {
        if (tvMessage != null) {
            tvMessage.setText(message);
        }
    }


}
