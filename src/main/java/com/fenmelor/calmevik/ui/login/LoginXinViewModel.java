/*
 * Drives a login screen that signs users in with a phone code, an email code or a WeChat
 * authorization code, and can bind a phone to a WeChat account. Each entry point sends one request
 * through RetrofitRequest and handles the reply in a ResultHandler callback. Outcomes go out
 * through LiveData holders that the screen observes. Phone and bind requests share the
 * isRequestLogin flag and email uses isRequestEmailLogin, so a second tap while a request is in
 * flight does nothing until the reply or failure sets the flag back to true. A successful login
 * writes tokens, user id and profile fields to shared preferences and the user managers, sets the
 * login result to 200 and posts an event bus message. A WeChat reply carrying the unbind code
 * instead publishes an openId, which the screen passes back into bindPhoneRequest.
 */
package com.fenmelor.calmevik.ui.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.UserEmailLogin;
import com.fenmelor.calmevik.network.request.UserLogin;
import com.fenmelor.calmevik.network.request.WechatLoginRequestBody;
import com.fenmelor.calmevik.network.result.AuthCodeResult;
import com.fenmelor.calmevik.network.result.InputAuthCodeResult;
import com.fenmelor.calmevik.network.result.UnCodeResult;
import com.fenmelor.calmevik.util.Constant;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseViewModel;
import com.calmevik.common.util.CommonUserManager;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no session data itself: everything a login produces is written to shared preferences and
 * the user manager singletons, so those stores outlive this view model.
 */
public class LoginXinViewModel extends BaseViewModel {
    /**
     * Bound to the layout through data binding; of these fields, only the two request flags are
     * read or written by the code in this class.
     */
    public ObservableField<Boolean> switchSelected = new ObservableField<>();
    public ObservableField<Integer> showEmailInput = new ObservableField<>();
    public ObservableField<Integer> showPhoneInput = new ObservableField<>();
    public ObservableField<Boolean> ivAgreement = new ObservableField<>();
    public ObservableField<String> txtPhoneAuthCode = new ObservableField<>();
    public ObservableField<String> txtEmailAuthCode = new ObservableField<>();
    public ObservableField<Integer> switchModeVisibility = new ObservableField<>();
    /**
     * Busy flag shared by userLoginRequest and bindPhoneRequest, and also set to true by every
     * WeChat reply, so phone login and phone binding can never run at the same time.
     */
    public ObservableField<Boolean> isRequestLogin = new ObservableField<>();
    /**
     * Separate busy flag for email login, so an email request does not block a phone request or
     * the reverse.
     */
    public ObservableField<Boolean> isRequestEmailLogin = new ObservableField<>();

    /**
     * Filled only by getCountryCode on a 200 reply; it stays empty until the first successful
     * fetch.
     */
    private MutableLiveData<List<UnCodeResult.DataDTO>> countryCodeData = new MutableLiveData<>();
    /**
     * A MutableResult rather than plain LiveData, used to hand the openId from an unbound WeChat
     * account to the screen.
     */
    private MutableResult<String> openIdMutableLiveData = new MutableResult<>();

    private MutableLiveData<Integer> mAuthCodeResult = new MutableLiveData<>();
    private MutableLiveData<Integer> mEmailAuthCodeResult;
    /**
     * Shared by all login paths; it receives the reply code only after a successful login has been
     * saved.
     */
    private MutableResult<Integer> inputAuthCodeToNetResult;

    public LoginXinViewModel() {
        // Seeds each result holder with 100, so an observer that attaches right away gets a value
        // that differs from both the 200 written on success and the 400 written on a transport
        // failure.
        mAuthCodeResult.setValue(100);
        mEmailAuthCodeResult = new MutableLiveData<>();
        mEmailAuthCodeResult.setValue(100);
        inputAuthCodeToNetResult = new MutableResult<>();
        inputAuthCodeToNetResult.setValue(100);
    }

    public MutableResult<Integer> getInputAuthCodeResult(){
        return inputAuthCodeToNetResult;
    }

    public MutableLiveData<Integer> getAuthCodeResult(){
        return mAuthCodeResult;
    }

    public MutableLiveData<Integer> getEmailAuthCodeResult(){
        return mEmailAuthCodeResult;
    }

    public MutableLiveData<List<UnCodeResult.DataDTO>> getCountryCodeData() {
        return countryCodeData;
    }

    public MutableResult<String> getOpenIdMutableLiveData() {
        return openIdMutableLiveData;
    }

