/*
 * Presents a full-screen, bottom-anchored share sheet for an image and turns each tap on a target
 * into a call on OnShareListener. onCreate inflates the binding, makes the sheet cancellable and
 * sets the window to fill the screen. Through initView it then registers one shared MyOnClickEvent
 * on every icon and caption. The handler tells targets apart by view id and either passes a fixed
 * type string to share or calls save; what these do is up to the caller. setImageUrl loads the
 * preview through the binding, so onCreate must have run first.
 */
package com.calmevik.galaxy.ui.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.databinding.DialogCalmevikAiChatShareBinding;

public class DialogCalmevikAiChatShare extends Dialog {

    DialogCalmevikAiChatShareBinding binding;

    private FrameLayout frameLayout;

    private String imageUrl;

    public DialogCalmevikAiChatShare(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        binding = DialogCalmevikAiChatShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setClickListener();
        setDismiss();
        setAttributes();
        initView();
    }

    /**
     * An icon and its caption share one branch, so tapping either behaves the same. Each branch
     * checks for a listener first, so with none set a tap at most closes the sheet. The type
     * strings passed to share are WE_CHAT, WE_CHAT_CIRCLE and WEI_BO, and the listener must match
     * on these exact values.
     */
    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            if (v.getId() == R.id.iv_dismiss) {
                dismissDialog();
            } else if (v.getId() == R.id.iv_we_chat || v.getId() == R.id.txt_we_chat) {
                if (onShareListener != null) {
                    onShareListener.share("WE_CHAT");
                }
                dismiss();
            } else if (v.getId() == R.id.iv_we_chat_circle || v.getId() == R.id.txt_we_chat_circle) {
                if (onShareListener != null) {
                    onShareListener.share("WE_CHAT_CIRCLE");
                }
                dismiss();
            } else if (v.getId() == R.id.iv_qq || v.getId() == R.id.txt_qq
                    || v.getId() == R.id.iv_qq_zone || v.getId() == R.id.txt_qq_zone) {
                // QQ 与 QQ 空间点击不做处理
            } else if (v.getId() == R.id.iv_weibo || v.getId() == R.id.txt_weibo) {
                // Unlike the other share targets, this branch leaves the sheet open after the
                // callback.
                if (onShareListener != null) {
                    onShareListener.share("WEI_BO");
                }
            } else if (v.getId() == R.id.iv_save || v.getId() == R.id.txt_save) {
                if (onShareListener != null) {
                    onShareListener.save();
                }
                dismiss();
            } else if (v.getId() == R.id.iv_delete || v.getId() == R.id.txt_delete) {
                // Delete only closes the sheet; no callback is made.
                dismiss();
            }
        }
    }

    private void initView() {
        setOnClick();
    }

    private void setOnClick() {
        // A single handler instance serves all fifteen views. The close icon is the only one
        // without a paired caption.
        MyOnClickEvent onClickEvent = new MyOnClickEvent();
        binding.ivDismiss.setOnClickListener(onClickEvent);
        binding.ivWeChat.setOnClickListener(onClickEvent);
        binding.txtWeChat.setOnClickListener(onClickEvent);
        binding.ivWeChatCircle.setOnClickListener(onClickEvent);
        binding.txtWeChatCircle.setOnClickListener(onClickEvent);
        binding.ivQq.setOnClickListener(onClickEvent);
        binding.txtQq.setOnClickListener(onClickEvent);
        binding.ivQqZone.setOnClickListener(onClickEvent);
        binding.txtQqZone.setOnClickListener(onClickEvent);
        binding.ivWeibo.setOnClickListener(onClickEvent);
        binding.txtWeibo.setOnClickListener(onClickEvent);
        binding.ivSave.setOnClickListener(onClickEvent);
        binding.txtSave.setOnClickListener(onClickEvent);
        binding.ivDelete.setOnClickListener(onClickEvent);
        binding.txtDelete.setOnClickListener(onClickEvent);
    }

    private void setClickListener() {
    }

    private void setDismiss() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private void setAttributes() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // MATCH_PARENT in both directions lets the layout fill the screen. BOTTOM gravity matches
        // the bottom-sheet window animation.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(null);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
    }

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

    public interface OnShareListener {
        void share(String type);

        void save();
    }

    /**
     * Set by the caller; every branch that uses it checks for null first.
     */
    private OnShareListener onShareListener;

    /**
     * binding is created in onCreate, so call this only after the dialog has been created. The URL
     * is also kept in imageUrl.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        GlideUtil.loadImg(getContext(), imageUrl, binding.ivPic);
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }
}
