/*
 * Shows a centered, wrap-sized dialog with a title, an editable text field and confirm and cancel
 * buttons, and passes the trimmed field text to an OnCollectListener on confirm. The view binding
 * is created in onCreate, which the framework runs on the first show() or create(), so the text,
 * color and visibility setters only work after that point. Both buttons share one MyOnClickEvent,
 * which closes the dialog before it calls the listener set through setOnConfirmListener. The back
 * key and outside taps are turned off, so the two buttons are the only way to close it.
 */
package com.fenmelor.calmevik.newui.fm;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogFmCollectBinding;
import com.calmevik.common.base.OnClickEvent;

public class FmCollectDialog extends Dialog {

    /**
     * Stays null until onCreate runs; every public setter dereferences it.
     */
    private DialogFmCollectBinding binding;

    public FmCollectDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // The views exist only from here on, so the listener wiring, window setup and all later
        // setters depend on this running first.
        binding = DialogFmCollectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setClickListener();
        setDismiss();
        setAttributes();
        initView();
    }

    private void initView() {
    }

    public void setTitle(String title) {
        binding.txtTitle.setText(title);
    }

    /**
     * Prefills the same field that the confirm handler reads back and trims.
     */
    public void setEditText(String edit) {
        binding.txtEt.setText(edit);
    }

    public void setPrimaryColor(int color) {
        binding.txtConfirm.setTextColor(color);
    }


    /**
     * GONE rather than INVISIBLE, so the cancel button takes no layout space and confirm is left
     * as the only way to close the dialog.
     */
    public void setOnlyShowConfirm() {
        binding.txtCancel.setVisibility(View.GONE);
    }

    public void setMessage(String message, boolean isVisibilityTitle) {

        if (isVisibilityTitle) {
            binding.txtTitle.setVisibility(View.VISIBLE);
        } else {
            binding.txtTitle.setVisibility(View.GONE);
        }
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
        // With both flags off, neither the back key nor a tap outside the window closes the
        // dialog, so onCancel fires only from the cancel button.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }

    private void setAttributes() {
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        // The default window background is cleared and made transparent, so only the inflated
        // layout's own background is drawn around the content.
        window.setBackgroundDrawable(null);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.NoneAnimation);// set Screen Animation
    }

    public void showDialog() {
        // Guarded by isShowing, so calling it again while visible does nothing; the same holds for
        // dismissDialog when the dialog is already hidden.
        if (!isShowing()) {
            show();
        }

    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }

    }


    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            // The dialog is closed before the callback runs, and the field is still read after
            // that because the binding is kept. For example, typed text "  98.5 " reaches
            // onConfirm as "98.5".
            if (v.getId() == R.id.txt_confirm) {
                dismissDialog();
                if (onCollectListener != null) {
                    String name = binding.txtEt.getText().toString().trim();
                    onCollectListener.onConfirm(name);
                }
            } else if (v.getId() == R.id.txt_cancel) {
                dismissDialog();
                if (onCollectListener != null) {
                    onCollectListener.onCancel();
                }
            }
        }
    }

    /**
     * When null, either button only closes the dialog and no callback runs.
     */
    OnCollectListener onCollectListener;

    public void setOnConfirmListener(OnCollectListener onCollect) {
        onCollectListener = onCollect;
    }

    public interface OnCollectListener {
        /**
         * Receives the field text with leading and trailing whitespace removed.
         */
        void onConfirm(String fmTitle);

        void onCancel();
    }
}
