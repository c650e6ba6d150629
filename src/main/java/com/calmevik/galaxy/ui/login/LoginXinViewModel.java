/*
 * Drives a login screen that signs a user in by phone or email with a six-digit code sent by the
 * server. The screen requests a code through GetAuthCode or GetEmailAuthCode, then submits it
 * through userLoginRequest or userEmailLogin. A good login stores the token and contact in the
 * user manager and chains into getUserInfo, which creates a profile through saveUserInfo when the
 * server has none and then fetches it again. Results reach the screen as integer codes in LiveData
 * that start at 100. The isRequestLogin and isRequestEmailLogin flags block a second submit until
 * that chain ends in success or failure. Country calling codes are loaded separately into
 * countryCodeData.
 */
package com.calmevik.galaxy.ui.login;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.calmevik.common.base.BaseViewModel;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.base.MessageWrap;
import com.calmevik.galaxy.network.RetrofitRequest;
import com.calmevik.galaxy.network.request.SaveUserInfoRequest;
import com.calmevik.galaxy.network.request.UserLogin;
import com.calmevik.galaxy.network.result.AuthCodeResult;
import com.calmevik.galaxy.network.result.BaseCommonResult;
import com.calmevik.galaxy.network.result.BaseDataStringResult;
import com.calmevik.galaxy.network.result.LoginResult;
import com.calmevik.galaxy.network.result.UnCodeResult;
import com.calmevik.galaxy.network.result.UserInfoResult;
import com.calmevik.galaxy.util.Constant;
import com.calmevik.galaxy.util.DidoUserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginXinViewModel extends BaseViewModel {


    public ObservableField<Boolean> switchSelected = new ObservableField<>(); // 标记当前的切换状态
    public ObservableField<Integer> showEmailInput = new ObservableField<>(); //标记是否显示电话、邮箱布局的输入框
    public ObservableField<Integer> showPhoneInput = new ObservableField<>(); //标记是否显示电话、邮箱布局的输入框
    public ObservableField<Boolean> ivAgreement = new ObservableField<>();

    public ObservableField<String> txtPhoneAuthCode = new ObservableField<>();
    public ObservableField<String> txtEmailAuthCode = new ObservableField<>();

    //用于控制Switch切换Pgone、Email时，获取验证码区域显示情况。
    public ObservableField<Integer> switchModeVisibility = new ObservableField<>();

    //标记当前是否可以请求登录接口
    public ObservableField<Boolean> isRequestLogin = new ObservableField<>();
    /**
     * Email counterpart of isRequestLogin; both start with no value, and getUserInfo and
     * saveUserInfo always reset the two together, whichever way the user logged in.
     */
    public ObservableField<Boolean> isRequestEmailLogin = new ObservableField<>();


    /**
     * Filled only by getCountryCode on a 200 response; a server error or a network failure leaves
     * it unchanged.
     */
    private MutableLiveData<List<UnCodeResult.DataDTO>> countryCodeData = new MutableLiveData<>();

    /**
     * Holds 100 until a phone code request ends: 200 after the server accepts it, 400 after a
     * network failure; a rejection only shows a toast and posts nothing.
     */
    private MutableLiveData<Integer> mAuthCodeResult = new MutableLiveData<>(); //获取验证码的结果

    /**
     * Same scheme as mAuthCodeResult for email codes, except that success posts the server code
     * that equals Constant.NETWORK_RESULT_OK.
     */
    private MutableLiveData<Integer> mEmailAuthCodeResult;  //获取邮箱验证码的结果

    /**
     * Receives the server code only once getUserInfo gets a profile, so observers learn here that
     * a login finished rather than from the login calls themselves.
     */
    private MutableLiveData<Integer> inputAuthCodeToNetResult; //确认验证码并获取用户信息的结果

    /**
     * 获取确认验证码返回结果
     */
    public MutableLiveData<Integer> getInputAuthCodeResult() {
        return inputAuthCodeToNetResult;
    }


    /**
     * Seeds all three result LiveData with 100 so observers start from a value distinct from 200
     * and 400; setValue is synchronous and must run on the main thread, unlike the postValue calls
     * in the callbacks.
     */
    public LoginXinViewModel() {
        // 结果的初始值设置为 100
        mAuthCodeResult.setValue(100);

        mEmailAuthCodeResult = new MutableLiveData<>();
        mEmailAuthCodeResult.setValue(100);

        inputAuthCodeToNetResult = new MutableLiveData<>();
        inputAuthCodeToNetResult.setValue(100);
    }


    public MutableLiveData<Integer> getAuthCodeResult() {
        return mAuthCodeResult;
    }

    public MutableLiveData<Integer> getEmailAuthCodeResult() {
        return mEmailAuthCodeResult;
    }

    public MutableLiveData<List<UnCodeResult.DataDTO>> getCountryCodeData() {
        return countryCodeData;
    }

    /**
     * 获取国家区号
     */
    public void getCountryCode() {
        // The reply is read first as a generic result, and its JSON is parsed a second time into
        // UnCodeResult on 200; otherwise the same JSON is parsed as BaseDataStringResult and its
        // data is shown as a toast.
        RetrofitRequest.sendGetRequest("http://test-sso-server.example/sso/getCountryCodesList", BaseCommonResult.class,
                new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(BaseCommonResult baseCommonResult) {
                        if (baseCommonResult.getCode() == 200) {
                            UnCodeResult unCodeResult = new Gson().fromJson(baseCommonResult.getJson(), UnCodeResult.class);
                            // postValue lets this callback run on any thread; the list reaches
                            // observers on the main thread.
                            countryCodeData.postValue(unCodeResult.getData());

                        } else {
                            ToastUtils.show(new Gson().fromJson(baseCommonResult.getJson(), BaseDataStringResult.class).getData());
                        }
                    }

                    // Left empty, so a failed request neither posts to countryCodeData nor shows
                    // anything from here.
                    @Override
                    public void onAfterFailure() {

                    }

                    @Override
                    public void onBeforeResult() {

                    }
                });
    }


    /**
     * Sends the phone number and calling code under the keys phone and callAreCode, passing both
     * as given.
     */
    public void GetAuthCode(String callAreCode, String phone) {
        Map<String, String> authCode = new HashMap<>();
        authCode.put("phone", phone);
        authCode.put("callAreCode", callAreCode);
        RetrofitRequest.sendAuthCode(authCode, BaseDataStringResult.class,
                new RetrofitRequest.ResultHandler<BaseDataStringResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {

                    }
                    @Override
                    public void onResult(BaseDataStringResult authCodeResult) {

                        // Compares the integer code with 200 directly, while the email and login
                        // paths compare against Constant.NETWORK_RESULT_OK.
                        if (authCodeResult.getCode()==200) {
                            mAuthCodeResult.postValue(authCodeResult.getCode());
                        } else {
                            ToastUtils.show(authCodeResult.getData());

                        }
                    }
                    @Override
                    public void onAfterFailure() {
                        // 400 marks a network failure, letting the screen tell it apart from an
                        // accepted request.
                        mAuthCodeResult.postValue(400);
                    }
                });
    }


    /**
     * Sends only the email, under the key email; the reply is parsed into AuthCodeResult rather
     * than the generic result.
     */
    public void GetEmailAuthCode(String email) {
        Map<String, String> authCode = new HashMap<>();
        authCode.put("email", email);
        RetrofitRequest.sendEmailCode(authCode, AuthCodeResult.class,
                new RetrofitRequest.ResultHandler<AuthCodeResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onResult(AuthCodeResult authCodeResult) {
                        if (authCodeResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                            mEmailAuthCodeResult.postValue(authCodeResult.getCode());
                        } else {
                            ToastUtils.show(authCodeResult.getData());
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        mEmailAuthCodeResult.postValue(400);

                    }
                });
    }


    /**
     * Any input whose length is not exactly 6 only shows login_input_error. With 6 characters the
     * request goes out only when isRequestLogin holds true; when it is false the call does
     * nothing, so a second tap while the first login is in flight is ignored.
     */
    public void userLoginRequest(String regionCode, String phone, String input, String phoneId) {
        if (input.length() == 6) {
            if (isRequestLogin.get()) { //账户密码可以请求登录

                // Cleared before sending so repeat taps are dropped; every failure branch below,
                // and getUserInfo, set it back.
                isRequestLogin.set(false);  //锁死当前的账户密码
                Log.d("InputAuthCode", "phoneId：" + phoneId);
                RetrofitRequest.userLoginRequest(new UserLogin(regionCode, phone, input, phoneId),
                        BaseCommonResult.class,
                        new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
                            @Override
                            public void onBeforeResult() {

                            }

                            @Override
                            public void onResult(BaseCommonResult baseCommonResult) {

                                // On success the token, calling code and phone are stored under
                                // satoken, regionCode and phone_number before getUserInfo starts,
                                // and the flag stays false until that chain ends.
                                if (baseCommonResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                                    LoginResult loginResult = new Gson().fromJson(baseCommonResult.getJson(), LoginResult.class);
                                    LoginResult.DataDTO data = loginResult.getData();
                                    DidoUserManager.getInstance().putLoginMessage("satoken", data.getToken());
                                    DidoUserManager.getInstance().putLoginMessage("regionCode", data.getCallAreCode());
                                    DidoUserManager.getInstance().putLoginMessage("phone_number", data.getPhone());
                                    getUserInfo();
                                } else {
                                    // A rejected login unlocks the flag at once and shows the
                                    // server's message.
                                    isRequestLogin.set(true);
                                    ToastUtils.show(new Gson().fromJson(baseCommonResult.getJson(), BaseDataStringResult.class).getData());
                                }
                            }

                            @Override
                            public void onAfterFailure() {
                                isRequestLogin.set(true);
                            }
                        });
            }
        } else {
            Toast.makeText(MyApplication.getInstance(), R.string.login_input_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 用户邮箱登录
     */
    public void userEmailLogin(String email, String input, String phoneId) {

        // Same six-character check, lock and unlock as userLoginRequest, guarded by
        // isRequestEmailLogin instead.
        if (input.length() == 6) {

            if (isRequestEmailLogin.get()) {
                isRequestEmailLogin.set(false);  //锁死当前的邮箱密码

                Log.d("InputAuthCode", "phoneId：" + phoneId);
                // The three-argument UserLogin constructor carries the email in place of the
                // calling code and phone.
                RetrofitRequest.userLoginRequest(new UserLogin(email, input, phoneId),
                        BaseCommonResult.class,
                        new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {

                            @Override
                            public void onBeforeResult() {

                            }

                            @Override
                            public void onResult(BaseCommonResult baseCommonResult) {

                                if (baseCommonResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                                    LoginResult loginResult = new Gson().fromJson(baseCommonResult.getJson(), LoginResult.class);
                                    LoginResult.DataDTO data = loginResult.getData();
                                    DidoUserManager.getInstance().putLoginMessage("satoken", data.getToken());
                                    // Concatenating with an empty string makes the email a String,
                                    // so a null email is stored as the text null; saveUserInfo
                                    // reads this key when no phone is stored.
                                    DidoUserManager.getInstance().putLoginMessage("email", data.getEmail() + "");
                                    getUserInfo();
                                } else {
                                    isRequestEmailLogin.set(true);
                                    ToastUtils.show(new Gson().fromJson(baseCommonResult.getJson(), BaseDataStringResult.class).getData());
                                }
                            }

                            @Override
                            public void onAfterFailure() {
                                isRequestEmailLogin.set(true);
                            }
                        });

            }
        } else {
            Toast.makeText(MyApplication.getInstance(), R.string.login_input_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A 200 reply with null data means no profile exists, so saveUserInfo creates one and calls
     * back here, and the flags stay locked through that round. With data present, both flags are
     * unlocked, the profile, nickname and avatar URL are saved, an event with id 6001 and true is
     * posted, and the reply code reaches inputAuthCodeToNetResult.
     */
    public void getUserInfo() {
        RetrofitRequest.getUserInfo(BaseCommonResult.class,
                new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onResult(BaseCommonResult baseCommonResult) {

                        if (baseCommonResult.getCode()==200) {
                            UserInfoResult userInfoResult = new Gson().fromJson(baseCommonResult.getJson(), UserInfoResult.class);
                            if (userInfoResult.getData() == null) {
                                saveUserInfo();
                            } else {

                                // Both flags are reset because this method serves phone and email
                                // login alike.
                                isRequestLogin.set(true);
                                isRequestEmailLogin.set(true);

                                // 将用户信息保存到本地
                                DidoUserManager.getInstance().saveUser(userInfoResult.getData());

                                // 获取显示的名称
                                String nickName = userInfoResult.getData().getNickname();
                                DidoUserManager.getInstance().setNickName(nickName);

                                //获取用户头像地址
                                String avatarUrl = userInfoResult.getData().getAvatarUrl();
                                DidoUserManager.getInstance().setAvatarUrl(avatarUrl);
                                //发送登录成功事件
                                EventBusUtil.postMessage(new MessageWrap(6001, true));
                                // Posted last, after the save calls have returned.
                                inputAuthCodeToNetResult.postValue(userInfoResult.getCode()); //获取用户信息成功
                            }
                        } else {
                            // Any non-200 reply or network failure unlocks both logins so the user
                            // can try again.
                            isRequestLogin.set(true);
                            isRequestEmailLogin.set(true);
                            ToastUtils.show(new Gson().fromJson(baseCommonResult.getJson(), BaseDataStringResult.class).getData());
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        isRequestLogin.set(true);
                        isRequestEmailLogin.set(true);
                    }
                });
    }

    /**
     * Builds a minimal profile whose nickname and username are both the stored phone, or the
     * stored email when the phone is empty; with neither stored, both take the empty default
     * passed to getLoginMessage.
     */
    public void saveUserInfo() {
        SaveUserInfoRequest saveUserInfoRequest = new SaveUserInfoRequest();
        String phone = DidoUserManager.getInstance().getPhone();
        if (!TextUtils.isEmpty(phone)) {
            saveUserInfoRequest.setNickname(phone);
            saveUserInfoRequest.setUsername(phone);
        }
        else {
            String email = DidoUserManager.getInstance().getLoginMessage("email", "");        //获取登录用户邮箱
            saveUserInfoRequest.setNickname(email);
            saveUserInfoRequest.setUsername(email);
        }

        RetrofitRequest.saveUserInfo(saveUserInfoRequest, BaseCommonResult.class,
                new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onResult(BaseCommonResult baseCommonResult) {

                        // On success the profile is fetched again through getUserInfo, which
                        // finishes the login; on an error or failure both flags are unlocked here,
                        // since getUserInfo will not run.
                        if (baseCommonResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                            getUserInfo();
                        } else {
                            isRequestLogin.set(true);
                            isRequestEmailLogin.set(true);
                            ToastUtils.show(new Gson().fromJson(baseCommonResult.getJson(), BaseDataStringResult.class).getData());
                        }

                    }

                    @Override
                    public void onAfterFailure() {
                        isRequestLogin.set(true);
                        isRequestEmailLogin.set(true);
                    }
                });

    }


}
