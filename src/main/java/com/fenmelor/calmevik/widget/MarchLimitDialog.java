/*
 * A dialog showing one remote image with a close button. Tapping the image calls the listener set
 * through setOnStartActivityListener, which decides what happens next. The layout is inflated in
 * the constructor, so setHomePagePopupImg can be called before showDialog.
 */
package com.fenmelor.calmevik.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.annotation.NonNull;

import com.calmevik.common.base.OnStartActivityListener;
import com.calmevik.common.util.GlideUtil;
import com.fenmelor.calmevik.databinding.DialogMarchLimitBinding;

/**
 * 首页活动弹窗: shows the campaign picture; tapping it hands over to the page's own navigation,
 * the close button dismisses.
 */
public class MarchLimitDialog extends Dialog {

    private final Activity activity;
    private final DialogMarchLimitBinding binding;
    /**
     * Null until set; until then, tapping the image does nothing.
     */
    private OnStartActivityListener onStartActivityListener;

    public MarchLimitDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        binding = DialogMarchLimitBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding.ivClose.setOnClickListener(v -> dismissDialog());
        binding.ivMarchBlindBox.setOnClickListener(v -> {
            // Tapping the image does not dismiss the dialog. The listener must call dismissDialog
            // itself if the dialog should close.
            if (onStartActivityListener != null) {
                onStartActivityListener.onStart();
            }
        });
    }

    public void setHomePagePopupImg(String url) {
        // The image loads with the Activity given to the constructor as context.
        GlideUtil.loadImg(activity, url, binding.ivMarchBlindBox);
    }

    public void setOnStartActivityListener(OnStartActivityListener onStartActivityListener) {
        this.onStartActivityListener = onStartActivityListener;
    }

    public void showDialog() {
        // Skips showing while the Activity is finishing, where adding a window can fail, and when
        // the dialog is already showing.
        if (!isShowing() && !activity.isFinishing()) {
            show();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
