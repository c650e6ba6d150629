/*
 * Centred confirm dialog asking to delete the chat history and start a new chat. onCreate inflates
 * the binding, wires the cancel and confirm texts, lets back or an outside touch cancel it, and
 * sizes the window to its content in the centre. A caller sets the OnConfirmListener and calls
 * showDialog, then setTitle, since the title view exists only after onCreate.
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
import com.calmevik.galaxy.databinding.DialogCalmevikAiDeleteUserChatBinding;

/**
 * 聊天：会话超长，提示删除聊天记录并新建会话的弹窗。标题是服务器给的提示。
 */
public class DialogCalmevikAiDeleteUserChat extends Dialog {

    /**
     * Created in onCreate, so setTitle works only once the dialog has been shown.
     */
    private DialogCalmevikAiDeleteUserChatBinding binding;

    /**
     * Optional; when it is null, confirming just closes the dialog as cancel does.
     */
    OnConfirmListener onConfirmListener;

    public DialogCalmevikAiDeleteUserChat(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogCalmevikAiDeleteUserChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setClickListener();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setAttributes();
    }

    private void setClickListener() {
        binding.txtCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dismissDialog();
            }
        });

        // Confirm runs the listener before dismissing, so the dialog is still showing while the
        // listener runs.
        binding.txtConfirm.setOnClickListener(new OnClickEvent() {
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
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        // The null background removes the default window background so only the layout's own
        // background is drawn.
        dialogWindow.setBackgroundDrawable(null);
    }

    /**
     * Takes a String, so it overloads Dialog.setTitle(CharSequence) rather than replacing it, and
     * writes to the layout's title view instead of the window title.
     */
    public void setTitle(String title) {
        if (binding != null) {
            binding.txtTitle.setText(title);
        }
    }

    public void showDialog() {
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
