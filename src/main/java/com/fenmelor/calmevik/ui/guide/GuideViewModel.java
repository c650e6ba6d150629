/*
 * Checks, refreshes and stores the login tokens kept in shared preferences, and uploads crash
 * files. checkToRefreshTokenOrLogout reads the saved token and both expiry strings, then uses
 * getTimeByCurrent to choose between logging in directly, refreshing and logging out. A result of
 * 1 pairs with refreshToken, whose outcome arrives through refreshTokenLiveData. A successful
 * refresh overwrites the same preference keys that the check reads, so the next check sees the new
 * expiry times. postCrashFile is independent and only touches crash files through CrashUtil.
 */
package com.fenmelor.calmevik.ui.guide;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.RefreshTokenRequest;
import com.fenmelor.calmevik.network.result.InputAuthCodeResult;
import com.fenmelor.calmevik.network.result.UploadMultiFileResult;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.util.CrashUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.socks.library.KLog;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class GuideViewModel extends ViewModel {


    /**
     * Receives the refresh response whatever its code, or null when the request fails, so
     * observers must handle null before reading it.
     */
    public MutableLiveData<InputAuthCodeResult> refreshTokenLiveData = new MutableLiveData<>();

    public void postCrashFile(Map<String, String> paramsMap, ArrayList<String> fileKeyArrayList,ArrayList<File> fileArrayList){
        RetrofitRequest.uploadMultiFile(paramsMap, fileKeyArrayList,  fileArrayList, UploadMultiFileResult.class, new RetrofitRequest.ResultHandler<UploadMultiFileResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(UploadMultiFileResult result) {
                // Crash files are deleted only after the server reports 200; on any other code or
                // a failed upload they stay on disk.
                if (result.getCode()== 200 ){
                    CrashUtil.getInstance().deleteCrashFiles();
                }

            }

            @Override
            public void onAfterFailure() {


            }
        });
    }

    /**
     * 刷新token接口
     */
    public void refreshToken() {
        // A missing stored refresh token is sent as an empty string rather than skipping the
        // request.
        String refresh_token = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "refresh_token",  "");
        RefreshTokenRequest refreshTokenRequest = new RefreshTokenRequest();
        refreshTokenRequest.setRefreshToken(refresh_token);
        RetrofitRequest.sendPostBodyRequest(
                "https://app.vendor.example/mystery/user/refresh-token"
                , refreshTokenRequest, InputAuthCodeResult.class, new RetrofitRequest.ResultHandler<InputAuthCodeResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onResult(InputAuthCodeResult result) {
                        // New tokens are saved before the value is posted, so an observer reacting
                        // to this result already finds them in preferences; a non-OK result is
                        // still posted unchanged.
                        if (result.getCode() == Constant.NETWORK_RESULT_OK) {
                            savaRefreshToken(result);
                            LogUtil.d("test====>refreshTokenResult"+" Token 刷新机制已完成");
                        }
                        refreshTokenLiveData.postValue(result);

                    }

                    @Override
                    public void onAfterFailure() {
                        // Null is the only signal of a transport failure, as opposed to a response
                        // carrying an error code.
                        refreshTokenLiveData.postValue(null);
                    }
                });

    }

    /**
     * 保存刷新的Token
     */
    private void savaRefreshToken(InputAuthCodeResult inputAuthCodeResult) {
        // Overwrites all five session keys that checkToRefreshTokenOrLogout and refreshToken read.
        InputAuthCodeResult.DataDTO data = inputAuthCodeResult.getData();
        SharePreferenceUtils.put(MyApplication.getInstance(), "uid", data.getUid());
        SharePreferenceUtils.put(MyApplication.getInstance(), "token", data.getToken());
        SharePreferenceUtils.put(MyApplication.getInstance(), "refresh_token", data.getRefreshToken());
        SharePreferenceUtils.put(MyApplication.getInstance(), "tokenExpireTime", data.getTokenExpireTime());
        SharePreferenceUtils.put(MyApplication.getInstance(), "refreshTokenExpireTime", data.getRefreshTokenExpireTime());

    }

    /**
     * 已登录的用户对token进行合法性验证
     * 0：可直接登录
     * 1：需请求刷新Token
     * -1：跳转到登录界面
     */
    public int checkToRefreshTokenOrLogout() {
        //1、token
        String token = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "token", "");
        //2、tokenExpireTime
        String tokenExpireTime = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "tokenExpireTime", "");
        //3、refreshTokenExpireTime
        String refreshTokenExpireTime = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "refreshTokenExpireTime", "");
        // Returns -1 for a missing token, a missing expiry string or an expired refresh token, and
        // returns 1 only when the refresh token is still valid but the access token has expired;
        // otherwise it returns 0. For example, an access token that expired an hour ago with a
        // refresh token valid for another week gives 1.
        if (TextUtils.isEmpty(token)) {
            LogUtil.d("test====>token为空");
            return -1;
        } else if (!TextUtils.isEmpty(refreshTokenExpireTime) && !TextUtils.isEmpty(tokenExpireTime)) {
            //比对刷新 Token 和 Token 的有效时间
            if (getTimeByCurrent(refreshTokenExpireTime) == -1) {
                LogUtil.d("test====>refreshTokenExpireTime token时间已经过期");
                // 刷新Token 过期，返回登录界面
                return -1;
            } else {
                // Because getTimeByCurrent also returns -1 for an unparseable string, a malformed
                // expiry time is treated as expired here.
                if (getTimeByCurrent(tokenExpireTime) == -1){
                    LogUtil.d("test====>tokenExpireTime token时间已经过期,请求刷新Token");
                    return 1;
                }else {
                    LogUtil.d("test====>refreshTokenExpireTime || tokenExpireTime token时间都没过期,可直接登录");
                    return 0;
                }

            }
        }else {
            LogUtil.d("test====>refreshTokenExpireTime || tokenExpireTime token时间为空");
            return -1;
        }
    }


    /**
     * 得到当前的时间与传入时间的差 单位：S 秒
     */
    public int getTimeByCurrent(String timeStr) {
        // Parses the string as local time in the device's default time zone and returns the whole
        // seconds left, truncated, so an expiry 90.5 seconds ahead gives 90. A time already past,
        // an empty or null string and a parse failure all give -1, and callers cannot tell these
        // apart.
        if (timeStr == null || timeStr.isEmpty()) {
            return -1;
        }
        long expiredTime = -1;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date date = simpleDateFormat.parse(timeStr);

            Date currentDate = new Date();

            // A time equal to now is not after it, so it yields 0 rather than -1.
            if (currentDate.after(date)) {
                return -1;
            } else {
                expiredTime = (date.getTime() - currentDate.getTime()) / 1000;
            }
        } catch (ParseException e) {
            KLog.e("getTimeByCurrent ParseException: " + e.getMessage());
            return -1;
        }
        return (int) expiredTime;

    }
}
