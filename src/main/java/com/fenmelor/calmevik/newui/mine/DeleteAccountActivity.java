/*
 * Lets a signed-in user close their account with a verification code. On create it reads the
 * stored phone number, region code and email from shared preferences, then shows the phone form or
 * the email form depending on whether a phone is stored. Tapping the code button asks
 * SettingViewModel to send a code; once verificationLiveData reports success, a 60-second
 * countdown blocks re-sending. Typing a code enables the submit button, which sends the code
 * through LogoutCode. When logOutLiveData reports success, the stored credentials and the JPush
 * alias are cleared and the app returns to GuideActivity with the other activities closed.
 */
package com.fenmelor.calmevik.newui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.jpush.android.api.JPushInterface;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.ActivityDeleteAccountBinding;
import com.fenmelor.calmevik.ui.guide.GuideActivity;
import com.fenmelor.calmevik.ui.setting.SettingViewModel;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.ActivityCollector;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.NetworkUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeleteAccountActivity extends BaseActivity {
    private final String TAG = DeleteAccountActivity.class.getSimpleName();
    private ActivityDeleteAccountBinding binding;
    private SettingViewModel viewModel;
    private String phone;
    private String regionCode;
    private String email;
    /**
     * Length of the resend countdown in seconds; start() multiplies it by 1000 for the
     * CountDownTimer, and it is also the first label shown.
     */
    private static final int TOTAL_SECONDS = 60;
    /**
     * True from a successful code request until the countdown finishes; while it is true, taps on
     * deleteCode send no new request.
     */
    private boolean isCode = false;
    /**
     * Non-null only while a countdown runs; start() and stop() use null to tell whether one is
     * active.
     */
    private CountDownTimer timer;
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        super.onGetMessage(messageWrap);
        // Only event code 400 shows a toast here; every other code is left to the base class
        // handler called above.
        if (messageWrap.getEventCode() == 400){
            ToastUtils.show(getString(R.string.cd_main_1));
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeleteAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Activity-scoped ViewModel, so the LiveData observers registered in initData live as long
        // as this screen.
        viewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        // initView must run before initEvent, because the click handlers send the phone, email and
        // region code read there.
        initView();
        initData();
        initEvent();
        // Starts the submit button in the same color onTextChanged uses for an empty code, since
        // the field starts empty.
        binding.accountUpdate.setTextColor(Color.parseColor("#80ffffff"));

    }
    private void initView(){
        // String.valueOf turns the stored value into text; with the "" default, a missing key
        // yields an empty string, which selects the email branch below.
        phone = String.valueOf(SharePreferenceUtils.get(
                MyApplication.getInstance(), "phone_number", ""));
        regionCode = String.valueOf(SharePreferenceUtils.get(
                MyApplication.getInstance(), "regionCode", ""));
        email = (String) SharePreferenceUtils.get(
                MyApplication.getInstance(), "email", "");

        //如果phone为空，则代表是邮箱，反之则是手机号
        if (TextUtils.isEmpty(phone)){
            binding.deleteTv.setVisibility(View.GONE);
            binding.deleteView.setVisibility(View.GONE);
            binding.verifyTv.setText(getString(R.string.P_v1_24_0center_19));
            // Email accounts hide the region row and show the masked email in the same field the
            // phone number would use.
            binding.deleteNumber.setText(AppUtil.maskPhoneNumber(email));
        } else {
            binding.deleteTv.setVisibility(View.VISIBLE);
            binding.deleteView.setVisibility(View.VISIBLE);
            binding.verifyTv.setText(getString(R.string.P_v1_24_0center_18));
            binding.deleteNumber.setText(AppUtil.maskPhoneNumber(phone));
        }

    }
    private void initData(){
        binding.deleteEdt.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trims first, so a code made only of spaces counts as empty and keeps the button
                // unselected.
                if(TextUtils.isEmpty(binding.deleteEdt.getText().toString().trim())){
                    binding.accountUpdate.setSelected(false);
                    binding.accountUpdate.setTextColor(Color.parseColor("#80ffffff"));
                }else{
                    binding.accountUpdate.setSelected(true);
                    binding.accountUpdate.setTextColor((getResources().getColor(com.calmevik.common.R.color.mine_text_red)));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //获取验证码
        viewModel.verificationLiveData.observe(this,isSuccess ->{
            if (isSuccess){
                isCode = true;
                // Shows the full count at once, because the timer's first tick can compute 61 and
                // be skipped by the guard in onTick.
                binding.deleteCode.setText(TOTAL_SECONDS +"s");
                // start() returns early if a timer already exists, so a repeated success does not
                // start a second countdown.
                start();
            }
        });

        viewModel.logOutLiveData.observe(this,isSuccess ->{
            if (isSuccess){
                ToastUtils.show(getString(R.string.m_account_8));
                // Removes the token and the account identifiers so later screens see no signed-in
                // user.
                SharePreferenceUtils.remove(MyApplication.getInstance(), "token");
                SharePreferenceUtils.remove(MyApplication.getInstance(), "phone_number");
                SharePreferenceUtils.remove(MyApplication.getInstance(), "regionCode");
                SharePreferenceUtils.remove(MyApplication.getInstance(), "email");

                // Detaches this device's push alias; 0 is passed as the request sequence.
                JPushInterface.deleteAlias(MyApplication.getInstance(), 0);
                finish();
                startActivity(new Intent(this, GuideActivity.class));
                // Closes every other activity except GuideActivity, leaving the guide as the only
                // screen.
                ActivityCollector.finishOtherActivity("GuideActivity");
            }
        });
    }

    private void initEvent(){

        binding.ivBack.setOnClickListener(v -> finish());

        //发送验证码
        binding.deleteCode.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if(NetworkUtil.isNetDisconnected(DeleteAccountActivity.this)) {
                    ToastUtils.show(DeleteAccountActivity.this.getString(R.string.net_unknown_error));
                    return;
                }
                // Sends phone, email and region code together; whichever of phone or email is
                // missing goes as an empty string.
                if (!isCode) viewModel.getVerificationCode(
                        new VerificationCodeRequest(phone,email,regionCode));


            }
        });


        //提交注销验证码
        binding.accountUpdate.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {

                if(NetworkUtil.isNetDisconnected(DeleteAccountActivity.this)) {
                    ToastUtils.show(DeleteAccountActivity.this.getString(R.string.net_unknown_error));
                    return;
                }
                // Blank or all-space codes are ignored silently; setSelected above only changes
                // the look, not whether this click runs.
                if(!TextUtils.isEmpty(binding.deleteEdt.getText().toString().trim())){
                   String code_verify = binding.deleteEdt.getText().toString().trim();
                    viewModel.LogoutCode(new LogOutCodeRequest(
                            code_verify,regionCode,phone,email));

                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so its callbacks no longer update the views of a destroyed
        // activity.
        stop();
        super.onDestroy();
    }

    public void start() {
        if (timer != null) {
            return;
        }
        timer = new CountDownTimer(TOTAL_SECONDS*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors, so one is added to round up: 59,800 ms left gives 59 +
                // 1 = 60, and 1,200 ms gives 2.
                int seconds = (int) (millisUntilFinished / 1000)+1;
                // If exactly 60,000 ms remain, the formula gives 61; this guard keeps the label at
                // 60.
                if (seconds <= TOTAL_SECONDS)
                        binding.deleteCode.setText(seconds+"s");

            }

            @Override
            public void onFinish() {
                // Allows a new code request and restores the button's original label.
                isCode = false;
                binding.deleteCode.setText(getString(R.string.ota_device_59));
                // Nulls the timer so a later successful request can start a new countdown.
                stop();
            }
        }.start();

    }


    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
