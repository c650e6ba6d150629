/*
 * A full-screen dialog with a transparent window, whose layout is inflated in onCreate. showDialog
 * and dismissDialog check isShowing first, so repeated calls have no further effect.
 */
package com.fenmelor.calmevik.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.databinding.DialogHomeShowBinding;

/**
 * 首页弹窗: a full-screen picture over a blurred background, closed by its close button.
 */
public class DialogHomeShow extends Dialog {
    private DialogHomeShowBinding binding;

    public DialogHomeShow(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on the first show, so binding stays null until the dialog is shown once.
        binding = DialogHomeShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Set after setContentView so the window fills the whole screen in both directions.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        binding.ivClose.setOnClickListener(v -> dismiss());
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
}
