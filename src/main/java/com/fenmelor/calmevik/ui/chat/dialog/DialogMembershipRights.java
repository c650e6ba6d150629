/*
 * Shows a full-width bottom dialog with a description, a confirm button and an agreement line
 * whose two bracketed titles are colored, tappable links. Each link sends a key to onClick, which
 * opens WebViewActivity with a page address built from the language_code resource and a title.
 * setDescription fills the text and enables or dims the confirm button. Confirming closes the
 * dialog and then notifies the OnConfirmListener.
 */
package com.fenmelor.calmevik.ui.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogMembershipRightsDialogBinding;
import com.fenmelor.calmevik.ui.webview.WebViewActivity;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmListener;
import com.calmevik.common.widget.span.MyClickableSpan;

public class DialogMembershipRights extends Dialog implements MyClickableSpan.OnClick {
    DialogMembershipRightsDialogBinding binding;
    /**
     * Rebuilt on every link tap. Nothing reads them between taps.
     */
    Intent intent;
    Bundle bundle;
    OnConfirmListener onConfirmListener;

    public DialogMembershipRights(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    private void init() {
        binding = DialogMembershipRightsDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setClickListener();
        setDismiss();
        setAttributes();
        initView();
    }

    private void initView() {
        initSpan();
    }

    private void initSpan() {
        // Span ranges come from prefix lengths. The first title covers indexes 5 to 11: five
        // leading characters, then six including the brackets. The second covers 12 to 18, after
        // the one-character joiner. Changing the wording means changing these prefixes too.
        SpannableString spannableString = new SpannableString("查看完整的《用户协议》及《隐私政策》");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FAC284"));
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#FAC284"));
        spannableString.setSpan(foregroundColorSpan, 5, "查看完整的《用户协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan1, "查看完整的《用户协议》及".length(), "查看完整的《用户协议》及《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The keys are what the span hands back to onClick. They have to match the case labels
        // there exactly.
        MyClickableSpan userSpan = new MyClickableSpan("service_agreement", this);
        MyClickableSpan privacySpan = new MyClickableSpan("privacy_policy", this);
        spannableString.setSpan(userSpan, 5, "查看完整的《用户协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacySpan, "查看完整的《用户协议》及".length(), "查看完整的《用户协议》及《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight stops a tapped link from being painted with the selection color.
        // LinkMovementMethod is what lets ClickableSpans receive taps.
        binding.txtAgreement.setHighlightColor(binding.txtAgreement.getContext().getResources().getColor(android.R.color.transparent));
        binding.txtAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.txtAgreement.setText(spannableString);
    }

    private void setClickListener() {
        MyOnClickEvent onClickEvent = new MyOnClickEvent();
        binding.btnConfirm.setOnClickListener(onClickEvent);
        binding.ivClose.setOnClickListener(onClickEvent);
    }

    @Override
    public void onClick(String key) {
        // The two cases differ only in the page name and the title resource. Any other key does
        // nothing.
        switch (key) {
            case "service_agreement": {
                intent = new Intent(getContext(), WebViewActivity.class);
                bundle = new Bundle();
                // The address ends with the current language_code string resource, so each locale
                // opens its own page.
                String userAgreementUrl = "https://app.vendor.example/userAgreement_" + this.getContext().getString(R.string.language_code) + ".html";
                // The extras are keyed "URL" and "title".
                bundle.putString("URL", userAgreementUrl);
                bundle.putString("title", this.getContext().getString(R.string.web_user_agreement));
                intent.putExtras(bundle);
                this.getContext().startActivity(intent);
                break;
            }
            case "privacy_policy": {
                intent = new Intent(getContext(), WebViewActivity.class);
                bundle = new Bundle();
                String privacyUrl = "https://app.vendor.example/privacy_" + this.getContext().getString(R.string.language_code) + ".html";
                bundle.putString("URL", privacyUrl);
                bundle.putString("title", this.getContext().getString(R.string.web_privacy_policy));
                intent.putExtras(bundle);
                this.getContext().startActivity(intent);
                break;
            }
        }
    }

    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            // Close only dismisses. Confirm dismisses first and then calls the listener, so the
            // listener runs after the dialog has closed. Other ids are ignored.
            switch (v.getId()) {
                case R.id.iv_close: {
                    dismissDialog();
                    break;
                }
                case R.id.btn_confirm: {
                    dismissDialog();
                    if (onConfirmListener != null) {
                        onConfirmListener.onConfirm();
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    /**
     * Reads binding, so it must be called after onCreate. For example, isChatVip false sets the
     * confirm button to 0.5 alpha and not clickable, and true restores 1.0 alpha and clickable.
     */
    public void setDescription(String description, boolean isChatVip) {
        binding.txtContent.setText(description);
        if (!isChatVip) {
            binding.btnConfirm.setClickable(false);
            binding.btnConfirm.setAlpha(0.5f);
        }else {
            binding.btnConfirm.setClickable(true);
            binding.btnConfirm.setAlpha(1f);
        }
    }

    private void setDismiss() {
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }


    private void setAttributes() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width and anchored to the bottom, with its height taken from the content. A null
        // background lets the layout's own background show.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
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

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }
}
