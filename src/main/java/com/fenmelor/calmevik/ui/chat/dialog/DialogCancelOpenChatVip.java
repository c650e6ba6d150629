/*
 * Shows a centered confirmation with cancel and continue buttons. Each button reports to an
 * OnConfirmOrCancelListener and then closes the dialog. setVipPerDayPrice writes a per-day price
 * and a countdown into the tip text. It reads binding, so it only works after onCreate, meaning
 * after the first show.
 */
package com.fenmelor.calmevik.ui.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogCancelOpenChatVipBinding;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;

public class DialogCancelOpenChatVip extends Dialog {
    private DialogCancelOpenChatVipBinding binding;
    OnConfirmOrCancelListener onConfirmListener;

    public DialogCancelOpenChatVip(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    private void init() {
        binding = DialogCancelOpenChatVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setClickListener();
        setDismiss();
        setAttributes();
        initView();
    }

    private void setClickListener() {
        binding.btnCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The callback runs before the dismiss, so the listener sees the dialog still
                // showing. With a null listener the button just closes the dialog.
                if (onConfirmListener != null) {
                    onConfirmListener.onCancel();
                }
                dismissDialog();
            }
        });
        binding.btnContinue.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
                dismissDialog();
            }
        });
    }

    private void setDismiss() {
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }

    private void setAttributes() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Sized to its content and centered. The bottom-dialog animation style is still applied.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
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

    public void setOnConfirmListener(OnConfirmOrCancelListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    private void initView() {

    }

    public void setVipPerDayPrice(String mPrice,String time) {
        // For a price of "9.9" and a time of "10:00", the first line ends with the price followed
        // by "元/天", and the countdown label and "10:00" go on a second line. Both arguments are
        // concatenated as given.
        String timeStr = "\n倒计时"+time;
        String str = "优惠力度低至"+mPrice+"元/天"+timeStr;
        SpannableString spannableString = new SpannableString(str);
        binding.txtPayTip.setText(spannableString);
    }
}
