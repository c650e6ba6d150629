/*
 * Full-screen, transparent wake-up screen whose view shows a scale-progress animation and an
 * optional "later" button. The later button, volume keys, the power key when it reaches the
 * dialog, and the screen turning off all dismiss it the same way. A screen on/off receiver is
 * registered on the activity when the view is created and unregistered in onDestroy. Which event,
 * if any, is posted on dismissal depends on isCancel, set by the animation listener.
 */
package com.fenmelor.calmevik.ui.sleephelp.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.DialogWakeUpBinding;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.magic_voice.base.BaseDialogFragment;

/**
 * Full-screen wake-up dialog. When the scale progress animation runs to its end, it dismisses and
 * posts event 2007. Dismissal posts 2006 unless the animation was cancelled or ran to its end.
 */
public class BottomWakeUpDialog extends BaseDialogFragment {
    private DialogWakeUpBinding binding;
    /**
     * Set true when the progress animation is cancelled or runs to its end, and reset when it starts again.
     */
    private boolean isCancel;

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A custom Dialog subclass replaces the base one so hardware keys can be caught, using the
        // fragment's theme.
        return new CustomDialog(requireActivity(),getTheme());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogWakeUpBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        binding.setOnClick(new MyOnClickEvent());
        // Hides the status and navigation bars and makes them transparent for the full-screen
        // view.
        ImmersionBar.with(this).transparentBar().transparentNavigationBar().hideBar(BarHide.FLAG_HIDE_BAR).init();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initVM();
        initView();
        initObserver();
        initBlurView(binding.blurView);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // Registered on the activity, not the fragment, and unregistered in onDestroy, so the two
        // calls must stay paired.
        requireActivity().registerReceiver(screenReceiver, filter);
    }

    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            if (v.getId() == R.id.tv_later) {
                onLater();
            }
        }
    }

    /**
     * 注销屏幕监听
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        requireActivity().unregisterReceiver(screenReceiver);
    }


    private class CustomDialog extends Dialog {
        public CustomDialog(Context context) {
            super(context);
        }

        public CustomDialog(Context context, int themeResId) {
            super(context, themeResId);
        }

        @Override
        public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
            // Volume up, volume down and power act like "later" and are consumed by returning
            // true; any other key gets default dialog handling.
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                    Log.d("CustomDialog", "Volume up button pressed");
                    onLater();
                    return true;
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    Log.d("CustomDialog", "Volume down button pressed");
                    onLater();
                    return true;
                case KeyEvent.KEYCODE_POWER:
                    Log.d("CustomDialog", "Power button pressed");
                    onLater();
                    return true;
            }
            return super.onKeyDown(keyCode, event);
        }
    }

    private BroadcastReceiver screenReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Screen off counts as "later"; screen on is only logged.
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                Log.d("CustomDialog", "Screen off detected (power button pressed)");
                onLater();
            } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                Log.d("CustomDialog", "Screen on detected (power button pressed)");
            }
        }

    };

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isTransparent() {
        return true;
    }

    private void initVM() {
    }

    private void initView() {
        addScaleProgressListener();
        // requireArguments throws when no arguments were set; if the "is_show_later" key is absent
        // the value is false and the button is hidden.
        boolean isShowLater = requireArguments().getBoolean("is_show_later");
        binding.tvLater.setVisibility(isShowLater ? View.VISIBLE : View.GONE);
    }

    /**
     * 进度动画监听
     */
    private void addScaleProgressListener() {
        binding.scaleProgress.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Each new run clears the flag, so a dismissal during this run posts 2006 again.
                isCancel = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // Animator cancellation also calls onAnimationEnd afterwards; the flag set here
                // stops that call from dismissing and posting 2007, and stops a later dismissal
                // from posting 2006.
                isCancel = true;
                binding.scaleProgress.resumeOrigin();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isCancel) {
                    // isCancel is set here so this dismissal posts only the 2007 below and not
                    // 2006 in onDismiss.
                    isCancel = true;
                    dismissAllowingStateLoss();
                    EventBusUtil.postMessage(new MessageWrap(2007, 1));

                }
            }
        });
    }

    /**
     * 点击稍后
     */
    private void onLater() {
        // Only dismisses; onDismiss decides whether 2006 is posted.
        dismissAllowingStateLoss();
    }

    private void initObserver() {
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Example: "later" tapped while the animation is running leaves isCancel false, so 2006 is
        // posted; after a cancel or a finished run nothing is posted here.
        if (!isCancel)
            EventBusUtil.postMessage(new MessageWrap(2006, 1));

    }
}
