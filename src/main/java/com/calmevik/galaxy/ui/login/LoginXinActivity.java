/*
 * Runs a login screen where the user signs in either with a phone number and a one-time code or
 * with an email and a code, after ticking an agreement checkbox drawn as an image inside a
 * spannable text. Taps reach MyOnClickEvent, which calls the view-model to load country codes,
 * request codes or log in. Results come back as LiveData integers through the observers set in
 * observe(): 100 is a neutral value, 200 is success, and other values are errors. A 200 from a
 * code request starts a one-second countdown in MyHandler, and the countdown label doubles as the
 * gate against repeat requests. The login button's selected state is recomputed on every input,
 * mode or agreement change, and login() branches on it.
 */
package com.calmevik.galaxy.ui.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.MyTextWatcher;
import com.calmevik.common.base.OnClickLongTimeEvent;
import com.calmevik.common.base.SoftKeyBoardListener;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.NetworkUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.span.MyClickableSpan;
import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.MainActivity;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.base.BaseActivity;
import com.calmevik.galaxy.databinding.ActivityLoginXinBinding;
import com.calmevik.galaxy.network.result.UnCodeResult;
import com.calmevik.galaxy.ui.login.popup.LoginPopupWindow;
import com.calmevik.galaxy.ui.webview.WebViewActivity;
import com.socks.library.KLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Serves three roles: click target for the agreement text spans, item listener for the
 * country-code popup list, and receiver of soft-keyboard show/hide events.
 */
