/*
 * Runs a login screen that signs in with a verification code sent to a phone number or an email
 * address, and can also start a WeChat authorization. Each keystroke in the four input fields goes
 * through updateBtnLoginSelected, which selects the login button only when the active mode's two
 * fields are filled and the agreement is ticked. Clicks reach MyOnClickEvent, which calls the
 * code-request or login methods; these call LoginXinViewModel, whose LiveData results come back to
 * the observers registered in observe(). A successful code request starts a 60-second countdown
 * driven by MyHandler. A successful login sets isNeedWaitSystemConfigToMainActivity and asks the
 * application-scoped CommonViewModel for the system config, and the arrival of that config opens
 * MainActivity. Country codes load asynchronously into beans, and def is the selected index shared
 * by the code label, the popup and both phone requests.
 */
package com.fenmelor.calmevik.ui.login;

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
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.RegexUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.BR;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.AppModel;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.ActivityLoginXinBinding;
import com.fenmelor.calmevik.network.result.UnCodeResult;
import com.fenmelor.calmevik.ui.login.popup.LoginPopupWindow;
import com.fenmelor.calmevik.ui.webview.WebViewActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.MyTextWatcher;
import com.calmevik.common.base.OnClickLongTimeEvent;
import com.calmevik.common.base.SoftKeyBoardListener;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.NetworkUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.UmengManageUtil;
import com.calmevik.common.util.share.share_manager.WeChatManager;
import com.calmevik.common.widget.span.MyClickableSpan;
import com.socks.library.KLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页
 */
