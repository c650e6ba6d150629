/*
 * Holds the state of the verification-code screen in three LiveData values: the resend countdown,
 * the login result and the code-request result. The last two start at 100 to mean no answer yet.
 * startTimer runs the countdown on a background thread that onCleared interrupts. InputAuthCode
 * logs in and, on code 200, writes the session to shared preferences before posting 200. The
 * GetAuthCode overloads request a new code and post its result code, or 400 on failure.
 */
package com.fenmelor.calmevik.ui.login;

import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.UserLogin;
import com.fenmelor.calmevik.network.result.AuthCodeResult;
import com.fenmelor.calmevik.network.result.InputAuthCodeResult;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class InputAuthCodeViewModel extends ViewModel {


    /**
     * Countdown length in seconds; the timer shows this value first and ends at 0.
     */
    private final int TIME = 60;
    private MutableLiveData<Integer> timer;   //定义重试获取验证码的时间是60s
    private MutableLiveData<Integer> inputAuthCodeToNetResult;  //登录结果  默认100 成功200
    private  MutableLiveData<Integer> mAuthCodeResult;   // 重新获取验证码 默认100 成功200 失败400
    /**
     * Only the most recent countdown thread is kept, and that is the one onCleared interrupts.
     */
    private Thread timerThread;


    public InputAuthCodeViewModel() {
        this.timer = new MutableLiveData<>();
        // setValue is used because the constructor runs on the main thread; a starting value of 0
        // lets the first startTimer call proceed.
        this.timer.setValue(0);
        this.inputAuthCodeToNetResult = new MutableLiveData<>();
        this.inputAuthCodeToNetResult.setValue(100);
        this.mAuthCodeResult = new MutableLiveData<>();
        this.mAuthCodeResult.setValue(100);
    }


    public MutableLiveData<Integer> getTimer() {
        return this.timer;
    }

    public MutableLiveData<Integer> getInputAuthCodeResult() {
        return this.inputAuthCodeToNetResult;
    }

    public MutableLiveData<Integer> getmAuthCodeResult() {

        return this.mAuthCodeResult;
    }


    public void startTimer() {  //开启60s倒计时
        // Sets 60 at once, then posts 59 … 0, one value per second. The timer is non-zero from the
        // start, so a resend or a recreated screen within the first second starts nothing. The
        // final 0 re-enables resending.
        if (this.timer.getValue() != 0) return;
        this.timer.setValue(TIME);
        this.timerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                int time = TIME - 1;
                while (time >= 0) {
                    try {
                        Thread.sleep(1000);
                        // postValue is needed because this runs off the main thread.
                        InputAuthCodeViewModel.this.timer.postValue(time);
                        time--;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }
                }
            }
        });
        this.timerThread.start();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (this.timerThread != null) {
            this.timerThread.interrupt();
        }
    }


    /**
     * 登录
     */
    public void InputAuthCode(String regionCode, String phone, String code, String phoneId) {
        // Only the length is checked, so any six characters pass; anything else shows a toast and
        // sends nothing.
        if (code.length() != 6) {
            Toast.makeText(MyApplication.getInstance(), R.string.l_home_33, Toast.LENGTH_SHORT).show();
        } else {
            Log.d("InputAuthCode", "phoneId：" + phoneId);
            RetrofitRequest.userLoginRequest(new UserLogin(regionCode, phone, code, phoneId), InputAuthCodeResult.class
                    , new RetrofitRequest.ResultHandler<InputAuthCodeResult>(MyApplication.getInstance()) {
                        @Override
                        public void onBeforeResult() {

                        }

                        @Override
                        public void onResult(InputAuthCodeResult result) {
                            if (result.getCode() == 200) {
                                int receiveMember;
                                // A failure while reading receiveMember is stored as -1 instead of
                                // aborting the login.
                                try {
                                    receiveMember = result.getData().getReceiveMember();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    receiveMember = -1;
                                }
                                SharePreferenceUtils.put(MyApplication.getInstance(), "uid", result.getData().getUid());
                                SharePreferenceUtils.put(MyApplication.getInstance(), "receiveMember",receiveMember);
                                // Concatenation stores a null phone as the text null.
                                SharePreferenceUtils.put(MyApplication.getInstance(), "phone_number", "" + phone);
                                SharePreferenceUtils.put(MyApplication.getInstance(), "token", result.getData().getToken());
                                SharePreferenceUtils.put(MyApplication.getInstance(), "refresh_token", result.getData().getRefreshToken());
                                SharePreferenceUtils.put(MyApplication.getInstance(), "tokenExpireTime", result.getData().getTokenExpireTime());
                                SharePreferenceUtils.put(MyApplication.getInstance(), "refreshTokenExpireTime", result.getData().getRefreshTokenExpireTime());
                                SharePreferenceUtils.put(MyApplication.getInstance(), "regionCode", regionCode);
                                SharePreferenceUtils.put(MyApplication.getInstance(), "avator",result.getData().getAvatarUrl());

                                // Posted only after every key is written, so the screen that opens
                                // on 200 finds the new session; non-200 results only show the
                                // server message and leave the value unchanged.
                                inputAuthCodeToNetResult.postValue(result.getCode());
                            } else {
                                ToastUtils.show(result.getMsg());
                            }
                        }

                        // A failed request changes no LiveData, so the screen gets no login
                        // result.
                        @Override
                        public void onAfterFailure() {

                        }
                    });
        }
    }

    /**
     * 得到验证码
     */
    public void GetAuthCode(String phone) {
        RetrofitRequest.sendGetRequest("https://app.vendor.example/mystery/user/sendAuthCode?phone=" + phone
                , AuthCodeResult.class, new RetrofitRequest.ResultHandler<AuthCodeResult>(MyApplication.getInstance()) {

                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onResult(AuthCodeResult result) {
                        // Any response code is posted, unlike the overload below, which posts only
                        // 200.
                        mAuthCodeResult.postValue(result.getCode());
                    }

                    @Override
                    public void onAfterFailure() {
                        // 400 is posted for a failed request.
                        mAuthCodeResult.postValue(400);
                    }
                });


    }

    /**
     * 重新获取验证码
     */
    public void GetAuthCode(String regionCode, String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("regionCode", regionCode);
        map.put("phone", phone);

        RetrofitRequest.sendAuthRegionCode(map, AuthCodeResult.class, new RetrofitRequest.ResultHandler<AuthCodeResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(AuthCodeResult result) {
                // Non-200 responses show the server message without posting, so mAuthCodeResult
                // keeps its previous value.
                if (result.getCode() ==200){
                    mAuthCodeResult.postValue(result.getCode());
                }else {
                    ToastUtils.show(result.getMsg());
                }

            }

            @Override
            public void onAfterFailure() {
                mAuthCodeResult.postValue(400);
            }
        });

    }

}
