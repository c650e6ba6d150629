/*
 * Binds a phone number to an account identified by the "open_id" intent extra. Region codes are
 * loaded from LoginXinViewModel, a default is chosen from the language, and the user can change it
 * in a LoginPopupWindow that reports picks back through onItemClick. Requesting a code starts a
 * 60-step countdown driven by MyHandler, and while it runs the button label holds the seconds
 * left. Binding sends the region code, phone, code, ANDROID_ID value and open id through
 * bindPhoneRequest; a 200 result opens MainActivity, and AppModel.isShowBlindBoxModule is set from
 * whether the language is Chinese. Keyboard visibility, shared in isPopup, delays the popup until
 * the keyboard is hidden.
 */
package com.fenmelor.calmevik.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.AppModel;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityLoginBindPhoneBinding;
import com.fenmelor.calmevik.network.result.UnCodeResult;
import com.fenmelor.calmevik.ui.login.popup.LoginPopupWindow;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.MyTextWatcher;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnClickLongTimeEvent;
import com.calmevik.common.base.SoftKeyBoardListener;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.socks.library.KLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LoginBindPhoneActivity extends BaseActivity implements OnItemClickListener,
        SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

    public static final int UPDATE_EMAIL_TIME = 2;
    public static final int UPDATE_PHONE_TIME = 1;
    public static final String KEY_IPEN_ID = "open_id";
    private ActivityLoginBindPhoneBinding binding;
    private LoginXinViewModel viewModel;
    private List<UnCodeResult.DataDTO> beans = new ArrayList<>();
    /**
     * Set when the picker was requested before any regions had loaded; updateUI consumes it on the
     * next non-empty list.
     */
    private boolean showPopup = false;
    private int def = -1;
    SoftKeyBoardListener softKeyBoardListener;
    /**
     * True while the soft keyboard is visible, as reported by SoftKeyBoardListener.
     */
    private boolean isPopup;
    private LoginPopupWindow loginPopupWindow;
    /**
     * Index of the item currently marked selected in beans, or -1 when none is marked.
     */
    int lastPosition = -1;
    public int emailTime = 0;
    public int phoneTime = 0;
    /**
     * Countdown length in handler ticks; each tick is posted 1000 ms after the previous one.
     */
    public int maxTime = 60;
    private MyHandler myHandler;
    private String mOpenId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model must exist before initBinding passes it to the layout.
        viewModel = new ViewModelProvider(this).get(LoginXinViewModel.class);
        initBinding();
        setContentView(binding.getRoot());
        // initView creates myHandler, which the auth-code observer registered in initData needs on
        // a 200 result.
        initView();
        initData();
        initEditTextListener();
    }

    @Override
    protected void initImmersionBar() {
        // Transparent status bar, with dark status icons only outside night mode.
        int color = getResources().getColor(2131100637);
        ImmersionBar.with(this)
                .statusBarColorInt(Color.TRANSPARENT)
                .navigationBarColorInt(color)
                .statusBarDarkFont(!isNightMode())
                .init();
    }

    private void initEditTextListener() {
        binding.etInputPhoneAuthCode.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setTextStyle(s.toString().trim().length(), binding.etInputPhoneAuthCode);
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
     * Non-empty fields switch to fake-bold 18 sp text, and an empty field reverts to regular 16
     * sp, so the hint stays at the smaller size.
     */
    private void setTextStyle(int length, EditText editText) {
        if (length == 0) {
            editText.getPaint().setFakeBoldText(false);
            editText.setTextSize(16);
        } else {
            editText.getPaint().setFakeBoldText(true);
            editText.setTextSize(18);
        }
    }

    private void initData() {

        mOpenId=getIntent().getStringExtra(KEY_IPEN_ID);
        viewModel.getCountryCode();
        observe();
    }

    private void observe() {
        viewModel.getCountryCodeData().observe(this, dataDTOS -> {
            if (dataDTOS.size() > 0) {
                beans = dataDTOS;
                updateUI();
            }
        });

        viewModel.getAuthCodeResult().observe(this, integer -> {
            switch (integer) {
                case 200:
                    if (beans.size() != 0 && def != -1) {
                        // Label becomes "60s" and the first tick is posted a second later; while
                        // the label is not the idle text, getPhoneAuthCode ignores taps.
                        phoneTime = maxTime;
                        viewModel.txtPhoneAuthCode.set(phoneTime + "s");
                        binding.txtGetPhoneAuthCode.setSelected(true);
                        myHandler.sendEmptyMessageDelayed(UPDATE_PHONE_TIME, 1000);
                    } else {
                        ToastUtils.show(this, 2132019997);
                    }
                    break;
                case 100:
                    break;
                default:
                    ToastUtils.show(this, com.calmevik.common.R.string.n_error_5);
                    break;
            }
        });
        viewModel.getInputAuthCodeResult().observe(this, integer -> {
            LogUtil.d("收到getInputAuthCodeResult");
            // 200 means the bind succeeded; 100 is ignored like in the code-request observer, and
            // other values show an error.
            if (integer == 200) {
                //进首页
                ToastUtils.show(getString(R.string.l_home_26));
                AppUtil.hideKeyboard(binding.getRoot());
                // The blind-box flag is set globally from whether the app language is Chinese
                // before MainActivity opens.
                if (LanguageUtil.isZh(this)) {
                    AppModel.isShowBlindBoxModule = true;
                } else {
                    AppModel.isShowBlindBoxModule = false;
                }
                startActivity(new Intent(LoginBindPhoneActivity.this, MainActivity.class));
                finish();
            } else if (integer != 100) {
                ToastUtils.show(getString(com.calmevik.common.R.string.n_error_6));
            }

        });
    }

    private void updateUI() {
        if (beans.size() == 0) {
            return;
        }
        // The default is picked only on the first non-empty list, so a later refresh keeps the
        // user's pick.
        if (def == -1) {
            def = getDefUnCodeIndex(beans);
        }
        binding.tvUnCode.setText("+" + beans.get(def).getCountryCode());
        // When showPopup is set, the next non-empty list update opens the picker once.
        KLog.d("showPopup = " + showPopup);
        if (showPopup) {
            showPopup = false;
            showLoginPopupWindow(binding.tvUnCode);
        }

    }

    /**
     * 获取默认区号
     */
    private int getDefUnCodeIndex(List<UnCodeResult.DataDTO> beans) {
        String defUnCode = getDefUnCode();
        for (int i = 0; i < beans.size(); i++) {
            UnCodeResult.DataDTO dataDTO = beans.get(i);
            // Besides returning the index, this marks the item selected and records lastPosition
            // so the popup opens with it highlighted.
            if (defUnCode.equals(dataDTO.getCountryCode())) {
                dataDTO.setSelected(true);
                lastPosition = i;
                return i;
            }
        }
        // With no match, index 0 is used but nothing is marked selected and lastPosition stays -1.
        return 0;
    }

    /**
     * 获取默认区号
     */
    private String getDefUnCode() {
        Locale locale = Locale.getDefault();
        // A language saved under "sava_language" takes precedence over the system locale; unknown
        // languages map to "86".
        String language = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "sava_language", locale.getLanguage());
        String unCode;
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

    private void initBinding() {
        binding = ActivityLoginBindPhoneBinding.inflate(getLayoutInflater());
        // Needed so LiveData-backed expressions in the layout update with this activity's
        // lifecycle.
        binding.setLifecycleOwner(this);
        mBinding = binding;
        // Passes the view model and a MyOnClickEvent to the layout through setVariable; the
        // layout's clicks reach MyOnClickEvent.singleClick.
        binding.setVariable(63, viewModel);
        binding.setVariable(38, new MyOnClickEvent());
        viewModel.isRequestLogin.set(true);
        viewModel.isRequestEmailLogin.set(true);
    }


    private void initView() {
        // This text is the idle label; getPhoneAuthCode compares against it to tell idle from
        // counting down.
        viewModel.txtPhoneAuthCode.set(getString(R.string.l_home_8));
        // The handler is given a WeakReference to this activity.
        myHandler = new MyHandler(new WeakReference<>(this));
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(this);
        binding.ibBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Selection moves from lastPosition to the tapped item; with lastPosition 2 and a tap on
        // 5, item 5 is marked, item 2 cleared and lastPosition becomes 5.
        UnCodeResult.DataDTO dataDTO = (UnCodeResult.DataDTO) adapter.getData().get(position);
        def = position;
        if (lastPosition != position) {
            binding.tvUnCode.setText("+" + dataDTO.getCountryCode());
            dataDTO.setSelected(true);
            if (lastPosition != -1) {
                ((UnCodeResult.DataDTO) adapter.getData().get(lastPosition)).setSelected(false);
            }
            lastPosition = position;
        }
        // Runs even when the same item is tapped again, then the popup closes.
        adapter.notifyDataSetChanged();

        if (loginPopupWindow != null) {
            loginPopupWindow.dismissPopupWindow();
        }

    }

    @Override
    public void keyBoardShow(int height) {
        isPopup = true;
    }

    @Override
    public void keyBoardHide(int height) {
        isPopup = false;
    }

    public class MyOnClickEvent extends OnClickLongTimeEvent {
        @Override
        public void singleClick(View v) {
            // Routes layout clicks by view id; ids not listed are ignored.
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.tv_un_code:
                    showPopup(v);
                    break;
                case R.id.tv_bind:
                    AppUtil.hideKeyboard( v);
                    bindPhone();
                    break;
                case R.id.txt_get_phone_auth_code:
                    AppUtil.hideKeyboard(v);
                    getPhoneAuthCode();
                    break;
            }
        }


    }


    private void bindPhone() {
        // Without regions there is no code to send, so a reload is started and a toast is shown
        // instead.
        if (beans.size() == 0) {
            viewModel.getCountryCode();
            ToastUtils.show(this, 2132019997);
            return;
        }
        String phone = binding.etInputPhone.getText().toString().trim();
        String authCode = binding.etInputPhoneAuthCode.getText().toString().trim();
        // The device id value is read from settings under the ANDROID_ID key and sent along with
        // the bind request.
        String imei = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        viewModel.bindPhoneRequest(beans.get(def).getCountryCode(), phone, authCode, imei, mOpenId);
    }

    private void getPhoneAuthCode() {
        // Acts only while the label shows the idle text, so taps during the countdown do nothing.
        if (TextUtils.equals(viewModel.txtPhoneAuthCode.get(), getString(R.string.l_home_8))) {
            String phone = binding.etInputPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show(this, R.string.l_home_6);
                return;
            }
            if (beans.size() == 0) {
                viewModel.getCountryCode();
                ToastUtils.show(this, 2132019997);
                return;
            }
            // Unlike bindPhone, the phone text is sent without trimming.
            viewModel.GetAuthCode(beans.get(def).getCountryCode(), phone);

        }
    }

    private void showPopup(View v) {
        // With no regions yet, the request is remembered and a reload started; updateUI opens the
        // picker when the list arrives.
        if (beans.size() == 0) {
            showPopup = true;
            KLog.d("showPopup = " + showPopup);
            viewModel.getCountryCode();
            return;
        }
        showLoginPopupWindow(v);
    }

    private void showLoginPopupWindow(View dependView) {
        int delayTime = 0;
        // If the keyboard is up it is hidden first and the popup waits 250 ms; otherwise it is
        // posted with no delay.
        if (isPopup) {
            AppUtil.hideKeyboard( binding.getRoot());
            delayTime = 250;
        }
        myHandler.postDelayed(() -> {
            // An existing popup is dismissed and shown again rather than rebuilt, so it keeps the
            // list it was created with.
            if (loginPopupWindow != null) {
                loginPopupWindow.dismissPopupWindow();
                loginPopupWindow.showPopupWindow();
                return;
            }
            loginPopupWindow = new LoginPopupWindow(this, dependView, beans);
            loginPopupWindow.setOnItemClickListener(this);
        }, delayTime);
    }

    @Override
    protected boolean userTransparentImmersionBar() {
        return false;
    }


    private void initLoginPhoneUi() {
        viewModel.switchSelected.set(false);
        viewModel.showPhoneInput.set(View.VISIBLE);
        viewModel.showEmailInput.set(View.GONE);
    }

    public static class MyHandler extends Handler {
        private LoginBindPhoneActivity loginXinActivity;

        public MyHandler(WeakReference<LoginBindPhoneActivity> weakReference) {
            loginXinActivity = weakReference.get();
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // On UPDATE_PHONE_TIME each tick decrements phoneTime and shows it; starting from 60
            // the first tick shows "59s", and at 0 the label returns to idle text and the button
            // is deselected instead of posting another tick.
            if (loginXinActivity != null) {
                LoginXinViewModel model = loginXinActivity.viewModel;
                ActivityLoginBindPhoneBinding binding = loginXinActivity.binding;
                switch (msg.what) {
                    case UPDATE_PHONE_TIME:
                        loginXinActivity.phoneTime--;
                        if (loginXinActivity.phoneTime >= 0) {
                            model.txtPhoneAuthCode.set(loginXinActivity.phoneTime + "s");
                            if (loginXinActivity.phoneTime == 0) {
                                binding.txtGetPhoneAuthCode.setSelected(false);
                                model.txtPhoneAuthCode.set(loginXinActivity.getString(R.string.l_home_8));
                            } else {
                                sendEmptyMessageDelayed(UPDATE_PHONE_TIME, 1000);
                            }
                        }

                        break;

                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks and delayed popup runnables so none run after the activity
        // is destroyed.
        myHandler.removeCallbacksAndMessages(null);
        softKeyBoardListener.removeOnGlobalLayoutListener();
        super.onDestroy();
    }
}
