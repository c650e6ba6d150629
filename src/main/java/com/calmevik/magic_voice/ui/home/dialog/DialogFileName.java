/*
 * Shows a full-screen, bottom-anchored, blurred dialog in which the user names a recording. On
 * creation it fills the name field with a timestamp plus a language-dependent suffix. showDialog
 * attaches a FileNameTextWatcher to that field, and dismissDialog removes it again. Close, cancel
 * and save taps are each reported as a FileNameBean through one OnConfirmStringListener, tagged
 * onClose, onCancel or onSave, and the save event carries the trimmed name.
 */
package com.calmevik.magic_voice.ui.home.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.calmevik.common.aiuikugou.utils.FileNameTextWatcher;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmStringListener;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.bean.FileNameBean;
import com.calmevik.magic_voice.databinding.DialogFileNameBinding;

import eightbitlab.com.blurview.RenderScriptBlur;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DialogFileName extends Dialog {

    private DialogFileNameBinding binding;
    private FileNameTextWatcher textWatcher;
    /**
     * Receives every button event; when it is null, close and cancel still dismiss the dialog, but
     * save does nothing.
     */
    public OnConfirmStringListener onConfirmStringListener;
    private MyOnClickEvent myOnClickEvent;

    /**
     * Kept for the toast and for the blur setup, which reads this activity's window rather than
     * the dialog's own window.
     */
    private Activity activity;

    public DialogFileName(Activity context) {
        super(context);
        activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog.onCreate runs during the first show(), so binding stays null until showDialog has
        // been called once.
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        binding = DialogFileNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setTitle(getContext().getString(R.string.ai_voiceTimport_17));
        setClickListener();
        setDismiss();
        setAttributes();
        initView();
        initBlurView();
    }

    private void initView() {
        // Fourteen digits for year, month, day, hour, minute and second, so two names made within
        // the same second come out identical.
        String beforeName = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
        String zh = "_file";
        // Chinese-language devices get a Chinese suffix, and every other language gets the English
        // one.
        if (LanguageUtil.isZh(getContext())) {
            zh = "_录音文件";
        }
        String name = beforeName + zh;
        binding.etName.setText(name);
    }

    /**
     * 设置点击事件
     */
    private void setClickListener() {
        myOnClickEvent = new MyOnClickEvent();
        binding.ivClose.setOnClickListener(myOnClickEvent);
        binding.txtCancel.setOnClickListener(myOnClickEvent);
        binding.txtSave.setOnClickListener(myOnClickEvent);
    }


    /**
     * 设置dialog点击外部是否可以取消
     */
    private void setDismiss() {
        //是否可以取消
        setCancelable(false);
        //点击外部是否可以取消
        setCanceledOnTouchOutside(false);
    }

    /**
     * 设置宽、高等属性
     */
    private void setAttributes() {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        // A zero dim amount leaves the blur view as the only treatment of the screen behind the
        // dialog.
        lp.dimAmount = 0f;
        dialogWindow.setAttributes(lp);
        // With no window background, only the inflated layout is drawn over the activity.
        dialogWindow.setBackgroundDrawable(null);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    public void showDialog() {
        // The guard stops a second call from adding another watcher while the dialog is already
        // showing.
        if (!isShowing()) {
            show();
            // The watcher is created after show() because binding exists only once onCreate has
            // run; one new watcher per show pairs with its removal in dismissDialog.
            textWatcher = new FileNameTextWatcher(binding.etName);
            binding.etName.addTextChangedListener(textWatcher);
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            // Removing the watcher before dismissing keeps watchers from stacking up when the same
            // instance is shown repeatedly.
            binding.etName.removeTextChangedListener(textWatcher);
            dismiss();
        }
    }

    public void setOnConfirmStringListener(OnConfirmStringListener onConfirmStringListener) {
        this.onConfirmStringListener = onConfirmStringListener;
    }

    public class MyOnClickEvent extends OnClickEvent {

        /**
         * Dispatches on the view id, since all three buttons share this one handler instance.
         */
        @Override
        public void singleClick(View v) {
            if (v.getId() == R.id.iv_close) {
                if (onConfirmStringListener != null) {
                    FileNameBean fileNameBean = new FileNameBean("onClose", "");
                    onConfirmStringListener.onConfirm(fileNameBean);
                }
                // Close and cancel behave the same, differing only in the event tag they send.
                dismissDialog();
            } else if (v.getId() == R.id.txt_cancel) {
                if (onConfirmStringListener != null) {
                    FileNameBean fileNameBean = new FileNameBean("onCancel", "");
                    onConfirmStringListener.onConfirm(fileNameBean);
                }
                dismissDialog();
            } else if (v.getId() == R.id.txt_save) {
                if (onConfirmStringListener != null) {
                    // Trimming makes a name of only spaces count as empty, so it shows the toast
                    // instead of saving.
                    String name = binding.etName.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.show(activity,
                                getContext().getString(R.string.voice_enter_audio_name));
                    } else {
                        // Saving leaves the dialog open, so whoever handles onSave decides when to
                        // call dismissDialog.
                        FileNameBean fileNameBean = new FileNameBean("onSave", name);
                        onConfirmStringListener.onConfirm(fileNameBean);
                    }
                }
            }
        }
    }

    private void initBlurView() {

        //The ID of the content layout in the Activity
        final ViewGroup rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);

        //The window background
        final Drawable windowBackground = activity.getWindow().getDecorView().getBackground();

        /*
          Set up BlurView
          Providing the root layout, your blurring algorithm and radius
         */
        binding.blurView.setupWith(rootView,
                        new RenderScriptBlur(getContext()))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(20); //Radius of blur algorithm
    }

    /**
     * Uses binding, so this needs onCreate to have run, which means showDialog must be called
     * first.
     */
    public void setTxtCancel(String cancel) {
        binding.txtCancel.setText(cancel);
    }


}
