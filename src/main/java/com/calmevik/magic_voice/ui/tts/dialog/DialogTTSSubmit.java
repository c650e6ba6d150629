/*
 * Shows a full-screen, bottom-anchored dialog with a blurred backdrop, a progress bar with a
 * percentage label, and cancel and save buttons. onCreate builds the views once through init,
 * after which setProgress can update them. Either button first tells the registered listener which
 * one was pressed and then closes the dialog.
 */
package com.calmevik.magic_voice.ui.tts.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmStringListener;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.databinding.DialogTtsSubmitBinding;

import eightbitlab.com.blurview.RenderScriptBlur;

public class DialogTTSSubmit extends Dialog {
    private DialogTtsSubmitBinding binding;
    private MyOnClickEvent myOnClickEvent;
    /**
     * The host activity whose content view is blurred behind the dialog by initBlurView.
     */
    private Activity activity;

    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            // Cancel passes null and save passes a non-null string, so a listener tells the two
            // apart with a null check. The listener is optional, and the dialog closes in both
            // cases.
            if (v.getId() == R.id.txt_cancel) {
                if (onConfirmStringListener != null) {
                    onConfirmStringListener.onConfirm(null);
                }
                dismissDialog();

            } else if (v.getId() == R.id.txt_save) {
                if (onConfirmStringListener != null) {
                    onConfirmStringListener.onConfirm("");
                }
                dismissDialog();
            }
        }
    }


    public DialogTTSSubmit(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    private void init() {
        // The content view must be set before the click, attribute and blur setup, because those
        // steps reach the views through binding.
        binding = DialogTtsSubmitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setClickListener();
        setDismiss();
        setAttributes();
        initView();
        initBlurView();
    }

    private void initView() {
        binding.seekbar.setProgress(0);
    }

    private void setClickListener() {
        myOnClickEvent = new MyOnClickEvent();
        binding.txtCancel.setOnClickListener(myOnClickEvent);
        binding.txtSave.setOnClickListener(myOnClickEvent);
    }

    private void setDismiss() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private void setAttributes() {
        final Window window = getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        // Filling the screen with no dim and a null window background lets the blur view cover
        // everything behind the dialog instead of a dimmed default frame.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = 0F;
        window.setAttributes(params);
        window.setBackgroundDrawable(null);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    /**
     * The isShowing guard makes repeated calls harmless; dismissDialog below guards dismiss the
     * same way.
     */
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


    public OnConfirmStringListener onConfirmStringListener;

    public void setOnConfirmStringListener(OnConfirmStringListener onConfirmStringListener) {
        this.onConfirmStringListener = onConfirmStringListener;
    }


    /**
     * 开启模糊背景
     */
    private void initBlurView() {
        //设置背景
        final ViewGroup parent = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        final Drawable windowBackground = activity.getWindow().getDecorView().getBackground();
        // Blurs the activity's content view lying under the dialog with radius 20, drawing the
        // decor's own background first so transparent areas of that content are filled.
        binding.blurView.setupWith(parent, new RenderScriptBlur(getContext()))
                .setFrameClearDrawable(windowBackground)

                .setBlurRadius(20f);

    }

    /**
     * binding is created only in onCreate, so this must run after the dialog has been shown once.
     * For example, 45 moves the bar to 45 and sets the label to "45%".
     */
    public void setProgress(int progress) {
        binding.seekbar.setProgress(progress);
        binding.tvProgress.setText(progress + "%");
    }
}
