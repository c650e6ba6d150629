/*
 * A bottom sheet shows two bracketed legal document titles as tappable links, plus an agree
 * button. onCreateView builds one spannable string with a colour span and a clickable span over
 * each title. Each clickable span carries a tag and calls back into onClick, which opens
 * WebViewActivity on the matching language-specific page. The agree button notifies the optional
 * listener set through setOnAgreeListener and then closes the sheet.
 */
package com.fenmelor.calmevik.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.webview.WebViewActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.widget.span.MyClickableSpan;

public class AgreeBottomSheetDialog extends BottomSheetDialogFragment implements MyClickableSpan.OnClick {
    public interface OnAgreeListener {
        void onAgree();
    }
    /**
     * Optional; when null, tapping agree only dismisses the sheet.
     */
    private OnAgreeListener agreeListener;
    private String agreement;
    public void setOnAgreeListener(OnAgreeListener listener) {
        this.agreeListener = listener;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, for the bottom sheet theme to
        // take effect.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheet);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_agree_bottom_sheet, container, false);
        TextView tvTerms = inflate.findViewById(R.id.tvTerms);
        TextView tvAgree = inflate.findViewById(R.id.tvAgree);
        String l_home_14 = "《" + getString(R.string.l_home_14) + "》";
        String l_home_16 = "《" + getString(R.string.l_home_16) + "》";
        // The two titles are joined by exactly two spaces; the span offsets below add 2 to skip
        // them.
        agreement = l_home_14 + "  " + l_home_16;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(agreement);
        ForegroundColorSpan agreementForegroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(requireContext(), 2131100888));
        ForegroundColorSpan privacyPolicyForegroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(requireContext(), 2131100888));
        spannableStringBuilder.setSpan(agreementForegroundColorSpan, 0, l_home_14.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The second span runs from the end of the first title plus the two spaces to the end of
        // the text; for a first title of length 7 it covers offsets 9 to 9 plus the second title's
        // length.
        spannableStringBuilder.setSpan(privacyPolicyForegroundColorSpan, l_home_14.length() + 2, l_home_14.length() + 2 + l_home_16.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // These tag strings must match the case labels in onClick, or a tap does nothing.
        MyClickableSpan agreementClickableSpan = new MyClickableSpan("agreement", this);
        MyClickableSpan privacyPolicyClickableSpan = new MyClickableSpan("privacy_policy", this);
        spannableStringBuilder.setSpan(agreementClickableSpan, 0, l_home_14.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privacyPolicyClickableSpan, l_home_14.length() + 2, l_home_14.length() + 2 + l_home_16.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the clickable spans receive no touches; the transparent
        // highlight hides the pressed-link background.
        tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
        tvTerms.setText(spannableStringBuilder);
        tvTerms.setHighlightColor(requireContext().getColor(android.R.color.transparent));
        tvAgree.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (agreeListener != null) {
                    agreeListener.onAgree();
                }
                // Dismisses whether or not a listener is set, and only after it has been notified.
                AgreeBottomSheetDialog.this.dismiss();
            }
        });

        return inflate;
    }

    /**
     * Reused across taps; each case replaces both intent and bundle before starting the activity.
     */
    Intent intent;

    Bundle bundle;

    @Override
    public void onClick(String tag) {
        switch (tag) {
            case "agreement":
                intent = new Intent(requireActivity(), WebViewActivity.class);
                bundle = new Bundle();
                String prefixUrl = "https://app.vendor.example/userAgreement";
                String languageCode = getString(R.string.language_code);
                String urlSuffix = "_%s.html";
                // The language_code string resource picks the page, so a code of en gives a path
                // ending in _en.html.
                String Url = prefixUrl + String.format(urlSuffix, languageCode);
                // WebViewActivity receives the page address under URL and a string resource under
                // title.
                bundle.putString("URL", Url);
                String text = getString(R.string.m_about_5);
                bundle.putString("title", text);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case "privacy_policy":
                intent = new Intent(requireActivity(), WebViewActivity.class);
                bundle = new Bundle();
                String prefixUrl1 = "https://app.vendor.example/privacy";
                String languageCode1 = getString(R.string.language_code);
                String urlSuffix1 = "_%s.html";
                String Url1 = prefixUrl1 + String.format(urlSuffix1, languageCode1);
                bundle.putString("URL", Url1);
                String text1 = getString(R.string.m_about_6);
                bundle.putString("title", text1);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

}
