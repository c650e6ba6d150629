/*
 * Bottom sheet dialog introducing the AI assistant. onCreate inflates the binding, wires the close
 * icon and the enter button, lets back or an outside touch cancel it, and sizes the window to full
 * width at the bottom with the BottomDialog_Animation window animation. A caller registers an
 * OnConfirmListener and calls showDialog; setDescription takes effect only once onCreate has built
 * the binding.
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
import com.calmevik.galaxy.databinding.DialogAiIntroduceBinding;

/**
 * 聊天：AI助手介绍弹窗
 */
public class DialogAiIntroduce extends Dialog {

    /**
     * Created in onCreate, so setDescription works only once the dialog has been shown.
     */
    private DialogAiIntroduceBinding binding;

    /**
     * Package-private and optional; when it is null, entering only closes the dialog.
     */
    OnConfirmListener onConfirmListener;

    public DialogAiIntroduce(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogAiIntroduceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setClickListener();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setAttributes();
    }

    private void setClickListener() {
        binding.ivDismiss.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dismissDialog();
            }
        });

        // Entering the chat runs the listener first, then closes the dialog.
        binding.btnEnter.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
                dismissDialog();
            }
        });
    }

    private void setAttributes() {
        Window dialogWindow = getWindow();
        // Window attributes are set after setContentView so they apply to the created window; the
        // null background removes the default window background so only the layout's own
        // background is drawn.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(null);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    public void setDescription(String description) {
        // Before the first show the binding is null and the text is silently dropped, so call this
        // after showDialog.
        if (binding != null) {
            binding.txtDes.setText(description);
        }
    }

    public void showDialog() {
        // The isShowing checks here and in dismissDialog make repeated show or dismiss calls do
        // nothing.
        if (!isShowing()) {
            show();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }
}
