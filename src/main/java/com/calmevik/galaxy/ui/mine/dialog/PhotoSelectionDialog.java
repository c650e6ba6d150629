/*
 * Bottom dialog that offers photo album, take a picture and cancel, and reports the choice as a
 * string to an OnConfirmStringListener. The layout is inflated in onCreate, which runs on the
 * first show, and the window is then set to full width at the bottom of the screen. The back key
 * and outside taps are ignored, so only the three buttons close it.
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
import com.calmevik.common.base.OnConfirmStringListener;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.databinding.DialogPhotoSelectionBinding;

public class PhotoSelectionDialog extends Dialog {
    private DialogPhotoSelectionBinding binding;
    /**
     * Public and may stay null; each option checks it before calling.
     */
    public OnConfirmStringListener onConfirmStringListener;


    public PhotoSelectionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    private void init() {
        binding = DialogPhotoSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setClickListener();
        // Makes the dialog non-cancelable, so only the buttons can dismiss it.
        setDismiss();
        setAttributes();
        initView();
    }


    private void setClickListener() {
        MyOnClickEvent listener = new MyOnClickEvent();
        binding.txtPhotoAlbum.setOnClickListener(listener);
        binding.txtTakeAPicture.setOnClickListener(listener);
        binding.txtCancel.setOnClickListener(listener);
    }

    private void setDismiss() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    private void setAttributes() {
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // Full width and content height, pinned to the bottom; a null background removes the
        // default window frame.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
        win.setBackgroundDrawable(null);
        win.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    public void showDialog() {
        // Guarded so that repeated calls neither show a visible dialog again nor dismiss a hidden
        // one.
        if (!isShowing()) show();
    }

    public void dismissDialog() {
        if (isShowing()) dismiss();
    }

    public void setOnConfirmStringListener(OnConfirmStringListener onConfirmStringListener) {
        this.onConfirmStringListener = onConfirmStringListener;
    }

    private void initView() {
    }

    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            // Every branch dismisses before notifying, so the listener runs with the dialog
            // closed; cancel notifies no one.
            if (v.getId() == R.id.txt_cancel) {
                dismissDialog();
            } else if (v.getId() == R.id.txt_photo_album) {
                dismissDialog();
                if (onConfirmStringListener != null) {
                    // The strings photo_album and take_a_picture are the only values sent, so
                    // callers must compare against them exactly.
                    onConfirmStringListener.onConfirm("photo_album");
                }
            } else if (v.getId() == R.id.txt_take_a_picture) {
                dismissDialog();
                if (onConfirmStringListener != null) {
                    onConfirmStringListener.onConfirm("take_a_picture");
                }
            }
        }
    }
}