public class LoginXinActivity extends BaseActivity implements MyClickableSpan.OnClick, OnItemClickListener, SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

    /**
     * Generated data-binding object for the layout; initBinding also assigns it to the base class
     * field mBinding.
     */
    private ActivityLoginXinBinding binding;
    private LoginXinViewModel viewModel;
    private CommonViewModel commonViewModel;
    private WeChatManager weChatManager;
    /**
     * Message codes for MyHandler; the phone and email countdowns use separate codes, so both can
     * tick at the same time without interfering.
     */
    public static final int UPDATE_PHONE_TIME = 0x01;
    public static final int UPDATE_EMAIL_TIME = 0x02;
    private MyHandler myHandler;
    private LoginPopupWindow loginPopupWindow;
    /**
     * Milliseconds to wait after the system config arrives before toMainActivity runs.
     */
    private final int delayTime = 300;
    /**
     * 国家、地区码
     */
    private List<UnCodeResult.DataDTO> beans = new ArrayList<>();
    /**
     * Set when the user taps the country code before the list has loaded; updateUI clears it and
     * opens the popup once data arrives.
     */
    private boolean showPopup = false;

    Intent intent;
    Bundle bundle;
    /**
     * The checkbox image spans, their bitmaps and spannableString are kept as fields so
     * initAgreement can later swap the image on the same builder.
     */
    ImageSpan unAgreementSpan;
    Bitmap unAgreementBitmap;
    ImageSpan agreementSpan;
    Bitmap agreementBitmap;
    TextView tv_read_text;
    String agreement;
    SpannableStringBuilder spannableString;

    /**
     * True while the soft keyboard is shown, as reported by softKeyBoardListener;
     * showLoginPopupWindow uses it to hide the keyboard first.
     */
    private boolean isPopup;
    SoftKeyBoardListener softKeyBoardListener;

    /**
     * 登录成功后是否等待系统配置返回再进入主页
     */
    private boolean isNeedWaitSystemConfigToMainActivity = false;


    /**
     * 国家、地区码，选中的下标值
     */
    private int def = -1;

    /**
     * Index in beans of the entry currently flagged selected, or -1 for none; onItemClick uses it
     * to clear the previous flag.
     */
    int lastPosition = -1;

    @Override
    protected boolean userTransparentImmersionBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // WeChatManager must exist before initView, which asks it whether WeChat is installed to
        // decide whether the WeChat row is shown.
        weChatManager = new WeChatManager(this);
        // The binding and both view models must exist before setContentView, initView and
        // initData, because all of them read them.
        initBinding();
        setContentView(binding.getRoot());
        initView();
        initData();
        initEditTextListener();
        // EventBus registration comes last, so onGetMessage can only run once viewModel and the
        // flags it reads are ready.
        EventBusUtil.register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initImmersionBar() {
        // The status bar is transparent, the navigation bar uses bg_default, and the status bar
        // icons are dark except in night mode.
        int color = getResources().getColor(R.color.bg_default);
        ImmersionBar.with(this)
                .statusBarColorInt(Color.TRANSPARENT)
                .navigationBarColorInt(color)
                .statusBarDarkFont(isNightMode() ? false : true).init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onGetMessage(MessageWrap message) {
        switch (message.getEventCode()) {
            //微信授权返回
            case 8006:
                // The authorization code in the event text goes to userWechatLogin; the outcome is
                // handled by the observers registered in observe().
                String authCode = message.getMessage();
                LogUtil.d("authCode = " + authCode);
                viewModel.userWechatLogin(authCode);
                break;
            case 8007:
                try {
                    // While a successful code login is waiting for the system config, the screen
                    // stays open so toMainActivity can start MainActivity and then finish it. In
                    // every other case this event simply closes the screen.
                    if (!isNeedWaitSystemConfigToMainActivity) {
                        finish();
                    }
                } catch (Exception e) {

                }
                break;
            default:
                break;
        }
    }

    private void initEditTextListener() {
        // All four fields get the same watcher: the trimmed length restyles the field, and
        // setTextStyle also refreshes the login button, so the button state follows every edit.
        binding.etInputPhoneAuthCode.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setTextStyle(s.toString().trim().length(), binding.etInputPhoneAuthCode);
            }
        });
        binding.etInputEmailAuthCode.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setTextStyle(s.toString().trim().length(), binding.etInputEmailAuthCode);
            }
        });
        binding.etInputEmail.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setTextStyle(s.toString().trim().length(), binding.etInputEmail);
            }
        });
        binding.etInputPhone.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setTextStyle(s.toString().trim().length(), binding.etInputPhone);
            }
        });
    }

    /**
     * 修改登录按钮颜色
     */
    private void updateBtnLoginSelected() {
        if (viewModel.switchSelected.get()) {
            //邮箱
            String email = binding.etInputEmail.getText().toString().trim();
            String AuthCode = binding.etInputEmailAuthCode.getText().toString().trim();
            //验证邮箱是否为空，为空登录按钮变灰
            if (TextUtils.isEmpty(email)) {
                binding.btnLogin.setSelected(false);
                return;
            }
            //验证验证码输入框是否为空
            if (TextUtils.isEmpty(AuthCode)) {
                binding.btnLogin.setSelected(false);
                return;
            }
            if (!viewModel.ivAgreement.get()) {
                binding.btnLogin.setSelected(false);
                return;
            }
            binding.btnLogin.setSelected(true);
        } else {
            String phone = binding.etInputPhone.getText().toString().trim();
            String AuthCode = binding.etInputPhoneAuthCode.getText().toString().trim();
            //判断手机号是否为空，为空登录按钮变灰
            if (TextUtils.isEmpty(phone)) {
                binding.btnLogin.setSelected(false);
                return;
            }
            //验证验证码输入框是否为空
            if (TextUtils.isEmpty(AuthCode)) {
                binding.btnLogin.setSelected(false);
                return;
            }
            if (!viewModel.ivAgreement.get()) {
                binding.btnLogin.setSelected(false);
                return;
            }
            binding.btnLogin.setSelected(true);
        }
    }

    private void setTextStyle(int length, EditText editText) {
        // Only a trimmed length of 0 restores the plain 16sp text, so a field holding only spaces
        // keeps the normal style; any other content switches to fake-bold 18sp.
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
        // The observers are registered first, then the country list is requested. Its result
        // reaches the getCountryCodeData observer, which fills beans and sets def through
        // updateUI.
        observe();
        viewModel.getCountryCode();
    }

    private void observe() {
        // Resetting the shared config value to null, which the observer below ignores, means only
        // a config result delivered after this point can start navigation, and only when a login
        // has set the waiting flag.
        commonViewModel.setSystemConfigResultData(null);

        commonViewModel.getSystemConfigResultData().observe(this, systemConfigResult -> {
            if (systemConfigResult == null) {
                return;
            }
            try {
                if (isNeedWaitSystemConfigToMainActivity) {
                    // Navigation is posted on the root view with delayTime, so MainActivity opens
                    // 300 ms after the config arrives.
                    binding.getRoot().postDelayed(this::toMainActivity, delayTime);
                }
            } catch (Exception e) {

            }
        });

        //地区码获取
        viewModel.getCountryCodeData().observe(this, new Observer<List<UnCodeResult.DataDTO>>() {
            @Override
            public void onChanged(List<UnCodeResult.DataDTO> dataDTOS) {
                // An empty list is ignored, which leaves beans and def as they were.
                if (dataDTOS.size() > 0) {
                    beans = dataDTOS;
                    updateUI();
                }
            }
        });

        //手机号验证码获取
        viewModel.getAuthCodeResult().observe(this, integer -> {
            // Code 100 is skipped silently; 200 starts the countdown; any other value shows the
            // generic error toast.
            if (integer == 100) return;
            switch (integer) {
                case 200:
                    // The countdown does not start while no country has been resolved. def stays
                    // -1 until updateUI has run on a non-empty list.
                    if (beans.size() == 0 || def == -1) {
                        ToastUtils.show(this, R.string.country_code_get_failed);
                        return;
                    }
                    // With maxTime 60, the label shows "60s" at once, and the first MyHandler tick
                    // arrives 1000 ms later.
                    phoneTime = maxTime;
                    viewModel.txtPhoneAuthCode.set(phoneTime + "s");
                    binding.txtGetPhoneAuthCode.setSelected(true);
                    myHandler.sendEmptyMessageDelayed(UPDATE_PHONE_TIME, 1000);
                    break;
                default:
                    ToastUtils.show(this, com.calmevik.common.R.string.n_error_5);
                    break;
            }
        });
        //邮箱验证码获取
        viewModel.getEmailAuthCodeResult().observe(this, integer -> {
            if (integer == 100) return;
            switch (integer) {
                case 200:
                    emailTime = maxTime;
                    viewModel.txtEmailAuthCode.set(emailTime + "s");
                    binding.txtGetEmailAuthCode.setSelected(true);
                    myHandler.sendEmptyMessageDelayed(UPDATE_EMAIL_TIME, 1000);
                    break;
                default:
                    ToastUtils.show(this, com.calmevik.common.R.string.n_error_5);
                    break;
            }
        });
        // On 200, the waiting flag is set before the config request, so the config observer knows
        // to navigate. On 100 nothing happens, and any other value shows an error toast.
        viewModel.getInputAuthCodeResult().observe(this, integer -> {
            if (integer == 200) {
                isNeedWaitSystemConfigToMainActivity = true;
                commonViewModel.getSystemConfig();
            } else if (integer != 100) {
                ToastUtils.show(getString(com.calmevik.common.R.string.n_error_6));
            }
        });
        //微信登录
        viewModel.getOpenIdMutableLiveData().observe(this, s -> {
            LogUtil.d("获取到openId"+s);
            Intent intent = new Intent(LoginXinActivity.this, LoginBindPhoneActivity.class);
            intent.putExtra("open_id", s);
            startActivity(intent);
        });
    }

    /**
     * Seconds left on each countdown; maxTime is the starting value. They are public so the static
     * MyHandler can read and decrement them.
     */
    public int emailTime = 0;
    public int phoneTime = 0;
    public int maxTime = 60;

    /**
     * Also sets AppModel.isShowBlindBoxModule from whether the app language is Chinese, then
     * starts MainActivity and finishes. The flag is cleared afterwards, so a later config result
     * cannot navigate again.
     */
    private void toMainActivity() {
        ToastUtils.show(getString(R.string.l_home_26));
        AppUtil.hideKeyboard(binding.getRoot());
        if (LanguageUtil.isZh(this)) {
            AppModel.isShowBlindBoxModule = true;
        } else {
            AppModel.isShowBlindBoxModule = false;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
        isNeedWaitSystemConfigToMainActivity = false;
    }

    private void updateUI() {
        if (beans.size() == 0) return;
        // def is resolved only the first time, so when the list refreshes the user's earlier
        // choice is kept. For example, a saved language "ja" resolves to the entry with code "81".
        if (def == -1) {
            def = getDefUnCodeIndex(beans);
        }
        binding.tvUnCode.setText("+" + beans.get(def).getCountryCode());
        KLog.d("showPopup = " + showPopup);
        // A pending tap from showPopup is honoured once, now that the list exists.
        if (showPopup) {
            showPopup = false;
            showLoginPopupWindow(binding.tvUnCode);
        }
    }

    /**
     * Searches the list for the first entry whose code equals getDefUnCode(), flags it selected,
     * records lastPosition and returns its index. If no entry matches, it returns 0 and flags
     * nothing, so lastPosition stays -1.
     */
    private int getDefUnCodeIndex(List<UnCodeResult.DataDTO> beans) {
        String unCode = getDefUnCode();
        for (int i = 0; i < beans.size(); i++) {
            UnCodeResult.DataDTO item = beans.get(i);
            if (unCode.equals(item.getCountryCode())) {
                item.setSelected(true);
                lastPosition = i;
                return i;
            }
        }
        return 0;
    }

    @NonNull
    private String getDefUnCode() {
        //获取保存的语言，默认使用当前系统语言
        Locale locale = Locale.getDefault();
        // Reads the saved "sava_language" preference, falling back to the default Locale's
        // language. Each listed language maps to a calling-code string, for example "ko" gives
        // "82", and any value not listed also gives "86".
        String language = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "sava_language", locale.getLanguage());
        switch (language) {
            case "zh":
            case "zh-CN":
                return "86";
            case "en":
                return "1";
            case "ja":
                return "81";
            case "ru":
                return "7";
            case "pt":
                return "351";
            case "ko":
                return "82";
            default:
                return "86";
        }
    }


    /**
     * 判断当前系统语言是否为中文
     *
     * @return 如果中文返回true 反之返回false
     */
    public boolean isZh() {
        // Returns true only for a language ending in "zh" with country "CN", and then only if the
        // script is empty or "Hans". A Locale such as zh-Hant-CN therefore returns false.
        Locale locale = getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        String country = locale.getCountry();
        KLog.d("language = " + language);
        KLog.d("country = " + country);
        if (language.endsWith("zh") && "CN".equals(country)) {
            if (!TextUtils.isEmpty(locale.getScript())) {
                if (TextUtils.equals(locale.getScript(), "Hans")) {
                    return true;
                } else {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    private void initBinding() {
        //Data Binding(布局view 绑定)
        binding = ActivityLoginXinBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);

        // CommonViewModel is obtained with MyApplication as the store owner, so this activity
        // shares it with other screens. LoginXinViewModel is scoped to this activity.
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);

        viewModel = new ViewModelProvider(this).get(LoginXinViewModel.class);
        mBinding = binding;
        //设置viewModel  这里是设置Databinding 变量的核心
        binding.setVariable(BR.vm, viewModel);
        //设置点击监听器
        binding.setVariable(BR.onClick, new MyOnClickEvent());
        viewModel.isRequestLogin.set(true);
        viewModel.isRequestEmailLogin.set(true);
    }

    private void initView() {
        // Both bitmaps are decoded once, reused by every initAgreement toggle, and recycled in
        // onDestroy.
        unAgreementBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_login_agreement_white_un_selected);
        agreementBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_login_agreement_white_selected);

        initSpan();

        // A saved language of "zh_CN", "zh" or "zh_Hans_CN" gives phone mode with loginLlNew shown
        // and no WeChat row. Any other value gives email mode, and the WeChat row is shown only
        // when checkInstalledNoMsg reports WeChat installed.
        String language = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "sava_language", LanguageUtil.getSysLanguage());
        if (language.equals("zh_CN") || language.equals("zh") || language.equals("zh_Hans_CN")) {
            initLoginPhoneUi();
            binding.loginLlNew.setVisibility(View.VISIBLE);
            binding.llLoginWechat.setVisibility(View.GONE);
        } else {
            initLoginEmail();
            binding.loginLlNew.setVisibility(View.GONE);
            if (weChatManager.checkInstalledNoMsg()) {
                binding.llLoginWechat.setVisibility(View.VISIBLE);
            } else {
                binding.llLoginWechat.setVisibility(View.GONE);
            }
        }

        myHandler = new MyHandler(new WeakReference<>(this));
        // Both code buttons start on the l_home_8 label. getEmailAuthCode and getPhoneAuthCode
        // compare against this label to tell that no countdown is running.
        viewModel.txtEmailAuthCode.set(getString(R.string.l_home_8));
        viewModel.txtPhoneAuthCode.set(getString(R.string.l_home_8));
        // The agreement starts unticked, so the login button starts unselected whatever the fields
        // hold.
        viewModel.ivAgreement.set(false);

        // The listener calls keyBoardShow and keyBoardHide on this activity, which keep isPopup
        // current.
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(this);
    }

    private void initSpan() {
        tv_read_text = binding.tvReadText;
        String normalText_1 = getString(R.string.l_home_19);

        String IText_1 = getString(R.string.ld_dialog_14);
        String IText_2 = " ";

        String IText_3 = getString(R.string.l_home_20);
        String IText_4 = " ";

        String IText_5 = getString(R.string.l_home_21);
        String IText_6 = " ";

        String IText_7 = getString(R.string.l_home_22);

        String normalText_2 = LanguageUtil.isKo(this) ? "의 내용을 이미 숙지 후 동의하였습니다." : "";

        // The sentence is built from the lead-in text, the two link texts, connector texts and
        // single spaces. On Korean, a fixed trailing phrase is added; on other languages nothing
        // is added.
        agreement = normalText_1 + IText_1 + IText_2 + IText_3 + IText_4 + IText_5 + IText_6 + IText_7 + normalText_2;
        agreement = agreement.trim();
        spannableString = new SpannableStringBuilder(agreement);

        //服务协议、隐私政策在整段文字中的起止位置
        int serviceStart = normalText_1.length() + IText_1.length() + IText_2.length();
        int serviceEnd = serviceStart + IText_3.length();
        int privacyStart = serviceEnd + IText_4.length() + IText_5.length() + IText_6.length();
        int privacyEnd = privacyStart + IText_7.length();

        final ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_default));
        final ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_default));
        unAgreementSpan = new ImageSpan(this, unAgreementBitmap);
        // An ImageSpan over the range 1 to 2 draws the checkbox bitmap in place of the character
        // at index 1. initAgreement sets its spans on the same range.
        spannableString.setSpan(unAgreementSpan, 1, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        spannableString.setSpan(foregroundColorSpan1, serviceStart, serviceEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan3, privacyStart, privacyEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        final MyClickableSpan service_agreement = new MyClickableSpan("service_agreement", this);
        final MyClickableSpan privacy_policy = new MyClickableSpan("privacy_policy", this);
        final MyClickableSpan agreement = new MyClickableSpan("agreement", this);

        spannableString.setSpan(service_agreement, serviceStart, serviceEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacy_policy, privacyStart, privacyEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The "agreement" click span covers the whole lead-in text, so tapping it toggles the tick
        // through onClick.
        spannableString.setSpan(agreement, 0, normalText_1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpans would receive no taps. The transparent
        // highlight colour hides the tap flash on the link text.
        tv_read_text.setMovementMethod(LinkMovementMethod.getInstance());
        tv_read_text.setText(spannableString);
        tv_read_text.setHighlightColor(tv_read_text.getContext().getResources().getColor(android.R.color.transparent));
    }

    @Override
    public void onClick(String tag) {
        // The tags match those given to MyClickableSpan in initSpan. The two link tags open
        // WebViewActivity with "URL" and "title" extras, and the URL is built from a fixed prefix
        // plus the language_code string.
        switch (tag) {
            case "agreement":
                initAgreement();
                break;
            case "service_agreement":
                intent = new Intent(this, WebViewActivity.class);
                bundle = new Bundle();
                String url = "https://app.company.example/userAgreement_" + getString(R.string.language_code) + ".html";
                bundle.putString("URL", url);
                bundle.putString("title", getString(R.string.m_about_5));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case "privacy_policy":
                intent = new Intent(this, WebViewActivity.class);
                bundle = new Bundle();

                String url2 = "https://app.company.example/privacy_" + getString(R.string.language_code) + ".html";

                bundle.putString("URL", url2);

                bundle.putString("title", getString(R.string.m_about_6));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        List<UnCodeResult.DataDTO> arr = (List<UnCodeResult.DataDTO>) adapter.getData();
        UnCodeResult.DataDTO bean = arr.get(position);
        def = position;
        if (lastPosition != position) {
            binding.tvUnCode.setText("+" + bean.getCountryCode());
            bean.setSelected(true);
            if (lastPosition != -1) {
                UnCodeResult.DataDTO dataDTO = ((List<UnCodeResult.DataDTO>) adapter.getData()).get(lastPosition);
                dataDTO.setSelected(false);
            }
            lastPosition = position;
        }

        adapter.notifyDataSetChanged();
        if (loginPopupWindow != null) {
            loginPopupWindow.dismissPopupWindow();
        }
    }

    @Override
    public void keyBoardShow(int height) {
        // Only the shown state is kept; the height is not used.
        isPopup = true;
    }

    @Override
    public void keyBoardHide(int height) {
        isPopup = false;
    }

    /**
     * Drives both countdowns. Each tick decrements the matching counter, shows it as "Ns", and
     * schedules the next tick 1000 ms later. When the counter reaches 0, it restores the l_home_8
     * label and unselects the button, so a start of 60 takes 60 ticks.
     */
    public static class MyHandler extends Handler {
        private LoginXinActivity loginXinActivity;

        public MyHandler(WeakReference<LoginXinActivity> weakReference) {
            // The activity is read from the WeakReference once, here, and kept in a plain field.
            this.loginXinActivity = weakReference.get();
        }

        @Override
        public void handleMessage(@NonNull final Message msg) {
            super.handleMessage(msg);
            if (loginXinActivity != null) {
                final LoginXinViewModel viewModel = loginXinActivity.viewModel;
                final ActivityLoginXinBinding binding = loginXinActivity.binding;
                switch (msg.what) {
                    case UPDATE_PHONE_TIME:
                        loginXinActivity.phoneTime--;
                        // A tick that takes the counter below 0 changes nothing and schedules
                        // nothing, so the countdown stops.
                        if (loginXinActivity.phoneTime >= 0) {
                            viewModel.txtPhoneAuthCode.set(loginXinActivity.phoneTime + "s");
                            if (loginXinActivity.phoneTime == (0)) {
                                binding.txtGetPhoneAuthCode.setSelected(false);
                                viewModel.txtPhoneAuthCode.set(loginXinActivity.getString(R.string.l_home_8));
                            } else {
                                sendEmptyMessageDelayed(UPDATE_PHONE_TIME, 1000);
                            }

                        }
                        break;
                    case UPDATE_EMAIL_TIME:
                        loginXinActivity.emailTime--;
                        if (loginXinActivity.emailTime >= 0) {
                            viewModel.txtEmailAuthCode.set(loginXinActivity.emailTime + "s");
                            if (loginXinActivity.emailTime == (0)) {
                                binding.txtGetEmailAuthCode.setSelected(false);
                                viewModel.txtEmailAuthCode.set(loginXinActivity.getString(R.string.l_home_8));
                            } else {
                                sendEmptyMessageDelayed(UPDATE_EMAIL_TIME, 1000);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    //设置点击事件
    public class MyOnClickEvent extends OnClickLongTimeEvent {

        @Override
        public void singleClick(View view) {
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.btn_login:
                    // Before logging in, records a login-type event whose value depends on
                    // switchSelected, and hides the keyboard.
                    UmengManageUtil.sendEvent(MyApplication.getInstance(), "UserLoginType", viewModel.switchSelected.get() ? "邮箱登录" : "手机号登录");
                    AppUtil.hideKeyboard(view);
                    login();
                    break;
                case R.id.iv_switch_login_model:
                    initLoginMode(view);
                    break;
                case R.id.ll_login_wechat:
                    // If the agreement is not ticked, WeChat login starts only after the user
                    // agrees in AgreeBottomSheetDialog; if it is ticked, it starts at once.
                    if (!viewModel.ivAgreement.get()) {
                        wechatLogin();
                        return;
                    }
                    weChatManager.wechatLogin();
                    break;
                case R.id.tv_un_code:
                    showPopup(view);
                    break;
                case R.id.txt_get_email_auth_code:
                    AppUtil.hideKeyboard(view);
                    getEmailAuthCode();
                    break;
                case R.id.txt_get_phone_auth_code:
                    AppUtil.hideKeyboard(view);
                    getPhoneAuthCode();
                    break;
            }

        }
    }

    private void wechatLogin() {
        AgreeBottomSheetDialog agreeBottomSheetDialog = new AgreeBottomSheetDialog();
        // The agree callback starts the same weChatManager.wechatLogin() call used when the
        // agreement is already ticked.
        agreeBottomSheetDialog.setOnAgreeListener(() -> {
            weChatManager.wechatLogin();
        });
        agreeBottomSheetDialog.show(getSupportFragmentManager(), "AgreeBottomSheetDialog");
    }

    private void login() {
        // A selected button means updateBtnLoginSelected found everything filled, so a request is
        // sent. Otherwise, a toast names the first missing item: the agreement first, then the
        // address or number, then the code.
        if (binding.btnLogin.isSelected()) {
            if (binding.ivSwitchLoginModel.isSelected()) {
                String email = binding.etInputEmail.getText().toString().trim();
                // Email format is checked only here and in getEmailAuthCode, not when the button
                // state is computed.
                if (!RegexUtils.isEmail(email)) {
                    ToastUtils.show(getString(R.string.l_home_23));
                    return;
                }
                String emailAuthCode = binding.etInputEmailAuthCode.getText().toString().trim();
                // The device id is ANDROID_ID, read through Settings.System.getString with the
                // Settings.Secure key name, and is sent with both login requests.
                String device_id = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                viewModel.userEmailLogin(this, email, emailAuthCode, device_id);
                return;
            } else {
                //验证码登录
                if (beans.size() == 0) {
                    // With no country list loaded, the list is requested again and the login is
                    // not sent.
                    viewModel.getCountryCode();
                    ToastUtils.showCustomLongToastBottom(getString(R.string.country_code_get_failed));
                    return;
                }
                String phone = binding.etInputPhone.getText().toString().trim();
                String authCode = binding.etInputPhoneAuthCode.getText().toString().trim();
                String device_id = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                // beans is only ever replaced by a non-empty list immediately followed by
                // updateUI, so def is already resolved to a valid index here.
                viewModel.userLoginRequest(beans.get(def).getCountryCode(), phone, authCode, device_id);
                return;
            }
        } else {
            if (!viewModel.ivAgreement.get()) {
                ToastUtils.showCustomLongToastBottom(getString(R.string.l_home_24));
                return;
            } else {
                if (binding.ivSwitchLoginModel.isSelected()) {
                    //邮箱
                    if (TextUtils.isEmpty(binding.etInputEmail.getText().toString().trim())) {
                        ToastUtils.show(this, R.string.l_home_12);
                        return;
                    }
                    if (TextUtils.isEmpty(binding.etInputEmailAuthCode.getText().toString().trim())) {
                        ToastUtils.show(getString(R.string.l_home_7));
                        return;
                    }
                } else {
                    //手机
                    if (TextUtils.isEmpty(binding.etInputPhone.getText().toString().trim())) {
                        ToastUtils.show(this, R.string.l_home_6);
                        return;
                    }
                    if (TextUtils.isEmpty(binding.etInputPhoneAuthCode.getText().toString().trim())) {
                        ToastUtils.show(getString(R.string.l_home_7));
                        return;
                    }
                }
            }
        }
    }


    private void initLoginMode(View view) {
        // The switch view's selected state picks the mode to leave: selected moves to phone,
        // unselected to email. The button is refreshed afterwards because different fields now
        // apply.
        if (view.isSelected()) {
            initLoginPhoneUi();
        } else {
            initLoginEmail();
        }
        updateBtnLoginSelected();
    }


    private void initAgreement() {
        // Flips ivAgreement and sets a new ImageSpan with the matching bitmap over the range 1 to
        // 2. The text is set again so the TextView redraws the builder, and the button is
        // refreshed because the tick is one of its conditions.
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
        // Runs only when the label shows l_home_8, so taps during a countdown do nothing. A
        // disconnected network also returns with no toast.
        if (TextUtils.equals(viewModel.txtEmailAuthCode.get(), getString(R.string.l_home_8))) {
            if (NetworkUtil.isNetDisconnected(getApplicationContext())) return;
            String email = binding.etInputEmail.getText().toString().trim();
            // An address that fails the email pattern stops the request before the agreement is
            // checked.
            if (!RegexUtils.isEmail(email)) {
                ToastUtils.show(getString(R.string.l_home_23));
                return;
            }
            if (!viewModel.ivAgreement.get()) {
                ToastUtils.show(this, R.string.l_home_24);
                return;
            }
            if (TextUtils.isEmpty(email)) {
                ToastUtils.show(this, R.string.l_home_12);
                return;
            }

            viewModel.GetEmailAuthCode(email);
        }
    }


    private void getPhoneAuthCode() {
        // Like the email path, this runs only when no countdown is showing. It checks the
        // agreement, then an empty number, then whether the country list has loaded; the number's
        // format is not checked.
        if (TextUtils.equals(viewModel.txtPhoneAuthCode.get(), getString(R.string.l_home_8))) {
            String phone = binding.etInputPhone.getText().toString().trim();
            if (!viewModel.ivAgreement.get()) {
                ToastUtils.show(this, R.string.l_home_24);
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show(this, R.string.l_home_6);
                return;
            }
            if (beans.size() == 0) {
                // The list is requested again so that a later tap can succeed.
                viewModel.getCountryCode();
                ToastUtils.show(this, R.string.country_code_get_failed);
                return;
            }
            viewModel.GetAuthCode(beans.get(def).getCountryCode(), phone);
        }
    }

    private void showPopup(View view) {
        // With no list yet, the popup request is remembered and the list fetched; updateUI opens
        // the popup once the data arrives.
        if (beans.size() == 0) {
            showPopup = true;
            KLog.d("showPopup = " + showPopup);
            viewModel.getCountryCode();
            return;
        } else {
            showLoginPopupWindow(view);
        }
    }

    private void showLoginPopupWindow(View dependView) {
        int delay = 0;
        // If the keyboard is up, it is hidden and the popup waits 250 ms; otherwise the popup is
        // handled with no delay.
        if (isPopup) {
            AppUtil.hideKeyboard(binding.getRoot());
            delay = 250;
        }
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The first call builds the LoginPopupWindow with the current beans and registers
                // this activity as its item listener. Later calls dismiss and reshow the same
                // instance.
                if (loginPopupWindow != null) {
                    loginPopupWindow.dismissPopupWindow();
                    loginPopupWindow.showPopupWindow();
                } else {
                    loginPopupWindow = new LoginPopupWindow(LoginXinActivity.this, dependView, beans);
                    loginPopupWindow.setOnItemClickListener(LoginXinActivity.this);
                }
            }
        }, delay);


    }

    private void initLoginEmail() {
        // switchSelected and the two visibility observables are bound by the layout, so setting
        // them switches which input group is shown.
        viewModel.switchSelected.set(true);
        viewModel.showEmailInput.set(View.VISIBLE);
        viewModel.showPhoneInput.set(View.GONE);
    }

    private void initLoginPhoneUi() {
        viewModel.switchSelected.set(false);
        viewModel.showPhoneInput.set(View.VISIBLE);
        viewModel.showEmailInput.set(View.GONE);
    }


    @Override
    protected void onDestroy() {
        // Clearing the handler removes pending countdown ticks and any delayed popup runnable, so
        // none of them runs after destruction. The layout listener is removed, both bitmaps
        // recycled, EventBus unregistered and WeChatManager released before super.onDestroy.
        myHandler.removeCallbacksAndMessages(null);
        softKeyBoardListener.removeOnGlobalLayoutListener();
        unAgreementBitmap.recycle();
        agreementBitmap.recycle();
        EventBusUtil.unRegister(this);
        weChatManager.onDestroy();
        super.onDestroy();
    }
}
