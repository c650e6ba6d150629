/*
 * Holds account and settings data for the UI as LiveData: each public method starts one request
 * through RetrofitRequest, and its handler posts the outcome into a matching field that screens
 * observe. Results go out with postValue, so handlers may run on any thread. Most calls judge
 * success against Constant.NETWORK_RESULT_OK, while USER_LOGOUT posts the raw reply and leaves the
 * check to its observer. getUserInfo also writes profile fields to preferences and broadcasts the
 * data on EventBus. On failure, update, upload and code requests post false or a null result,
 * while logout and user info post nothing.
 */
package com.fenmelor.calmevik.ui.setting;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.UpdateUserInfo;
import com.fenmelor.calmevik.network.result.CollectFmResult;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.network.result.GetUserInfoResult;
import com.fenmelor.calmevik.network.result.UploadFileResult;
import com.fenmelor.calmevik.newui.mine.LogOutCodeRequest;
import com.fenmelor.calmevik.newui.mine.VerificationCodeRequest;
import com.fenmelor.calmevik.util.Constant;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public class SettingViewModel extends ViewModel {

    /**
     * Fixed text set once in the constructor; SettingFragment shows it in textNotifications.
     */
    private final MutableLiveData<String> mText;
    /**
     * Private and exposed through getUserLogoutData; receives every USER_LOGOUT reply whatever its
     * code.
     */
    private final MutableLiveData<CommonResult> userLogoutData = new MutableLiveData<>(); //  退出登录
    /**
     * Posted only when the user info request returns the OK code.
     */
    public MutableResult<GetUserInfoResult.DataDTO> userInfoData = new MutableResult<>(); //获取用户信息
    /**
     * The first value is the success flag; the second is null when the request failed without a
     * reply, so observers must check it before reading.
     */
    public MutableLiveData<Pair<Boolean, CommonResult>> updateUserData = new MutableLiveData<>(); //更新用户信息  是否成功 + CommonResult
    /**
     * Same (flag, result) shape as updateUserData, with a null result on request failure.
     */
    public MutableLiveData<Pair<Boolean, UploadFileResult>> uploadFileLiveData = new MutableLiveData<>();//是否上传成功
    /**
     * True only for the OK code; false both on a server error, after toasting its message, and on
     * request failure.
     */
    public MutableLiveData<Boolean> verificationLiveData = new MutableLiveData<>(); //验证码是否发送成功
    /**
     * Same rules as verificationLiveData, for the account-removal code request.
     */
    public MutableLiveData<Boolean> logOutLiveData = new MutableLiveData<>(); //注销验证码是否发送成功

    public SettingViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is notifications fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }

    public MutableLiveData<CommonResult> getUserLogoutData() {
        return userLogoutData;
    }

    // 退出登录
    public void USER_LOGOUT() {
        // A GET with no parameters. The reply goes to userLogoutData unchanged, and
        // SettingFragment acts only on code 200. Failure posts nothing, so observers see no
        // change.
        RetrofitRequest.sendGetRequest("https://app.company.example/mystery/user/userLogout", CommonResult.class,
                new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(CommonResult commonResult) {
                        userLogoutData.postValue(commonResult);
                    }

                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onAfterFailure() {

                    }
                });
    }

    //更新用户信息
    public void updateUser(UpdateUserInfo updateUserInfo) {
        RetrofitRequest.sendPostBodyRequest("https://app.company.example/mystery/user/updateUser", updateUserInfo, CommonResult.class,
                new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(CommonResult commonResult) {
                        // Objects.equals compares the code with the constant without throwing when
                        // the code is null.
                        if (Objects.equals(commonResult.getCode(),Constant.NETWORK_RESULT_OK)) {
                            updateUserData.postValue(new Pair<>(true,commonResult));
                        }else {
                            updateUserData.postValue(new Pair<>(false,commonResult));
                        }
                    }

                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onAfterFailure() {
                        // (false, null) marks a failure with no reply to read.
                        updateUserData.postValue(new Pair<>(false,null));
                    }
                });
    }

    //获取用户信息
    public void getUserInfo() {
        RetrofitRequest.getUserInfo(GetUserInfoResult.class,
                new RetrofitRequest.ResultHandler<GetUserInfoResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(GetUserInfoResult getUserInfoResult) {
                        // A non-OK code posts nothing and leaves the stored profile as it was.
                        if (getUserInfoResult.getCode() == Constant.NETWORK_RESULT_OK) {
                            GetUserInfoResult.DataDTO data = getUserInfoResult.getData();
                            // An empty nickname falls back to the uid turned into text.
                            String petName = TextUtils.isEmpty(data.getPetName()) ? String.valueOf(data.getUid()) : data.getPetName();
                            SharePreferenceUtils.put(MyApplication.getInstance(), "petName", petName);
                            SharePreferenceUtils.put(MyApplication.getInstance(), "show_nickname", data.getShowNickName());
                            String phone = data.getPhone();
                            String mail = data.getEmail();
                            // Shows the masked phone, or the masked email when the phone is empty;
                            // both pass through the same masking helper.
                            String showAccount =
                                    TextUtils.isEmpty(phone)
                                            ? AppUtil.maskPhoneNumber(mail)
                                            : AppUtil.maskPhoneNumber(phone);
                            SharePreferenceUtils.put(MyApplication.getInstance(), "show_account", showAccount);
                            // An empty avatar URL leaves any previously stored "avator" value in
                            // place.
                            if (!TextUtils.isEmpty(data.getAvatarUrl())){
                                SharePreferenceUtils.put(MyApplication.getInstance(), "avator", data.getAvatarUrl());
                            }
                            // Data goes to observers of userInfoData and also onto EventBus under
                            // code 226 for listeners outside this view model.
                            userInfoData.postValue(data);
                            EventBusUtil.postMessage(new CommonMessageWrap(226, data));
                        }
                    }

                    @Override
                    public void onAfterFailure() {

                    }

                    @Override
                    public void onBeforeResult() {

                    }
                });
    }


    // 上传文件
    public void uploadMultiFile(Map<String, String> paramsMap, ArrayList<String> fileKeyList, ArrayList<File> fileList) {
        RetrofitRequest.uploadMultiFile(paramsMap, fileKeyList, fileList, UploadFileResult.class, new RetrofitRequest.ResultHandler<UploadFileResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(UploadFileResult uploadFileResult) {
                // Same success rule as updateUser: OK gives (true, result), any other code gives
                // (false, result), and failure gives (false, null).
                if (uploadFileResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    uploadFileLiveData.postValue(new Pair<>(true, uploadFileResult));
                } else {
                    uploadFileLiveData.postValue(new Pair<>(false, uploadFileResult));
                }
            }

            @Override
            public void onAfterFailure() {
                uploadFileLiveData.postValue(new Pair<>(false, null));
            }

            @Override
            public void onBeforeResult() {

            }
        });
    }


    //获取验证码
    public void getVerificationCode(VerificationCodeRequest request) {
        RetrofitRequest.getVerificationCode(request, CollectFmResult.class, new RetrofitRequest.ResultHandler<CollectFmResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CollectFmResult collectFmResult) {
                if (collectFmResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    verificationLiveData.postValue(true);
                } else {
                    // The server's message is toasted before posting false; a request failure
                    // posts false without a toast.
                    ToastUtils.show(collectFmResult.getMsg());
                    verificationLiveData.postValue(false);
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {
                verificationLiveData.postValue(false);
            }
        });
    }

    //账号注销验证码
    public void LogoutCode(LogOutCodeRequest logOutCodeRequest) {
        // Same flow as getVerificationCode, but it reports through logOutLiveData.
        RetrofitRequest.LogoutCode(logOutCodeRequest, CollectFmResult.class, new RetrofitRequest.ResultHandler<CollectFmResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CollectFmResult collectFmResult) {
                if (collectFmResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    logOutLiveData.postValue(true);
                } else {
                    ToastUtils.show(collectFmResult.getMsg());
                    logOutLiveData.postValue(false);
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {
                logOutLiveData.postValue(false);
            }
        });
    }


}