    public void getCountryCode() {
        RetrofitRequest.sendGetRequest("http://app.vendor.example/mystery/countryCode/getCountryCodeList",
                UnCodeResult.class,
                new RetrofitRequest.ResultHandler<UnCodeResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onResult(UnCodeResult codeResult) {
                        // Only a 200 reply replaces the list. Other codes and failures leave the
                        // previous list in place and show the user no message.
                        if(codeResult.getCode()==200){
                            countryCodeData.setValue(codeResult.getData());
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                    }
        });
    }



    /**
     * Asks the server to send a code to the phone number in the given region.
     */
    public void GetAuthCode(String regionCode,String phone){
        Map<String,String> map = new HashMap<>();
        map.put("regionCode",regionCode);
        map.put("phone",phone);
        RetrofitRequest.sendAuthRegionCode(map,
                AuthCodeResult.class,
                new RetrofitRequest.ResultHandler<AuthCodeResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onResult(AuthCodeResult authCodeResult) {
                        // A 200 reply writes 200 into mAuthCodeResult. Any other code only shows
                        // the server message and leaves the holder as it was, so the screen sees
                        // no change from a rejected request.
                        if(authCodeResult.getCode()==200){
                            mAuthCodeResult.setValue(authCodeResult.getCode());
                        }else{
                            ToastUtils.show(authCodeResult.getMsg());
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        // A transport failure is the only path that writes 400, which lets the
                        // screen tell a network failure apart from a rejection by the server.
                        mAuthCodeResult.setValue(400);
                    }
                });
    }

    /**
     * Same flow as GetAuthCode, but keyed by email alone and reporting through
     * mEmailAuthCodeResult, so the phone and email states never overwrite each other.
     */
    public void GetEmailAuthCode(String email){
        Map<String,String> map = new HashMap<>();
        map.put("email",email);
        RetrofitRequest.sendEmailCode(map,
                AuthCodeResult.class,
                new RetrofitRequest.ResultHandler<AuthCodeResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onResult(AuthCodeResult authCodeResult) {
                        if(authCodeResult.getCode()==200){
                            mEmailAuthCodeResult.setValue(authCodeResult.getCode());
                        }else{
                            ToastUtils.show(authCodeResult.getMsg());
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        mEmailAuthCodeResult.setValue(400);
                    }
                });
    }

    /**
     *  登录请求
     */
    public void userLoginRequest(String regionCode, String phone, String authCode,String phoneId) {
        // The code must be exactly six characters. Anything else, including an empty string, shows
        // a toast and sends nothing, and the busy flag is left untouched.
        if(authCode.length()!=6){
            Toast.makeText(MyApplication.getInstance(), R.string.l_home_33, Toast.LENGTH_SHORT).show();
            return;
        }

        // Single-flight guard: the flag is cleared before sending and set back in both onResult
        // and onAfterFailure, so a call made while waiting is dropped silently. The flag must
        // already hold true for anything to be sent.
        if (isRequestLogin.get()) {
            isRequestLogin.set(false);
            Log.d("InputAuthCode", "phoneId：" + phoneId)
            ;
            RetrofitRequest.userLoginRequest(new UserLogin(regionCode, phone, authCode, phoneId),
                    InputAuthCodeResult.class,
                    new RetrofitRequest.ResultHandler<InputAuthCodeResult>(MyApplication.getInstance()) {
                        @Override
                        public void onBeforeResult() {

                        }

                        @Override
                        public void onResult(InputAuthCodeResult authCodeResult) {
                            // The flag is released before saving, so a non-200 reply also lets the
                            // user try again.
                            isRequestLogin.set(true);
                            saveUserInfo(authCodeResult, phone,regionCode);
                        }

                        @Override
                        public void onAfterFailure() {
                            isRequestLogin.set(true);
                        }
                    });
        }
    }


