/*
 * Shows a bottom options sheet for a long-pressed chat message, offering copy, delete and, only
 * when LanguageUtil.isZh reports a Chinese locale, share. Each option, on either its icon or its
 * label, calls the matching OnClickOptionListener method and then closes the sheet. The back key
 * does not cancel the sheet, but a tap outside does. The window spans the full width at the
 * bottom, wraps its content height, has no background and uses the BottomDialog_Animation style.
 */
package com.calmevik.galaxy.ui.chat.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.databinding.DialogChatGptLongClickBinding;

public class DialogChatGptLongClick extends BottomSheetDialog {
    private DialogChatGptLongClickBinding binding;

    public DialogChatGptLongClick(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        binding = DialogChatGptLongClickBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setClickListener();
        setDismiss();
        setAttributes();
        initView();

    }
    private void initView() {
        // The share icon and label are hidden together, so in other locales onShare cannot be
        // triggered.
        if (LanguageUtil.isZh(getContext())) {
            binding.ivShare.setVisibility(View.VISIBLE);
            binding.txtShare.setVisibility(View.VISIBLE);
        } else {
            binding.ivShare.setVisibility(View.GONE);
            binding.txtShare.setVisibility(View.GONE);
        }
    }
    private void setClickListener() {
        MyOnClick onClick = new MyOnClick();
        binding.ivCopy.setOnClickListener(onClick);
        binding.txtCopy.setOnClickListener(onClick);
        binding.ivDelete.setOnClickListener(onClick);
        binding.txtDelete.setOnClickListener(onClick);
        binding.ivShare.setOnClickListener(onClick);
        binding.txtShare.setOnClickListener(onClick);
    }

    private void setDismiss() {
        setCancelable(false);//返回键是否可取消
        setCanceledOnTouchOutside(true);//点击外部是否消失
    }

    private void setAttributes() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();//获取对话框的属性布局
        lp.width = MATCH_PARENT;
        lp.height = WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        // A null background drawable lets the layout's own background and shape show.
        dialogWindow.setBackgroundDrawable(null);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    private OnClickOptionListener optionListener;

    public void setOptionListener(OnClickOptionListener optionListener) {
        this.optionListener = optionListener;
    }

    public class MyOnClick extends OnClickEvent {
        @Override
        public void singleClick(View view) {
            // Icon and label ids map to the same action. Dismissal happens even when no listener
            // is set.
            if (view.getId() == R.id.iv_copy || view.getId() == R.id.txt_copy) {
                if (optionListener != null) {
                    optionListener.onCopy();
                }
                dismissDialog();
            } else if (view.getId() == R.id.iv_delete || view.getId() == R.id.txt_delete) {
                if (optionListener != null) {
                    optionListener.onDelete();
                }
                dismissDialog();

            }else if (view.getId()==R.id.iv_share||view.getId()==R.id.txt_share){
                if (optionListener != null) {
                    optionListener.onShare();
                }
                dismissDialog();
            }
        }
    }

    /**
     * 显示Dialog
     */
    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    /**
     * 隐藏Dialog
     */
    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    public interface OnClickOptionListener {
        void onCopy();

        void onDelete();

        void onShare();
    }


}
