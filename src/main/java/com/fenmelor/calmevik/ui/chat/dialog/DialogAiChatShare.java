/*
 * Presents a bottom sheet of share targets plus save and delete actions, and turns each tap into a
 * call on an OnShareListener. Every target has an icon view and a label view. Both feed one shared
 * click handler, which maps the view id either to a share-type constant passed to share() or to
 * save() or delete(). The listener can be set at any time before a tap, and with no listener set,
 * taps still close the sheet where the handler calls dismiss.
 */
package com.fenmelor.calmevik.ui.chat.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogAiChatShareBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;

public class DialogAiChatShare extends BottomSheetDialog {
    DialogAiChatShareBinding binding;
    private OnShareListener onShareListener;
    /**
     * Share-type values passed to OnShareListener.share. Receivers should compare against these
     * constants rather than against literals.
     */
    public static final String WE_CHAT = "WE_CHAT";
    public static final String WE_CHAT_CIRCLE = "WE_CHAT_CIRCLE";
    public static final String QQ = "QQ";
    public static final String QQ_ZONE = "QQ_ZONE";
    public static final String WEI_BO = "WEI_BO";

    public DialogAiChatShare(Context context) {
        // Uses the BottomSheetDialog style from the app resources instead of the default theme.
        super(context, R.style.BottomSheetDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // Inflated in onCreate, which runs on the first show. Anything that touches binding
        // therefore has to run after that point.
        binding = DialogAiChatShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setClickListener();
        setDismiss();
        setAttributes();
        initView();
    }

    private void initView() {
        setOnClick();
    }

    /**
     * One handler instance serves all fifteen views. Each iv_/txt_ pair resolves to the same
     * action in the switch.
     */
    private void setOnClick() {
        MyOnClickEvent myOnClickEvent = new MyOnClickEvent();
        binding.ivDismiss.setOnClickListener(myOnClickEvent);
        binding.ivWeChat.setOnClickListener(myOnClickEvent);
        binding.txtWeChat.setOnClickListener(myOnClickEvent);
        binding.ivWeChatCircle.setOnClickListener(myOnClickEvent);
        binding.txtWeChatCircle.setOnClickListener(myOnClickEvent);
        binding.ivQq.setOnClickListener(myOnClickEvent);
        binding.txtQq.setOnClickListener(myOnClickEvent);
        binding.ivQqZone.setOnClickListener(myOnClickEvent);
        binding.txtQqZone.setOnClickListener(myOnClickEvent);
        binding.ivWeibo.setOnClickListener(myOnClickEvent);
        binding.txtWeibo.setOnClickListener(myOnClickEvent);
        binding.ivSave.setOnClickListener(myOnClickEvent);
        binding.txtSave.setOnClickListener(myOnClickEvent);
        binding.ivDelete.setOnClickListener(myOnClickEvent);
        binding.txtDelete.setOnClickListener(myOnClickEvent);
    }

    private void setDismiss() {
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }

    private void setAttributes() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        // A null background lets the layout's own background show. The window animation comes from
        // the shared BottomDialog_Animation style.
        dialogWindow.setBackgroundDrawable(null);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    public void showDialog() {
        if (!isShowing()) {
            this.show();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            this.dismiss();
        }
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    private void setClickListener() {

    }

    /**
     * Dispatches by view id. delete and save call the listener and then close the sheet, and the
     * share cases pass the matching constant. The close icon goes through the guarded
     * dismissDialog. Ids not listed fall through the switch and do nothing.
     */
    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_delete:
                case R.id.txt_delete: {
                    // A null listener skips the callback, but the sheet is still dismissed.
                    if (onShareListener != null) {
                        onShareListener.delete();
                    }
                    dismiss();
                    break;
                }
                case R.id.iv_save:
                case R.id.txt_save: {
                    if (onShareListener != null) {
                        onShareListener.save();
                    }
                    dismiss();
                    break;
                }
                case R.id.iv_weibo:
                case R.id.txt_weibo: {
                    if (onShareListener != null) {
                        onShareListener.share(WEI_BO);
                    }
                    break;
                }
                case R.id.iv_qq_zone:
                case R.id.txt_qq_zone: {
                    if (onShareListener != null) {
                        onShareListener.share(QQ_ZONE);
                    }
                    dismiss();
                    break;
                }
                case R.id.iv_qq:
                case R.id.txt_qq: {
                    if (onShareListener != null) {
                        onShareListener.share(QQ);
                    }
                    dismiss();
                    break;
                }
                case R.id.iv_we_chat_circle:
                case R.id.txt_we_chat_circle: {
                    if (onShareListener != null) {
                        onShareListener.share(WE_CHAT_CIRCLE);
                    }
                    dismiss();
                    break;
                }
                case R.id.iv_we_chat:
                case R.id.txt_we_chat: {
                    if (onShareListener != null) {
                        onShareListener.share(WE_CHAT);
                    }
                    dismiss();
                    break;
                }
                // Uses dismissDialog, which does nothing if the sheet is not showing.
                case R.id.iv_dismiss: {
                    dismissDialog();
                    break;
                }
            }
        }
    }

    /**
     * share receives one of the five constants declared above. save and delete carry no arguments,
     * and the sheet closes after each of them.
     */
    public interface OnShareListener {
        void share(String shareType);
        void save();

        void delete();
    }
}
