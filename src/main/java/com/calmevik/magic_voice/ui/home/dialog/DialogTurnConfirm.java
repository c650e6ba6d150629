/*
 * Shows a bottom-anchored, full-window confirmation sheet for a file, with its name, its duration,
 * the source and target language names and the chosen style. User choices go to one
 * OnConfirmStringListener as CommonMessageWrap codes. Style and target language come back through
 * EventBus: the dialog is registered while it is shown, and an event with code -1 replaces mConfig
 * and refreshes the views. Call showDialog before setData, because the binding exists only after
 * onCreate has run. Commit is refused until a style has been chosen.
 */
package com.calmevik.magic_voice.ui.home.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.calmevik.common.BaseApp;
import com.calmevik.common.R;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmStringListener;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.NetworkUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.magic_voice.bean.AiTransferSettingConfig;
import com.calmevik.magic_voice.bean.FileBean;
import com.calmevik.magic_voice.databinding.DialogTurnConfirmBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialogTurnConfirm extends Dialog {
    private DialogTurnConfirmBinding binding;
    /**
     * Starts as an empty config rather than null, so codes 1 and 3 can pass it to the listener
     * before any EventBus event arrives; onMessage replaces it rather than changing it.
     */
    private AiTransferSettingConfig mConfig = new AiTransferSettingConfig();
    private String mLanguageName;
    private String mTransferLanguageName;
    private Activity activity;


    public DialogTurnConfirm(Activity context) {
        super(context);
        activity = context;
    }



    /**
     * Can be called before or after the dialog is created: before onCreate the binding is null, so
     * the name is only stored and initView applies it later.
     */
    public void setLanguageName(String name){
        mLanguageName = name;
        if(binding != null){
            binding.txtChooseLanguage.setText(mLanguageName);
        }
    }

    /**
     * Follows the same before-or-after rule as setLanguageName; onMessage may later overwrite this
     * text with the language from a received config.
     */
    public void setTransferLanguageName(String language){
        this.mTransferLanguageName = language;
        if(binding != null){
            binding.txtChooseAiLanguage.setText(language);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // Inflating must come first, because the click listeners and initView reach every view
        // through binding.
        binding = DialogTurnConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setClickListener();
        setDismiss();
        setAttributes();
        initView();
        initBlurView();
    }

    private void initView() {
        // Names set before onCreate are shown; the defaults stand in for those not set. The third
        // one is also the "nothing chosen" marker that the commit button checks.
        binding.txtChooseLanguage.setText(mLanguageName != null ? mLanguageName : getContext().getString(R.string.ai_ftf_10));
        binding.txtChooseAiLanguage.setText(mTransferLanguageName != null ? mTransferLanguageName : getContext().getString(com.calmevik.magic_voice.R.string.ai_textTvoice_32));
        binding.txtAiTurnLevel.setText(com.calmevik.magic_voice.R.string.ai_voiceTai_81);
    }

    private void initBlurView(){
    }

    private void setClickListener() {
        DialogTurnConfirm.MyOnClickEvent myOnClickEvent = new DialogTurnConfirm.MyOnClickEvent();
        myOnClickEvent.setDuration(500);
        binding.ivDismiss.setOnClickListener(myOnClickEvent);
        binding.ivDown.setOnClickListener(myOnClickEvent);
        binding.txtAiTurnLevel.setOnClickListener(myOnClickEvent);
        binding.txtCommit.setOnClickListener(myOnClickEvent);
        binding.txtChooseLanguage.setOnClickListener(myOnClickEvent);
        binding.txtChooseAiLanguage.setOnClickListener(myOnClickEvent);
    }

    /**
     * Needs the binding, so call it only after showDialog has created the dialog; before that,
     * binding is null and this throws NullPointerException.
     */
    public void setData(FileBean fileBean) {
        binding.txtTitle.setText("《"+fileBean.getFileName()+"》");
        // The duration is treated as seconds: 1000L turns it into milliseconds using long
        // arithmetic, and formatting in UTC keeps the device's time zone from adding hours, so
        // 3725 s becomes 3,725,000 ms and shows as 01:02:05.
        String date = DateUtil.getDateToString(fileBean.getDuration()*1000L, "HH:mm:ss", "UTC");
        binding.txtTime.setText(date);
    }



    private void setDismiss() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // A back press or an outside touch closes the dialog without dismissDialog.
        setOnDismissListener(dialog -> EventBusUtil.unRegister(this));
    }

    private void setAttributes() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 is MATCH_PARENT, so the window fills the screen; with no dimming and no window
        // background, only the layout's own views are drawn over the activity.
        attributes.width = -1;
        attributes.height = -1;
        attributes.gravity = Gravity.BOTTOM;
        attributes.dimAmount = 0f;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(null);
        window.setWindowAnimations(com.calmevik.magic_voice.R.style.BottomDialog_Animation);
    }


    /**
     * EventBus registration is tied to showDialog and to the dialog's dismissal, however it is
     * closed. Calling either method twice does nothing.
     */
    public void showDialog() {
        if (!isShowing()) {
            show();
            EventBusUtil.register(this);
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
            EventBusUtil.unRegister(this);
        }
    }

    /**
     * 选择翻译语言事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CommonMessageWrap data){
        // Only code -1 is handled, and its object must be an AiTransferSettingConfig or the cast
        // throws. Events arrive only while the dialog is registered, that is, between showDialog
        // and dismissal.
        if(data.getEventCode() == -1){ //选择一种语言
            mConfig = (AiTransferSettingConfig) data.getObject();
            // Showing a real style title replaces the placeholder, and that is what lets the
            // txt_commit check pass.
            binding.txtAiTurnLevel.setText(mConfig.getStyle().getTitle());

            // A null or empty language hides the whole target-language group instead of showing a
            // blank name.
            if(!TextUtils.isEmpty(mConfig.getLanguage())){
                binding.groupAiLanguage.setVisibility(View.VISIBLE);
                binding.txtChooseAiLanguage.setText(mConfig.getLanguage());
            }else {
                binding.groupAiLanguage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One instance serves all six views and dispatches on view id; the codes sent are 1 for the
     * style row, 2 for commit and 3 for the source-language row.
     */
    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if (id == com.calmevik.magic_voice.R.id.iv_dismiss) {
                dismissDialog();
            }else if (id == com.calmevik.magic_voice.R.id.iv_down){
                // iv_down has no action
            }
            else if (id == com.calmevik.magic_voice.R.id.txt_ai_turn_level){
                if(onConfirmStringListener != null){
                    onConfirmStringListener.onConfirm(new CommonMessageWrap(1,mConfig));
                }
            }
            else if (id == com.calmevik.magic_voice.R.id.txt_commit){
                // Compares the shown text, not mConfig, so the check fails only while the
                // placeholder from initView is still displayed.
                if(binding.txtAiTurnLevel.getText().toString().equals(getContext().getString(com.calmevik.magic_voice.R.string.ai_voiceTai_81))){
                    ToastUtils.show(getContext(),getContext().getString(com.calmevik.magic_voice.R.string.ai_voiceTai_34));
                }else {
                    // With no network the click is dropped: there is no callback and no dismissal,
                    // so the dialog stays open for another try.
                    if (NetworkUtil.isNetDisconnected(BaseApp.app)) {
                        return;
                    }
                    if (onConfirmStringListener != null) {
                        onConfirmStringListener.onConfirm(new CommonMessageWrap(2, mConfig));
                    }
                    // Dismissal comes after the callback, so the listener receives code 2 while
                    // the dialog is still showing.
                    dismissDialog();
                }
            }else if (id == com.calmevik.magic_voice.R.id.txt_choose_language){
                if(onConfirmStringListener != null){
                    onConfirmStringListener.onConfirm(new CommonMessageWrap(3, mConfig));
                }
            }
        }
    }

    /**
     * May stay null; every use is null-checked, so without a listener the clicks only dismiss the
     * dialog or show toasts.
     */
    public OnConfirmStringListener onConfirmStringListener;

    public void setOnConfirmStringListener(OnConfirmStringListener onConfirmStringListener) {
        this.onConfirmStringListener = onConfirmStringListener;
    }

    public void setAudioData() {
    }


}