public class LoginXinActivity extends BaseActivity implements MyClickableSpan.OnClick, OnItemClickListener, SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
    private ActivityLoginXinBinding binding;
    private LoginXinViewModel viewModel;
    /**
     * Country codes from the view-model. Empty until the first non-empty result arrives, so every
     * path that indexes it with def checks its size first.
     */
    private List<UnCodeResult.DataDTO> beans = new ArrayList<>();
    private LoginPopupWindow loginPopupWindow;
    /**
     * Set when the country code is tapped before the list has loaded, so updateUI opens the popup
     * once the list arrives.
     */
    private boolean showPopup = false;
    /**
     * Index into beans of the chosen country code. It is -1 until updateUI picks the locale
     * default, and afterwards it is set by popup item clicks.
     */
    private int def = -1;
    /**
     * Message codes for MyHandler. The phone and email countdowns are separate messages, so they
     * can run at the same time.
     */
    public static final int UPDATE_PHONE_TIME = 1;
    public static final int UPDATE_EMAIL_TIME = 2;
    private MyHandler myHandler; //刷新计时器
    /**
     * Index of the list item whose selected flag is currently set, used to clear that flag when
     * another item is picked. It is -1 when no item is flagged.
     */
    int lastPosition = -1;
    public int emailTime = 0; //邮箱验证码倒计时 单位/s
    public int phoneTime = 0; //手机验证码倒计时 单位/s
    /**
     * Copied into phoneTime or emailTime on a 200 result, so the label first reads "60s".
     */
    public int maxTime = 60; //初始验证码获取时间 单位/s
    Bitmap unAgreementBitmap; //未勾选协议图标
    Bitmap agreementBitmap; //已勾选协议图标
    /**
     * Image spans placed over character index 1 of the agreement text to draw the checkbox.
     */
    ImageSpan unAgreementSpan;
    ImageSpan agreementSpan;
    SoftKeyBoardListener softKeyBoardListener; // 软键盘管理类
    Bundle bundle;
    Intent intent;
    TextView tv_read_text;
    /**
     * Kept as a field so initAgreement can put a new checkbox image on the same text and show it
     * again.
     */
    SpannableStringBuilder spannableString;
    /**
     * True while the soft keyboard is visible, set by keyBoardShow/keyBoardHide. It makes
     * showLoginPopupWindow hide the keyboard and wait first.
     */
    private boolean isPopup;
    String agreement;
    @Override
    protected boolean userTransparentImmersionBar() {
        return false;
    }

    @Override
    protected void initImmersionBar() {
        // Transparent status bar with light icons (dark font off) and a black navigation bar.
        ImmersionBar.with(this)
                .statusBarColorInt(Color.TRANSPARENT)
                .navigationBarColorInt(Color.BLACK)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initView needs the binding and view-model and creates myHandler, and the
        // observers registered in initData use myHandler when a 200 arrives.
        initBinding();
        setContentView(binding.getRoot());
        initView();
        initData();
        initEditTextListener();
    }


    /**
     * All four inputs share one rule: non-empty text becomes bold and larger, and every change
     * re-evaluates whether login is ready.
     */
    private void initEditTextListener() {
        binding.etInputPhoneAuthCode.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed, so input made only of spaces counts as empty and keeps the plain style.
                final String input = s.toString().trim();
                setTextStyle(input.length(), binding.etInputPhoneAuthCode);
            }
        });

        binding.etInputEmailAuthCode.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                final String input = s.toString().trim();
                setTextStyle(input.length(), binding.etInputEmailAuthCode);
            }
        });

        binding.etInputEmail.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String input = s.toString().trim();
                setTextStyle(input.length(), binding.etInputEmail);
            }
        });

        binding.etInputPhone.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String input = s.toString().trim();
                setTextStyle(input.length(), binding.etInputPhone);
            }
        });
    }

    /**
     * The button's selected state is the "ready" flag read by login(). It is true only when the
     * active mode's address and code are both non-empty and the agreement is ticked.
     */
    private void updateBtnLoginSelected() {

        // switchSelected is true in email mode (set by initLoginEmail) and false in phone mode.
        if (Boolean.TRUE.equals(viewModel.switchSelected.get())) { //邮箱登录
            String inputEmail = binding.etInputEmail.getText().toString().trim();
            String inputEmailAuthCode = binding.etInputEmailAuthCode.getText().toString().trim();
            if (TextUtils.isEmpty(inputEmail)) {
                binding.btnLogin.setSelected(false);
                return;
            }
            if (TextUtils.isEmpty(inputEmailAuthCode)) {
                binding.btnLogin.setSelected(false);
                return;
            }
            if (Boolean.FALSE.equals(viewModel.ivAgreement.get())) {
                binding.btnLogin.setSelected(false);
                return;
            }
            binding.btnLogin.setSelected(true);

        } else {
            // Phone branch: same three checks against the phone fields.
            String inputPhone = binding.etInputPhone.getText().toString().trim();
            String inputPhoneAuthCode = binding.etInputPhoneAuthCode.getText().toString().trim();
            if (TextUtils.isEmpty(inputPhone)) {
                binding.btnLogin.setSelected(false);
                return;
            }
            if (TextUtils.isEmpty(inputPhoneAuthCode)) {
                binding.btnLogin.setSelected(false);
                return;
            }
            if (Boolean.FALSE.equals(viewModel.ivAgreement.get())) {
                binding.btnLogin.setSelected(false);
                return;
            }
            binding.btnLogin.setSelected(true);
        }
    }

    /**
     * Example: typing the first character gives length 1, so the text becomes fake-bold at 18 sp.
     * Clearing the field gives length 0, so it returns to 16 sp regular. Both paths then refresh
     * the login button.
     */
    private void setTextStyle(int length, EditText editText) {
        if (length == 0) {
            editText.getPaint().setFakeBoldText(false);
            editText.setTextSize(16);
        } else {
            editText.getPaint().setFakeBoldText(true);
            editText.setTextSize(18);
        }
        updateBtnLoginSelected();
    }

    private void initData() {
        // Observers are registered before the country-code request, so its result reaches the list
        // observer.
        observe();
        viewModel.getCountryCode();
    }

    private void observe() {
        viewModel.getCountryCodeData().observe(this, dataDTOS -> {
            // Empty results are ignored, so beans keeps earlier data and def is not recomputed.
            if (dataDTOS.size() > 0) {
                beans = dataDTOS;
                updateUI();
            }
        });
        viewModel.getAuthCodeResult().observe(this, result -> {
            // 100 is the value seeded in initBinding. The first delivery after observe() therefore
            // does nothing.
            switch (result) {
                case 100:
                    break;
                case 200:
                    // The label becomes "60s", which no longer equals the get-code text, so
                    // getPhoneAuthCode ignores taps until the countdown restores it.
                    phoneTime = maxTime;
                    viewModel.txtPhoneAuthCode.set(phoneTime + "s");
                    binding.txtGetPhoneAuthCode.setSelected(true);
                    // First tick after one second. MyHandler schedules each later tick itself.
                    myHandler.sendEmptyMessageDelayed(UPDATE_PHONE_TIME, 1000); //开始计时

                    break;
                default:
                    ToastUtils.show(LoginXinActivity.this, R.string.login_request_error);
                    break;
            }
        });
        viewModel.getEmailAuthCodeResult().observe(this, result -> {
            switch (result) {
                case 100:
                    break;
                case 200:
                    emailTime = maxTime;
                    viewModel.txtEmailAuthCode.set(emailTime + "s");
                    binding.txtGetEmailAuthCode.setSelected(true);
                    myHandler.sendEmptyMessageDelayed(UPDATE_EMAIL_TIME, 1000); //开始计时
                    break;
                default:
                    ToastUtils.show(LoginXinActivity.this, R.string.login_request_error);
                    break;
            }
        });

        viewModel.getInputAuthCodeResult().observe(this, result -> {
            switch (result) {
                case 100:
                    break;

                case 200:
                    ToastUtils.show(getString(R.string.login_login_success));
                    // The keyboard is hidden before leaving, and finish() takes the login screen
                    // off the back stack.
                    AppUtil.hideKeyboard(binding.getRoot());
                    startActivity(new Intent(LoginXinActivity.this, MainActivity.class));
                    finish();
                    break;
                default:
                    ToastUtils.show(getString(R.string.login_unsuccess_request));
                    break;
            }
        });



    }

    /**
     * The default index is resolved only while def is -1, so a later reload keeps the user's
     * chosen index.
     */
    private void updateUI() {
        if (beans.size() == 0) {
            return;
        }
        if (def == -1) {
            def = getDefUnCodeIndex(beans);
        }
        // Example: with device language "ja" the default code is "81". If beans holds that code at
        // index 5, def becomes 5 and the label reads "+81".
        binding.tvUnCode.setText("+" + beans.get(def).getCountryCode());
        KLog.d("showPopup = " + showPopup);
       // Opens, once, the popup that showPopup deferred because the list had not loaded.
       if (showPopup){
           showPopup = false;
           showLoginPopupWindow(binding.tvUnCode);
       }
    }



    /**
     * 默认的区号索引
     *
     * @return index
     */
    private int getDefUnCodeIndex(List<UnCodeResult.DataDTO> data) {
        // First entry whose code string matches wins; it is flagged selected and recorded in
        // lastPosition so the popup highlights it. With no match the result is 0, nothing is
        // flagged, and lastPosition stays -1.
        String country_code = getDefUnCode();
        for (int i = 0; i < data.size(); i++) {
            UnCodeResult.DataDTO dataDTO = data.get(i);
            if (country_code.equals(dataDTO.getCountryCode())) {
                dataDTO.setSelected(true);
                lastPosition = i;
                return i;
            }
        }
        return 0;
    }

    /**
     * 跟据本地配置 选择区号
     *
     * @return 区号
     */
    private String getDefUnCode() {
        // Only the language part of the default locale is read, never the region. So every English
        // locale maps to "1", and any unlisted language keeps "86".
        String country_code = "86";
        switch (Locale.getDefault().getLanguage()) {
            case "en":
                country_code = "1";
                break;
            case "ja":
                country_code = "81";
                break;
            case "ko":
                country_code = "82";
                break;
            case "ru":
                country_code = "7";
                break;
            case "pt":
                country_code = "351";//葡萄牙
                break;
            default:
                break;
        }
        return country_code;
    }

    /**
     * True only for language "zh" from the resource configuration, with default-locale country
     * "CN", and either no script or script "Hans". Examples: zh_CN gives true, zh-Hant-CN gives
     * false, zh_TW gives false.
     */
    public boolean isZh() {
        Locale locale = getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        String country = Locale.getDefault().getCountry();
        if (language.endsWith("zh") && "CN".equals(country)) {
            if (!TextUtils.isEmpty(locale.getScript()))
                return TextUtils.equals(locale.getScript(), "Hans");
            else
                return true;
        }
        return false;
    }


    private void initBinding() {
        binding = ActivityLoginXinBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);
        viewModel = new ViewModelProvider(this).get(LoginXinViewModel.class);
        // The same binding is also handed to the inherited mBinding field.
        mBinding = binding;
        binding.setVariable(BR.vm, viewModel);
        binding.setVariable(BR.onClick, new MyOnClickEvent());
        viewModel.isRequestLogin.set(true);
        viewModel.isRequestEmailLogin.set(true);

        // A view-model scoped to this activity can outlive it across configuration changes.
        // Seeding 100 before the observers attach means they first see the neutral value, not a
        // stale success.
        viewModel.getAuthCodeResult().setValue(100);
        viewModel.getEmailAuthCodeResult().setValue(100);
        viewModel.getInputAuthCodeResult().setValue(100);
    }

    private void initView() {

        // Phone login is the initial mode.
        initLoginPhoneUi();

        // Both bitmaps must be decoded before initSpan, which builds the unticked span from
        // unAgreementBitmap.
        unAgreementBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_login_agreement_white_un_selected);
        agreementBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_login_agreement_white_selected);
        initSpan();
        // In simplified-Chinese locales the mode switch is hidden, leaving phone login only.
        if (isZh()) {
            viewModel.switchModeVisibility.set(View.GONE);
        } else {
            viewModel.switchModeVisibility.set(View.VISIBLE);
        }
        myHandler = new MyHandler(new WeakReference<>(this));
        // These get-code labels are the idle value that getEmailAuthCode and getPhoneAuthCode
        // compare against before sending a request.
        viewModel.txtEmailAuthCode.set(getString(R.string.get_auth_code));
        viewModel.txtPhoneAuthCode.set(getString(R.string.get_auth_code));
        viewModel.ivAgreement.set(false);


        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(this);

    }

    private void initSpan() {
        // The agreement text joins five strings: prefix, read-and-agree, agreement name, "and",
        // privacy name. Span offsets are sums of their lengths. Example: lengths 3, 5, 6, 1, 6
        // give the first link over [14, 20) and the second over [21, 27).
        tv_read_text = binding.tvReadText;
        String span_three = getString(R.string.span_three);
        String login_read_agree = getString(R.string.login_read_agree);
        String login_agreement = getString(R.string.login_agreement);
        String login_and = getString(R.string.login_and);
        String login_privacy_policy = getString(R.string.login_privacy_policy);
        agreement = span_three + login_read_agree + login_agreement + login_and + login_privacy_policy;
        agreement = agreement.trim();
        spannableString = new SpannableStringBuilder(agreement);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#2BA9F6"));
        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(Color.parseColor("#2BA9F6"));

        unAgreementSpan = new ImageSpan(this, unAgreementBitmap);
        // Character index 1, inside the prefix, is drawn as the unticked checkbox image.
        spannableString.setSpan(unAgreementSpan, 1, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan1, span_three.length() + login_read_agree.length(), span_three.length() + login_read_agree.length() + login_agreement.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(foregroundColorSpan3, span_three.length() + login_read_agree.length() + login_agreement.length() + login_and.length()
                , agreement.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //设置点击
        MyClickableSpan weChatSpan = new MyClickableSpan("service_agreement", this);
        MyClickableSpan weChatSpan2 = new MyClickableSpan("privacy_policy", this);
        MyClickableSpan weChatSpan3 = new MyClickableSpan("agreement", this);

        spannableString.setSpan(weChatSpan, span_three.length() + login_read_agree.length(), span_three.length() + login_read_agree.length() + login_agreement.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(weChatSpan2, span_three.length() + login_read_agree.length() + login_agreement.length() + login_and.length()
                , agreement.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The whole prefix, which holds the checkbox image, is clickable under key "agreement" and
        // toggles the tick.
        spannableString.setSpan(weChatSpan3, 0, span_three.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what makes clickable spans respond to taps. A transparent
        // highlight stops the pressed link from being tinted.
        tv_read_text.setMovementMethod(LinkMovementMethod.getInstance());
        tv_read_text.setText(spannableString);
        tv_read_text.setHighlightColor(tv_read_text.getContext().getResources().getColor(android.R.color.transparent));
    }

    @Override
    public void onClick(String key) {
        switch (key) {
            case "service_agreement":
                intent = new Intent(this, WebViewActivity.class);
                bundle = new Bundle();
                // Page address and title are passed as extras under the keys "URL" and "title".
                bundle.putString("URL", "http://203.0.113.10/UserAgreement.html");
                bundle.putString("title", getString(R.string.web_user_agreement));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case "privacy_policy":
                intent = new Intent(this, WebViewActivity.class);
                bundle = new Bundle();
                bundle.putString("URL", "http://203.0.113.10/PrivacyPolicy.html");
                bundle.putString("title", getString(R.string.web_privacy_policy));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case "agreement":
                initAgreement();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        // def is later used to index beans, so the clicked position is also treated as an index
        // into that list.
        UnCodeResult.DataDTO dataDTO = (UnCodeResult.DataDTO) adapter.getData().get(position);
        def = position;
        // Tapping the already selected item changes no flags; it only refreshes the list and
        // closes the popup.
        if (lastPosition != position) {
            binding.tvUnCode.setText("+" + dataDTO.getCountryCode());
            dataDTO.setSelected(true);
            if (lastPosition != -1) {
                ((UnCodeResult.DataDTO) adapter.getData().get(lastPosition)).setSelected(false);
            }
            lastPosition = position;
        }
        // Redraws the list so the moved selection flag shows.
        adapter.notifyDataSetChanged();
        if (loginPopupWindow != null) {
            loginPopupWindow.dismissPopupWindow();
        }
    }

    @Override
    public void keyBoardShow(int height) {
        // Only the visibility is kept; the keyboard height is not used.
        isPopup = true;
    }

    @Override
    public void keyBoardHide(int height) {
        isPopup = false;
    }


    /**
     * Bound to the layout as the onClick variable and dispatched by view id in singleClick.
     */
    public class MyOnClickEvent extends OnClickLongTimeEvent {
        @Override
        public void singleClick(View v) {
            int vId = v.getId();
            if (vId == R.id.iv_switch_login_model) {//切换登录方式
                initLoginMode(v);

            } else if (vId == R.id.txt_get_email_auth_code) {//邮箱登录 获取验证码
                AppUtil.hideKeyboard(v);
                getEmailAuthCode();

            } else if (vId == R.id.txt_get_phone_auth_code) {//手机登录 获取验证码
                AppUtil.hideKeyboard(v);
                getPhoneAuthCode();

            } else if (vId == R.id.tv_un_code) {
                showPopup(v);

            } else if (vId == R.id.btn_login) {
                AppUtil.hideKeyboard(v);
                // Keyboard is hidden before login so any result toast is not covered.
                login();

            } else if (vId == R.id.iv_back) {
                finish();

            }
        }

    }


    /**
     * Two paths. A selected button means every requirement is met, so the request is sent.
     * Otherwise a toast names the first unmet requirement, checked in the order agreement,
     * address, then code.
     */
    private void login() {
        if (binding.btnLogin.isSelected()) {
            // The mode is read here from the switch view's selected state.
            if (binding.ivSwitchLoginModel.isSelected()) {
                String inputEmail = binding.etInputEmail.getText().toString().trim();
                String email_auth_code = binding.etInputEmailAuthCode.getText().toString().trim();
                // The device's Android ID is sent with the login request.
                String androidId = Settings.System.getString(getContentResolver(), Settings.System.ANDROID_ID);
                viewModel.userEmailLogin(inputEmail, email_auth_code, androidId);
            } else {
                // Without the country list the phone request cannot be built, so the list is
                // fetched again and the tap ends with an error toast.
                if (beans.size() == 0) {
                    viewModel.getCountryCode();
                    ToastUtils.show(LoginXinActivity.this, com.calmevik.common.R.string.n_error_1);
                    return;
                }
                String inputPhone = binding.etInputPhone.getText().toString().trim();
                String inputPhoneAuthCode = binding.etInputPhoneAuthCode.getText().toString().trim();
                String androidId = Settings.System.getString(getContentResolver(), Settings.System.ANDROID_ID);
                // The login result arrives through the getInputAuthCodeResult observer.
                viewModel.userLoginRequest(beans.get(def).getCountryCode(), inputPhone, inputPhoneAuthCode, androidId);
            }
        } else {
            if (!viewModel.ivAgreement.get()) {
                ToastUtils.show(LoginXinActivity.this, R.string.login_please_agree);
                return;
            }
            if (binding.ivSwitchLoginModel.isSelected()) {
                String inputEmail = binding.etInputEmail.getText().toString().trim();
                if (TextUtils.isEmpty(inputEmail)) {
                    ToastUtils.show(LoginXinActivity.this, R.string.login_input_email);
                    return;
                }
                String emailAuthCode = binding.etInputEmailAuthCode.getText().toString().trim();
                if (TextUtils.isEmpty(emailAuthCode)) {
                    ToastUtils.show(getString(R.string.enter_the_verification_code));
                    return;
                }
            } else {

                String inputPhone = binding.etInputPhone.getText().toString().trim();
                if (TextUtils.isEmpty(inputPhone)) {
                    ToastUtils.show(LoginXinActivity.this, R.string.login_input_phone);
                    return;
                }
                String inputPhoneAuthCode = binding.etInputPhoneAuthCode.getText().toString().trim();
                if (TextUtils.isEmpty(inputPhoneAuthCode)) {
                    ToastUtils.show(getString(R.string.enter_the_verification_code));
                }
            }
        }
    }


    /**
     * 初始化登录方式
     *
     * @param v ImageView
     */
    private void initLoginMode(View v) {
        // A selected switch means email mode is active, so the tap switches to phone mode, and the
        // reverse. The button is re-evaluated because the other mode's fields decide readiness.
        if (v.isSelected()) {
            initLoginPhoneUi();
        } else {
            initLoginEmail();
        }
        updateBtnLoginSelected();
    }


    /**
     * Flips the agreement flag and lays the matching image span over character index 1. Setting
     * the text again makes the TextView draw the new image.
     */
    private void initAgreement() {
        if (viewModel.ivAgreement.get()) {
            viewModel.ivAgreement.set(false);
            unAgreementSpan = new ImageSpan(this, unAgreementBitmap);
            spannableString.setSpan(unAgreementSpan, 1, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_read_text.setText(spannableString);
            tv_read_text.invalidate();
        } else {

            viewModel.ivAgreement.set(true);
            agreementSpan = new ImageSpan(this, agreementBitmap);
            spannableString.setSpan(agreementSpan, 1, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_read_text.setText(spannableString);
            tv_read_text.invalidate();
        }
        updateBtnLoginSelected();
    }

    private void getEmailAuthCode() {
        // The label still equals the get-code text only when no email countdown is running, so
        // repeat taps during a countdown do nothing.
        if (TextUtils.equals(viewModel.txtEmailAuthCode.get(), getString(R.string.get_auth_code))) {
            // With no network, the tap ends here without a toast.
            if (NetworkUtil.isNetDisconnected(getApplicationContext())) {
                return;
            }
            String inputEmail = binding.etInputEmail.getText().toString().trim();
            if (!viewModel.ivAgreement.get()) {
                ToastUtils.show(LoginXinActivity.this, R.string.login_please_agree);
            } else if (TextUtils.isEmpty(inputEmail)) {
                ToastUtils.show(LoginXinActivity.this, R.string.login_input_email);
            } else {
                // The outcome arrives through the getEmailAuthCodeResult observer, which starts
                // the countdown on 200.
                viewModel.GetEmailAuthCode(inputEmail);

            }

        }

    }

    private void getPhoneAuthCode() {
        if (TextUtils.equals(viewModel.txtPhoneAuthCode.get(), getString(R.string.get_auth_code))) {
            String inputPhone = binding.etInputPhone.getText().toString().trim();
            if (Boolean.FALSE.equals(viewModel.ivAgreement.get())) {
                ToastUtils.show(LoginXinActivity.this, R.string.login_please_agree);
            } else if (TextUtils.isEmpty(inputPhone)) {
                ToastUtils.show(LoginXinActivity.this, R.string.login_input_phone);
            } else {
                // The country list is needed for the code's prefix. If it is missing, it is
                // fetched again and an error toast is shown.
                if (beans.size() == 0) {
                    viewModel.getCountryCode();
                    ToastUtils.show(LoginXinActivity.this, com.calmevik.common.R.string.n_error_1);
                    return;
                }
                viewModel.GetAuthCode(beans.get(def).getCountryCode(), inputPhone);
            }
        }
    }



    /**
     * With no list yet, the popup is deferred by setting showPopup and requesting the list;
     * updateUI opens it when the list arrives.
     */
    private void showPopup(View v) {
        if (beans.size() == 0) {
            showPopup = true;
            viewModel.getCountryCode();
            return;
        }
        showLoginPopupWindow(v);
    }

    /**
     * If the keyboard is visible, it is hidden first and the popup waits 250 ms. Otherwise it runs
     * with no delay.
     */
    private void showLoginPopupWindow(View view) {
        int delay = 0;
        if (isPopup) {
            AppUtil.hideKeyboard(binding.getRoot());
            delay = 250;
        }

        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A popup that already exists is reused: it is dismissed and shown again, keeping
                // the list it was created with.
                if (loginPopupWindow != null) {
                    loginPopupWindow.dismissPopupWindow();
                    loginPopupWindow.showPopupWindow();
                    return;
                }
                loginPopupWindow = new LoginPopupWindow(LoginXinActivity.this, view, beans);
                loginPopupWindow.setOnItemClickListener(LoginXinActivity.this);
            }
        }, delay);

    }


    /**
     * These visibility fields decide which input group the layout shows.
     */
    private void initLoginEmail() {
        viewModel.switchSelected.set(true);
        viewModel.showEmailInput.set(View.VISIBLE);
        viewModel.showPhoneInput.set(View.GONE);
    }

    private void initLoginPhoneUi() {
        viewModel.switchSelected.set(false);
        viewModel.showPhoneInput.set(View.VISIBLE);//显示手机登录界面
        viewModel.showEmailInput.set(View.GONE);
    }




    /**
     * Runs the countdowns on the main thread. Example with maxTime 60: a 200 result sets 60 and
     * "60s", each tick subtracts one and reschedules itself, and at 0 the button is deselected,
     * the get-code label is restored and no further tick is sent.
     */
    public static class MyHandler extends Handler {
        private LoginXinActivity loginXinActivity;

        public MyHandler(WeakReference<LoginXinActivity> weakReference) {
            loginXinActivity = weakReference.get();
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            if (loginXinActivity != null) {
                LoginXinViewModel vm = loginXinActivity.viewModel;

                ActivityLoginXinBinding binding = loginXinActivity.binding;
                switch (msg.what) {
                    case UPDATE_PHONE_TIME:
                        loginXinActivity.phoneTime--;
                        // A tick arriving after the value reached 0 makes it negative and changes
                        // nothing.
                        if (loginXinActivity.phoneTime >= 0) {
                            vm.txtPhoneAuthCode.set(loginXinActivity.phoneTime + "s");
                            if (loginXinActivity.phoneTime == 0) {
                                binding.txtGetPhoneAuthCode.setSelected(false);
                                vm.txtPhoneAuthCode.set(loginXinActivity.getString(R.string.get_auth_code));
                            } else {
                                sendEmptyMessageDelayed(UPDATE_PHONE_TIME, 1000);
                            }

                        }
                        break;
                    // Email countdown: same steps against the email fields.
                    case UPDATE_EMAIL_TIME:
                        loginXinActivity.emailTime--;
                        if (loginXinActivity.emailTime >= 0) {
                            vm.txtEmailAuthCode.set(loginXinActivity.emailTime + "s");
                            if (loginXinActivity.emailTime == 0) {
                                binding.txtGetEmailAuthCode.setSelected(false);
                                vm.txtEmailAuthCode.set(loginXinActivity.getString(R.string.get_auth_code));
                            } else {
                                sendEmptyMessageDelayed(UPDATE_EMAIL_TIME, 1000);

                            }
                        }
                        break;
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Clears pending countdown ticks and any delayed popup runnable so none runs after
        // destroy. It then detaches the keyboard listener and frees both checkbox bitmaps.
        myHandler.removeCallbacksAndMessages(null);
        softKeyBoardListener.removeOnGlobalLayoutListener();
        unAgreementBitmap.recycle();
        agreementBitmap.recycle();
        super.onDestroy();
    }
}
