/*
 * Shows a full-screen, transparent, blurred dialog that asks whether to leave the sleep test, and
 * keeps the activity's screen awake while its view exists. onViewCreated runs init, which wires
 * both buttons to one MyOnClickEvent, makes the dialog cancelable, stretches its window and sets
 * up a blur over the activity's content. The exit button reports "btn_exit" to the
 * OnConfirmStringListener before dismissing, and continue only dismisses. Every dismissal is then
 * passed on to the optional OnDismissListener.
 */
package com.fenmelor.calmevik.ui.sleephelp.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogOutSleepTestBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmStringListener;
import com.calmevik.common.util.EventBusUtil;

import eightbitlab.com.blurview.RenderScriptBlur;

public class OutSleepTestDialogFragment extends DialogFragment {
    private DialogOutSleepTestBinding binding;
    private DialogInterface.OnDismissListener onDismissListener;
    /**
     * This is public and may be null, so the click handler checks it before calling.
     */
    public OnConfirmStringListener onConfirmStringListener;

    @Override
    public Dialog onCreateDialog(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        binding = DialogOutSleepTestBinding.inflate(inflater, container, false);
        // The flag goes on the hosting activity's window, not the dialog's, and onDestroyView
        // removes it, so the device stays awake only while this dialog's view is alive.
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull @org.jetbrains.annotations.NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        ImmersionBar.with(this)
                .statusBarColorInt(Color.TRANSPARENT)
                .navigationBarColorInt(Color.TRANSPARENT)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Runs from onViewCreated, after DialogFragment has created the dialog, which setDismiss and
     * setAttributes rely on through requireDialog; called any earlier, requireDialog would throw
     * IllegalStateException.
     */
    private void init() {
        setClickListener();
        setDismiss();
        setAttributes();
        initData();
        initView();
    }

    private void initView() {
        initBlurView();
    }

    private void initBlurView() {
        View decorView = requireActivity().getWindow().getDecorView();
//ViewGroup you want to start blur from. Choose root as close to BlurView in hierarchy as possible.
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
//Set drawable to draw in the beginning of each blurred frame.
//Can be used in case your layout has a lot of transparent space and your content
//gets a too low alpha value after blur is applied.
        Drawable windowBackground = decorView.getBackground();
        // Blurs what lies behind the dialog by sampling the activity's content view, clears each
        // frame with the window background, and uses a radius of 20.
        binding.blurView.setupWith(rootView, new RenderScriptBlur(getContext()))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(20f);

    }

    private void setClickListener() {
        MyOnClickEvent onClickEvent = new MyOnClickEvent();
        binding.btnExit.setOnClickListener(onClickEvent);
        binding.btnContinue.setOnClickListener(onClickEvent);
    }

    private void setDismiss() {
        // Back press and a touch outside both close the dialog. These paths reach onDismiss
        // without going through the dismiss override below.
        setCancelable(true);
        requireDialog().setCanceledOnTouchOutside(true);
    }

    private void setAttributes() {
        Window window = requireDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The window fills the screen. Zero dim and a null background stop the dialog from adding
        // its own shade or frame, so the blur view forms the backdrop.
        attributes.gravity = Gravity.BOTTOM;
        window.setDimAmount(0.0f);
        window.setAttributes(attributes);
        window.setBackgroundDrawable(null);
    }

    public void showDialog(FragmentActivity activity) {
        // isAdded stops a second show of the same instance, which the FragmentManager would reject
        // with an exception for a fragment that is already added.
        if (!isAdded()) {
            show(activity.getSupportFragmentManager(), "OutSleepTestDialogFragment");
        }
    }

    @Override
    public void dismiss() {
        EventBusUtil.unRegister(this);
        super.dismiss();
    }

    public void setOnConfirmStringListener(OnConfirmStringListener confirmStringListener) {
        this.onConfirmStringListener = confirmStringListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(@NonNull @org.jetbrains.annotations.NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the fragment's own dismissal handling, so the listener is told only once the
        // dialog is already closing.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
    }


    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_continue) {
                dismiss();
            } else if (id == R.id.btn_exit) {
                // The listener is called before dismiss, so the caller can act on the exit choice
                // while this fragment is still attached.
                if (onConfirmStringListener != null)
                    onConfirmStringListener.onConfirm("btn_exit");
                dismiss();
            }
        }
    }

}
