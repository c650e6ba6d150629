/*
 * Builds a titleless platform dialog from the `my_loading_dialog` binding on a transparent window
 * background. `startDialog` sets or hides the message line, then shows the dialog unless the
 * owning Activity is finishing. `dismissDialog` hides it only when it is showing, so both methods
 * can be called repeatedly.
 */
package com.calmevik.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.calmevik.common.databinding.MyLoadingDialogBinding;

/**
 * 加载中对话框（my_loading_dialog），可带一行提示文字；点击外部不会关闭。
 */
public class MyLoadingDialog extends Dialog {
    private final MyLoadingDialogBinding binding;
    private final Context mContext;

    public MyLoadingDialog(Context context) {
        super(context);
        mContext = context;
        // Window features must be requested before `setContentView`.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = MyLoadingDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            // A transparent window background leaves only the inflated layout visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }

    public void startDialog() {
        startDialog(null);
    }

    /** Shows the dialog, with message under the spinner when it is not empty. */
    public void startDialog(String message) {
        // The text is set even when it is hidden, so a call without a message also clears any
        // earlier message.
        binding.tvLoadingMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        binding.tvLoadingMessage.setText(message);
        // Showing a window for an Activity that is finishing can throw, so the dialog stays hidden
        // in that case.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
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
