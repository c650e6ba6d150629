/*
 * Bottom dialog offering share targets and a save action for one URL. Each option reports the
 * current URL to OnClickOptionListener, whether the user taps its icon or its label: the share
 * options pass a fixed share-type string to onShare, and save calls onSave. The dialog closes
 * after any option, and with no listener set, a tap only closes it. The layout is inflated in
 * onCreate, so the binding exists only after the first show.
 */
package com.calmevik.magic_voice.ui.home.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.calmevik.common.base.OnClickEvent;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.databinding.DialogShareBinding;

/**
 * 功能：自定义分享弹窗
 */
public class DialogShare extends Dialog {

    /**
     * Null until onCreate.
     */
    private DialogShareBinding binding;

    //分享的url
    private String url;

    /**
     * Can replace the URL after construction; the click handlers read the field when the user
     * taps, so the newest value is sent.
     */
    public void setUrl(@NonNull String url) {
        this.url = url;
    }

    //当前上下文
    private Activity activity;

    public DialogShare(@NonNull Activity context, @NonNull String url) {
        super(context);
        this.activity = context;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Content must be set before the window attributes so the sized window wraps the inflated
     * layout.
     */
    private void init() {
        binding = DialogShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setClickListener();
        setDismiss();
        setAttributes();
        initView();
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

    private void initShareView() {
    }

    //设置是否可取消
    private void setDismiss() {
        setCancelable(false);
        // On Android, setCanceledOnTouchOutside(true) also turns cancelable back on, so after this
        // both the back key and outside taps close the dialog.
        setCanceledOnTouchOutside(true);
    }

    private void setAttributes() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Wrap-content height with bottom gravity gives a sheet pinned to the bottom edge and as
        // tall as its content.
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(null);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    public void showDialog() {
        // The isShowing guards make repeated show or dismiss calls harmless.
        if (!isShowing()) {
            show();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    private void setClickListener() {

    }

    public class MyOnClick extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            // Closes without any callback.
            if (v.getId() == R.id.iv_dismiss) {
                dismissDialog();
            } else if (v.getId() == R.id.iv_we_chat || v.getId() == R.id.txt_we_chat) {
                if (optionListener != null) {
                    optionListener.onShare(url, "WE_CHAT");
                }
                dismissDialog();
            } else if (v.getId() == R.id.iv_we_chat_circle || v.getId() == R.id.txt_we_chat_circle) {
                if (optionListener != null) {
                    optionListener.onShare(url, "WE_CHAT_CIRCLE");
                }
                dismissDialog();
            } else if (v.getId() == R.id.iv_weibo || v.getId() == R.id.txt_weibo) {
                if (optionListener != null) {
                    optionListener.onShare(url, "WEI_BO");
                }
                dismissDialog();
            } else if (v.getId() == R.id.iv_save || v.getId() == R.id.txt_save) {
                if (optionListener != null) {
                    optionListener.onSave(url);
                }
                dismissDialog();
            }
        }
    }

    /**
     * Optional; while it is null, every option only closes the dialog.
     */
    private OnClickOptionListener optionListener;

    public void setOptionListener(OnClickOptionListener optionListener) {
        this.optionListener = optionListener;
    }

    public interface OnClickOptionListener {

        /**
         * shareType is one of "WE_CHAT", "WE_CHAT_CIRCLE" or "WEI_BO".
         */
        void onShare(String url, String shareType);

        void onSave(String url);
    }
}
