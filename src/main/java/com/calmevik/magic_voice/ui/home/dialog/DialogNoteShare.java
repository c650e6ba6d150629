/*
 * Shows a full-screen, bottom-anchored, blurred dialog that previews a note, made of a time title
 * and converted text, and offers a save action plus three share targets. setData writes each value
 * into two views, the txt pair and the txtShare pair. Each action renders scrollLayoutShare to a
 * Bitmap through BitmapUtil, passes it to an OnClickOptionListener and then dismisses. The icon
 * and the label of each action share one handler, so tapping either has the same effect.
 */
package com.calmevik.magic_voice.ui.home.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.BitmapUtil;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.databinding.DialogNoteShareBinding;

import eightbitlab.com.blurview.RenderScriptBlur;

public class DialogNoteShare extends Dialog {

    private DialogNoteShareBinding binding;
    private Activity activity;
    /**
     * May be null, in which case every action only dismisses, without capturing a bitmap.
     */
    private OnClickOptionListener optionListener;

    public DialogNoteShare(Activity context) {
        super(context);
        activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs during the first show(), so binding is null before showDialog.
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        binding = DialogNoteShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setClickListener();
        setDismiss();
        setAttributes();
        initView();
        initBlurView();
    }



    private void initView() {
        MyOnClick myOnClick = new MyOnClick();
        binding.ivDismiss.setOnClickListener(myOnClick);
        binding.ivWeChat.setOnClickListener(myOnClick);
        binding.txtWeChat.setOnClickListener(myOnClick);
        binding.ivWeChatCircle.setOnClickListener(myOnClick);
        binding.txtWeChatCircle.setOnClickListener(myOnClick);
        binding.ivWeibo.setOnClickListener(myOnClick);
        binding.txtWeibo.setOnClickListener(myOnClick);
        binding.ivSave.setOnClickListener(myOnClick);
        binding.txtSave.setOnClickListener(myOnClick);

        initShareView();

    }

    /**
     * Needs binding, so call it after showDialog; both title views get the time string and both
     * content views get the text.
     */
    public void setData(String viewNoteTime, String voiceConvertContent) {
        binding.txtShareTitle.setText(viewNoteTime);
        binding.txtTitle.setText(viewNoteTime);
        binding.txtShareContent.setText(voiceConvertContent);
        binding.txtContent.setText(voiceConvertContent);
    }

    private void setClickListener() {


    }

    /**
     * 设置dialog点击外部是否可以取消
     */
    private void setDismiss() {
        //是否可以取消
        setCancelable(false);
        //点击外部是否可以取消
        setCanceledOnTouchOutside(true);
    }

    /**
     * 设置宽、高等属性
     */
    private void setAttributes() {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Unlike the file-name dialog, dimAmount is left at the window default here.
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(null);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    public void showDialog() {
        // The guard makes a repeated call while the dialog is showing do nothing.
        if (!isShowing()) {
            show();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }


    public class MyOnClick extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            // Every capture happens at tap time, so the bitmap reflects whatever setData last
            // wrote.
            if (v.getId() == R.id.iv_save || v.getId() == R.id.txt_save) {
                if (optionListener != null) {
                    // The bitmap is captured before dismissDialog runs, while the dialog is still
                    // showing.
                    Bitmap bitmapByViewGroup = BitmapUtil.getBitmapByViewGroup(binding.scrollLayoutShare);
                    optionListener.onSave(bitmapByViewGroup);
                }
                dismissDialog();
            } else if (v.getId() == R.id.iv_dismiss) {
                dismissDialog();
            } else if (v.getId() == R.id.iv_we_chat || v.getId() == R.id.txt_we_chat) {
                if (optionListener != null) {
                    Bitmap bitmapByViewGroup = BitmapUtil.getBitmapByViewGroup(binding.scrollLayoutShare);
                    // The second argument is a fixed share-type string that the listener has to
                    // match exactly.
                    optionListener.onShare(bitmapByViewGroup, "WE_CHAT");
                }
                dismissDialog();
            } else if (v.getId() == R.id.iv_we_chat_circle || v.getId() == R.id.txt_we_chat_circle) {
                if (optionListener != null) {
                    Bitmap bitmapByViewGroup = BitmapUtil.getBitmapByViewGroup(binding.scrollLayoutShare);
                    optionListener.onShare(bitmapByViewGroup, "WE_CHAT_CIRCLE");
                }
                dismissDialog();
            } else if (v.getId() == R.id.iv_weibo || v.getId() == R.id.txt_weibo) {
                if (optionListener != null) {
                    Bitmap bitmapByViewGroup = BitmapUtil.getBitmapByViewGroup(binding.scrollLayoutShare);
                    optionListener.onShare(bitmapByViewGroup, "WEI_BO");
                }
                dismissDialog();
            }

        }
    }

    /**
     * Receives the rendered note image; shareType is one of the three constants passed from
     * MyOnClick.
     */
    public interface OnClickOptionListener {
        void onShare(Bitmap bitmap, String shareType);

        void onSave(Bitmap bitmap);
    }

    public void setOptionListener(OnClickOptionListener listener) {
        optionListener = listener;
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

    public void setMessage() {

    }

    private void initShareView() {


    }
}