    /**
     * Shared by phone login, WeChat login and phone binding. On a 200 reply it persists the
     * session and then signals success. Any other code only shows the server message and leaves
     * both storage and inputAuthCodeToNetResult unchanged.
     */
    private void saveUserInfo(InputAuthCodeResult inputAuthCodeResult, String phone,String regionCode) {
        InputAuthCodeResult.DataDTO data = inputAuthCodeResult.getData();
        if (inputAuthCodeResult.getCode() == 200) {
            // Defaults to -1. If reading the value throws, the exception is printed and -1 is what
            // gets stored, so this key is always written on success.
            int receiveMember = -1;
            try {
                receiveMember = data.getReceiveMember();
            }catch (Exception e){
                e.printStackTrace();
            }
            SharePreferenceUtils.put(MyApplication.getInstance(), "receiveMember", receiveMember);
            // Prefixed with an empty string so the value is stored as text. A null phone becomes
            // the text null instead of failing.
            SharePreferenceUtils.put(MyApplication.getInstance(), "phone_number", "" + phone);
            SharePreferenceUtils.put(MyApplication.getInstance(), "token", data.getToken());
            SharePreferenceUtils.put(MyApplication.getInstance(), "refresh_token", data.getRefreshToken());
            SharePreferenceUtils.put(MyApplication.getInstance(), "tokenExpireTime", data.getTokenExpireTime());
            SharePreferenceUtils.put(MyApplication.getInstance(), "refreshTokenExpireTime", data.getRefreshTokenExpireTime());
            SharePreferenceUtils.put(MyApplication.getInstance(), "uid", data.getUid());
            SharePreferenceUtils.put(MyApplication.getInstance(), "regionCode", regionCode);
            SharePreferenceUtils.put(MyApplication.getInstance(), "avator", data.getAvatarUrl());
            // A missing role is stored as 1, so later reads of roleId always find a value after a
            // successful login.
            if (data.getRoleId() != null) {
                SharePreferenceUtils.put(MyApplication.getInstance(), "roleId", data.getRoleId());
            } else {
                SharePreferenceUtils.put(MyApplication.getInstance(), "roleId", 1);
            }
            DidoUserManager.getInstance().setNickName(data.getNickName());
            DidoUserManager.getInstance().setAvatarUrl(data.getAvatarUrl());
            KLog.d("data.getUid()"  + data.getUid());
            CommonUserManager.getInstance().setUserId(data.getUid());
            // Set only after every preference and manager write, so an observer reacting to 200
            // already sees the new token and user id. The event bus message that follows reaches
            // components outside this screen.
            inputAuthCodeToNetResult.setValue(inputAuthCodeResult.getCode());
            EventBusUtil.postMessage(new MessageWrap(8007, ""));
        } else {
            ToastUtils.show(inputAuthCodeResult.getMsg());
        }
    }

