/*
 * Runs a phone-number login screen: it loads a list of regions with codes, preselects one from the
 * saved or system language, and lets the user pick another in a dialog. Tapping "get code" sends
 * the chosen code and the trimmed phone number to LoginViewModel.GetAuthCode, but only when the
 * agreement checkbox is ticked and the number passes AppUtil.isValidPhoneNumber. The view model's
 * result LiveData then drives navigation: 200 opens InputAuthCodeActivity with the region code and
 * phone, 100 is ignored, and anything else shows an error toast. The beans list and the def index
 * are shared by the observers, the dialog and the click handlers.
 */
package com.fenmelor.calmevik.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.UnCodeAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityLoginBinding;
import com.fenmelor.calmevik.network.result.UnCodeResult;
import com.fenmelor.calmevik.ui.webview.WebViewActivity;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {

    /**
     * Mirrors the agreement checkbox and blocks the code request while false, so unticking the box
     * blocks it again.
     */
    private boolean isAgree = false;
    private LoginViewModel viewModel;
    private ActivityLoginBinding binding;
    private UnCodeAdapter unCodeAdapter;
    /**
     * beans is replaced only by the country-code observer, which then calls updateUI, so whenever
     * beans is non-empty def already points into it.
     */
    private List<UnCodeResult.DataDTO> beans = new ArrayList<>();
    /**
     * Index into beans of the selected region, or -1 until updateUI picks a default.
     */
    private int def = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initView();
    }

    private void initData() {
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // 200 means the code request succeeded, and 100 is treated as a no-op state; any other
        // value is shown as a request error.
        viewModel.getmAuthCodeResult().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                switch (integer) {
                    case 200:
                        // Both checks must pass before beans.get(def) is read, so a 200 that
                        // arrives before any region list is loaded does nothing.
                        if (beans.size() != 0 && def != -1) {
                            Intent intent = new Intent(LoginActivity.this, InputAuthCodeActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("regionCode", beans.get(def).getCountryCode());
                            bundle.putString("phone", binding.etInputPhone.getText().toString().trim());
                            intent.putExtras(bundle);
                            startActivity(intent);
                            // Finishing removes this screen from the back stack, so back from the
                            // code-entry screen does not return here.
                            finish();
                        }
                        break;
                    case 100:
                        break;
                    default:
                        ToastUtils.show(LoginActivity.this, R.string.login_request_error);
                        break;
                }
            }
        });
        /*区号*/
        viewModel.getCountryCode();
        // Empty lists are ignored, so a failed reload keeps the previously shown regions.
        viewModel.getCountryCodeData().observe(this, new Observer<List<UnCodeResult.DataDTO>>() {
            @Override
            public void onChanged(List<UnCodeResult.DataDTO> dataDTOS) {
                if (dataDTOS.size() > 0) {
                    beans = dataDTOS;
                    updateUI();
                }
            }
        });

    }

    private void updateUI() {
        if (beans.size() == 0) {
            return;
        }
        // The adapter only exists once the picker dialog has been opened; this keeps an open list
        // in step with a refreshed one.
        if (unCodeAdapter != null) {
            unCodeAdapter.setBeans(beans);
        }
        // The default is chosen only once, so a later list refresh keeps the region the user
        // picked, provided the index is still in range.
        if (def == -1) {
            def = getDefUnCodeIndex(beans);
        }
        binding.tvUnCode.setText("+" + beans.get(def).getCountryCode());
    }

    /**
     * 获取默认区号
     */
    private int getDefUnCodeIndex(List<UnCodeResult.DataDTO> beans) {
        // Matches the language-derived code against each item's getCountryCode(); for a saved
        // language of "ja", "81" is looked for, and if it sits at index 3 the label becomes "+81".
        String defUnCode = getDefUnCode();
        for (int i = 0; i < beans.size(); i++) {
            if (defUnCode.equals(beans.get(i).getCountryCode())) {
                return i;
            }
        }
        // No match falls back to the first region in the list.
        return 0;
    }

    /**
     * 获取默认区号
     */
    private String getDefUnCode() {
        Locale locale = Locale.getDefault();
        // A language saved in preferences under "sava_language" wins over the system locale's
        // language, which is used only as the default.
        String language = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "sava_language", locale.getLanguage());
        String unCode;
        // Unknown languages fall through to the same code as "zh"; for example "fr" yields "86".
        switch (language) {
            case "zh":
                unCode = "86";
                break;
            case "ko":
                unCode = "82";
                break;
            case "ja":
                unCode = "81";
                break;
            case "en":
                unCode = "1";
                break;
            case "ru":
                unCode = "7";
                break;
            case "pt":
                unCode = "351";
                break;
            default:
                unCode = "86";
                break;
        }
        return unCode;
    }

    private void initView() {
        //设置勾选隐私政策文本
        TextView tvReadText = binding.tvReadText;

        String readAgreeText = getString(R.string.login_read_agree);
        String agreementText = getString(R.string.login_agreement);
        String andText = getString(R.string.login_and);
        String privacyPolicyText = getString(R.string.login_privacy_policy);

        // Span offsets are cumulative lengths; with lengths 10, 6, 3 and 8 the agreement span
        // covers [10,16) and the privacy span [19,27).
        SpannableStringBuilder builder = new SpannableStringBuilder(readAgreeText + agreementText + andText + privacyPolicyText);
        builder.setSpan(new TextAgreementClick(), readAgreeText.length(), readAgreeText.length() + agreementText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new TextPrivacyClick(), readAgreeText.length() + agreementText.length() + andText.length(), readAgreeText.length() + agreementText.length() + andText.length() + privacyPolicyText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // ClickableSpan only receives taps when the TextView has LinkMovementMethod set.
        tvReadText.setMovementMethod(LinkMovementMethod.getInstance());
        tvReadText.setText(builder);
        binding.llUnCode.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                //展示弹窗
                showUnCodeSelect();
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //获取验证码
        binding.tvGetAuthCode.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Checks run in order (agreement, phone format, region list loaded), and each
                // failure stops the request.
                if (isAgree) {
                    if (AppUtil.isValidPhoneNumber(binding.etInputPhone.getText().toString().trim())) {
                        //有效手机号
                        if (beans.size() == 0) {
                            return;
                        }
                        viewModel.GetAuthCode(beans.get(def).getCountryCode(), binding.etInputPhone.getText().toString().trim());
                    } else {
                        //无效手机号
                        ToastUtils.show(getString(R.string.phone_error));
                    }
                } else {
                    ToastUtils.show(LoginActivity.this, R.string.login_please_read);
                }
            }
        });
        binding.checkboxAgreeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAgree = isChecked;
            }
        });
    }

    private void showUnCodeSelect() {
        // The dialog is shown before the data check, so with no regions loaded it opens empty
        // while a reload is started.
        View view = View.inflate(this, R.layout.dialog_uncode_select, null);
        CommonDialog dialog = new CommonDialog(this, view);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();

        if (beans.size() == 0) {
            viewModel.getCountryCode();
            return;
        }

        RecyclerView recy = view.findViewById(R.id.recy);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recy.setLayoutManager(manager);
        // Each opening builds a fresh adapter over the current beans list; updateUI later pushes
        // reloaded lists into this one.
        unCodeAdapter = new UnCodeAdapter(beans, R.layout.item_uncode_select);
        recy.setAdapter(unCodeAdapter);
        unCodeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (beans.size() == 0) {
                    return;
                }
                // The dialog choice overrides the language-based default, and because def is no
                // longer -1, updateUI will not reset it.
                binding.tvUnCode.setText("+" + beans.get(position).getCountryCode());
                def = position;
                dialog.dismissDialog();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * 跳到用户协议
     */
    private class TextAgreementClick extends ClickableSpan {
        /**
         * Draws the link text in the app's link color without the default underline.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.purple_149cff));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Opens the user agreement in WebViewActivity; the URL is a fixed prefix plus
            // R.string.language_code and ".html", so each app language loads its own page.
            Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("URL", "https://app.vendor.example/userAgreement_" + getString(R.string.language_code) + ".html");
            bundle.putString("title", getString(R.string.web_user_agreement));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * 跳到隐私协议
     */
    private class TextPrivacyClick extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.purple_149cff));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Same as the agreement link but for the privacy page, with its own URL prefix and
            // title string.
            Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("URL", "https://app.vendor.example/privacy_" + getString(R.string.language_code) + ".html");
            bundle.putString("title", getString(R.string.web_privacy_policy));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
