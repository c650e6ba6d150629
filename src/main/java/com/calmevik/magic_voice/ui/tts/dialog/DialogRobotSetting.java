/*
 * showDialog builds the dialog lazily: onCreate inflates the layout, wires save and cancel to one
 * click handler, stretches the window over the screen without dimming and blurs the activity's
 * content behind it. The bars can be filled only after that, through setProgress, and are read
 * back when save is clicked. Back, outside taps and cancel all close without calling the listener.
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
import com.calmevik.magic_voice.bean.RobotSettingBean;
import com.calmevik.magic_voice.databinding.DialogRobotSettingBinding;

import eightbitlab.com.blurview.RenderScriptBlur;

/**
 * Bottom dialog with one bar each for the speaker's speed, pitch and volume (0 to 100). Save
 * reports the three values to the listener as a RobotSettingBean; cancel reports nothing.
 */
public class DialogRobotSetting extends Dialog {
    /**
     * Null until onCreate runs, which happens on the first show.
     */
    private DialogRobotSettingBinding binding;
    /**
     * Kept to reach the activity's content view and window background for the blur.
     */
    private Activity activity;

    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            if (v.getId() == R.id.txt_save) {
                if (onConfirmStringListener != null) {
                    // Values are read from the bars at click time, so whatever the user dragged to
                    // is reported, not what setProgress set.
                    onConfirmStringListener.onConfirm(new RobotSettingBean(binding.sbSpeed.getProgress(),
                            binding.sbPitch.getProgress(), binding.sbVolume.getProgress()));
                }
                // Closes even when no listener is set.
                dismissDialog();
            } else if (v.getId() == R.id.txt_cancel) {
                dismissDialog();
            }
        }
    }

    public DialogRobotSetting(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogRobotSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MyOnClickEvent myOnClickEvent = new MyOnClickEvent();
        binding.txtCancel.setOnClickListener(myOnClickEvent);
        binding.txtSave.setOnClickListener(myOnClickEvent);
        // Back and outside taps dismiss directly and skip the click handler, so like cancel they
        // report nothing.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setAttributes();
        initBlurView();
    }

    private void setAttributes() {
        final Window window = getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        // No dimming, since the blur view serves as the backdrop.
        params.dimAmount = 0F;
        window.setAttributes(params);
        // Removing the window background leaves only the layout and the blur visible.
        window.setBackgroundDrawable(null);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    public void showDialog() {
        // The isShowing guards keep repeated calls from showing or dismissing twice.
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
     * Call after showDialog, because the bars exist only once the dialog has been created.
     */
    public void setProgress(RobotSettingBean robotSettingBean) {
        // Throws NullPointerException if binding is still null or robotSettingBean is null.
        binding.sbSpeed.setProgress(robotSettingBean.getSpeed());
        binding.sbPitch.setProgress(robotSettingBean.getPitch());
        binding.sbVolume.setProgress(robotSettingBean.getVolume());
    }

    /**
     * 开启模糊背景
     */
    private void initBlurView() {
        final ViewGroup parent = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Drawn under the captured content so its see-through parts blur against the activity's
        // own background.
        final Drawable windowBackground = activity.getWindow().getDecorView().getBackground();
        // A radius of 20 sets how soft the blur is; larger values smear more.
        binding.blurView.setupWith(parent, new RenderScriptBlur(getContext()))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(20f);
    }
}
