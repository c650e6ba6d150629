/*
 * Drives the second login screen: it takes the phone number and region code passed in the intent,
 * starts the resend countdown and submits the entered code with the device's Android ID. All
 * network work goes through InputAuthCodeViewModel. The activity only observes two values: the
 * countdown, which gates the resend link, and the login result, where 200 opens MainActivity and
 * closes this screen.
 */
package com.fenmelor.calmevik.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.AppModel;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityInputAuthCodeBinding;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.ToastUtils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class InputAuthCodeActivity extends BaseActivity {

    private ActivityInputAuthCodeBinding mBinding;
    private InputAuthCodeViewModel mViewModule;
    private String phone; //输入的手机号码
    private String regionCode;
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    OkHttpClient client = new OkHttpClient();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityInputAuthCodeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    private void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            phone = extras.getString("phone");
            // Both stay null when the screen is started without extras, and are then sent as null.
            regionCode = extras.getString("regionCode");
        }

        // Obtained through ViewModelProvider so the countdown and results survive a configuration
        // change.
        mViewModule = new ViewModelProvider(this).get(InputAuthCodeViewModel.class);

        mViewModule.startTimer();  //开启登录倒计时重试发送验证码
        mViewModule.getTimer().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                mBinding.tvTime.setText(getString(R.string.login_regain) + integer + "s");
            }
        }); //监听登录倒计时重试发送验证码的变化情况

        mBinding.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resending is allowed only once the countdown has reached 0; the request and the
                // new countdown start together, without waiting for the response.
                if (mViewModule.getTimer().getValue() == 0) {
                    //重新获取验证码
                    mViewModule.GetAuthCode(regionCode, phone);
                    mViewModule.startTimer();
                }
            }
        });

        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputAuthCodeActivity.this.finish();
            }
        });

        mBinding.tvGoLogin.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The trimmed input and this device ID go to InputAuthCode, which rejects input
                // that is not exactly six characters before any request is sent.
                @SuppressLint("HardwareIds")
                String phoneId = Settings.System.getString(InputAuthCodeActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);//获取设备ID用来登录
                //调用登录接口
                mViewModule.InputAuthCode(regionCode, phone, mBinding.etInputPhoneAuthCode.getText().toString().trim(), phoneId);
            }
        });

        mViewModule.getInputAuthCodeResult().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {
                // 100 is the initial value, delivered as soon as this observer registers, and is
                // ignored.
                if (code == 200) {
                    //登录成功--跳转主页
                    ToastUtils.show(getString(R.string.login_login_success));
                    AppUtil.hideKeyboard(mBinding.getRoot());

                    //是否是中文地区
                    if (LanguageUtil.isZh(InputAuthCodeActivity.this)) {
                        // Chinese-locale users get the flag set to true and all others false,
                        // before MainActivity starts.
                        AppModel.isShowBlindBoxModule = true;
                    } else {
                        AppModel.isShowBlindBoxModule = false;
                    }
                    Intent intent = new Intent(InputAuthCodeActivity.this, MainActivity.class);
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so going back from the
                    // main screen does not return here.
                    InputAuthCodeActivity.this.finish();
                } else if (code == 100) {
                    //默认值
                } else {
                    //发送请求失败
                    ToastUtils.show(getString(R.string.login_unsuccess_request));
                }
            }
        });

    }

    /**
     * Sends the JSON string synchronously, blocking the calling thread, and returns the body text;
     * a non-2xx response throws IOException carrying the response description.
     */
    private String post(String url, String json) throws IOException {
        RequestBody body = RequestBody.create(JSON, json);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        if (!response.isSuccessful()) {
            throw new IOException("Unexpected code " + response);
        }

        return response.body().string();
    }
}