    /**
     * Email counterpart of userLoginRequest. It takes the caller's context for its toast, and its
     * busy flag is isRequestEmailLogin.
     */
    public void userEmailLogin(Context context, String email,String  authCode,String phoneId){
        // The same six-character rule as the phone path. It returns before the busy flag is
        // touched.
        if (authCode.length() != 6) {
            Toast.makeText(context, context.getString(R.string.l_home_33), Toast.LENGTH_SHORT).show();
            return;
        }

        if (isRequestEmailLogin.get()) {
            isRequestEmailLogin.set(false);
            Log.d("InputAuthCode", "phoneId：" + phoneId);
            RetrofitRequest.userEmailLogin(new UserEmailLogin(email, authCode, phoneId),
                    InputAuthCodeResult.class,
                    new RetrofitRequest.ResultHandler<InputAuthCodeResult>(MyApplication.getInstance()) {
                        @Override
                        public void onBeforeResult() {
                        }

                        @Override
                        public void onResult(InputAuthCodeResult authCodeResult) {
                            // Released first, so both accepted and rejected replies allow a retry.
                            isRequestEmailLogin.set(true);
                            if (authCodeResult.getCode() == 200) {
                                InputAuthCodeResult.DataDTO data = authCodeResult.getData();
                                // Same -1 fallback as in saveUserInfo when reading the value
                                // throws.
                                int receiveMember = -1;
                                try {
                                    receiveMember = data.getReceiveMember();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                // Duplicates saveUserInfo, except that it stores the email under
                                // email instead of phone_number, writes no regionCode and skips
                                // the debug log. A change to the stored session keys needs to be
                                // made in both places.
                                SharePreferenceUtils.put(MyApplication.getInstance(), "uid", data.getUid());
                                SharePreferenceUtils.put(MyApplication.getInstance(), "receiveMember", receiveMember);
                                SharePreferenceUtils.put(MyApplication.getInstance(), "email", "" + email);
                                SharePreferenceUtils.put(MyApplication.getInstance(), "token", data.getToken());
                                SharePreferenceUtils.put(MyApplication.getInstance(), "refresh_token", data.getRefreshToken());
                                SharePreferenceUtils.put(MyApplication.getInstance(), "tokenExpireTime", data.getTokenExpireTime());
                                SharePreferenceUtils.put(MyApplication.getInstance(), "refreshTokenExpireTime", data.getRefreshTokenExpireTime());
                                SharePreferenceUtils.put(MyApplication.getInstance(), "avator", data.getAvatarUrl());
                                if (data.getRoleId() != null) {
                                    SharePreferenceUtils.put(MyApplication.getInstance(), "roleId", data.getRoleId());
                                } else {
                                    SharePreferenceUtils.put(MyApplication.getInstance(), "roleId", 1);
                                }
                                DidoUserManager.getInstance().setNickName(data.getNickName());
                                DidoUserManager.getInstance().setAvatarUrl(data.getAvatarUrl());
                                CommonUserManager.getInstance().setUserId(data.getUid());
                                // Written after storage for the same reason as in saveUserInfo.
                                inputAuthCodeToNetResult.setValue(authCodeResult.getCode());
                                EventBusUtil.postMessage(new MessageWrap(8007, ""));
                            } else {
                                ToastUtils.show(authCodeResult.getMsg());
                            }
                        }

                        @Override
                        public void onAfterFailure() {
                            isRequestEmailLogin.set(true);

                        }
                    });
        }
    }

    /**
     * 微信登录 发送微信code请求,后台会返回openID
     *
     * @param wxCode
     */
    public void userWechatLogin(String wxCode) {
        // Reads the value stored under the ANDROID_ID key and sends it together with the WeChat
        // code.
        @SuppressLint("HardwareIds") String androidId =
                Settings.System.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        RetrofitRequest.userWechatLogin(new WechatLoginRequestBody(wxCode, androidId),
                InputAuthCodeResult.class,
                new RetrofitRequest.ResultHandler<InputAuthCodeResult>(MyApplication.getInstance()) {

                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onResult(InputAuthCodeResult userLoginResult) {
                        // This method neither checks nor clears the flag. Setting it true here
                        // re-enables phone login and binding whatever the reply code is.
                        isRequestLogin.set(true);
                        // Three outcomes: the unbind-phone code publishes the openId so the screen
                        // can collect a phone number, the OK code saves the session, and anything
                        // else shows the server message.
                        if (Constant.NETWORK_WECHAT_LOGIN_UNBIND_PHONE
                                .equals(userLoginResult.getCode())) {
                            String openId = userLoginResult.getData().getOpenId();
                            openIdMutableLiveData.setValue(openId);
                        } else if (Constant.NETWORK_RESULT_OK.equals(userLoginResult.getCode())) {
                            // An OK reply without data does nothing and shows no message.
                            // Otherwise the phone and country code come from the reply, because no
                            // phone form was filled in on this path.
                            if (userLoginResult.getData() != null) {
                                saveUserInfo(userLoginResult,userLoginResult.getData().getPhone(),userLoginResult.getData().getCountryCode());
                            }
                        } else {
                            ToastUtils.show(userLoginResult.getMsg());
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        isRequestLogin.set(true);
                    }
                });
    }

    /**
     *  微信  登录请求
     */
    public void bindPhoneRequest(String regionCode, String phone, String authCode, String phoneId,String openId) {
        // The same six-character check as the other logins, made before the shared busy flag is
        // touched.
        if(authCode.length()!=6){
            Toast.makeText(MyApplication.getInstance(), R.string.l_home_33, Toast.LENGTH_SHORT).show();
            return;
        }

        if (isRequestLogin.get()) {
            isRequestLogin.set(false);
            Log.d("InputAuthCode", "phoneId：" + phoneId)
            ;
            // Builds the same body as phone login, then adds the openId from the earlier WeChat
            // reply, so the bind endpoint can attach this phone to that WeChat account.
            UserLogin login = new UserLogin(regionCode, phone, authCode, phoneId);
            login.setOpenId(openId);
            RetrofitRequest.wechatBindPhone(login,
                    InputAuthCodeResult.class,
                    new RetrofitRequest.ResultHandler<InputAuthCodeResult>(MyApplication.getInstance()) {
                        @Override
                        public void onBeforeResult() {

                        }

                        @Override
                        public void onResult(InputAuthCodeResult authCodeResult) {
                            isRequestLogin.set(true);
                            // Saved with the phone and region the user typed, not values taken
                            // from the reply. A successful bind therefore ends in the same stored
                            // session and 200 signal as a phone login.
                            saveUserInfo(authCodeResult, phone,regionCode);
                        }

                        @Override
                        public void onAfterFailure() {
                            // Only a transport failure lands here; it frees the flag without any
                            // message or result update.
                            isRequestLogin.set(true);
                        }
                    });
        }
    }
}
