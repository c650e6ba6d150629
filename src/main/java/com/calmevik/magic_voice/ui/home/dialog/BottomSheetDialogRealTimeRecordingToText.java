/*
 * Full-screen bottom dialog with a text field over a blurred copy of the host activity. It uses
 * the BottomDialog_Animation window style and turns the host navigation bar white while it is
 * showing. onCreate inflates the layout, then sets clicks, cancel rules, window attributes, the
 * input method manager and the blur, in that order. Every close goes through the overridden
 * dismiss, which hides the keyboard and resets the navigation bar before the window goes away.
 */
package com.calmevik.magic_voice.ui.home.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.databinding.DialogRealTimeRecordingToTextBinding;

import eightbitlab.com.blurview.RenderScriptBlur;

@Deprecated
public class BottomSheetDialogRealTimeRecordingToText extends Dialog {

    private DialogRealTimeRecordingToTextBinding binding;
    private MyBottomSheetBehavior myBottomSheetCallback;
    /**
     * Host activity. Its window provides the navigation bar color and the content view that the
     * blur reads.
     */
    private Activity activity;
    private InputMethodManager imm;

    public BottomSheetDialogRealTimeRecordingToText(@NonNull Activity context) {
        super(context);
        activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        binding = DialogRealTimeRecordingToTextBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setClickListener();
        setDismiss();
        setAttributes();
        initView();
        initBlurView();
    }

    private void initView() {
        // Fetched here so hideSoft can close the keyboard. Until onCreate runs it stays null, and
        // hideSoft skips that step.
        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void setClickListener() {
        MyOnClickEvent onClickEvent = new MyOnClickEvent();
        binding.ibBack.setOnClickListener(onClickEvent);
    }

    private void setDismiss() {
        // The back key and outside taps cancel the dialog, and that path still runs the dismiss
        // override below.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private void setAttributes() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setDimAmount(0.0f);
        window.setAttributes(params);
        window.setBackgroundDrawable(null);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    /**
     * The navigation bar turns white while shown. Every dismiss, including back key and outside
     * taps, sets it back to transparent.
     */
    public void showDialog() {
        if (!isShowing()) {
            show();
            activity.getWindow().setNavigationBarColor(Color.WHITE);
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden first, while the text field still has a window token.
        hideSoft();
        activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
        super.dismiss();
    }

    public void hideSoft() {
        if (binding != null) {
            binding.etContent.clearFocus();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.etContent.getWindowToken(), 0);
        }
    }

    private BottomSheetBehavior getBottomSheetBehavior() {
        // Reads the behavior from the CoordinatorLayout parameters of the root's parent. The casts
        // hold only when the root sits directly inside a CoordinatorLayout.
        return (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) ((View) binding.getRoot().getParent()).getLayoutParams()).getBehavior();
    }

    private void initBlurView() {
        View decorView = activity.getWindow().getDecorView();
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        //Set drawable to draw in the beginning of each blurred frame (Optional).
        Drawable windowBackground = decorView.getBackground();
        // Blurs the activity's content view at radius 20 and clears each frame with the window
        // background.
        binding.blurView.setupWith(rootView, new RenderScriptBlur(getContext()))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(20f);
    }


    public class MyBottomSheetBehavior extends BottomSheetBehavior.BottomSheetCallback {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {

        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            // Any drag of the sheet hides the keyboard.
            hideSoft();
        }
    }

    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if (id == R.id.ib_back) {
                // Hides the keyboard for the whole root view, then closes through dismissDialog.
                AppUtil.hideKeyboard(binding.getRoot());
                dismissDialog();
            }
        }
    }
}
