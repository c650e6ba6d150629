/*
 * Shows a centered confirm/cancel dialog whose title, message, colors and button texts can be set
 * by the caller. The layout is inflated in onCreate, which runs on the first show or create.
 * Before that, binding is null, so setters that touch views must be called after the dialog
 * exists. Each button dismisses the dialog and then calls onConfirm or onCancel on the listener.
 * Back presses and outside taps are ignored.
 */
package com.fenmelor.calmevik.newui.aiMusic.aiSongChat;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogAiMusicVipBinding;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;

public class AiMusicVipDialog extends Dialog {

    private DialogAiMusicVipBinding binding;
    OnConfirmOrCancelListener onConfirmOrCancelListener;

    public AiMusicVipDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the binding that every setter below depends on.
        init();

    }


    private void init() {
        binding = DialogAiMusicVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        setClickListener();
        setDismiss();
        setAttributes();

    }

    private void initView() {


    }

    public void setTitle(String title) {
        binding.txtTitle.setText(title);
    }
    public void setExitTitle(String title) {
        // Writes the same title view as setTitle, so whichever of the two runs last decides the
        // text.
        binding.txtTitle.setText(title);
    }

    public void setPrimaryColor(int color) {
        binding.txtConfirm.setTextColor(color);
    }

    public void setCancelColor(int color) {
        binding.txtCancel.setTextColor(color);
    }

    public void setContentColor(int color) {
        binding.txtContent.setTextColor(color);
    }

    public void setOnlyShowConfirm() {

        // Only the cancel button is hidden; confirm stays, so the dialog can still be closed.
        binding.txtCancel.setVisibility(View.GONE);
    }

    /**
     * isVisibility controls the title, not the message; the message text is always set and
     * centered horizontally.
     */
    public void setMessage(String message, boolean isVisibility) {
        if (isVisibility) {
            binding.txtTitle.setVisibility(View.VISIBLE);
        } else {
            binding.txtTitle.setVisibility(View.GONE);
        }
        binding.txtContent.setGravity(Gravity.CENTER_HORIZONTAL);
        binding.txtContent.setText(message);
    }

    public void setContentVisibility(boolean isVisibility) {
        if (isVisibility) {
            binding.txtContent.setVisibility(View.VISIBLE);
        } else {
            binding.txtContent.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the message text bold.
     */
    public void setMessageTypeface() {
        // Passing the current typeface keeps its font family and only adds the bold style.
        binding.txtContent.setTypeface(binding.txtContent.getTypeface(),Typeface.BOLD);
    }

    public void setCancelTxt(String cancelTxt) {
        binding.txtCancel.setText(cancelTxt);
    }

    public void setConfirmTxt(String confirmTxt) {
        binding.txtConfirm.setText(confirmTxt);
    }

    private void setClickListener() {
        MyOnClickEvent event = new MyOnClickEvent();
        binding.txtConfirm.setOnClickListener(event);
        binding.txtCancel.setOnClickListener(event);
    }

    private void setDismiss() {
        // Together these two calls block the back key and outside taps, so the dialog closes only
        // through its buttons or dismissDialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void setAttributes(){
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // WRAP_CONTENT in both directions sizes the window to the inflated layout instead of the
        // theme's default width.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        // A transparent window background removes the default frame so only the layout's own
        // background is visible.
        window.setBackgroundDrawable(null);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.NoneAnimation);
    }



    public void showDialog() {
        // The check avoids calling show again on a dialog that is already visible.
        if (!isShowing()) {
            show();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }


    /**
     * Confirm and cancel share one handler, which tells them apart by view id.
     */
    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if (id == R.id.txt_confirm) {
                // The dialog is dismissed first and the listener is notified afterwards, for both
                // buttons.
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
     * Optional; without a listener, either button only dismisses the dialog.
     */
    public void setOnConfirmListener(OnConfirmOrCancelListener onConfirmOrCancelListener) {
        this.onConfirmOrCancelListener = onConfirmOrCancelListener;
    }
}
